/*
 * Robolectric tests of booking: the screen reached from a sitter's button, the pet picker round
 * trip, the address and time dialogs, and the stored rows. A Geocoder shadow gives one fixed
 * address for any place, so location filling is predictable. The static helpers are also used by
 * the other test classes: pet inserts a pet, waitFor polls while idling the main looper, toastText
 * reads the latest toast, and stored reads appointments back in id order. Each test starts from a
 * reset database holder.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.db.AppDatabaseHolder;
import app.db.AppointmentDaoImpl;
import app.db.AppointmentListQuery;
import flc.ast.activity.AppointmentActivity;
import flc.ast.activity.FeedingStaffActivity;
import flc.ast.activity.SelectPetActivity;
import flc.ast.bean.PetOwnerBean;
import flc.ast.dialog.AddressDialog;
import flc.ast.dialog.TimeDialog;
import stark.common.basic.utils.TimeUtil;
import v1.AppointmentEntity;
import v1.PetEntity;

/** Booking from a sitter's button; the checks of the booking screen and its two dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BookingTest.OneAddressGeocoder.class)
public class BookingTest {

    /** The device's geocoder: one address for any place. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present on the device.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and max count; the address carries only a locality and a
            // thoroughfare, which the address test expects as city and street.
            Address address = new Address(Locale.US);
            address.setLocality("Springfield");
            address.setThoroughfare("Evergreen Terrace");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void resetDatabase() {
        AppDatabaseHolder.instance = null;
    }

    /**
     * Inserts a pet with the given name and creation time; the variety, gender and age are filled
     * so every screen has something to show.
     */
    static PetEntity pet(String name, long time) {
        PetEntity p = new PetEntity();
        p.name = name;
        p.creationTime = time;
        p.variety = "v-" + name;
        p.gender = "Male";
        p.age = 3;
        AppDatabaseHolder.getInstance().database.getPetDao().insert(p);
        return p;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds: Room queries and locating run on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about five seconds), idling the looper after each
        // sleep so results posted from other threads are delivered.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Fails the test if the condition never held within the polls.
        assertTrue(condition.getAsBoolean());
    }

    static List<AppointmentEntity> stored() {
        AppointmentDaoImpl dao = (AppointmentDaoImpl) AppDatabaseHolder.getInstance().database.getAppointmentDao();
        // Runs the DAO's list query with its own SQL ordered by id, so rows come back in the order
        // they were inserted.
        return new AppointmentListQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM AppointmentEntity ORDER BY id", 0)).call();
    }

    static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Offsets from now by whole days and keeps the time of day, which is why the comparisons
        // below format to a date first.
        c.add(Calendar.DAY_OF_YEAR, fromToday);
        return c;
    }

    /** Taps the days field of the time dialog and picks the day (null: the one shown first) in the date picker. */
    static DatePickerDialog pickDay(TimeDialog time, Calendar day) {
        time.mDataBinding.timeSystemTv.performClick();
        // The days field opens a DatePickerDialog, taken as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (day != null) {
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        // Pressing the positive button sends the date to the time dialog's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return picker;
    }

    static String clickAndToast(android.view.View v) {
        v.performClick();
        return toastText();
    }

    /** The text of the latest toast, null when none was shown. The library draws it in its own view. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static AppointmentActivity openBooking(String type) {
        // Only the title extra is given, as when starting a new booking of that type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class).putExtra("title", type);
        return Robolectric.buildActivity(AppointmentActivity.class, intent).setup().get();
    }

    @Test
    public void bookingFromSitterStoresOneRowPerPickedDay() throws Exception {
        pet("Mimi", 1000);
        pet("Bobo", 2000);
        // Reads the bundled sitter list with Gson and books with its first entry.
        PetOwnerBean[] owners = new Gson().fromJson(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("PetOwner.json")), PetOwnerBean[].class);
        Intent staff = new Intent(RuntimeEnvironment.getApplication(), FeedingStaffActivity.class).putExtra("data", owners[0]);
        FeedingStaffActivity sitter = Robolectric.buildActivity(FeedingStaffActivity.class, staff).setup().get();
        TextView button = sitter.findViewById(R.id.leftButton);
        // The sitter's left button starts booking; its text becomes the booking screen's title and
        // each stored row's type.
        button.performClick();
        AppointmentActivity a = Robolectric.buildActivity(AppointmentActivity.class,
                shadowOf(sitter).getNextStartedActivity()).setup().get();
        assertEquals(button.getText().toString(), a.getTitle().toString());

        // pets: the picker gets the current ids; its result shows the pets and their count
        a.mDataBinding.flAddPet.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // No pets have been picked yet, so the picker gets an empty id list.
        assertEquals(Collections.emptyList(), pick.getIntegerArrayListExtra(AppointmentActivity.ADD_PET));
        SelectPetActivity s = Robolectric.buildActivity(SelectPetActivity.class, pick).setup().get();
        RecyclerView pets = s.findViewById(R.id.rvPet);
        // Waits until the second row exists, so both pets are listed before they are tapped.
        waitFor(() -> pets.findViewHolderForAdapterPosition(1) != null);
        pets.findViewHolderForAdapterPosition(0).itemView.performClick();
        pets.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The back button sets the picked ids as the picker's result, which is then handed to the
        // booking screen by hand.
        s.findViewById(R.id.backImage).performClick();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        idle();
        assertEquals("2 pets", a.mDataBinding.tvPetCount.getText().toString());
        assertEquals("Mimi|Bobo|", SelectPetTest.texts(a.mDataBinding.rvPet));

        a.mDataBinding.tvAddress.performClick();
        AddressDialog address = (AddressDialog) ShadowDialog.getLatestDialog();
        address.mDataBinding.cityInput.setText("Springfield");
        address.mDataBinding.streetInput.setText("1 Main St");
        address.mDataBinding.confirmText.performClick();
        // City and street are joined with a line break in the address field.
        assertEquals("Springfield\n1 Main St", a.mDataBinding.tvAddress.getText().toString());

        a.mDataBinding.tvTimeDate.performClick();
        TimeDialog time = (TimeDialog) ShadowDialog.getLatestDialog();
        // Two days are picked, and the one slot chosen applies to both.
        pickDay(time, day(1));
        pickDay(time, day(3));
        time.mDataBinding.tvTime2.performClick();
        time.mDataBinding.confirmTv.performClick();
        String slot = time.mDataBinding.tvTime2.getText().toString();
        // Each picked day gets its own line: the date, two spaces, then the slot.
        assertEquals(TimeUtil.getCnYmd(day(1).getTimeInMillis()) + "  " + slot + "\n"
                + TimeUtil.getCnYmd(day(3).getTimeInMillis()) + "  " + slot, a.mDataBinding.tvTimeDate.getText().toString());

        a.mDataBinding.etPhone.setText("13800138000");
        a.mDataBinding.etRemark.setText("Feed at noon");
        a.mDataBinding.tvAppointment.performClick();
        assertTrue(a.isFinishing());
        List<AppointmentEntity> rows = stored();
        // One row is stored per picked day.
        assertEquals(2, rows.size());
        for (int i = 0; i < 2; i++) {
            AppointmentEntity e = rows.get(i);
            // i * 2 + 1 gives days 1 and 3 for rows 0 and 1, the days picked above in that order;
            // only dates are compared, since the time of day differs.
            assertEquals(TimeUtil.getCnYmd(day(i * 2 + 1).getTimeInMillis()), TimeUtil.getCnYmd(e.serviceTime));
            assertEquals(Arrays.asList(
                    button.getText().toString(), Arrays.asList(2, 1), "Springfield\n1 Main St", slot, "13800138000", "Feed at noon"),
                    Arrays.asList(e.type, e.petIds, e.address, e.specificTime, e.phoneNumber, e.remarks));
        }
    }

    @Test
    public void eachCheckShowsItsMessage() throws Exception {
        pet("Mimi", 1000);
        AppointmentActivity a = openBooking("Dog walking");
        TextView book = a.mDataBinding.tvAppointment;
        // Each failed check toasts its message and leaves the screen open; pets are checked first,
        // then address, time and phone.
        assertEquals("Please add a pet", clickAndToast(book));
        a.mDataBinding.flAddPet.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Returns pet id 1 directly, without opening the picker.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra(AppointmentActivity.ADD_PET, new ArrayList<>(Arrays.asList(1))));
        assertEquals("Please choose an address", clickAndToast(book));
        // "add pet" again sends the ids picked so far
        a.mDataBinding.flAddPet.performClick();
        assertEquals(Arrays.asList(1), shadowOf(a).getNextStartedActivityForResult().intent
                .getIntegerArrayListExtra(AppointmentActivity.ADD_PET));

        a.mDataBinding.tvAddress.performClick();
        AddressDialog address = (AddressDialog) ShadowDialog.getLatestDialog();
        // The address dialog checks the city first, then the street.
        assertEquals("City", clickAndToast(address.mDataBinding.confirmText));
        address.mDataBinding.cityInput.setText("Springfield");
        assertEquals("Street and number", clickAndToast(address.mDataBinding.confirmText));
        address.mDataBinding.streetInput.setText("1 Main St");
        address.mDataBinding.confirmText.performClick();
        assertEquals("Please choose a time", clickAndToast(book));

        a.mDataBinding.tvTimeDate.performClick();
        TimeDialog time = (TimeDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please pick a day", clickAndToast(time.mDataBinding.confirmTv));
        // the picker starts at tomorrow, the first day that can be picked
        DatePickerDialog picker = pickDay(time, null);
        // The minimum date is compared as a formatted day because the picker stores a full
        // timestamp.
        assertEquals(TimeUtil.getCnYmd(day(1).getTimeInMillis()), TimeUtil.getCnYmd(picker.getDatePicker().getMinDate()));
        assertEquals(TimeUtil.getCnYmd(day(1).getTimeInMillis()), time.mDataBinding.timeSystemTv.getText().toString());
        assertEquals("Please pick a time slot", clickAndToast(time.mDataBinding.confirmTv));
        pickDay(time, day(5));
        // The hint shows the last picked day as two-digit month and day; Calendar months start at
        // 0, hence the + 1.
        assertEquals(String.format(Locale.US, "Last picked: %02d/%02d", day(5).get(Calendar.MONTH) + 1,
                day(5).get(Calendar.DAY_OF_MONTH)), time.mDataBinding.tvPicked.getText().toString());
        // With two days already picked, the days field refuses a third.
        assertEquals("You can pick at most two days", clickAndToast(time.mDataBinding.timeSystemTv));
        time.mDataBinding.tvTime1.performClick();
        time.mDataBinding.confirmTv.performClick();

        assertEquals("Please enter a phone number", clickAndToast(book));
        a.mDataBinding.etPhone.setText("12345678901");
        // This eleven-digit number fails the mobile number check, while the next one passes.
        assertEquals("Please enter a valid mobile number", clickAndToast(book));
        a.mDataBinding.etPhone.setText("13912345678");
        book.performClick();
        assertTrue(a.isFinishing());
        // Two days were picked, so two rows are stored.
        assertEquals(2, stored().size());
        // An empty remark is stored as the fixed No remarks text.
        assertEquals("No remarks", stored().get(0).remarks);
    }

    @Test
    public void addressDialogFillsCityAndStreetFromTheLocation() throws Exception {
        AppointmentActivity a = openBooking("Dog walking");
        // The address label also opens the address dialog.
        a.mDataBinding.tvAddrLabel.performClick();
        AddressDialog address = (AddressDialog) ShadowDialog.getLatestDialog();
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        // Location services are checked before any permission: this toast shows before the
        // permission is granted.
        shadowOf(lm).setLocationEnabled(false);
        assertEquals("Please turn on location services", clickAndToast(address.mDataBinding.closeButton));

        shadowOf(lm).setLocationEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // A fresh GPS fix is set as the last known one so locating can answer at once; the shadow
        // geocoder ignores its coordinates.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        address.mDataBinding.closeButton.performClick();
        // The lookup finishes off the main thread, so the city field is polled until it fills.
        waitFor(() -> address.mDataBinding.cityInput.getText().length() > 0);
        assertEquals("Springfield", address.mDataBinding.cityInput.getText().toString());
        assertEquals("Evergreen Terrace", address.mDataBinding.streetInput.getText().toString());
        address.mDataBinding.confirmText.performClick();
        // Confirming copies the located city and street into the booking screen on two lines.
        assertEquals("Springfield\nEvergreen Terrace", a.mDataBinding.tvAddress.getText().toString());
    }
}
