// Stand-in for the image viewer library's activity, which is not served by any registry: shows one
// image full screen.
package com.king.image.imageviewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

/** Shows the source at d.INSTANCE.a of d.INSTANCE.b, drawn by d.INSTANCE.c; finishes if there is none. */
public class ImageViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d settings = d.INSTANCE;
        if (settings.b == null || settings.c == null || settings.a < 0 || settings.a >= settings.b.size()) {
            finish();
            return;
        }
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The name the callers give the tapped view, so their shared-element transition lands here.
        ViewCompat.setTransitionName(imageView, "shared_element");
        setContentView(imageView);
        settings.c.load(imageView, settings.b.get(settings.a));
    }
}
