/*
 * Robolectric tests of the appointment list opened from the launcher and of the booking screen it
 * opens in read-only mode. The store helper writes appointments straight through the DAO. Because
 * the list refreshes from other threads, each check waits with the booking tests' polling helper
 * before reading rows, which are inspected through the binding attached to each row's view.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.db.AppDatabaseHolder;
import flc.ast.activity.AppointmentActivity;
import flc.ast.activity.AppointmentListActivity;
import flc.ast.databinding.ItemAppointmentBinding;
import stark.common.basic.utils.TimeUtil;
import v1.AppointmentEntity;
import v1.PetEntity;

/** The appointment list from the launcher and the read-only appointment. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentListTest {

    @Before
    public void resetDatabase() {
        AppDatabaseHolder.instance = null;
    }

    /**
     * Fills every field the rows and the read-only screen show; address, phone and remarks are
     * fixed so the read-only screen can be compared against them.
     */
    static AppointmentEntity store(long created, long day, String type, List<Integer> petIds, String slot) {
        AppointmentEntity e = new AppointmentEntity();
        e.creationTime = created;
        e.serviceTime = day;
        e.type = type;
        e.petIds = petIds;
        e.specificTime = slot;
        e.address = "Springfield\n1 Main St";
        e.phoneNumber = "13800138000";
        e.remarks = "Feed at noon";
        AppDatabaseHolder.getInstance().database.getAppointmentDao().insert(e);
        return e;
    }

    static ItemAppointmentBinding row(RecyclerView rows, int position) {
        // The position must already have a view holder, or reading itemView throws.
        return DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void listFromLauncherShowsRowsNewestFirstAndOpensOneReadOnly() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher button starts the list screen, and the started intent is replayed to build
        // it.
        main.findViewById(R.id.tvAppointments).performClick();
        AppointmentListActivity list = Robolectric.buildActivity(AppointmentListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        BookingTest.idle();
        // With no appointments the list shows only its empty view's text.
        assertEquals("Nothing here yet|", SelectPetTest.texts(rows));

        // The first pet has no avatar; the second, inserted next, has an asset picture.
        BookingTest.pet("Mimi", 1000);
        PetEntity bobo = new PetEntity();
        bobo.name = "Bobo";
        bobo.avatar = "file:///android_asset/avatar/owner1.png";
        AppDatabaseHolder.getInstance().database.getPetDao().insert(bobo);
        // One day in milliseconds; the booking and service times below are whole-day multiples of
        // it.
        long day = 86400000L;
        // each row shows its service day, not its booking day; the newest booking comes first
        AppointmentEntity older = store(day * 20000, day * 20005, "Dog walking", Arrays.asList(1, 2), "08:00-10:00");
        store(day * 20001, day * 20003, "Home feeding", Arrays.asList(2, 1), "14:00-16:00");
        BookingTest.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(TimeUtil.getCnYmd(day * 20003) + " 14:00-16:00|Home feeding|"
                + TimeUtil.getCnYmd(day * 20005) + " 08:00-10:00|Dog walking|", SelectPetTest.texts(rows));
        // the avatar is the first pet's: Bobo's picture, none for Mimi
        BookingTest.waitFor(() -> row(rows, 0).avatarImage.getDrawable() != null);
        assertNull(row(rows, 1).avatarImage.getDrawable());

        // Position 1 is the older booking, Dog walking, since newer bookings are listed first.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppointmentActivity a = Robolectric.buildActivity(AppointmentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        BookingTest.idle();
        assertEquals("Dog walking", a.getTitle().toString());
        assertEquals("2 pets|Mimi|Bobo|", SelectPetTest.texts(a.mDataBinding.tvPetCount) + SelectPetTest.texts(a.mDataBinding.rvPet));
        // The read-only date line joins the service day and the slot with two spaces.
        assertEquals(TimeUtil.getCnYmd(older.serviceTime) + "  08:00-10:00", a.mDataBinding.tvTimeDate.getText().toString());
        assertEquals(Arrays.asList("Springfield\n1 Main St", "13800138000", "Feed at noon"), Arrays.asList(
                a.mDataBinding.tvAddress.getText().toString(), a.mDataBinding.etPhone.getText().toString(),
                a.mDataBinding.etRemark.getText().toString()));
        // In read-only mode the text fields cannot be edited, and the add, label and book controls
        // are hidden.
        assertFalse(a.mDataBinding.etPhone.isEnabled() || a.mDataBinding.etRemark.isEnabled());
        for (View v : new View[]{a.mDataBinding.flAddPet, a.mDataBinding.tvAddrLabel, a.mDataBinding.tvDateLabel, a.mDataBinding.tvAppointment}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        // the add button's word goes with it
        assertEquals(0, ((android.view.ViewGroup) a.mDataBinding.flAddPet.getParent()).getChildAt(1).getWidth());

        // a booking whose first pet is no longer stored lists without an avatar
        store(day * 20002, day * 20004, "Home feeding", Arrays.asList(3, 1), "10:00-12:00");
        // The third booking was made last, so once the list refreshes it sits at position 0.
        BookingTest.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(TimeUtil.getCnYmd(day * 20004) + " 10:00-12:00|Home feeding|", SelectPetTest.texts(SelectPetTest.row(rows, 0)));
        assertNull(row(rows, 0).avatarImage.getDrawable());
    }
}
