/*
 * Launches the home activity under Robolectric with native graphics and saves it as a PNG. It
 * prints every visible non-empty text on that screen. Then it clicks each of six home tiles in
 * turn and builds and saves the activity that each click started. save draws a window's decor view
 * into a bitmap, and collectTexts walks the view tree depth-first.
 */
package com.nornedex.notificationtool.cp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornedex.notificationtool.cp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (`mvn -Pstart test`): Robolectric, the app's host, launches MainActivity as the launcher
 * would, then opens each home tile's screen. Each screen is saved as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The path is relative to the working directory the run starts in.
     */
    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        // mkdirs does nothing if the directory exists; without it, the first FileOutputStream
        // would fail.
        dir.mkdirs();
        // setup runs create, start, resume and visible, so the decor view has a size before it is
        // drawn.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        save(home, "home");
        StringBuilder texts = new StringBuilder();
        collectTexts(home.findViewById(android.R.id.content), texts);
        System.out.println("Home screen texts:" + texts);
        int[] tiles = {R.id.calculater_view, R.id.calender_view, R.id.equelizer_view, R.id.notes_view,
                R.id.voice_note_view, R.id.info};
        for (int tile : tiles) {
            home.findViewById(tile).performClick();
            // Under Robolectric the click only records the intent, and this call takes it off the
            // queue.
            Intent next = shadowOf(home).getNextStartedActivity();
            // The intent names its class as a string, so the class is loaded by name and built
            // with that same intent, keeping the extras the app passed.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Each screen's file is named after the tile's resource entry, e.g. notes_view.png.
            save(screen, home.getResources().getResourceEntryName(tile));
        }
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    private void collectTexts(View view, StringBuilder out) {
        // A hidden view cuts off its whole subtree, so text inside a GONE container is not listed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
