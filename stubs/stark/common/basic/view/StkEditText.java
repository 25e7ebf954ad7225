// Stand-in for the stark framework's StkEditText, which is not served by any registry:
// an edit text (here a plain one) used by the layouts.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Plain AppCompatEditText under the name the layouts use. */
public class StkEditText extends AppCompatEditText {
    public StkEditText(Context context) {
        super(context);
    }

    public StkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
