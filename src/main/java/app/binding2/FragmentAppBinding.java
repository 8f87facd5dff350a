/*
 * Declares the binding for R.layout.fragment_app; the constructor keeps none of the views it is
 * given and passes only the root and the binding component on.
 */
package app.binding2;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import com.norvero.movee.ui.BrushContour;
import com.norvero.movee.ui.PixelGridView;

public abstract class FragmentAppBinding extends ViewDataBinding {
    public FragmentAppBinding(Object object, View view, int n, BrushContour brushContour, FrameLayout frameLayout, GLSurfaceView gLSurfaceView, FrameLayout frameLayout2, PixelGridView pixelGridView, FrameLayout frameLayout3) {
        super(object, view, n);
    }

    /**
     * Inflates with no parent and without attaching, so the caller attaches the returned binding's
     * root.
     */
    public static FragmentAppBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentAppBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_app, null, false, DataBindingUtil.getDefaultComponent());
    }
}
