/*
 * Shows each EventData as a card with its title and a reformatted date. Tapping a card opens
 * AddEventActivity to edit that event by id. Tapping the delete icon opens a confirmation dialog,
 * and confirming hands the event to CalenderActivity.deleteElement. The adapter keeps the caller's
 * list by reference, never modifies it, and reads it for both binding and item count.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calender.adapter;

import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.AddEventActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.model.EventData;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {

    Context context;
    CalenderActivity calenderActivity;
    private List<EventData> eventDataList;

    public EventListAdapter(List<EventData> eventDataList, Context context, CalenderActivity calenderActivity) {
        this.eventDataList = eventDataList;
        this.context = context;
        this.calenderActivity = calenderActivity;
    }

    @NonNull
    @Override
    public EventListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_events, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventListAdapter.ViewHolder holder, int position) {
        EventData eventData = eventDataList.get(position);

        // New formatters are built on every bind; for example, "05/03/24" is parsed and shown as
        // "05 Mar, 2024".
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy");


        // When the stored string doesn't match dd/MM/yy, the date text is cleared so a reused
        // holder doesn't keep another row's date.
        try {
            Date date = inputFormat.parse(eventData.getDatetime()); // Parse the original date string
            String formattedDate = outputFormat.format(date);
            holder.date_tv.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.date_tv.setText("");
        }

        // Set other data like title
        holder.event_title.setText(eventData.getTitle());


        // Listeners are replaced on every bind and capture this bind's eventData, so a recycled
        // card always acts on the row it currently shows.
        holder.cv_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddEventActivity.class);
                // Passes edit mode and the database row id as extras, rather than the title or
                // date.
                intent.putExtra("key0", "edit");
                intent.putExtra("eventId",eventData.getId());
                context.startActivity(intent);

            }
        });

        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 showAlertDialogForDelete(calenderActivity,context,eventData,calenderActivity);
            }
        });

    }

    /**
     * The activity is used only to find the content root as the inflation parent, while context
     * inflates the view and builds the dialog; the adapter passes its CalenderActivity for both
     * activity arguments.
     */
    public static void showAlertDialogForDelete(AppCompatActivity activity, Context context, EventData eventData, CalenderActivity calenderActivity) {
        // Inflate the custom layout

        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_full_note,
                viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.TransparentDialog);
        builder.setView(dialogView);

        // Create and show the dialog
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Taps outside the dialog no longer dismiss it, so it closes through close_btn, delete_btn
        // or the back key.
        alertDialog.setCanceledOnTouchOutside(false);

        TextView notes_tv = dialogView.findViewById(R.id.notes_tv);
        CardView delete_btn = dialogView.findViewById(R.id.delete_btn);
        CardView close_btn = dialogView.findViewById(R.id.close_btn);

        // Set the text and actions for the dialog elements
        notes_tv.setText("Delete Alert\nAre sure you want to delete this note??");

        // Forced visible so the confirm action appears whatever the layout's default visibility
        // is.
        delete_btn.setVisibility(View.VISIBLE);

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed through calenderActivity, not through this adapter's list.
                calenderActivity.deleteElement(eventData);
                alertDialog.dismiss();
            }
        });

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so a row's id changes when rows above it are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused at the same position;
        // onCreateViewHolder ignores viewType and inflates the same layout for all.
        return position;
    }

    /**
     * Looks up the four card views once per inflated card, so onBindViewHolder only sets their
     * text and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cv_event;
        private final ImageView delete_iv;
        private final TextView event_title;
        private final TextView date_tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            cv_event = view.findViewById(R.id.cv_event);
            delete_iv = view.findViewById(R.id.delete_iv);
            date_tv = view.findViewById(R.id.date_tv);
            event_title = view.findViewById(R.id.event_title);
        }
    }
}
