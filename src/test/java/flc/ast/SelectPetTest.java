/*
 * Checks the pet picker: pets passed in by id start selected, a tap toggles a row, going back with
 * nothing selected is refused with a toast, a pet added through AddPetActivity appears after the
 * picker resumes, and the selected ids come back as the result. Rows are read as one string of
 * their texts, each followed by '|'. resetDatabase clears the holder's instance before each test
 * so the database held from an earlier test is not reused through it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.db.AppDatabaseHolder;
import flc.ast.activity.AddPetActivity;
import flc.ast.activity.AppointmentActivity;
import flc.ast.activity.SelectPetActivity;
import v1.PetEntity;

/** The pet picker. */
@RunWith(RobolectricTestRunner.class)
public class SelectPetTest {

    @Before
    public void resetDatabase() {
        AppDatabaseHolder.instance = null;
    }

    /** The texts of a view and its children, each followed by '|'. */
    static String texts(View v) {
        // E.g. a pet row gives "Bobo|Husky|Female|4|Select|".
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        // The instanceof test is part of the loop condition, so a view that is not a group adds
        // only its own text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static View row(RecyclerView rows, int position) {
        // Returns null for a row that is not laid out; callers wait for the row first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickerPreselectsTogglesAddsPetsAndReturnsIds() throws Exception {
        BookingTest.pet("Mimi", 1000);
        PetEntity bobo = new PetEntity();
        bobo.name = "Bobo";
        bobo.variety = "Husky";
        bobo.gender = "Female";
        bobo.age = 4;
        bobo.creationTime = 2000;
        bobo.avatar = "file:///android_asset/avatar/owner2.png";
        AppDatabaseHolder.getInstance().database.getPetDao().insert(bobo);
        // as AppointmentActivity's "add pet" sends the ids picked before
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPetActivity.class)
                .putIntegerArrayListExtra(AppointmentActivity.ADD_PET, new ArrayList<>(Collections.singletonList(1)));
        ActivityController<SelectPetActivity> c = Robolectric.buildActivity(SelectPetActivity.class, intent).setup();
        SelectPetActivity s = c.get();
        RecyclerView rows = s.findViewById(R.id.rvPet);
        BookingTest.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Bobo, created later (2000 against 1000), is listed first, and Mimi, whose id 1 was
        // passed in, starts as Selected.
        assertEquals("Bobo|Husky|Female|4|Select|", texts(row(rows, 0)));
        assertEquals("Mimi|v-Mimi|Male|3|Selected|", texts(row(rows, 1)));
        BookingTest.waitFor(() -> ((ImageView) ((ViewGroup) row(rows, 0)).getChildAt(0)).getDrawable() != null);

        // Deselecting Mimi leaves no pet selected, which the back button must refuse.
        row(rows, 1).performClick();
        BookingTest.idle();
        assertEquals("Mimi|v-Mimi|Male|3|Select|", texts(row(rows, 1)));
        assertEquals("Please select at least one pet", BookingTest.clickAndToast(s.findViewById(R.id.backImage)));
        assertFalse(s.isFinishing());
        row(rows, 1).performClick();
        BookingTest.idle();
        assertEquals("Mimi|v-Mimi|Male|3|Selected|", texts(row(rows, 1)));

        // the title bar's end action adds a pet, which shows on return
        shadowOf(s).clickMenuItem(1);
        AddPetActivity add = Robolectric.buildActivity(AddPetActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        add.mDataBinding.nameEdit.setText("Coco");
        add.mDataBinding.tvType1.performClick();
        add.mDataBinding.tvGender1.performClick();
        add.mDataBinding.etFirstInfo.setText("2");
        add.mDataBinding.etSecondInfo.setText("Poodle");
        add.mDataBinding.etThirdInfo.setText("5");
        add.mDataBinding.etFourthInfo.setText("Calm");
        add.mDataBinding.tvSavePet.performClick();
        assertTrue(add.isFinishing());
        // Taking the picker through stop and restart makes it reload its rows, so Coco, the
        // newest, shows at the top unselected.
        c.pause().stop().restart().start().resume();
        BookingTest.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Coco|Poodle|" + add.mDataBinding.tvGender1.getText() + "|2|Select|"
                + "Bobo|Husky|Female|4|Select|Mimi|v-Mimi|Male|3|Selected|", texts(rows));

        // Only Mimi is selected, so the result is RESULT_OK with the id list [1].
        s.findViewById(R.id.backImage).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals(Arrays.asList(1), shadowOf(s).getResultIntent().getIntegerArrayListExtra(AppointmentActivity.ADD_PET));
    }
}
