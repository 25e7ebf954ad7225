/*
 * Binds a MemorandumEntity to the add-memorandum layout: the event name and remarks go into two
 * edit fields and the date into a text view, and on a full rebind text watchers and a 10 dp
 * divider are attached. Two dirty bits drive the work: 0x1 is set by setMemorandum and 0x2 by
 * invalidateAll. Setters record their bit under the instance lock and request a rebind;
 * executeBindings later takes and clears the bits under the same lock and applies only the parts
 * each bit covers.
 */
package flc.ast.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.CallbackAdapter;

import com.blankj.utilcode.util.SizeUtils;

import contentwatcher.ContentTextWatcher;

import flc.ast.R;

import v1.MemorandumEntity;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityAddMemorandumBindingImpl extends ActivityAddMemorandumBinding  {

    /**
     * Maps layout view ids to slots in the array filled by mapBindings; these slot numbers must
     * agree with the indices the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CallbackAdapter titleWatcher = new CallbackAdapter(this, 6);
    public final ContentTextWatcher contentWatcher = new ContentTextWatcher(this);
    /**
     * Replaced with 0x2 by invalidateAll in the constructor, so the first pass runs the
     * full-rebind branch.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout dividerLayout;

    static {
        sViewsWithIds.put(R.id.event1Container, 5);
        sViewsWithIds.put(R.id.tvType1, 6);
        sViewsWithIds.put(R.id.tvType2, 7);
        sViewsWithIds.put(2131297728, 8);
        sViewsWithIds.put(R.id.rvAlbum, 9);
        sViewsWithIds.put(2131296339, 10);
        sViewsWithIds.put(2131296338, 11);
        sViewsWithIds.put(R.id.tvDelete, 12);
        sViewsWithIds.put(2131296358, 13);
        sViewsWithIds.put(R.id.event5Container, 14);
        sViewsWithIds.put(R.id.ivAdd, 15);
        sViewsWithIds.put(R.id.tvSave, 16);
    }

    public ActivityAddMemorandumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityAddMemorandumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (StkEditText) bindings[4]
            , (AppCompatEditText) bindings[2]
            , (StkEvent1Container) bindings[5]
            , (StkEvent5Container) bindings[14]
            , (TextView) bindings[12]
            , (AppCompatImageView) bindings[15]
            , (TextView) bindings[16]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.titleEdit.setTag(null);
        this.etContent.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Kept as a field because executeBindings sets its divider drawable; slot 1 is not passed
        // to the base constructor.
        this.dividerLayout = (LinearLayout) bindings[1];
        this.dividerLayout.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but the 0x3 mask in
                // executeBindings includes 0x2, so the memorandum is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a full rebind with no memorandum set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setMemorandum passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (2 == variableId) {
            setMemorandum((MemorandumEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMemorandum(MemorandumEntity memorandum) {
        // The reference is stored before the dirty bit is set, so the pass this request triggers
        // reads the new entity.
        this.mMemorandum = memorandum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemorandumEntity memorandum = mMemorandum;
        // Non-zero when the memorandum changed (0x1) or a full rebind is pending (0x2); flags of
        // 0x1 update the three texts only, while 0x2 also attaches the watchers and the divider.
        long memorandumDirty = dirtyFlags & 0x3L;
        String memorandumTitle;
        String memorandumDateText;
        String memorandumContent;

        // A dirty but null memorandum falls to the else branch, so all three views receive null
        // text.
        if (memorandumDirty != 0 && memorandum != null) {
            memorandumTitle = memorandum.eventName;
            long memorandumDate = memorandum.date;
            // A date of 0 shows as an empty string instead of a formatted date.
            memorandumDateText = memorandumDate == 0L ? "" : TimeUtil.getCnYmd(memorandumDate);
            memorandumContent = memorandum.remarks;
        } else {
            memorandumContent = null;
            memorandumTitle = null;
            memorandumDateText = null;
        }
        if (memorandumDirty != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, memorandumTitle);
            TextViewBindingAdapter.setText(this.etContent, memorandumContent);
            TextViewBindingAdapter.setText(this.tvDate, memorandumDateText);
        }
        // Watchers and the divider are set up only on a full rebind, not on every memorandum
        // change. titleWatcher and contentWatcher are final, so the same instances are attached
        // each time.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, contentWatcher);
            LinearLayout layout = this.dividerLayout;
            // Converts 10 dp to pixels for the current screen density; the drawable's width and
            // height both take this value.
            int dividerSize = SizeUtils.dp2px(10);
            // empty drawable used as spacing between the children
            GradientDrawable drawable = new GradientDrawable();
            drawable.setSize(dividerSize, dividerSize);
            layout.setDividerDrawable(drawable);
        }
    }
}
