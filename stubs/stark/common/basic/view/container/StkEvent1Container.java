// Stand-in for the stark framework's StkEvent1Container, which is not served by any registry: the
// place of an ad in the layouts; ads are not rebuilt, so it stays empty.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Empty ad container. */
public class StkEvent1Container extends FrameLayout {
    public StkEvent1Container(Context context) {
        super(context);
    }

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
