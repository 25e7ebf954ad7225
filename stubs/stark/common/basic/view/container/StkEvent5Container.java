// Stand-in for the stark framework's StkEvent5Container, which is not served by any registry: the
// place of an ad in the layouts; ads are not rebuilt, so it stays empty.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Empty ad container. */
public class StkEvent5Container extends FrameLayout {
    public StkEvent5Container(Context context) {
        super(context);
    }

    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
