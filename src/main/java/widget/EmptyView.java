/*
 * Text view that fills its parent and centres its text, so the message sits in the middle of an
 * empty list.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The empty-list view of the adapters: one centred line of text.
 */
public class EmptyView extends AppCompatTextView {

    public EmptyView(Context context, int stringRes) {
        super(context);
        // Converts 24 dp to pixels: at density 2.0 the padding is 48 px on each side.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setPadding(padding, padding, padding, padding);
        setText(stringRes);
    }
}
