/*
 * Robolectric tests of the add-pet screen that drive it through real clicks and check the results
 * with raw SQL. One test reaches the screen from the pet picker's menu and fills every field, with
 * the avatar and album picks answered through shadowed activity results. One walks the save checks
 * one unmet field at a time. One opens a stored pet from an appointment's pet list and saves an
 * edit. The helpers idle the main looper after acting, so posted work has run before the
 * assertions.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.db.AppDatabaseHolder;
import flc.ast.activity.AddPetActivity;
import flc.ast.activity.AppointmentActivity;
import flc.ast.activity.SelectPetActivity;
import flc.ast.databinding.ActivityAddPetBinding;
import v1.AppointmentEntity;
import v1.PetEntity;

/** Adding a pet from the pet picker's end action, and editing a stored one. */
@RunWith(RobolectricTestRunner.class)
public class AddPetTest {
    private Application app;

    @Before
    public void setUp() {
        // Resets the shared database holder before each test; the row counts checked below assume
        // no pets left from other tests.
        AppDatabaseHolder.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    private static void idle() {
        // Runs the tasks already due on the main looper; delayed tasks still wait until the clock
        // is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pet picker as the booking screen does and taps its end action. */
    private SelectPetActivity openPicker() {
        // An empty add_pet list matches what the booking screen sends when no pet has been picked
        // yet.
        Intent intent = new Intent(app, SelectPetActivity.class).putIntegerArrayListExtra("add_pet", new ArrayList<>());
        return Robolectric.buildActivity(SelectPetActivity.class, intent).setup().get();
    }

    private static AddPetActivity start(Intent intent) {
        AddPetActivity a = Robolectric.buildActivity(AddPetActivity.class, intent).setup().get();
        // Idles after setup so that work the activity posts while starting has run before the test
        // inspects it.
        idle();
        return a;
    }

    private static void pick(Activity a, Intent result) {
        // The tapped view must have asked for content with ACTION_GET_CONTENT; the result is
        // delivered against that same intent so the activity's result handling runs.
        IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, sent.intent.getAction());
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, result);
        // Empties the queue of started activities, so a later getNextStartedActivity sees only
        // what follows.
        shadowOf(a).clearNextStartedActivities();
        idle();
    }

    private static Cursor pets() {
        // Queries the table directly, bypassing the DAO, so the assertions read the columns as
        // written; indexes 7 to 9 are the vaccine flag, avatar and album.
        return AppDatabaseHolder.getInstance().database.query(
                "SELECT name, age, weight, variety, introduction, type, gender, hasRabiesVaccine, avatar, petAlbum FROM PetEntity", null);
    }

    private static void type(ActivityAddPetBinding b, String name, String age, String variety, String weight, String intro) {
        b.nameEdit.setText(name);
        b.etFirstInfo.setText(age);
        b.etSecondInfo.setText(variety);
        b.etThirdInfo.setText(weight);
        b.etFourthInfo.setText(intro);
    }

    @Test
    public void addsPetFromPickerEndAction() {
        SelectPetActivity picker = openPicker();
        // Menu item 1 is the picker's end action, which starts the add-pet screen.
        shadowOf(picker).clickMenuItem(1);
        AddPetActivity a = start(shadowOf(picker).getNextStartedActivity());
        ActivityAddPetBinding b = a.mDataBinding;
        // Advances the clock 200 ms so the delayed task that focuses the name field has run and
        // the keyboard is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        b.ivAvatar.performClick();
        // A single pick returns its Uri as the result's data, and that string becomes the avatar.
        pick(a, new Intent().setData(Uri.parse("content://media/avatar")));
        assertEquals("content://media/avatar", b.mPetInfo.avatar);

        // Several picks come back as ClipData: four Uris here, p1 first, all of which should land
        // in the album.
        ClipData clip = ClipData.newRawUri(null, Uri.parse("content://media/p1"));
        for (String p : new String[]{"p2", "p3", "p4"}) {
            clip.addItem(new ClipData.Item(Uri.parse("content://media/" + p)));
        }
        Intent photos = new Intent();
        photos.setClipData(clip);
        b.ivAddPhoto.performClick();
        pick(a, photos);
        RecyclerView album = b.rvAlbum;
        // One album entry per picked Uri, and a single item decoration on the list.
        assertEquals(4, album.getAdapter().getItemCount());
        assertEquals(1, album.getItemDecorationCount());
        // Lays the list out by hand so its rows exist as children before one is tapped.
        album.measure(0, 0);
        album.layout(0, 0, 1000, 200);
        // The second row is p2, and tapping it opens that photo with ACTION_VIEW.
        album.getChildAt(1).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://media/p2", view.getDataString());

        // Type and gender are single choice, so picking the second option clears the first; the
        // second options are the dog type and the female gender, as the stored row shows.
        b.tvType1.performClick();
        b.tvType2.performClick();
        assertFalse(b.tvType1.isSelected());
        b.tvGender1.performClick();
        b.tvGender2.performClick();
        assertFalse(b.tvGender1.isSelected());
        // The heart turns the rabies-vaccine flag on, which is stored as 1.
        b.ivLike.performClick();
        type(b, "Milo", "3", "Beagle", "12", "Loves walks");
        b.tvSavePet.performClick();

        assertTrue(a.isFinishing());
        try (Cursor c = pets()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Age and weight are integer columns read back as strings, 3 and 12 as typed.
            assertEquals(Arrays.asList("Milo", "3", "12", "Beagle", "Loves walks", a.getString(R.string.dog),
                    a.getString(R.string.female), "1", "content://media/avatar"),
                    Arrays.asList(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                            c.getString(5), c.getString(6), c.getString(7), c.getString(8)));
            // The album is stored in one column, so only the presence of the last picked Uri is
            // checked.
            assertTrue(c.getString(9).contains("content://media/p4"));
        }
    }

