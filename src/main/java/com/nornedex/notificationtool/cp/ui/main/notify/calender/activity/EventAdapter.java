/*
 * Binds a list of EventData to event_item rows showing each event's title and formatted date.
 * Tapping a row opens AddEventActivity in edit mode for that event's id. The delete icon opens a
 * confirmation dialog that removes the event from both the database and the adapter's list. The
 * list passed to the constructor is changed directly on delete, so the caller's list shrinks too.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calender.activity;

import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.dbHelper.DatabaseHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.model.EventData;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    private List<EventData> eventList;
    private DatabaseHelper dbhelper;
    private Context context;

    public EventAdapter(List<EventData> eventList, Context context) {
        this.eventList = eventList;
        this.context = context;
        // The adapter has its own DatabaseHelper, used here only for deletions.
        this.dbhelper = new DatabaseHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final EventData event = eventList.get(position);
        holder.eventTitle.setText(event.getTitle());

        // Date formatting and setting
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yy");
        // Parsing with the yy pattern still reads a four-digit year as written, since only exactly
        // two digits are mapped to a century. So "15/03/2024" shows as "15 Mar, 2024" in an
        // English locale. If parsing fails, the raw stored string is shown instead.
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM, yyyy");
        try {
            Date dateKey = inputDateFormat.parse(event.getDatetime());
            String formattedDate = outputDateFormat.format(dateKey);
            holder.eventDateTime.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.eventDateTime.setText(event.getDatetime());
        }

        // position is captured at bind time; after a deletion, notifyItemRangeChanged rebinds the
        // rows that follow, so their listeners get their new positions.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialogForDelete(event.getId(), position, context);
            }
        });

        // Edit mode passes only the event id and sends no date extra.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddEventActivity.class);
            intent.putExtra("key0", "edit");
            intent.putExtra("eventId", event.getId());
            context.startActivity(intent);
        });
    }

    /**
     * Shows a custom dialog built from dialog_full_note with its delete button made visible.
     * Touching outside does not dismiss it, so the user must choose delete or close.
     */
    public void showAlertDialogForDelete(final int id, final int position, Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_full_note, null);
        alertDialogBuilder.setView(dialogView);


        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();


        alertDialog.setCanceledOnTouchOutside(false);
        TextView tv_note = dialogView.findViewById(R.id.notes_tv);
        CardView delete_btn = dialogView.findViewById(R.id.delete_btn);
        CardView close_btn = dialogView.findViewById(R.id.close_btn);

        tv_note.setText("Delete Alert" + "\n" + "Are sure you want to delete this note??");
        delete_btn.setVisibility(View.VISIBLE);

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the database row, then the list entry at the same position, and tells
                // RecyclerView about the removal and about the rows that shifted after it.
                dbhelper.deleteEventById(id);
                eventList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, eventList.size());
                alertDialog.dismiss();
            }
        });

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); // Dismiss the dialog without deleting
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    /**
     * Caches the three views of an event_item row so that binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView eventTitle, eventDateTime;
        public ImageView iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            eventTitle = itemView.findViewById(R.id.event_title);
            eventDateTime = itemView.findViewById(R.id.date_tv);
            iv_delete = itemView.findViewById(R.id.delete_iv);

        }
    }
}
