/*
 * Drives the app under Robolectric from its launcher activity to check the sitter list, its search
 * filter, and the sitter detail screen with its two resource tabs, image viewer and booking
 * buttons. The static helpers are package-visible so other tests can reuse them. await polls while
 * idling the main looper, so results posted from background threads reach the views. One test
 * points the "stkres.root" system property at a temporary store, and tearDown restores the value
 * saved in mRoot after each test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.d;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.AppointmentActivity;
import flc.ast.activity.FeedingStaffActivity;
import flc.ast.bean.PetOwnerBean;
import flc.ast.fragment.PetSitterFragment;
import stark.common.bean.StkResBean;

/** The pet sitter list with its search, and the sitter detail from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PetSitterTest {

    /**
     * Read when the test instance is created, before any test changes the property, so tearDown
     * can put back the value from before this test.
     */
    private final String mRoot = System.getProperty("stkres.root");

    @After
    public void tearDown() {
        // System.setProperty rejects a null value, so a property that was unset before is cleared
        // instead.
        if (mRoot == null) System.clearProperty("stkres.root");
        else System.setProperty("stkres.root", mRoot);
    }

    static Activity launcher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("flc.ast");
        // setup takes the activity through creation to resumed, and idle then runs what the
        // screens posted to the main looper while starting.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper, so posted UI updates such as adapter
        // changes take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work post its result to the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 5000 ms, idling the main looper on each pass so a result a
        // background thread posted there is delivered and can make done true.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more after the loop so a timeout fails the test with "timed out" instead of
        // returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Walks the tree depth first, parents before children, so a row yields its texts in layout
     * order, e.g. name, age line, description, distance, rating.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the shown views, so the result reflects the
        // filtered list even for rows not laid out.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((PetOwnerBean) o).getName());
        return names;
    }

    /** Opens the detail of the owner at row position from the launcher's sitter list. */
    static FeedingStaffActivity openDetail(int position) {
        Activity main = launcher();
        RecyclerView list = main.findViewById(R.id.rvSitter);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be a visible row.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only records the intent in the shadow; the detail activity is built here from
        // that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FeedingStaffActivity.class, intent).setup().get();
    }

    @Test
    public void sitterListSearchAndTapOpensDetail() {
        Activity main = launcher();
        RecyclerView list = main.findViewById(R.id.rvSitter);
        assertEquals(List.of("Emma Li", "Jack Wang", "Lucy Zhao"), names(list));
        List<String> row = texts(list.getChildAt(1), new ArrayList<>());
        assertEquals(List.of("Jack Wang", "34 years old·8 years with pets",
                "Runs every morning, happy to walk big dogs.", "2.5 km", "4.7"), row);

        EditText search = main.findViewById(R.id.searchInput);
        // "WANG" matching "Jack Wang" shows the filter ignores case, and it applies as the text
        // changes, once the looper is idled.
        search.setText("WANG");
        idle();
        assertEquals(List.of("Jack Wang"), names(list));
        search.setText("");
        idle();
        assertEquals(3, names(list).size());
        search.setText("zzz");
        idle();
        assertEquals(List.of(), names(list));
        // With no match the list area shows the pet_sitter_tip text.
        assertTrue(texts(list, new ArrayList<>()).contains(main.getString(R.string.pet_sitter_tip)));

        // the keyboard's search action filters by the text in the box
        PetSitterFragment fragment = (PetSitterFragment) ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().getFragments().get(0);
        // No name contains "visits", yet Lucy Zhao is expected, so the filter also matches text
        // outside the name.
        search.setText("visits");
        // Refills the adapter with the fragment's full data, undoing the filter the text change
        // already applied, so the assertion below only passes if the search action filters.
        PetSitterFragment.adapterOf(fragment).setList(new ArrayList<>(PetSitterFragment.dataOf(fragment)));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(List.of("Lucy Zhao"), names(list));

        // After the filter, position 0 is Lucy Zhao, whose bean travels as the "data" extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedingStaffActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Lucy Zhao", ((PetOwnerBean) intent.getSerializableExtra("data")).getName());
    }

    @Test
    public void sitterDetailTabsViewerAndBookingButtons() throws Exception {
        FeedingStaffActivity detail = openDetail(0);
        assertEquals("Emma Li", detail.mDataBinding.nameText.getText().toString());
        assertEquals("28 years old·5 years with pets", detail.mDataBinding.ageText.getText().toString());
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) detail.mDataBinding.feedingList.getAdapter();
        // The grid fills from a background resource lookup; the first tab, marked by subtitleText
        // being selected, has 3 images in the default store.
        await(() -> grid.getData().size() == 3);
        assertEquals("file:///android_asset/stkres/cat_daily_2.png", ((StkResBean) grid.getData().get(1)).getUrl());
        assertTrue(detail.mDataBinding.subtitleText.isSelected());

        // Switching to the titleText tab reloads the grid with that tab's 2 images and moves the
        // selection.
        detail.mDataBinding.titleText.performClick();
        await(() -> grid.getData().size() == 2);
        assertEquals("file:///android_asset/stkres/cat_funny_1.png", ((StkResBean) grid.getData().get(0)).getUrl());
        assertTrue(detail.mDataBinding.titleText.isSelected());
        assertFalse(detail.mDataBinding.subtitleText.isSelected());

        // Idled so the reloaded rows are laid out before the holder at position 1 is looked up.
        idle();
        detail.mDataBinding.feedingList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewerIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().get();
        assertFalse(viewer.isFinishing());
        // The tapped position and the tab's sources are handed to the viewer through d.INSTANCE,
        // so the source at index a of list b is the tapped image.
        assertEquals("file:///android_asset/stkres/cat_funny_2.png", d.INSTANCE.b.get(d.INSTANCE.a));
        ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> image.getDrawable() != null);

        // Each button opens the booking screen with the button's text as both the title and the
        // appointment type.
        for (TextView button : new TextView[]{detail.mDataBinding.leftButton, detail.mDataBinding.rightButton}) {
            button.performClick();
            Intent booking = shadowOf(detail).getNextStartedActivity();
            assertEquals(AppointmentActivity.class.getName(), booking.getComponent().getClassName());
            AppointmentActivity appointment = Robolectric.buildActivity(AppointmentActivity.class, booking).setup().get();
            assertEquals(button.getText().toString(), appointment.getTitle().toString());
            assertEquals(button.getText().toString(), appointment.mDataBinding.mAppointment.type);
        }
        assertEquals("Dog walking", detail.mDataBinding.rightButton.getText().toString());
    }

    @Test
    public void storeWithoutTheTagShowsWhyAndLeavesGridEmpty() throws Exception {
        // The store holds only dog_daily.json copied from the assets, so the other tab's tag has
        // no list to read.
        File store = Files.createTempDirectory("stkres").toFile();
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("stkres/dog_daily.json")) {
            Files.copy(in, new File(store, "dog_daily.json").toPath());
        }
        System.setProperty("stkres.root", store.getPath());
        // Row 1 is Jack Wang; his first tab loads its 3 images from dog_daily.json in this store.
        FeedingStaffActivity detail = openDetail(1);
        await(() -> detail.mDataBinding.feedingList.getAdapter().getItemCount() == 3);
        detail.mDataBinding.titleText.performClick();
        // The failed lookup is reported in a toast naming the missing dog_funny tag, and the grid
        // is left empty.
        await(() -> BookingTest.toastText() != null);
        assertTrue(BookingTest.toastText().contains("dog_funny"));
        assertEquals(0, detail.mDataBinding.feedingList.getAdapter().getItemCount());
    }
}
