/*
 * Declares a header layout with an image view and a title view, plus three bindable variables:
 * icon, title and click listener. A concrete subclass implements the abstract setters that fill
 * them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final ImageView imageView;
    public Drawable icon;
    public View.OnClickListener clickListener;
    public final TextView titleView;
    public String title;

    public ProfileHeaderBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleView = textView;
    }

    public abstract void setIcon(Drawable drawable);

    public abstract void setTitle(String str);

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
