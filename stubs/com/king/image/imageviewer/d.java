// Stand-in for the image viewer library's shared settings, which is not served by any registry:
// what ImageViewerActivity shows next.
package com.king.image.imageviewer;

import java.util.List;

/** Settings read by ImageViewerActivity: a = position in b, b = image sources, c = loader. */
public final class d {
    public static final d INSTANCE = new d();

    public int a;
    public List b;
    public Loader c;

    private d() {
    }
}
