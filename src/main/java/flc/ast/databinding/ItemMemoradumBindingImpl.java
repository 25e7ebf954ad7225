/*
 * Fills a memo row. setVariable stores the memo and sets bit 0, invalidateAll sets bit 1, and
 * executeBindings clears the bits under the lock. If either bit was set, it shows the deadline
 * date, the days left until it, an icon chosen by memo type and the remarks. Without a memo, every
 * text becomes null and the image resource id is 0.
 */
package flc.ast.databinding;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.StringUtils;

import stark.common.basic.utils.TimeUtil;

import v1.MemorandumEntity;

import flc.ast.R;

public class ItemMemoradumBindingImpl extends ItemMemoradumBinding {

    public final TextView dateText;
    public final TextView remainingDaysText;
    public long mDirtyFlags;
    
    public ItemMemoradumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 the icon, 2 the content text, 3 the date and 4 the
        // remaining-days text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemMemoradumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // Every bit starts set, and invalidateAll below narrows the flags to bit 1.
        this.mDirtyFlags = -1L;
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.remainingDaysText = (TextView) bindings[4];
        this.remainingDaysText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.mMemo = (MemorandumEntity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String remainingDays;
        int iconRes;
        String date;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MemorandumEntity memorandumEntity = this.mMemo;
        String content = null;
        if ((dirtyFlags & 3) == 0 || memorandumEntity == null) {
            remainingDays = null;
            iconRes = 0;
            date = null;
        } else {
            long deadline = memorandumEntity.date;
            // A date of 0 shows as an empty text rather than a formatted day.
            if (deadline == 0L) {
                date = "";
            } else {
                date = TimeUtil.getCnYmd(deadline);
            }
            // Days left is the millisecond gap divided by one day with integer division, which
            // truncates toward zero: 36 hours ahead gives 1, 12 hours past gives 0 and 36 hours
            // past gives -1. The result fills the days_left string resource.
            long diffMs = memorandumEntity.date - System.currentTimeMillis();
            remainingDays = StringUtils.getString(R.string.days_left, diffMs / DateUtils.DAY_IN_MILLIS);
            // The resource string is compared against the memo type, so a null type, like any type
            // other than memo_type1, picks the second icon.
            if (StringUtils.getString(R.string.memo_type1).equals(memorandumEntity.getType())) {
                iconRes = R.drawable.ic_memo_type1;
            } else {
                iconRes = R.drawable.ic_memo_type2;
            }
            content = memorandumEntity.remarks;
        }
        if ((dirtyFlags & 3) != 0) {
            this.iconImage.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.remainingDaysText, remainingDays);
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }
}
