/*
 * Fills a feeding item row from a resource bean. setVariable stores the bean and sets bit 0,
 * invalidateAll sets bit 1, and executeBindings clears the bits under the lock. If either bit was
 * set, it loads the bean's url as the image, shows the creation date and shows a count kept per
 * url in a shared cache. A missing bean turns the url and the date into null.
 */
package flc.ast.databinding;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.utils.GlobalCache;

import image.ImageLoader;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Random;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemFeedingDivisionBindingImpl extends ItemFeedingDivisionBinding {

    /**
     * Maps extra view ids to binding slots 4 to 7, so mapBindings also collects these views even
     * though no expression binds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.tvCollect, 4);
        sViewsWithIds.put(R.id.tvShare, 5);
        sViewsWithIds.put(2131297729, 6);
        sViewsWithIds.put(2131296342, 7);
    }
    
    public ItemFeedingDivisionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 3 are the layout, image, date and number views passed to the super
        // constructor, and 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemFeedingDivisionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (RoundImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public ItemFeedingDivisionBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
        RoundImageView image, TextView dateText, TextView numberText) {
        super(bindingComponent, root, layout, image, dateText, numberText);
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
        // Only variable id 2 is accepted; any other id returns false and leaves the flags
        // unchanged.
        if (2 == variableId) {
            this.mResBean = (StkResBean) variable;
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
        String url;
        String dtString;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StkResBean stkResBean = this.mResBean;
        if ((dirtyFlags & 3) == 0 || stkResBean == null) {
            url = null;
            dtString = null;
        } else {
            url = stkResBean.getUrl();
            dtString = stkResBean.getCreateAt();
        }
        // This runs whenever a bit is set, so a null bean still writes a null url and date.
        if ((dirtyFlags & 3) != 0) {
            ImageLoader.load(this.image, url);
            // java.time needs API 26, so only there is the creation string parsed and formatted.
            this.dateText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? displayDate(dtString)
                : "2025-2-24");
            TextView textView = this.numberText;
            // The count is looked up in the shared GlobalCache map, keyed by url. A missing or
            // empty entry gets a random value from 0 to 2999, which is stored so later rebinds of
            // the same url show the same number. A null url is a valid HashMap key, so rows
            // without a bean share one entry.
            HashMap<String, String> cache = GlobalCache.cache;
            String count = cache.get(url);
            if (TextUtils.isEmpty(count)) {
                count = String.valueOf(new Random().nextInt(3000));
                cache.put(url, count);
            }
            textView.setText(count);
        }
    }

    /** A null creation string shows nothing, and one in another format shows as it is. */
    private static String displayDate(String dtString) {
        try {
            // The full "yyyy-MM-dd HH:mm:ss" creation string is parsed, and only its "yyyy-MM-dd"
            // part is formatted back, which drops the time of day.
            return dtString == null ? null : DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    .format(LocalDateTime.parse(dtString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        } catch (DateTimeParseException e) {
            return dtString;
        }
    }
}
