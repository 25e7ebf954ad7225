/*
 * Turns the picked day into epoch millis at local midnight and passes it to one of two owners,
 * chosen by kind. The owner must match the kind, or the cast fails.
 */
package flc.ast.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import flc.ast.R;
import flc.ast.activity.AddMemorandumActivity;

import java.util.Calendar;
import java.util.List;

import stark.common.basic.utils.TimeUtil;

/**
 * Takes the day picked in a date picker. Kind 0: TimeDialog adds it to its days and shows them;
 * kind 1: AddMemorandumActivity sets it as the memo's date.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final Object mOwner;
    private final int mKind;

    public DateSetListener(Object owner, int kind) {
        mOwner = owner;
        mKind = kind;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time of day, so the same day picked twice gives the same
        // millis and the duplicate check below works.
        c.clear();
        // month is zero-based, as DatePicker supplies it; it is shown below as month + 1, so 0
        // becomes 1 for January.
        c.set(year, month, dayOfMonth);
        long millis = c.getTimeInMillis();
        if (mKind == 0) {
            TimeDialog dialog = (TimeDialog) mOwner;
            List<Long> dates = TimeDialog.dateListOf(dialog);
            // A day already in the list is not added again, but the whole text is still rebuilt,
            // one day per line in the order the days were picked.
            if (!dates.contains(millis)) {
                dates.add(millis);
            }
            StringBuilder sb = new StringBuilder();
            for (Long date : dates) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(TimeUtil.getCnYmd(date));
            }
            dialog.mDataBinding.timeSystemTv.setText(sb.toString());
            dialog.mDataBinding.tvPicked.setText(dialog.getContext().getString(R.string.p_t_h, month + 1, dayOfMonth));
        } else if (mKind == 1) {
            AddMemorandumActivity activity = (AddMemorandumActivity) mOwner;
            activity.mDataBinding.mMemorandum.date = millis;
            activity.mDataBinding.tvDate.setText(TimeUtil.getCnYmd(millis));
        }
    }
}