    @Test
    public void saveChecksEachFieldInOrder() {
        // Opened without extras, as for a new pet.
        AddPetActivity a = start(new Intent(app, AddPetActivity.class));
        ActivityAddPetBinding b = a.mDataBinding;
        // Each click stops at the first unmet check and toasts its message, so filling one more
        // field per step walks the checks in order: name, type, gender, age, variety, weight,
        // introduction.
        b.tvSavePet.performClick();
        assertEquals(a.getString(2131755584), BookingTest.toastText());
        b.nameEdit.setText("Milo");
        b.tvSavePet.performClick();
        assertEquals(a.getString(2131755587), BookingTest.toastText());
        b.tvType1.performClick();
        b.tvSavePet.performClick();
        assertEquals(a.getString(2131755586), BookingTest.toastText());
        b.tvGender1.performClick();
        // An age of just a space counts as missing.
        type(b, "Milo", " ", "Beagle", "12", "Loves walks");
        b.tvSavePet.performClick();
        assertEquals(a.getString(R.string.pet_age_hint), BookingTest.toastText());
        type(b, "Milo", "3", "", "12", "Loves walks");
        b.tvSavePet.performClick();
        assertEquals(a.getString(R.string.variety_hint), BookingTest.toastText());
        type(b, "Milo", "3", "Beagle", "", "Loves walks");
        b.tvSavePet.performClick();
        assertEquals(a.getString(R.string.weight_hint), BookingTest.toastText());
        type(b, "Milo", "3", "Beagle", "12", "");
        b.tvSavePet.performClick();
        assertEquals(a.getString(R.string.intro_hint), BookingTest.toastText());
        // None of the failed saves finished the screen or wrote a row.
        assertFalse(a.isFinishing());
        try (Cursor c = pets()) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void editsStoredPet() {
        PetEntity pet = new PetEntity();
        pet.name = "Milo";
        pet.type = app.getString(R.string.dog);
        pet.gender = app.getString(R.string.female);
        pet.age = 3;
        pet.weight = 12;
        pet.variety = "Beagle";
        pet.introduction = "Loves walks";
        pet.hasRabiesVaccine = true;
        AppDatabaseHolder.getInstance().database.getPetDao().insert(pet);
        // Only one pet exists, so its generated id is read back from the table.
        try (Cursor c = AppDatabaseHolder.getInstance().database.query("SELECT id FROM PetEntity", null)) {
            c.moveToFirst();
            pet.id = c.getInt(0);
        }
        // A pet of an appointment opens in the editor when tapped.
        AppointmentEntity booking = new AppointmentEntity();
        // This booking is never stored; it is passed to the appointment screen as its data extra
        // so the screen shows its pet.
        booking.petIds = new ArrayList<>(Arrays.asList(pet.id));
        AppointmentActivity appointment = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent(app, AppointmentActivity.class).putExtra("data", booking)).setup().get();
        idle();
        RecyclerView rvPet = appointment.mDataBinding.rvPet;
        rvPet.measure(0, 0);
        rvPet.layout(0, 0, 480, 200);
        // Tapping the pet's row in the appointment starts the editor for that pet.
        rvPet.getChildAt(0).performClick();
        AddPetActivity a = start(shadowOf(appointment).getNextStartedActivity());
        ActivityAddPetBinding b = a.mDataBinding;
        assertEquals("Milo", b.nameEdit.getText().toString());
        assertEquals("12", b.etThirdInfo.getText().toString());
        // The stored dog type, female gender and vaccine flag come back as the second options and
        // the heart selected.
        assertTrue(b.tvType2.isSelected() && b.tvGender2.isSelected() && b.ivLike.isSelected());
        assertFalse(b.tvType1.isSelected() || b.tvGender1.isSelected());

        b.nameEdit.setText("Max");
        // Tapping the heart again clears the vaccine flag, so the save should store 0.
        b.ivLike.performClick();
        b.tvSavePet.performClick();
        assertTrue(a.isFinishing());
        try (Cursor c = pets()) {
            // Still one row: editing updates the stored pet instead of adding another.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Max", c.getString(0));
            assertEquals(0, c.getInt(7));
        }
    }
}
