// Stand-in for the image viewer library's loader, which is not served by any registry: the app's
// way of drawing one image source into a view.
package com.king.image.imageviewer;

import android.widget.ImageView;

/** Draws source (a URL, path, ...) into view. */
public interface Loader {
    void load(ImageView view, Object source);
}
