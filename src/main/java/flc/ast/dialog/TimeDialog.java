/*
 * Bottom dialog that gathers up to two dates from a DatePickerDialog and one time option, then
 * gives both to TimeListener when confirmed. mDates is created in initView, and dateListOf hands
 * that same list to code outside the dialog, such as the DateSetListener built here. The dialog
 * itself only checks the list's size and passes it on. mTime holds the text of the selected time
 * option, and confirm is refused until it is set.
 */
package flc.ast.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogTiemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class TimeDialog extends BaseSmartDialog<DialogTiemBinding> implements View.OnClickListener {

    private final TimeListener mListener;
    /**
     * Null until a time option is clicked, and it then keeps the last option's text.
     */
    private String mTime;
    /**
     * Created in initView, so dateListOf returns null before that runs.
     */
    private List<Long> mDates;

    public TimeDialog(@NonNull Context context, TimeListener listener) {
        super(context);
        mListener = listener;
    }

    // Gives the date listener access to the picked dates.
    public static List dateListOf(TimeDialog dialog) {
        return dialog.mDates;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tiem;
    }

    @Override
    public void initView(View view) {
        mDates = new ArrayList<>();
        // The counter text starts from the string resource formatted with two zero arguments.
        mDataBinding.tvPicked.setText(getContext().getString(R.string.p_t_h, 0, 0));
        mDataBinding.tvTime1.setOnClickListener(this);
        mDataBinding.tvTime2.setOnClickListener(this);
        mDataBinding.tvTime3.setOnClickListener(this);
        mDataBinding.tvTime4.setOnClickListener(this);
        mDataBinding.timeSystemTv.setOnClickListener(this);
        mDataBinding.confirmTv.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // Moves one day ahead; Calendar.add rolls over month and year, so 31 Dec becomes 1 Jan of
        // the next year.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        // The picker opens on tomorrow's date, and the DateSetListener receives this dialog.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.dialogDate, new DateSetListener(this, 0),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onStart() {
                super.onStart();
                // Setting the minimum in onStart stops earlier days from being picked; the
                // calendar keeps the current time of day, so the limit is tomorrow at this moment.
                getDatePicker().setMinDate(calendar.getTimeInMillis());
            }
        };
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.timeSystemTv) {
            // With 0 or 1 dates the picker opens; at 2 or more only the toast is shown.
            if (mDates.size() >= 2) {
                ToastUtils.showShort(R.string.two_days_max);
                return;
            }
            showDatePickerDialog();
        } else if (id == R.id.confirmTv) {
            // Confirm is refused while timeSystemTv has no text or no time option has been chosen.
            if (TextUtils.isEmpty(mDataBinding.timeSystemTv.getText().toString())) {
                ToastUtils.showShort(R.string.p_c_yyt);
                return;
            }
            if (TextUtils.isEmpty(mTime)) {
                ToastUtils.showShort(R.string.p_c_tsj);
                return;
            }
            // Checked after validation, so a null listener leaves the dialog open without a
            // message.
            if (mListener == null) return;
            // mDates itself is passed, together with the chosen time text.
            mListener.onTime(mDates, mTime);
            dismiss();
        } else {
            // Any other registered view is treated as a time option. All children of timeLayout
            // are deselected first so only one stays selected, and the cast assumes the clicked
            // view is a TextView.
            int childCount = mDataBinding.timeLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mDataBinding.timeLayout.getChildAt(i);
                child.setSelected(false);
            }

            v.setSelected(true);
            // The selected option's visible text becomes the value passed to onTime.
            mTime = ((TextView) v).getText().toString();
        }
    }
}
