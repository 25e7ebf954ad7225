// Stand-in for the stark framework's multi-provider adapter, which is not served by any registry:
// a BRVAH provider adapter whose every item uses the provider of view type 1.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/** Provider adapter with one item type (1); spanCount, the number of columns, is not kept. */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter(int spanCount) {
        super();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The adapter's items, in adapter order. */
    public List<T> getValidData() {
        return getData();
    }
}
