/*
 * Lists party songs as a ListView, building MusicModel items from two parallel arrays of titles
 * and remote audio links. OnlineMusicListAdapter is given the list and the context. The fragment
 * calls the adapter's stopAudio when paused, so playback does not continue off screen.
 */
package com.example.ninesol.election2018.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ninesol.election2018.R;
import com.example.ninesol.election2018.activities.MainActivity;
import com.example.ninesol.election2018.adapter.OnlineMusicListAdapter;
import com.example.ninesol.election2018.modelclasses.MusicModel;

import java.util.ArrayList;
import java.util.List;

public class SongsFragment extends Fragment {

    ListView listView;
    OnlineMusicListAdapter listAdapter;
    List<MusicModel> musicModelList = new ArrayList<>();
    Context context;

    /**
     * Paired with songTitles by index. The loop in onCreateView runs over this array's length, so
     * songTitles needs at least as many entries.
     */
    String songLinks[] = {
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/PMLQ%20Songs%2FJiay%20%20Parvez%20Elahi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/PMLQ%20Songs%2FMeray%20desh%20ka%20paiya.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/PMLQ%20Songs%2FPMLQ%20song%20Mangowal%20sharqi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/PMLQ%20Songs%2FPmlq_song.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    };

    String songTitles[] = {
            "Jiay Parvez Elahi",
            "Meray desh ka paiya",
            "PMLQ song Mangowal sharqi",
            "Pmlq_song"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    public SongsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_songs, container, false);

        listView = (ListView) view.findViewById(R.id.music_listview);
        // The list field outlives the view. Without the clear, returning from the back stack would
        // append the four songs again, giving eight rows.
        musicModelList.clear();
        for (int i = 0; i < songLinks.length; i++) {
            MusicModel musicModel = new MusicModel();
            musicModel.setTitle(songTitles[i]);
            musicModel.setUrl(songLinks[i]);
            musicModelList.add(musicModel);
        }
        listAdapter = new OnlineMusicListAdapter(context, musicModelList);
        listView.setAdapter(listAdapter);


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(true);
        ((MainActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(false);
        ((MainActivity) getActivity()).mAdView.setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.toolBar_title)).setText("Party Songs");

    }

    @Override
    public void onPause() {
        super.onPause();
        // listAdapter is created in onCreateView, which runs before any onPause for the same view.
        listAdapter.stopAudio();
    }
}
