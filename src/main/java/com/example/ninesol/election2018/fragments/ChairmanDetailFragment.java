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
import com.example.ninesol.election2018.modelclasses.ChairmanInfo;
import com.example.ninesol.election2018.preferences.WeeklyNotificationPrefs;

import java.util.ArrayList;

/**
 * Shows the first chairman record from DBManager in either the Urdu or the English layout,
 * depending on the saved language flag.
 */
public class ChairmanDetailFragment extends Fragment{

    Context context;
    ArrayList<ChairmanInfo> partyInfo;
    WeeklyNotificationPrefs notificationPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Loaded once per fragment instance, so a view rebuilt from the back stack reuses this
        // list. setPartyDetail reads only index 0, so the query must return at least one row or
        // get(0) throws IndexOutOfBoundsException.
        partyInfo = new DBManager(context).getChairmanDetail();
        notificationPrefs = new WeeklyNotificationPrefs(context);
    }

    public ChairmanDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       View view;
       // true selects the Urdu layout. Both layouts must define every id used in setPartyDetail,
       // because a missing id makes findViewById return null and the following setText throws.
       if(notificationPrefs.getLanguage())
           view = inflater.inflate(R.layout.fragment_chairman_detail_urdu, container, false);
       else
           view = inflater.inflate(R.layout.fragment_chairman_detail, container, false);
        setPartyDetail(view);
        return view;
    }


    /**
     * The local names follow the party screen; the id and getter on each line decide which
     * chairman field lands where.
     */
    private void setPartyDetail(View view) {

        TextView partyName = (TextView) view.findViewById(R.id.party_name);
        partyName.setText(partyInfo.get(0).getPartyName());

        TextView partyChairman = (TextView) view.findViewById(R.id.chairman_name);
        partyChairman.setText(partyInfo.get(0).getName());

        TextView partyViceChairman = (TextView) view.findViewById(R.id.chairman_dob);
        partyViceChairman.setText(partyInfo.get(0).getBorn());

        TextView partyFounded = (TextView) view.findViewById(R.id.nationality);
        partyFounded.setText(partyInfo.get(0).getNationality());

        TextView partyFounder = (TextView) view.findViewById(R.id.residence);
        partyFounder.setText(partyInfo.get(0).getResidence());

        TextView partyLifeLongLeader = (TextView) view.findViewById(R.id.almamater);
        partyLifeLongLeader.setText(partyInfo.get(0).getAlmamater());

        TextView partyIdeology = (TextView) view.findViewById(R.id.occupation);
        partyIdeology.setText(partyInfo.get(0).getOccupation());

        TextView partyHeadquarter = (TextView) view.findViewById(R.id.net_worth);
        partyHeadquarter.setText(partyInfo.get(0).getNetWorth());

        TextView partyStudentWing = (TextView) view.findViewById(R.id.awards);
        partyStudentWing.setText(partyInfo.get(0).getAwards());

        TextView partyYouthWing = (TextView) view.findViewById(R.id.nick_name);
        partyYouthWing.setText(partyInfo.get(0).getNick());

        TextView partyWomenWing = (TextView) view.findViewById(R.id.spouse);
        partyWomenWing.setText(partyInfo.get(0).getSpouse());

        TextView partyMembership = (TextView) view.findViewById(R.id.children);
        partyMembership.setText(partyInfo.get(0).getChildren());

        TextView partyHistory = (TextView) view.findViewById(R.id.detail);
        partyHistory.setText(partyInfo.get(0).getDetail());




    }

}
