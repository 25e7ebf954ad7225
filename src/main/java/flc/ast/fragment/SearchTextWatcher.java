/*
 * On every text change it rebuilds the adapter's list from the fragment's full owner list, which
 * this code only reads. Each search therefore starts again from all owners, not from the previous
 * result.
 */
package flc.ast.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import flc.ast.bean.PetOwnerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters PetSitterFragment's owners while the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {
    private final PetSitterFragment mFragment;

    public SearchTextWatcher(PetSitterFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Shows the owners whose name or description contains the text, ignoring case; empty text
     * shows them all.
     */
    static void filter(PetSitterFragment fragment, String text) {
        List<PetOwnerBean> data = PetSitterFragment.dataOf(fragment);
        List<PetOwnerBean> result = new ArrayList<>();
        // With no data, the adapter still receives an empty list, so any old rows are cleared.
        if (data != null) {
            // Trimming and lowercasing with Locale.ROOT let "  Luna " match a name "luna" whatever
            // the device language is.
            String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
            for (PetOwnerBean bean : data) {
                if (key.isEmpty() || contains(bean.getName(), key) || contains(bean.getDescription(), key)) {
                    result.add(bean);
                }
            }
        }
        PetSitterFragment.adapterOf(fragment).setList(result);
    }

    private static boolean contains(String value, String key) {
        // A null name or description never matches.
        return value != null && value.toLowerCase(Locale.ROOT).contains(key);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter(mFragment, s.toString());
    }
}
