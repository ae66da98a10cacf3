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
    ArrayList<ChairmanInfo> chairmanInfo;
    WeeklyNotificationPrefs notificationPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Loaded once per fragment instance, so a view rebuilt from the back stack reuses this
        // list. setChairmanDetail reads only index 0, so the query must return at least one row
        // or get(0) throws IndexOutOfBoundsException.
        chairmanInfo = new DBManager(context).getChairmanDetail();
        notificationPrefs = new WeeklyNotificationPrefs(context);
    }

    public ChairmanDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       View view;
       // true selects the Urdu layout. Both layouts must define every id used in
       // setChairmanDetail, because a missing id makes findViewById return null and the following
       // setText throws.
       if(notificationPrefs.getLanguage())
           view = inflater.inflate(R.layout.fragment_chairman_detail_urdu, container, false);
       else
           view = inflater.inflate(R.layout.fragment_chairman_detail, container, false);
        setChairmanDetail(view);
        return view;
    }


    /**
     * Fills each view with the matching field of the first chairman record.
     */
    private void setChairmanDetail(View view) {

        TextView partyName = (TextView) view.findViewById(R.id.party_name);
        partyName.setText(chairmanInfo.get(0).getPartyName());

        TextView chairmanName = (TextView) view.findViewById(R.id.chairman_name);
        chairmanName.setText(chairmanInfo.get(0).getName());

        TextView born = (TextView) view.findViewById(R.id.chairman_dob);
        born.setText(chairmanInfo.get(0).getBorn());

        TextView nationality = (TextView) view.findViewById(R.id.nationality);
        nationality.setText(chairmanInfo.get(0).getNationality());

        TextView residence = (TextView) view.findViewById(R.id.residence);
        residence.setText(chairmanInfo.get(0).getResidence());

        TextView almamater = (TextView) view.findViewById(R.id.almamater);
        almamater.setText(chairmanInfo.get(0).getAlmamater());

        TextView occupation = (TextView) view.findViewById(R.id.occupation);
        occupation.setText(chairmanInfo.get(0).getOccupation());

        TextView netWorth = (TextView) view.findViewById(R.id.net_worth);
        netWorth.setText(chairmanInfo.get(0).getNetWorth());

        TextView awards = (TextView) view.findViewById(R.id.awards);
        awards.setText(chairmanInfo.get(0).getAwards());

        TextView nick = (TextView) view.findViewById(R.id.nick_name);
        nick.setText(chairmanInfo.get(0).getNick());

        TextView spouse = (TextView) view.findViewById(R.id.spouse);
        spouse.setText(chairmanInfo.get(0).getSpouse());

        TextView children = (TextView) view.findViewById(R.id.children);
        children.setText(chairmanInfo.get(0).getChildren());

        TextView detail = (TextView) view.findViewById(R.id.detail);
        detail.setText(chairmanInfo.get(0).getDetail());




    }

}
