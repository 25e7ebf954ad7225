/*
 * Starts the app from its package launch intent under Robolectric with native graphics, so views
 * are really measured, drawn and hit-tested. The test then checks the sitter list and switches to
 * the memo tab. It sends a real down/up touch to the add button's label and checks which activity
 * was requested, then switches back to the sitters tab. screenshot renders the decor view into a
 * PNG, and collectTexts walks the visible view tree. After each click the main looper is idled so
 * posted work settles before the next assertion.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.AddMemorandumActivity;

/**
 * Starts the app as its launcher intent does, prints the texts on the screen and writes
 * screenshots of its two pages to target/launcher.png and target/launcher-memos.png (the README's
 * start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherShowsSitterListAndMemoPage() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("flc.ast");
        // setup() drives the activity through create, start and resume, so the decor view exists
        // and has been laid out before any lookup or screenshot.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Runs whatever the activity posted during setup, such as adapter updates, before the list
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView sitters = activity.findViewById(R.id.rvSitter);
        // The launcher is expected to seed exactly three sitters.
        assertEquals(3, sitters.getAdapter().getItemCount());
        activity.findViewById(R.id.tabMemos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.rvMemo).isShown());
        screenshot(decor, new File("target/launcher-memos.png"));
        // a finger on the add button's word reaches the button: the memo editor opens
        View word = ((ViewGroup) activity.findViewById(R.id.addButton).getParent()).getChildAt(1);
        assertEquals(activity.getString(R.string.add), ((TextView) word).getText().toString());
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // Centre of the label in window coordinates, which match the decor view's own coordinates
        // because the decor view sits at the window origin.
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Going through dispatchTouchEvent rather than performClick makes the framework hit-test
        // the point. The tap only counts if the touch on the label is routed to something that
        // opens the editor.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same point, 50 ms after the down event, so the pair reads as a tap rather than a long
        // press or a drag.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records started intents instead of launching them; this pops the one the tap
        // produced.
        assertEquals(AddMemorandumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Switching back means the text dump and the final screenshot show the sitter page.
        activity.findViewById(R.id.tabSitters).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Launcher shows: " + texts);
        assertTrue(texts.contains("Emma Li"));
        screenshot(decor, new File("target/launcher.png"));
    }

    private static void screenshot(View decor, File png) throws Exception {
        // The bitmap takes the decor view's laid-out size; a view that was never laid out would
        // give zero sizes, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped, such as the memo tab after switching back.
        if (!view.isShown()) {
            return;
        }
        // Views with empty text are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
