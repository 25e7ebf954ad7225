/*
 * Reaches further screens from the launcher and checks them under Robolectric, using
 * PetSitterTest's shared helpers. The screens are the knowledge panels and lists, the check-in
 * form, the collected-images page with its share and viewer actions, and the received page's empty
 * state. Every screen is opened the same way: click a launcher entry, assert the target class of
 * the recorded intent, then build that activity from the intent. CollectManager keeps a static
 * instance, so its field is cleared by reflection. This starts each test clean and lets a test
 * check what survives a fresh manager.
 */
package flc.ast;

import static flc.ast.PetSitterTest.await;
import static flc.ast.PetSitterTest.idle;
import static flc.ast.PetSitterTest.launcher;
import static flc.ast.PetSitterTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.CheckInActivity;
import flc.ast.activity.FeedingStaffActivity;
import flc.ast.activity.KnowledgeListActivity;
import flc.ast.activity.KnowledgeTypeActivity;
import flc.ast.activity.LikeActivity;
import flc.ast.activity.ReceivedActivity;
import flc.ast.utils.CollectManager;
import stark.common.bean.StkResBean;
import support.PetType;

/** Knowledge, check-in, collected images and received orders, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    /**
     * Asset URLs of two bundled pictures; the DOG file is later read back from assets and compared
     * with the shared copy.
     */
    private static final String CAT = "file:///android_asset/stkres/cat_daily_1.png";
    private static final String DOG = "file:///android_asset/stkres/dog_funny_2.png";

    @Before
    public void setUp() throws Exception {
        resetCollectManager();
    }

    /** A new CollectManager, as after a restart of the app. */
    private static void resetCollectManager() throws Exception {
        // Reflection on the private static field; setting it to null means the next getInstance
        // call cannot reuse the old manager.
        Field instance = CollectManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Taps the launcher's entry and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A open(int entry, Class<A> cls) {
        // launcher() comes from PetSitterTest; each call builds a new launcher activity.
        Activity main = launcher();
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the entry starts a different screen from the one the caller expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static StkResBean bean(String url) {
        // Built through Gson from JSON with a fixed creation time, and used only to ask
        // CollectManager whether a URL is collected.
        return new Gson().fromJson("{\"url\":\"" + url + "\",\"createAt\":\"2023-03-01 09:01:00\"}", StkResBean.class);
    }

    private static List<String> urls(RecyclerView list) {
        List<String> urls = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) urls.add(((StkResBean) o).getUrl());
        return urls;
    }

    private static TextView child(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for positions not yet laid out, which is
        // why the awaits below also wait for a holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void knowledgePanelsOpenCatAndDogLists() {
        KnowledgeTypeActivity type = open(R.id.tvKnowledge, KnowledgeTypeActivity.class);
        // Panel view ids, paired by index with the cat and dog string arrays and the PetType
        // values.
        int[] panels = {2131297420, 2131297421};
        int[] arrays = {R.array.knowledge_cats, R.array.knowledge_dogs};
        PetType[] pets = {PetType.cat, PetType.dog};
        for (int i = 0; i < 2; i++) {
            type.findViewById(panels[i]).performClick();
            Intent intent = shadowOf(type).getNextStartedActivity();
            // The chosen panel passes its PetType as the "type" extra.
            assertEquals(pets[i], intent.getSerializableExtra("type"));
            KnowledgeListActivity list = Robolectric.buildActivity(KnowledgeListActivity.class, intent).setup().get();
            idle();
            String[] expected = type.getResources().getStringArray(arrays[i]);
            // The list adapter must hold exactly the resource array, in the same order.
            assertArrayEquals(expected, ((BaseQuickAdapter<?, ?>) list.mDataBinding.listView.getAdapter()).getData().toArray());
            assertEquals(expected[0], texts(list.mDataBinding.listView.getChildAt(0), new ArrayList<>()).get(0));
        }
    }

    @Test
    public void checkInStoresAgeAndCloses() {
        CheckInActivity checkIn = open(R.id.tvCheckIn, CheckInActivity.class);
        // Age 30 with all three boxes ticked passes every check.
        checkIn.mDataBinding.etAge.setText("30");
        checkIn.mDataBinding.selOwn.performClick();
        checkIn.mDataBinding.selFamily.performClick();
        checkIn.mDataBinding.selNotEating.performClick();
        checkIn.mDataBinding.tvQuery.performClick();
        // -1 is the default for a missing key, so it fails the assertion if nothing was stored.
        assertEquals(30, checkIn.getSharedPreferences("stk_sp", Context.MODE_PRIVATE).getInt("age", -1));
        assertTrue(checkIn.isFinishing());
    }

    @Test
    public void checkInShowsEachCheckBeforeStoring() {
        CheckInActivity checkIn = open(R.id.tvCheckIn, CheckInActivity.class);
        // Prompt strings in the same order as the three boxes below.
        String[] prompts = checkIn.getResources().getStringArray(2130903042);
        // An empty age gives the age hint. 17 is rejected with its own message, and 18 passes the
        // age check.
        checkIn.mDataBinding.tvQuery.performClick();
        assertEquals(checkIn.getString(R.string.age_hint), BookingTest.toastText());
        checkIn.mDataBinding.etAge.setText("17");
        checkIn.mDataBinding.tvQuery.performClick();
        assertEquals(checkIn.getString(2131755067), BookingTest.toastText());
        checkIn.mDataBinding.etAge.setText("18");
        android.view.View[] boxes = {checkIn.mDataBinding.selOwn, checkIn.mDataBinding.selFamily,
                checkIn.mDataBinding.selNotEating};
        // Each round shows the prompt for the first unticked box, then ticks that box. The checks
        // run in box order and stop at the first failure.
        for (int i = 0; i < 3; i++) {
            checkIn.mDataBinding.tvQuery.performClick();
            assertEquals(prompts[i], BookingTest.toastText());
            boxes[i].performClick();
            assertTrue(boxes[i].isSelected());
        }
        boxes[1].performClick(); // untick again
        assertFalse(boxes[1].isSelected());
        // Unticking the middle box brings its prompt back even though the last box is ticked.
        // Nothing is stored and the screen stays open.
        checkIn.mDataBinding.tvQuery.performClick();
        assertEquals(prompts[1], BookingTest.toastText());
        assertFalse(checkIn.isFinishing());
        assertFalse(checkIn.getSharedPreferences("stk_sp", Context.MODE_PRIVATE).contains("age"));
    }

    @Test
    public void collectedImagesToggleShareAndView() throws Exception {
        // collect one picture of each tab of a sitter's detail, then uncollect the first again
        FeedingStaffActivity detail = PetSitterTest.openDetail(1);
        // The detail's picture grid; its title and subtitle act as tabs that reload the grid.
        RecyclerView grid = detail.mDataBinding.feedingList;
        // The first tab holds three pictures. Waiting for a holder at position 0 ensures there is
        // a view to click.
        await(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(0) != null);
        child(grid, 0, R.id.tvCollect).performClick();
        // Switches to the tab with two pictures, where the first one shows as not collected.
        detail.mDataBinding.titleText.performClick();
        await(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);
        assertFalse(child(grid, 0, R.id.tvCollect).isSelected());
        child(grid, 1, R.id.tvCollect).performClick();
        idle();
        assertTrue(child(grid, 1, R.id.tvCollect).isSelected());
        // Back on the first tab, its first picture still shows as collected, so the mark is read
        // from CollectManager. Unticking it leaves only the second tab's picture, DOG, collected.
        detail.mDataBinding.subtitleText.performClick();
        await(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(0) != null);
        assertTrue(child(grid, 0, R.id.tvCollect).isSelected());
        child(grid, 0, R.id.tvCollect).performClick();
        idle();
        assertFalse(child(grid, 0, R.id.tvCollect).isSelected());
        // Collecting and uncollecting start no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());

        LikeActivity like = open(R.id.tvLike, LikeActivity.class);
        RecyclerView list = like.mDataBinding.listView;
        // The like page lists only the one picture still collected.
        assertEquals(List.of(DOG), urls(list));
        TextView collect = child(list, 0, R.id.tvCollect);
        assertTrue(collect.isSelected());

        // Uncollecting on the like page keeps the row in the list, so the same position can be
        // ticked again.
        collect.performClick();
        idle();
        assertFalse(CollectManager.getInstance().isCollect(bean(DOG)));
        assertFalse(child(list, 0, R.id.tvCollect).isSelected());
        child(list, 0, R.id.tvCollect).performClick();
        idle();
        assertTrue(CollectManager.getInstance().isCollect(bean(DOG)));
        assertTrue(child(list, 0, R.id.tvCollect).isSelected());

        // Sharing copies the picture to cache/share.jpeg and starts a chooser around an
        // ACTION_SEND with a FileProvider URI. The copy happens asynchronously. The loop keeps the
        // first intent it sees, because getNextStartedActivity removes it from the queue.
        child(list, 0, R.id.tvShare).performClick();
        List<Intent> started = new ArrayList<>();
        await(() -> {
            Intent next = shadowOf(like).getNextStartedActivity();
            if (next != null) started.add(next);
            return !started.isEmpty();
        });
        Intent chooser = started.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://flc.ast.fileprovider/cache/share.jpeg", uri.toString());
        // The shared file must match the asset byte for byte, despite its .jpeg name, so it is a
        // plain copy.
        byte[] shared = Files.readAllBytes(new File(like.getCacheDir(), "share.jpeg").toPath());
        try (InputStream in = like.getAssets().open("stkres/dog_funny_2.png")) {
            assertArrayEquals(in.readAllBytes(), shared);
        }

        // Tapping the row itself, not one of its buttons, opens the image viewer.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(like).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(List.of(DOG), d.INSTANCE.b);
        assertEquals(0, d.INSTANCE.a);
    }

    @Test
    public void collectionKeptAcrossRestartEmptyAndFailedShare() throws Exception {
        LikeActivity empty = open(R.id.tvLike, LikeActivity.class);
        // With nothing collected, the list shows its empty-state text.
        assertTrue(texts(empty.mDataBinding.listView, new ArrayList<>()).contains(empty.getString(2131755633)));

        // pictures with a creation time in another format, or without one, list too
        CollectManager.getInstance().add(new Gson().fromJson("{\"url\":\"" + CAT + "\",\"createAt\":\"2023/03/01 09:01\"}", StkResBean.class));
        // An entry with no creation time at all.
        CollectManager.getInstance().add(new Gson().fromJson("{\"url\":\"file:///android_asset/stkres/gone.png\"}", StkResBean.class));
        // A fresh manager proves both entries were persisted, not just held in memory.
        resetCollectManager();
        LikeActivity like = open(R.id.tvLike, LikeActivity.class);
        RecyclerView list = like.mDataBinding.listView;
        assertEquals(2, list.getAdapter().getItemCount());
        // The date text shows createAt exactly as stored, and an entry without one shows an empty
        // string. Entries keep the order they were added.
        assertEquals("2023/03/01 09:01", child(list, 0, R.id.dateText).getText().toString());
        assertEquals("", child(list, 1, R.id.dateText).getText().toString());
        child(list, 0, R.id.tvCollect).performClick();
        // After another reset, the first entry stays removed and one entry remains, so
        // uncollecting is persisted too.
        resetCollectManager();
        assertFalse(CollectManager.getInstance().isCollect(bean(CAT)));
        assertEquals(1, CollectManager.getInstance().getCollectList().size());

        // Clears earlier toasts, so the wait below can only end on one produced by this share.
        ShadowToast.reset();
        child(list, 1, R.id.tvShare).performClick();
        await(() -> BookingTest.toastText() != null);
        // The second entry's asset cannot be read, so sharing reports a failure toast and starts
        // no chooser.
        assertTrue(BookingTest.toastText().startsWith("download failed"));
        assertNull(shadowOf(like).getNextStartedActivity());
    }

    @Test
    public void receivedShowsItsEmptyView() {
        ReceivedActivity received = open(R.id.tvReceived, ReceivedActivity.class);
        assertEquals(received.getString(R.string.more_prompt2), received.getTitle().toString());
        // The received list's only visible text is its empty-state string.
        assertEquals(List.of(received.getString(2131755538)), texts(received.mDataBinding.listView, new ArrayList<>()));
    }
}
