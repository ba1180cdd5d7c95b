/*
 * Finds the .mp3 and .m4a files under the app's external "Notification Tools/Received" folder and
 * lists them with playback, share and delete actions. onCreate fills notesDataList by scanning the
 * folder. onResume then turns that list into a JcPlayerView playlist and an AudioAdapter built
 * from the same playlist. Every delete removes files from disk and then rescans the folder through
 * reset() rather than patching the lists. Leaving the screen can show an interstitial ad,
 * depending on a stored preference, and a banner ad is requested on every resume.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.activity;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.player.JcPlayerManagerListener;
import com.nornedex.notificationtool.cp.player.general.JcStatus;
import com.nornedex.notificationtool.cp.player.model.JcAudio;
import com.nornedex.notificationtool.cp.player.view.JcPlayerView;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.adapter.AudioAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VoiceNotesListActivity extends AppCompatActivity implements JcPlayerManagerListener {

    ImageView back, delete_all;
    RecyclerView rv_notes;
    /**
     * notesDataList is the state shared by the scanner, the player and the adapter. An adapter
     * position i is used as an index into both notesDataList and the player's playlist, so both
     * must be built from this list in the same order.
     */
    List<File> notesDataList = new ArrayList<>(), getDataList = new ArrayList<>();
    TextView no_data,page_title;
    AudioAdapter audioAdapter;
    JcPlayerView player;

    MyInterstitialAdsManager interstitialAdManager;
    Pref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicenotes_list);

        pref = new Pref();
        LoadInterstitialAd();
        initObject();

        // search_dir only appends, so the list has to start empty before the scan; reset() does
        // the same.
        notesDataList = new ArrayList<>();
        // getExternalFilesDir can return null when external storage is unavailable, and
        // getAbsolutePath() would then throw here.
        String path = getExternalFilesDir("Notification Tools").getAbsolutePath() + File.separator + "Received";
        File directory = new File(path);
        search_dir(directory);
    }

    private void initObject() {
        back = findViewById(R.id.back);
        delete_all = findViewById(R.id.delete_all);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        page_title=findViewById(R.id.page_title);
        page_title.setText(getText(R.string.voice_notes_title));
        no_data = findViewById(R.id.no_data);
        rv_notes = findViewById(R.id.rv_notes);
        player = findViewById(R.id.player);


        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there is nothing to delete, no dialog is shown and the empty state is simply
                // displayed.
                if (!notesDataList.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(VoiceNotesListActivity.this, R.style.TransparentDialog);
                    View mView = LayoutInflater.from(VoiceNotesListActivity.this).inflate(R.layout.custom_dialog, null);
                    builder.setView(mView);
                    builder.setCancelable(false);
                    TextView file_name = mView.findViewById(R.id.file_name);
                    RelativeLayout rel_cancel = mView.findViewById(R.id.rel_cancel);
                    RelativeLayout rel_okay = mView.findViewById(R.id.rel_okay);
                    file_name.setText("Delete all voice notes?");
                    final AlertDialog dialog = builder.create();
                    rel_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    rel_okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // File.delete() reports failure only through its return value. Because
                            // reset() rescans the disk, any file that could not be deleted is
                            // found again and stays listed.
                            for (File file : notesDataList) {
                                file.delete();
                            }
                            notesDataList.clear();
                            reset();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {
                    no_data.setVisibility(View.VISIBLE);
                    rv_notes.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Removes by index only from notesDataList, which shifts every later entry down by one. It
     * does not touch the player playlist or the adapter, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setDeleteClick(int position, int type) {
        notesDataList.remove(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list was filled in onCreate, so on the first resume it already reflects the folder
        // contents.
        if (notesDataList.size() > 0) {
            no_data.setVisibility(View.GONE);
            delete_all.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            rv_notes.setVisibility(View.VISIBLE);
            ArrayList<JcAudio> jcAudios = new ArrayList<>();
            // Each pass re-initialises the player with the items built so far and rebuilds the
            // adapter. After the last pass, the playlist holds every file in notesDataList order,
            // so playlist item i corresponds to notesDataList.get(i).
            for (int i = 0; i < notesDataList.size(); i++) {
                jcAudios.add(JcAudio.createFromFilePath(notesDataList.get(i).getName(), notesDataList.get(i).getPath(), millistofor(notesDataList.get(i).lastModified(), "dd/MM/yyyy, HH:mm")));
                player.initPlaylist(jcAudios, this);
                adapterSetup();
            }
        } else {
            player.setVisibility(View.GONE);
            rv_notes.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
        AdMobConsent();
    }

    /**
     * Formats an epoch-millisecond timestamp with the given pattern in the device's default time
     * zone. With "dd/MM/yyyy, HH:mm", the result has a two-digit day and month, a four-digit year
     * and a 24-hour time.
     */
    public String millistofor(Long milies, String datetemplet) {
        SimpleDateFormat sdf = new SimpleDateFormat(datetemplet);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milies);
        String s_result = sdf.format(calendar.getTime());
        return s_result;
    }


    // Recursively collects all .mp3 and .m4a files below the given directory
    public void search_dir(File parentDir) {
        // listFiles() returns null when the path is not a readable directory, for example when the
        // folder has not been created yet. In that case nothing is added.
        File[] files = parentDir.listFiles();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    search_dir(files[i]);
                } else {
                    // The extension check is case-sensitive, so a name ending in ".MP3" is
                    // skipped.
                    if (files[i].getName().endsWith(".mp3") || files[i].getName().endsWith(".m4a")) {
                        notesDataList.add(files[i]);
                    }
                }
            }
        }
    }

    protected void adapterSetup() {
        // The adapter reads the player's playlist, so it must be created after initPlaylist.
        audioAdapter = new AudioAdapter(player.getMyPlaylist());
        audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(int position) {
                // Pausing first means that selecting another item switches tracks instead of
                // overlapping the current one.
                if (player.isPlaying()) {
                    player.pause();
                }
                player.playAudio(player.getMyPlaylist().get(position));
            }

            @Override
            public void onSongItemDeleteClicked(int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VoiceNotesListActivity.this, R.style.TransparentDialog);
                View mView = LayoutInflater.from(VoiceNotesListActivity.this).inflate(R.layout.custom_dialog, null);
                builder.setView(mView);
                builder.setCancelable(false);
                TextView file_name = mView.findViewById(R.id.file_name);
                RelativeLayout rel_cancel = mView.findViewById(R.id.rel_cancel);
                RelativeLayout rel_okay = mView.findViewById(R.id.rel_okay);
                // The name is read when the dialog opens, and the same position is used again when
                // the deletion is confirmed.
                String child_file_name = notesDataList.get(position).getName();
                file_name.setText(child_file_name);
                final AlertDialog dialog = builder.create();
                rel_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rel_okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notesDataList.get(position).delete();
                        // removeItem ignores the position: it clears the list and rescans the
                        // folder, so the list, the playlist and the adapter are all rebuilt from
                        // disk.
                        removeItem(position);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onSongItemShareClicked(int position) {
                // The authority string must match a FileProvider declared for the app, and the
                // file must lie under one of its configured paths. Otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(VoiceNotesListActivity.this, "com.nornedex.notificationtool.cp.provider", notesDataList.get(position));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                startActivity(Intent.createChooser(shareIntent, "Share Audio"));
            }

            @Override
            public void onPlayAudio(int position) {
                if (player.isPlaying()) {
                    player.pause();
                }
                player.playAudio(player.getMyPlaylist().get(position));
            }

            @Override
            public void onPauseAudio(int position) {
                player.pause();
            }

            @Override
            public void onStopAudio(int position) {
                player.kill();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(VoiceNotesListActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_notes.setLayoutManager(manager);
        rv_notes.setAdapter(audioAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player's kill() is called first and createNotification() second, each time the
        // activity leaves the foreground.
        player.kill();
        player.createNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is killed again here as well.
        player.kill();
    }


    @Override
    public void onPreparedAudio(JcStatus status) {
    }

    @Override
    public void onCompletedAudio() {

    }

    @Override
    public void onPaused(JcStatus status) {
    }

    @Override
    public void onContinueAudio(JcStatus status) {
    }

    @Override
    public void onPlaying(JcStatus status) {
    }

    @Override
    public void onStopped(JcStatus status) {
    }

    @Override
    public void onTimeChanged(JcStatus status) {
    }

    @Override
    public void onJcpError(Throwable throwable) {
    }

    private void removeItem(int position) {
        notesDataList.clear();
        reset();
    }

    // Rescans the folder and rebuilds the playlist and list view
    private void reset() {
        // A fresh list replaces the old one, because search_dir appends to whatever list is
        // current.
        notesDataList = new ArrayList<>();
        String path = getExternalFilesDir("Notification Tools").getAbsolutePath() + File.separator + "Received";
        File directory = new File(path);
        search_dir(directory);
        if (notesDataList.size() > 0) {
            no_data.setVisibility(View.GONE);
            delete_all.setVisibility(View.VISIBLE);
            rv_notes.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            ArrayList<JcAudio> jcAudios = new ArrayList<>();
            for (int i = 0; i < notesDataList.size(); i++) {
                jcAudios.add(JcAudio.createFromFilePath(notesDataList.get(i).getName(), notesDataList.get(i).getPath(), millistofor(notesDataList.get(i).lastModified(), "dd/MM/yyyy, HH:mm")));
                player.initPlaylist(jcAudios, this);
                adapterSetup();
                Log.e("Tag", "name --- " + notesDataList.get(i).getName());
            }
        } else {
            // In the empty case the player is also killed and the delete-all button is hidden,
            // which onResume's empty branch does not do.
            player.kill();
            player.setVisibility(View.GONE);
            rv_notes.setVisibility(View.GONE);
            delete_all.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }


    private void AdMobConsent() {
        LoadBannerAd();
    }


    private void LoadBannerAd() {
        RelativeLayout banner_layout = findViewById(R.id.ad_layout);

        AdNetworkClass.ShowBannerAd(this, banner_layout);
    }


    private void LoadInterstitialAd() {
        // A successful interstitial ad leads to BackScreen(), which finishes the activity. A
        // failed ad does nothing here.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
            }
        };


    }

    @Override
    public void onBackPressed() {
        Log.e("checkvalue:",""+pref.getBooleanValue(VoiceNotesListActivity.this,"voice_notes_onback"));
        // The "voice_notes_onback" preference decides whether an interstitial is attempted. Both
        // branches then fall through to the normal back handling.
        if (pref.getBooleanValue(VoiceNotesListActivity.this,"voice_notes_onback")){
            if (interstitialAdManager != null) {
                interstitialAdManager.ShowInterstitialAd(this);
            } else {
                BackScreen();
            }
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }else{
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    private void BackScreen() {
        // The static consent-helper flag is set before finish(), and the activity closes with no
        // transition animation.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);

    }
}
