/*
 * Tests the memo tab of the launcher and the memo editor under Robolectric. Before each test,
 * setUp clears the static database holder, builds the launcher, switches to the memo tab and keeps
 * the memo list. Tests add rows either straight through the DAO or through the editor's save
 * button. Room delivers list updates from another thread, so await polls with short sleeps and
 * looper idles. Rows are read by forcing a measure and layout of the RecyclerView, and stored rows
 * are checked with raw SQL against the MemorandumEntity table.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.db.AppDatabaseHolder;
import flc.ast.activity.AddMemorandumActivity;
import flc.ast.databinding.ActivityAddMemorandumBinding;
import stark.common.basic.utils.TimeUtil;
import v1.MemorandumEntity;

/** The memo page of the launcher and the memo editor. */
@RunWith(RobolectricTestRunner.class)
public class MemoTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    private Application app;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Cleared before the activity is built, so this test does not pick up the instance an
        // earlier test left in the static field.
        AppDatabaseHolder.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Granted before the activity starts, so the permission is already held when the launcher
        // runs.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The memo list belongs to the memo tab, so the tab is selected before the list is looked
        // up.
        main.findViewById(R.id.tabMemos).performClick();
        list = main.findViewById(R.id.rvMemo);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room refreshes the list on its own thread: lets it run until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 20 ms sleeps, about two seconds in all. Each round idles
        // the main looper so results posted from Room's thread reach the adapter. The final
        // assertion fails the test if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void memo(String type, String remarks, long date, long creationTime) {
        MemorandumEntity m = new MemorandumEntity();
        m.type = type;
        m.remarks = remarks;
        m.date = date;
        m.creationTime = creationTime;
        AppDatabaseHolder.getInstance().database.getMemorandumDao().insert(m);
    }

    /** A row of the list, laid out; its children are the icon, content, date and days left. */
    private ViewGroup row(int row) {
        // The width is exactly 1000, and a height spec of 0 means UNSPECIFIED. The layout into
        // 1000 × 2000 then makes the RecyclerView create child views for the rows. In a test
        // nothing is drawn, so without this getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 2000);
        return (ViewGroup) list.getChildAt(row);
    }

    private String rowText(int row, int slot) {
        // Slot follows the order in row(): 0 icon, 1 content, 2 date, 3 days left.
        return ((TextView) row(row).getChildAt(slot)).getText().toString();
    }

    /** Opens the editor the way the page does: the add button, or a tap on a row. */
    private AddMemorandumActivity openEditor(View tapped) {
        tapped.performClick();
        // The click only records an intent. Building the activity from that intent is what
        // delivers extras such as "data" to the editor.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddMemorandumActivity a = Robolectric.buildActivity(AddMemorandumActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static Cursor memos() {
        // Column order fixes the cursor indexes used by the tests: 0 remarks, 1 type, 2 date, 3
        // eventName, 4 petAlbum.
        return AppDatabaseHolder.getInstance().database.query("SELECT remarks, type, date, eventName, petAlbum FROM MemorandumEntity", null);
    }

    @Test
    public void memoPageListsNewestFirstAndOpensEditor() throws Exception {
        // With no memos, the list shows one placeholder row whose first child holds the empty-memo
        // text.
        assertEquals(app.getString(R.string.empty_memo), rowText(0, 0));
        long now = System.currentTimeMillis();
        // The half day keeps each date away from a day boundary, so the whole-days-left count does
        // not depend on the time of day. A memo 10.5 days ahead is expected to show 10. The second
        // insert has the larger creation time, 2000, and is expected at row 0.
        memo(app.getString(2131755061), "Rabies shot", now + 3 * DAY + DAY / 2, 1000);
        memo(app.getString(2131755141), "Worm pill", now + 10 * DAY + DAY / 2, 2000);
        await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("Worm pill", rowText(0, 1));
        assertEquals(TimeUtil.getCnYmd(now + 10 * DAY + DAY / 2), rowText(0, 2));
        assertEquals(app.getString(2131755135, 10), rowText(0, 3));
        assertEquals("Rabies shot", rowText(1, 1));
        // Icons are compared by the resource id their drawable was loaded from, so each memo type
        // must map to its own image.
        Drawable vaccine = ((ImageView) row(1).getChildAt(0)).getDrawable();
        Drawable deworm = ((ImageView) row(0).getChildAt(0)).getDrawable();
        assertEquals(2131231511, shadowOf(vaccine).getCreatedFromResId());
        assertEquals(2131231043, shadowOf(deworm).getCreatedFromResId());

        main.findViewById(R.id.addButton).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddMemorandumActivity.class.getName(), add.getComponent().getClassName());
        // A new memo carries no "data" extra. The editor opened this way hides its delete button,
        // while one opened from a row shows it.
        assertNull(add.getSerializableExtra("data"));
        // Tapping a row sends that row's entity, serialized, as the "data" extra.
        list.getChildAt(1).performClick();
        MemorandumEntity tapped = (MemorandumEntity) shadowOf(main).getNextStartedActivity().getSerializableExtra("data");
        assertEquals("Rabies shot", tapped.remarks);
    }

    @Test
    public void editorAddsMemo() throws Exception {
        AddMemorandumActivity a = openEditor(main.findViewById(R.id.addButton));
        ActivityAddMemorandumBinding b = a.mDataBinding;
        assertEquals(View.GONE, b.tvDelete.getVisibility());
        // Selecting the second type clears the first, so the type views behave as a single choice.
        b.tvType1.performClick();
        b.tvType2.performClick();
        assertFalse(b.tvType1.isSelected());
        b.titleEdit.setText("Vet");
        b.etContent.setText("Worm pill");

        b.tvDate.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2030, Calendar.MARCH, 5);
        // Only the positive button applies the picked day to the date field.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields, so the expected value is midnight local time of the
        // picked day. The stored date must equal exactly this millisecond value.
        day.clear();
        day.set(2030, Calendar.MARCH, 5);
        assertEquals(TimeUtil.getCnYmd(day.getTimeInMillis()), b.tvDate.getText().toString());

        // The add-image view starts an activity for a result. The test answers it with a content
        // URI, as a picker would.
        b.ivAdd.performClick();
        IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/m1")));
        // Drops the picker's intent from the queue, so the next getNextStartedActivity returns the
        // one caused by tapping the album item.
        shadowOf(a).clearNextStartedActivities();
        idle();
        assertEquals(1, b.rvAlbum.getAdapter().getItemCount());
        // Both specs are 0 (UNSPECIFIED); with the layout that follows, the album list creates its
        // child view so it can be tapped.
        b.rvAlbum.measure(0, 0);
        b.rvAlbum.layout(0, 0, 1000, 200);
        b.rvAlbum.getChildAt(0).performClick();
        // Tapping a picture in the album starts an activity whose data is that picture's URI.
        assertEquals("content://media/m1", shadowOf(a).getNextStartedActivity().getDataString());

        b.tvSave.performClick();
        assertTrue(a.isFinishing());
        try (Cursor c = memos()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Worm pill", c.getString(0));
            assertEquals(app.getString(2131755141), c.getString(1));
            assertEquals(day.getTimeInMillis(), c.getLong(2));
            assertEquals("Vet", c.getString(3));
            // contains rather than equals, because petAlbum holds the URI inside a larger stored
            // string.
            assertTrue(c.getString(4).contains("content://media/m1"));
        }
        // View type 1 marks a memo row. The empty placeholder is also a single row, so checking
        // the count alone could pass before the new memo arrives.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 1);
        assertEquals("Worm pill", rowText(0, 1));
    }

    @Test
    public void saveChecksTypeContentThenDate() {
        AddMemorandumActivity a = openEditor(main.findViewById(R.id.addButton));
        ActivityAddMemorandumBinding b = a.mDataBinding;
        b.tvSave.performClick();
        assertEquals(a.getString(2131755587), BookingTest.toastText());
        b.tvType1.performClick();
        b.tvSave.performClick();
        assertEquals(a.getString(R.string.content_hint), BookingTest.toastText());
        b.etContent.setText("Rabies shot");
        b.tvSave.performClick();
        assertEquals(a.getString(R.string.date_hint), BookingTest.toastText());
        assertFalse(a.isFinishing());
        try (Cursor c = memos()) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void tappedMemoIsUpdated() throws Exception {
        long date = System.currentTimeMillis() + 5 * DAY;
        memo(app.getString(2131755141), "Worm pill", date, 1000);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 1);
        // The editor is opened by tapping the stored row, so it receives that memo through the
        // "data" extra.
        AddMemorandumActivity a = openEditor(row(0));
        ActivityAddMemorandumBinding b = a.mDataBinding;
        // The stored type preselects its view in the editor.
        assertTrue(b.tvType2.isSelected());
        assertFalse(b.tvType1.isSelected());
        assertEquals("Worm pill", b.etContent.getText().toString());
        assertEquals(TimeUtil.getCnYmd(date), b.tvDate.getText().toString());

        b.etContent.setText("Two worm pills");
        b.tvType1.performClick();
        b.tvSave.performClick();
        assertTrue(a.isFinishing());
        try (Cursor c = memos()) {
            // Still one row after saving, so saving an opened memo replaces it rather than adding
            // a second one.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Two worm pills", c.getString(0));
            assertEquals(app.getString(2131755061), c.getString(1));
        }
        // Waits on the row text, because the changed memo reaches the list asynchronously.
        await(() -> "Two worm pills".equals(rowText(0, 1)));
    }

    @Test
    public void deleteRemovesTappedMemo() throws Exception {
        memo(app.getString(2131755061), "Rabies shot", System.currentTimeMillis() + DAY, 1000);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 1);
        AddMemorandumActivity a = openEditor(row(0));
        // The delete button is shown only for a memo opened from the list.
        assertEquals(View.VISIBLE, a.mDataBinding.tvDelete.getVisibility());
        a.mDataBinding.tvDelete.performClick();
        assertTrue(a.isFinishing());
        try (Cursor c = memos()) {
            assertEquals(0, c.getCount());
        }
        // Once the last memo is deleted, row 0 falls back to a non-memo row.
        await(() -> list.getAdapter().getItemViewType(0) != 1);
    }
}
