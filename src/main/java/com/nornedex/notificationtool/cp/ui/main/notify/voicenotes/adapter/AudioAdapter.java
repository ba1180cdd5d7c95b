/*
 * Binds a list of JcAudio items to RecyclerView rows, each showing a shortened title, a date, a
 * play or pause icon and a two-part progress bar, and reports share, delete, play, pause and stop
 * actions to one registered listener. Playback state is kept in the adapter as one playing
 * position plus an isPlaying flag. Row clicks change that state, and onBindViewHolder reads it
 * back after each notifyItemChanged. Progress arrives through updateProgress, which stores a
 * fraction per position in progressMap and notifies and removes entries it visits for other
 * positions so those rows rebind with an empty bar.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.player.model.JcAudio;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioAdapterViewHolder> {

    private static final String TAG = AudioAdapter.class.getSimpleName();
    private List<JcAudio> jcAudioList;
    /**
     * Keys are adapter positions and values are fractions used as layout weights. A position with
     * no entry is read as 0.
     */
    private SparseArray<Float> progressMap = new SparseArray<>();
    private AudioAdapter.OnItemClickListener mListener;
    /**
     * -1 means no row has been clicked yet. The click handler compares this with the clicked row's
     * position to choose between starting a new item and toggling the current one.
     */
    private int currentlyPlayingPosition = -1;
    private boolean isPlaying = false;

    public AudioAdapter(final List<JcAudio> jcAudioList) {
        this.jcAudioList = jcAudioList;
        // The stable id is the position itself (see getItemId), so ids follow rows, not items.
        setHasStableIds(true);
    }

    public void setOnItemClickListener(AudioAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public AudioAdapter.AudioAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        return new AudioAdapter.AudioAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AudioAdapter.AudioAdapterViewHolder holder, final int position) {

        // Titles longer than 20 characters are cut to their first 19 plus "..", so a 25-character
        // title shows as 21 characters. A title of exactly 20 is shown whole.
        if (jcAudioList.get(position).getTitle().length() > 20) {

            String editTitle = jcAudioList.get(position).getTitle().substring(0, 19);
            holder.audioTitle.setText(editTitle + "..");
        } else holder.audioTitle.setText(jcAudioList.get(position).getTitle());

        holder.audio_date.setText(jcAudioList.get(position).getEditedOn());
        holder.itemView.setTag(jcAudioList.get(position));

        // Only the playing row while isPlaying shows the pause drawable. A paused current row and
        // every other row show the other drawable.
        if (position == currentlyPlayingPosition && isPlaying) {
            holder.play_icon.setImageResource(R.drawable.ic_pause);
        } else {
            holder.play_icon.setImageResource(R.drawable.next);
        }

        applyProgressPercentage(holder, progressMap.get(position, 0f));
    }

    /**
     * Splits the parent LinearLayout's free space between the two views by weight, assuming a
     * fraction from 0 to 1. For example, 0.3 gives weights 0.3 and 0.7, so the filled part takes
     * 30%. The params are set back on each view so the new weight is laid out.
     */
    private void applyProgressPercentage(@NonNull AudioAdapter.AudioAdapterViewHolder holder, float percentage) {
        Log.d(TAG, "applyProgressPercentage() with percentage = " + percentage);
        LinearLayout.LayoutParams progressLayoutParams = (LinearLayout.LayoutParams) holder.viewProgress.getLayoutParams();
        LinearLayout.LayoutParams antiProgressLayoutParams = (LinearLayout.LayoutParams) holder.viewAntiProgress.getLayoutParams();
        progressLayoutParams.weight = percentage;
        holder.viewProgress.setLayoutParams(progressLayoutParams);
        antiProgressLayoutParams.weight = 1 - percentage;
        holder.viewAntiProgress.setLayoutParams(antiProgressLayoutParams);
    }

    @Override
    public int getItemCount() {

        return jcAudioList == null ? 0 : jcAudioList.size();

    }

    /**
     * Stores the new progress under the item's position found by equals in the list, then makes
     * other stored rows rebind. Rows without an entry draw 0.
     */
    public void updateProgress(@NonNull JcAudio jcAudio, float progress) {
        int index = jcAudioList.indexOf(jcAudio);
        Log.d(TAG, "Progress = " + progress);

        progressMap.put(index, progress);
        if (progressMap.size() > 1) {

            for (int i = 0; i < progressMap.size(); i++) {

                if (progressMap.keyAt(i) != index) {
                    Log.d(TAG, "KeyAt(" + i + ") = " + progressMap.keyAt(i));
                    notifyItemChanged(progressMap.keyAt(i));
                    progressMap.delete(progressMap.keyAt(i));
                }
            }

        }
        // Rebinding this row applies the new weight through applyProgressPercentage.
        notifyItemChanged(index);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The click listeners are attached once per holder and read getAdapterPosition at click time,
     * so a recycled holder reports the row it currently shows.
     */
    class AudioAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView audioTitle, audio_date;
        private LinearLayout btnDelete, btn_share;
        boolean fix = false;
        private View viewProgress, viewAntiProgress;
        private ImageView play_icon;

        public AudioAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            audioTitle = itemView.findViewById(R.id.audio_title);
            audio_date = itemView.findViewById(R.id.audio_date);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            btn_share = itemView.findViewById(R.id.btn_share);
            play_icon = itemView.findViewById(R.id.play_icon);
            viewProgress = itemView.findViewById(R.id.song_progress_view);
            viewAntiProgress = itemView.findViewById(R.id.song_anti_progress_view);

            btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) mListener.onSongItemShareClicked(getAdapterPosition());
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) mListener.onSongItemDeleteClicked(getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Position of the clicked view
                    int clickedPosition = AudioAdapterViewHolder.this.getAdapterPosition();

                    // Case 1: User clicks on a new audio.
                    if (clickedPosition != currentlyPlayingPosition) {
                        // notify the decoupled controller
                        if (mListener != null && currentlyPlayingPosition != -1)
                            mListener.onStopAudio(currentlyPlayingPosition);

                        // Reset the old item state
                        notifyItemChanged(currentlyPlayingPosition);

                        // The old row is told to stop and redrawn before the state moves. The new
                        // row is drawn only after the listener has been asked to play.
                        currentlyPlayingPosition = clickedPosition;
                        isPlaying = true;

                        if (mListener != null) mListener.onPlayAudio(clickedPosition);

                        // Update the new item state
                        notifyItemChanged(currentlyPlayingPosition);
                    }

                    // Case 2: User clicks on the same audio.
                    else {
                        // Toggle the state
                        isPlaying = !isPlaying;

                        // The same row alternates between play and pause callbacks on each click,
                        // and its icon follows isPlaying on rebind.
                        if (isPlaying) {
                            if (mListener != null) mListener.onPlayAudio(clickedPosition);
                        } else {
                            if (mListener != null) mListener.onPauseAudio(clickedPosition);
                        }

                        // Update the affected item state
                        notifyItemChanged(clickedPosition);
                    }

                }
            });
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

        void onSongItemShareClicked(int position);

        void onSongItemDeleteClicked(int position);

        void onPlayAudio(int position);

        void onPauseAudio(int position);

        void onStopAudio(int position);
    }

}
