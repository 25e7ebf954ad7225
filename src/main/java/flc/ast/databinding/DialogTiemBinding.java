package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds the views of the time dialog: a confirms, b holds the time options c to f, g shows the
 * last picked day and h lists the picked days (tapping it picks another).
 */
public abstract class DialogTiemBinding extends ViewDataBinding {
    public final AppCompatImageView a;
    public final LinearLayout b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final StkTextView h;

    public DialogTiemBinding(DataBindingComponent component, View root, AppCompatImageView a, LinearLayout b,
            TextView c, TextView d, TextView e, TextView f, TextView g, StkTextView h) {
        super(component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
