/*
 * Declares the views and the presenter variable of the photo search page layout, and the generated
 * subclass supplies setPresenter. The constructor keeps in fields the top bar, the search input
 * with its search and clear buttons, the loading spinner and its container, the photo list, and
 * the footer with a second button. inflate() builds the binding from
 * R.layout.fragment_usplash_page through the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.norvero.movee.ui.mainScreen.unsplash.UnsplashPresenter;

public abstract class FragmentUsplashPageBinding extends ViewDataBinding {
    public final LinearLayout topBarLayout;
    public final AppCompatButton searchButton;
    public final ProgressBar loadingProgress;
    public final FrameLayout loadingContainer;
    public final LinearLayout footerLayout;
    public final ImageButton clearSearchButton;
    public final RecyclerView photosRecyclerView;
    public final AppCompatButton secondaryButton;
    public final AppCompatEditText searchInput;
    /**
     * Remains null until setPresenter() is called.
     */
    public UnsplashPresenter presenter;

    /**
     * The parameter order must match the subclass's slot-indexed argument list, because views of
     * the same type, such as the two AppCompatButtons, are told apart only by position.
     */
    public FragmentUsplashPageBinding(Object object, View view, int n, ConstraintLayout constraintLayout, LinearLayout linearLayout, View view2, AppCompatButton appCompatButton, ProgressBar progressBar, FrameLayout frameLayout, LinearLayout linearLayout2, ImageButton imageButton, RecyclerView recyclerView, AppCompatButton appCompatButton2, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout2) {
        super(object, view, n);
        this.topBarLayout = linearLayout;
        this.searchButton = appCompatButton;
        this.loadingProgress = progressBar;
        this.loadingContainer = frameLayout;
        this.footerLayout = linearLayout2;
        this.clearSearchButton = imageButton;
        this.photosRecyclerView = recyclerView;
        this.secondaryButton = appCompatButton2;
        this.searchInput = appCompatEditText;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned binding's
     * root to its container.
     */
    public static FragmentUsplashPageBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentUsplashPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_usplash_page, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each implementation decides how the stored presenter reaches the bound views.
     */
    public abstract void setPresenter(UnsplashPresenter unsplashPresenter);
}
