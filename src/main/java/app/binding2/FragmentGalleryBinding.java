/*
 * Declares the binding for R.layout.fragment_gallery, which exposes only the RecyclerView found
 * under the id recyclerView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentGalleryBinding(Object object, View view, int n, RecyclerView recyclerView) {
        super(object, view, n);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned binding's
     * root.
     */
    public static FragmentGalleryBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentGalleryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_gallery, null, false, DataBindingUtil.getDefaultComponent());
    }
}
