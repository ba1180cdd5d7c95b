/*
 * Binds a list of NotesData into note cards and connects each card's controls to follow-up
 * actions. onBindViewHolder splits each note's stored datetime into date and time text. The edit
 * area opens UpdateNotesActivity with the note's id, text, date and time as extras, tapping the
 * card shows its text in a dialog, and the more view opens a popup menu. The popup either shares
 * the text through a chooser or asks for confirmation in a dialog whose delete button hands the
 * list position and note id to NotesListActivity.setDeleteClick. The constructor keeps the given
 * list reference itself, so that list's size and order drive getItemCount and binding.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.notes.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.activity.NotesListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.activity.UpdateNotesActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.model.NotesData;

import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.ViewHolder> {

    String type="";
    Context context;
    /**
     * Activity used as the host for popups and as the receiver of delete confirmations; context is
     * kept separately and is what launches the intents.
     */
    NotesListActivity notesListActivity;


    // Holds the notes to show

    private List<NotesData> notesDataList;


    // Create a constructor to initialize the data

    public NotesListAdapter(List<NotesData> notesDataList, Context context, NotesListActivity notesListActivity) {

        this.notesDataList = notesDataList;
        this.context = context;
        this.notesListActivity = notesListActivity;

    }


    // Create the ViewHolder class

    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Declare the views you want to bind data to

        private TextView note_tv;
        private TextView date_tv;
        private TextView time_tv;
        private TextView more;
        private RelativeLayout edit_tv;
        private LinearLayout cardView_note;

        /**
         * Looks up each view once per inflated card so binding only sets text and listeners; an id
         * missing from the cardview_notes layout leaves its field null.
         */
        public ViewHolder(View itemView) {

            super(itemView);

            // Initialize the views

            note_tv = itemView.findViewById(R.id.note_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            edit_tv = itemView.findViewById(R.id.edit_tv);
            cardView_note = itemView.findViewById(R.id.cardView_note);
            more = itemView.findViewById(R.id.more);

        }

    }


    // Create the onCreateViewHolder() method

    @Override
    public NotesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_notes, parent, false);

        return new ViewHolder(view);

    }


    // Create the onBindViewHolder() method

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // notesData, data and position are captured by the listeners below, so each click acts on
        // the note bound at this moment.
        final NotesData notesData = notesDataList.get(position);

        // Set the data to the views

        holder.note_tv.setText(notesData.getText());

        // Splits on the space written by NotesNotificationReceiver.getCurrentTimestamp, so a value
        // shaped dd/MM/yyyy HH:mm:ss gives data[0] = dd/MM/yyyy and data[1] = HH:mm:ss; the stored
        // value must contain a space for data[1] to exist.
        String[] data = notesData.getDatetime().split(" ");
        holder.date_tv.setText(data[0]);
        holder.time_tv.setText(data[1]);

        holder.edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras carry the note's id plus its text and the already split date and
                // time, so UpdateNotesActivity receives the same pieces the card shows.
                Intent intent = new Intent(context, UpdateNotesActivity.class);

                intent.putExtra("id",notesData.getId());
                intent.putExtra("text",notesData.getText());
                intent.putExtra("date",data[0]);
                intent.putExtra("time",data[1]);

                context.startActivity(intent);
            }
        });

        holder.cardView_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap, holding only the note's text.
                showFullNoteDialog(notesListActivity, context, notesData.getText());

            }
        });

        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bound position travels through the popup to the delete confirmation and on
                // to NotesListActivity.
                showpopup(notesListActivity,v,notesData,position);
            }
        });
    }



    /**
     * Inflates dialog_full_note against the activity's content view so its layout params resolve,
     * then shows it in a TransparentDialog-styled AlertDialog that outside touches do not close;
     * the close button dismisses it.
     */
    public static void showFullNoteDialog(AppCompatActivity activity, Context context, String text){

        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_full_note, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.TransparentDialog);

        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The window size is set after show(), stretching the dialog to full width while its
        // height follows the content.
        if(alertDialog.getWindow() != null)
        {
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        alertDialog.setCanceledOnTouchOutside(false);

        TextView notes_tv = layout.findViewById(R.id.notes_tv);
        CardView close_btn = layout.findViewById(R.id.close_btn);

        notes_tv.setText(text);


        close_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();

            }
        });

    }

    /**
     * Reuses the dialog_full_note layout as a confirmation prompt: the text view gets a fixed
     * question and the delete button is made visible. Delete reports the position and note id to
     * NotesListActivity.setDeleteClick before dismissing, while close only dismisses. Unlike
     * showFullNoteDialog, the window width is left at the dialog default.
     */
    public static void showAlertDialogForDelete(AppCompatActivity activity, Context context, NotesData notesData, int position, NotesListActivity notesListActivity){

        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_full_note, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.TransparentDialog);

        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(false);

        TextView notes_tv = layout.findViewById(R.id.notes_tv);
        CardView delete_btn = layout.findViewById(R.id.delete_btn);
        CardView close_btn = layout.findViewById(R.id.close_btn);

        notes_tv.setText("Delete Alert\nAre sure you want to delete this note??");
        delete_btn.setVisibility(View.VISIBLE);

        delete_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                notesListActivity.setDeleteClick(position, notesData.getId());
                alertDialog.dismiss();

            }
        });

        close_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();

            }
        });

    }

    /**
     * Builds the per-card menu from R.menu.popup_menu, anchored at the tapped view. The listener
     * returns true for the delete and share items so the menu treats them as handled, and false
     * for any other item.
     */
    public void showpopup(AppCompatActivity activity, View v, NotesData notesData, int position) {

        PopupMenu popup = new PopupMenu(activity, v);
        popup.inflate(R.menu.popup_menu);


        popup.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {

                case R.id.delete:
                    showAlertDialogForDelete(activity, context, notesData, position, notesListActivity);
                    return true;

                case R.id.share:

                        // Share sends the note text as plain text with a fixed subject, wrapped in
                        // a chooser so the user picks the target app each time.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);

                        String text = notesData.getText();

                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Notes : ");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                        context.startActivity(
                                Intent.createChooser(
                                        sendIntent,
                                        "Share"
                                )
                        );
                        return true;
            }
            return false;
        });

        popup.show();
    }

    @Override

    public int getItemCount() {

        // Return the size of the list

        return notesDataList.size();

    }


    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only for the same position.
     */
    @Override

    public int getItemViewType(int position) {

        // Return the item view type

        return position;

    }


    /**
     * The id equals the position, so it shifts when notes move and is unrelated to the database
     * id.
     */
    @Override

    public long getItemId(int position) {

        // Return the item ID

        return position;

    }

}
