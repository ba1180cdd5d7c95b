/*
 * Robolectric tests for notes taken from the notification's inline reply and then managed on the
 * list and edit screens. reply sends the same broadcast a RemoteInput reply would. The tests then
 * check the notes database through NotesDBHelper, the rows the RecyclerView binds, and the
 * screens' dialogs, popup and toast. The assertions read row 0 and the first entry of
 * getAllNotesData as the newest note, and they assume the database holds only notes added within
 * the same test.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.activity.NotesListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.activity.UpdateNotesActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.dbHelper.NotesDBHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.model.NotesData;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.receiver.NotesNotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void reply(String text) {
        Intent intent = new Intent(context, NotesNotificationReceiver.class).setAction("add_notes");
        Bundle results = new Bundle();
        results.putCharSequence(NotifyActivity.KEY_TEXT_REPLY, text);
        // The text is stored under the key the notification's RemoteInput uses, so the receiver
        // finds it as it would find a typed reply.
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder(NotifyActivity.KEY_TEXT_REPLY).build()}, intent, results);
        // Sent as a real broadcast, so it reaches the receiver through its registration; idling
        // runs the delivery before the method returns.
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(NotesListActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_notes);
        // A RecyclerView makes no view holders until it is measured and laid out; 480 by 1600
        // gives room for the first rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        // The first ListView found depth first wins; a root that is neither a ListView nor a
        // ViewGroup fails the cast, and null means none was found.
        if (view instanceof ListView) return (ListView) view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void replyIsListedWithDateAndTimeNewestFirst() {
        reply("first note");
        reply("buy milk");
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // A reply also posts the notes notification.
        assertNotNull(shadowOf(nm).getNotification(NotifyActivity.NOTES_ID));

        NotesListActivity activity = Robolectric.buildActivity(NotesListActivity.class).setup().get();
        // Row 0 must hold the second reply, which shows the list is newest first; date and time
        // must match the dd/dd/dddd and dd:dd:dd digit patterns.
        View first = row(activity, 0);
        assertEquals("buy milk", ((TextView) first.findViewById(R.id.note_tv)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.date_tv)).getText().toString().matches("\\d{2}/\\d{2}/\\d{4}"));
        assertTrue(((TextView) first.findViewById(R.id.time_tv)).getText().toString().matches("\\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void editAndSaveThroughTheScreens() {
        reply("old text");
        NotesListActivity list = Robolectric.buildActivity(NotesListActivity.class).setup().get();
        click(row(list, 0), R.id.edit_tv);
        // The edit click only records the start intent; handing that intent on gives the edit
        // screen the same extras the list sent.
        Intent edit = shadowOf(list).getNextStartedActivity();
        UpdateNotesActivity update = Robolectric.buildActivity(UpdateNotesActivity.class, edit).setup().get();
        ((AppCompatEditText) update.findViewById(R.id.text_note)).setText("new text");
        click(update.getWindow().getDecorView(), R.id.save);

        // A valid save closes the screen and overwrites the note's text in the database.
        assertTrue(update.isFinishing());
        List<NotesData> notes = new NotesDBHelper(context).getAllNotesData();
        assertEquals("new text", notes.get(0).getText());
    }

    @Test
    public void emptySaveIsRefused() {
        reply("keep me");
        NotesData note = new NotesDBHelper(context).getAllNotesData().get(0);
        // Builds the edit intent by hand with the id and text extras the screen reads.
        Intent edit = new Intent(context, UpdateNotesActivity.class).putExtra("id", note.getId()).putExtra("text", note.getText());
        UpdateNotesActivity update = Robolectric.buildActivity(UpdateNotesActivity.class, edit).setup().get();
        ((AppCompatEditText) update.findViewById(R.id.text_note)).setText("   ");
        click(update.getWindow().getDecorView(), R.id.save);

        assertFalse(update.isFinishing());
        assertEquals("Enter Data for Note..", ShadowToast.getTextOfLatestToast());
        assertEquals("keep me", new NotesDBHelper(context).getAllNotesData().get(0).getText());
    }

    @Test
    public void deleteOneFromTheListThenDeleteAll() {
        reply("one");
        reply("two");
        reply("three");
        ActivityController<NotesListActivity> controller = Robolectric.buildActivity(NotesListActivity.class).setup();
        NotesListActivity activity = controller.get();

        // The list is newest first, so row 0 is three; the first item of its overflow menu opens a
        // confirm dialog whose delete button removes it, leaving two notes with two on top and the
        // adapter at two rows.
        click(row(activity, 0), R.id.more);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        items.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.delete_btn);
        List<NotesData> left = new NotesDBHelper(context).getAllNotesData();
        assertEquals(2, left.size());
        assertEquals("two", left.get(0).getText());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_notes)).getAdapter().getItemCount());

        // Delete all asks for confirmation through rel_okay; afterwards the database is empty and
        // the empty-state view replaces the list.
        click(activity.getWindow().getDecorView(), R.id.delete_all);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rel_okay);
        assertTrue(new NotesDBHelper(context).getAllNotesData().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_notes).getVisibility());
    }
}
