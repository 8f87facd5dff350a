/*
 * Holds the progress bar and no-connection text of the loading layout, and inflates that layout
 * with the default binding component. FragmentSnLoadingBinding supplies both views from its mapped
 * array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

public abstract class SnLoadingBinding extends ViewDataBinding {

    public SnLoadingBinding(Object bindingComponent,
            View root_, int localFieldCount, TextView noInternetConnection,
            ProgressBar progress) {
        super(bindingComponent, root_, localFieldCount);
        this.noInternetConnection = noInternetConnection;
        this.progress = progress;
    }

    public final TextView noInternetConnection;

    public final ProgressBar progress;

    public static SnLoadingBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and not attached, so the caller adds the root.
        // The cast needs the layout's binding to extend this type.
        return (SnLoadingBinding) inflateInternal(inflater, R.layout.fragment_sn_loading,
                    null, false, DataBindingUtil.getDefaultComponent());
    }

}
