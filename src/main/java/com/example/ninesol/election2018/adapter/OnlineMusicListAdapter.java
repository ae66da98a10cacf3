/*
 * Binds a list of MusicModel items to rows that each show a title and a play/pause button, and
 * streams the tapped item's URL through one shared MediaPlayer. The fields playing,
 * lastPlayedPosition, lastPlayedIcon and lockClicks are shared by every row, and getView reads
 * them to pick each icon. A tap on the playing row pauses and releases the player. A tap on any
 * other row stops the current stream, builds a new player and shows the progress dialog. It then
 * queues a delayed prepareAsync whose listeners start playback or reset the flags. Each change
 * ends in notifyDataSetChanged so that every row is redrawn from the shared flags.
 */
package com.example.ninesol.election2018.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ninesol.election2018.R;
import com.example.ninesol.election2018.analytics.AnalyticsClass;
import com.example.ninesol.election2018.modelclasses.MusicModel;

import java.util.List;

public class OnlineMusicListAdapter extends ArrayAdapter<MusicModel> {
    private Context context;
    private List<MusicModel> musicModelList;
    /**
     * Shown while a stream loads. Because it can't be cancelled, it stays up until onPrepared,
     * onError or a failed prepareAsync dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Released players can't be reused, so a new instance is assigned each time a stream starts.
     */
    private MediaPlayer player;
    private boolean playing = false;
    /**
     * Image of the row that last started a stream. It is set in the same step that sets playing to
     * true, so stopAudio never reaches it while it is still unset.
     */
    ImageView lastPlayedIcon;
    private boolean lockClicks = false;

    /**
     * -1 matches no row, since positions start at 0, so before the first tap every row shows play.
     */
    private int lastPlayedPosition = -1;

    public OnlineMusicListAdapter(Context _context, List<MusicModel> modelClassArrayList) {
        super(_context, 0, modelClassArrayList);
        this.musicModelList = modelClassArrayList;
        this.context = _context;
        // Gives the field a non-null player before the first tap; it is replaced when the first
        // stream starts.
        player = new MediaPlayer();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so each redraw from
        // notifyDataSetChanged rebuilds the icon from the current flags.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_music_list_item, parent, false);
        final TextView musicTitle = view.findViewById(R.id.music_title);
        final ImageView playAudio = view.findViewById(R.id.play_audio);
        final ProgressBar progressBar = view.findViewById(R.id.audio_load);

        musicTitle.setText(musicModelList.get(position).getTitle());

        // Only the last-started row shows pause, and only while playing is true; e.g. with playing
        // true and lastPlayedPosition 2, row 2 shows pause and every other row shows play.
        if (playing && position == lastPlayedPosition) {
            playAudio.setImageResource(R.drawable.pause);
        } else {
            playAudio.setImageResource(R.drawable.play);
        }

        playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lockClicks stays true from the start of a stream until it is prepared or
                // preparation fails, so taps in that window do nothing.
                if (!lockClicks) {
                    // Logged for each accepted tap, whether it pauses or starts a stream.
                    new AnalyticsClass(context).sendEventAnalytics("online music", "play button");
                    // Pausing also releases the player, so a later tap on this row takes the else
                    // branch and streams the item again from the beginning.
                    if (playing && position == lastPlayedPosition) {
                        playAudio.setImageResource(R.drawable.play);
                        player.pause();
                        player.release();
                        playing = false;
                        notifyDataSetChanged();
                    } else {
                        // Connectivity is checked only when starting a stream; pausing works
                        // offline.
                        if (!isNetworkConnected()) {
                            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // stopAudio releases the other row's player and resets that row's icon
                            // through lastPlayedIcon.
                            if (playing && position != lastPlayedPosition) {
                                stopAudio();
                            }
                            player = new MediaPlayer();
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            progressBar.setVisibility(View.VISIBLE);
                            try {
                                // setDataSource runs before the shared flags change, so if it
                                // throws, lastPlayedPosition and lastPlayedIcon still refer to the
                                // previous row.
                                player.setDataSource(musicModelList.get(position).getUrl());
                                lastPlayedPosition = position;
                                lastPlayedIcon = playAudio;
                                playing = true;
                                lockClicks = true;
                                progressDialog.show();
                                // Prepare the stream after a short delay
                                Handler handler = new Handler();
                                // prepareAsync() starts 4000 ms later on this thread's Handler and
                                // loads the stream off the main thread. The listeners below are
                                // registered before then, so they are in place when preparation
                                // finishes or fails.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // If the player has left the initialized state by the
                                            // time this runs, for example because stopAudio
                                            // released it during the delay, prepareAsync throws
                                            // IllegalStateException and the row is reset here.
                                            player.prepareAsync();
                                        } catch (IllegalStateException e) {
                                            playAudio.setImageResource(R.drawable.play);
                                            playing = false;
                                            lockClicks = false;
                                            progressDialog.dismiss();
                                            Log.e("mediaplayer", e.toString());
                                        }
                                    }
                                }, 4000);
                                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // Playback starts only here, after preparation, which is
                                        // also where clicks unlock and the row switches to pause.
                                        player.start();
                                        lockClicks = false;
                                        progressDialog.dismiss();
                                        playAudio.setImageResource(R.drawable.pause);
                                        progressBar.setVisibility(View.GONE);
                                    }
                                });

                                // A stream that fails to load unlocks clicks, is released and
                                // the rows are redrawn with play.
                                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        // Returning true marks the error as handled, so
                                        // MediaPlayer does not go on to call the completion
                                        // listener for this failure.
                                        playAudio.setImageResource(R.drawable.play);
                                        playing = false;
                                        lockClicks = false;
                                        progressDialog.dismiss();
                                        Log.e("mediaplayer", "error " + what + ", " + extra);
                                        mp.release();
                                        notifyDataSetChanged();
                                        return true;
                                    }
                                });

                                // At the natural end the flags and icon reset and the player is
                                // released, so the next tap on this row starts a fresh player.
                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        playing = false;
                                        playAudio.setImageResource(R.drawable.play);
                                        mp.release();
                                        notifyDataSetChanged();
                                    }
                                });


                            } catch (Exception e) {
                                // Catches setDataSource failures; lockClicks has not been set yet
                                // at that point, so the row stays tappable after the reset.
                                playAudio.setImageResource(R.drawable.play);
                                playing = false;
                                player.release();
                                progressDialog.dismiss();
                                Log.e("mediaplayer", e.toString());

                            }
                        }
                    }
                    // Runs after both pausing and starting, so every visible row is redrawn to
                    // match playing and lastPlayedPosition.
                    notifyDataSetChanged();
                }

            }
        });
        return view;
    }

    /**
     * Acts only while something plays, and releases the player, so the next playback needs a new
     * instance. It can also be called by the host to stop audio, for example when leaving the
     * screen.
     */
    public void stopAudio(){
        if(playing && player != null){
            player.pause();
            player.release();
            lastPlayedIcon.setImageResource(R.drawable.play);
            playing = false;
            notifyDataSetChanged();
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means none is available, and the caller then shows the no-internet
        // toast.
        return cm.getActiveNetworkInfo() != null;
    }
}
