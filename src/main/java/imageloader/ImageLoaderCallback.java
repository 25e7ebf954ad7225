package imageloader;

import android.widget.ImageView;

import com.king.image.imageviewer.Loader;

import image.ImageLoader;

/**
 * The image viewer's loader: loads each image through ImageLoader.
 * The kind is not used: both viewers load the same way.
 */
public class ImageLoaderCallback implements Loader {

    public ImageLoaderCallback(int kind) {
    }

    @Override
    public void load(ImageView view, Object source) {
        ImageLoader.load(view, String.valueOf(source));
    }
}
