package image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image path or url into an ImageView with Glide; an empty path clears the view.
 */
public class ImageLoader {

    public static void load(ImageView view, String path) {
        if (view == null) return;
        if (TextUtils.isEmpty(path)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(path).into(view);
    }

    public static void loadImage(ImageView view, String path) {
        load(view, path);
    }
}
