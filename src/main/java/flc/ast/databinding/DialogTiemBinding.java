package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds the views of the time dialog: confirmTv confirms, timeLayout holds the time options tvTime1
 * to tvTime4, tvPicked shows the last picked day and timeSystemTv lists the picked days (tapping it
 * picks another).
 */
public abstract class DialogTiemBinding extends ViewDataBinding {
    public final AppCompatImageView confirmTv;
    public final LinearLayout timeLayout;
    public final TextView tvTime1;
    public final TextView tvTime2;
    public final TextView tvTime3;
    public final TextView tvTime4;
    public final TextView tvPicked;
    public final StkTextView timeSystemTv;

    public DialogTiemBinding(DataBindingComponent component, View root, AppCompatImageView confirmTv,
            LinearLayout timeLayout, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTime4,
            TextView tvPicked, StkTextView timeSystemTv) {
        super(component, root, 0);
        this.confirmTv = confirmTv;
        this.timeLayout = timeLayout;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTime3 = tvTime3;
        this.tvTime4 = tvTime4;
        this.tvPicked = tvPicked;
        this.timeSystemTv = timeSystemTv;
    }
}
