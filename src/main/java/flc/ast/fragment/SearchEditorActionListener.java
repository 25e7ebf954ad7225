/*
 * Handles the search key of the owner search field with the same filter the text watcher uses,
 * then closes the soft keyboard.
 */
package flc.ast.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Runs the owner search when the keyboard's search key is pressed, then hides the keyboard.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final PetSitterFragment mFragment;

    public SearchEditorActionListener(PetSitterFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        SearchTextWatcher.filter(mFragment, v.getText().toString());
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning true marks the search action as handled.
        return true;
    }
}
