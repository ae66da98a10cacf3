/*
 * Shows one party's profile from the local database, choosing the Urdu or English layout from the
 * language preference. The record is loaded once in onCreate, and setPartyDetail copies its fields
 * into the inflated view.
 */
package com.example.ninesol.election2018.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ninesol.election2018.R;
import com.example.ninesol.election2018.dbhelper.DBManager;
import com.example.ninesol.election2018.modelclasses.PartyInfo;
import com.example.ninesol.election2018.preferences.WeeklyNotificationPrefs;

import java.util.ArrayList;

public class PartyDetailFragment extends Fragment{

    Context context;
    ArrayList<PartyInfo> partyInfo;
    WeeklyNotificationPrefs notificationPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // setPartyDetail reads only index 0, so this query must return at least one row or get(0)
        // throws IndexOutOfBoundsException.
        partyInfo = new DBManager(context).getPartyDetail();
        notificationPrefs = new WeeklyNotificationPrefs(context);
    }

    public PartyDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       View view;
       // true selects the Urdu layout. Both layouts must define every id used in setPartyDetail.
       if(notificationPrefs.getLanguage())
           view = inflater.inflate(R.layout.fragment_party_detail_urdu, container, false);
       else
           view = inflater.inflate(R.layout.fragment_party_detail, container, false);
        setPartyDetail(view);
        return view;
    }


    private void setPartyDetail(View view) {

        TextView partyName = (TextView) view.findViewById(R.id.party_name);
        partyName.setText(partyInfo.get(0).getPartyName());

        TextView partyChairman = (TextView) view.findViewById(R.id.chairman_name);
        partyChairman.setText(partyInfo.get(0).getPartyChairman());

        // Several ids keep names from the chairman layouts and carry party fields. For example,
        // chairman_dob shows the vice chairman, nationality the founding data and residence the
        // founder. Changing a layout id therefore requires changing the matching line here.
        TextView partyViceChairman = (TextView) view.findViewById(R.id.chairman_dob);
        partyViceChairman.setText(partyInfo.get(0).getPartyViceChairman());

        TextView secretaryGeneral = (TextView) view.findViewById(R.id.sec_gen);
        secretaryGeneral.setText(partyInfo.get(0).getPartySecretaryGeneral());

        TextView partyFounded = (TextView) view.findViewById(R.id.nationality);
        partyFounded.setText(partyInfo.get(0).getPartyFounded());

        TextView partyFounder = (TextView) view.findViewById(R.id.residence);
        partyFounder.setText(partyInfo.get(0).getPartyFounder());

        TextView partyLifeLongLeader = (TextView) view.findViewById(R.id.almamater);
        partyLifeLongLeader.setText(partyInfo.get(0).getPartyLifeLongLeader());

        TextView partyIdeology = (TextView) view.findViewById(R.id.occupation);
        partyIdeology.setText(partyInfo.get(0).getPartyIdeology());

        TextView partyHeadquarter = (TextView) view.findViewById(R.id.net_worth);
        partyHeadquarter.setText(partyInfo.get(0).getPartyHeadquarter());

        TextView partyStudentWing = (TextView) view.findViewById(R.id.awards);
        partyStudentWing.setText(partyInfo.get(0).getPartyStudentWing());

        TextView partyYouthWing = (TextView) view.findViewById(R.id.nick_name);
        partyYouthWing.setText(partyInfo.get(0).getPartyYouthtWing());

        TextView partyWomenWing = (TextView) view.findViewById(R.id.spouse);
        partyWomenWing.setText(partyInfo.get(0).getPartyWomenWing());

        TextView partyMembership = (TextView) view.findViewById(R.id.children);
        partyMembership.setText(partyInfo.get(0).getPartyMembership());

        TextView partyColors = (TextView) view.findViewById(R.id.party_colors);
        partyColors.setText(partyInfo.get(0).getPartyColors());

        TextView partySlogan = (TextView) view.findViewById(R.id.party_slogan);
        partySlogan.setText(partyInfo.get(0).getPartySlogan());

        TextView partyHistory = (TextView) view.findViewById(R.id.detail);
        // Only history and mission get a label in code, and its wording and placement follow the
        // language. Urdu puts a newline before the label, while English puts it after.
        if(notificationPrefs.getLanguage())
            partyHistory.setText("\n  ہسٹری : "+partyInfo.get(0).getPartyHistory());
        else
            partyHistory.setText("History:\n"+partyInfo.get(0).getPartyHistory());

        TextView partyMission = (TextView) view.findViewById(R.id.party_mission);
        if(notificationPrefs.getLanguage())
            partyMission.setText("\n مشن: "+partyInfo.get(0).getPartyMission());
        else
        partyMission.setText("Mission:\n"+partyInfo.get(0).getPartyMission());
    }

}
