/*
 * Binds the Unsplash search page: three buttons get numbered click listeners and the search field
 * gets a text watcher, all routed back into this object. Typing stores the text in the presenter's
 * search state, and the buttons either reload or search that stored query. Dirty bit 1 marks a new
 * presenter and bit 2 a full invalidate. Only bit 2 makes executeBindings() attach listeners,
 * since every handler reads the presenter field when it fires.
 */
package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click2.Binding;
import app.ui.click2.ClickListener;

import com.norvero.movee.R;
import com.norvero.movee.ui.mainScreen.unsplash.UnsplashPresenter;

public class UnsplashSearchBindingImpl extends FragmentUsplashPageBinding implements ClickListener.Callback, Binding.BindingTarget {

    /**
     * Slots 5 to 12 are found by id. Slots 1 to 4 (the three buttons and the search field) and
     * slot 0 (the root) are not, and only those get their tags reset below.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.centerPanel, 5);
        VIEW_IDS.put(R.id.recyclerView, 6);
        VIEW_IDS.put(R.id.loadingBarLayout, 7);
        VIEW_IDS.put(R.id.loadingBar, 8);
        VIEW_IDS.put(R.id.noResults, 9);
        VIEW_IDS.put(R.id.checkConnection, 10);
        VIEW_IDS.put(R.id.unsplashSearchPanel, 11);
        VIEW_IDS.put(R.id.dummy, 12);
    }

    public UnsplashSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private UnsplashSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) components[5]
                , (LinearLayout) components[10]
                , (View) components[12]
                , (AppCompatButton) components[1]
                , (ProgressBar) components[8]
                , (FrameLayout) components[7]
                , (LinearLayout) components[9]
                , (ImageButton) components[4]
                , (RecyclerView) components[6]
                , (AppCompatButton) components[2]
                , (AppCompatEditText) components[3]
                , (ConstraintLayout) components[11]
        );
        this.searchButton.setTag((Object) null);
        this.mRoot = (ConstraintLayout) components[0];
        this.mRoot.setTag((Object) null);
        this.clearSearchButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.searchInput.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The numbers pair each listener with its handler: 1 and 4 reload, 2 searches or reloads,
        // and 3 feeds text changes to onTextChanged. They are created before invalidateAll() so
        // the first pass has them to attach.
        this.mSearchCallback = new ClickListener(this, 4);
        this.mClearCallback = new ClickListener(this, 2);
        this.mTextAttrListener = new Binding(this, 3);
        this.mBackCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: construction leaves the flags at 2, so this block runs. A later setPresenter
        // makes them 1, 1 & 2 is 0 and the listeners are not reattached, which still works because
        // clicks read the presenter live.
        if ((dirtyFlags & 2L) != 0L) {


            this.searchButton.setOnClickListener(mBackCallback);
            this.clearSearchButton.setOnClickListener(mSearchCallback);
            this.secondaryButton.setOnClickListener(mClearCallback);
            TextView view = searchInput;
            TextViewBindingAdapter.OnTextChanged listener = mTextAttrListener;
            TextWatcher listener3 = null;
            // Wraps the one-method callback in a full TextWatcher that forwards only
            // onTextChanged. With no callback, listener3 stays null and no watcher is added.
            if (listener != null) {
                listener3 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        listener.onTextChanged(s, start, before, count);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
            }
            // trackListener records the new watcher under the textWatcher tag and returns the one
            // stored before. Removing that old watcher first keeps repeated passes from stacking
            // watchers, so one keystroke updates the query once.
            TextWatcher textWatcher = ListenerUtil.trackListener(view, listener3, androidx.databinding.library.baseAdapters.R.id.textWatcher);
            if (textWatcher != null) {
                view.removeTextChangedListener(textWatcher);
            }
            if (listener3 != null) {
                view.addTextChangedListener(listener3);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and discards bit 1, since bit 2 already covers everything this pass binds.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                {
                    UnsplashPresenter presenter = this.presenter;
                    Boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {


                        // Listener 1, on searchButton, reloads without looking at the query.
                        presenter.reload();
                    }
                    break;
                }
            case 2:
                {
                    UnsplashPresenter presenter = this.presenter;
                    Boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        // searches the current query, or reloads when the query is empty
                        if (!presenter.searchState.query.isEmpty()) {
                            // The query is the last text stored by onTextChanged; for example,
                            // typing cats and then pressing secondaryButton calls search with
                            // cats.
                            presenter.search(presenter.searchState.query);
                        } else {
                            presenter.reload();
                        }
                    }
                    break;
                }
            case 4:
                {
                    UnsplashPresenter presenter = this.presenter;
                    Boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {


                        // Listener 4, on clearSearchButton, also just reloads; the stored query is
                        // left as it is.
                        presenter.reload();
                    }
                    break;
                }
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence text) {
        // the search field's text is the query searched by id 2
        UnsplashPresenter presenter = this.presenter;
        // sourceId is ignored because only one text listener exists. With no presenter yet, the
        // typed text is dropped and not replayed once a presenter is set.
        if (presenter != null) {
            presenter.searchState.query = text.toString();
        }
    }

    @Override
    public void setPresenter(UnsplashPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Sets only bit 1. The pass it schedules attaches nothing, because the listeners are
            // already in place and read this field on each event.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;
    public final View.OnClickListener mSearchCallback;
    public final View.OnClickListener mClearCallback;
    public final TextViewBindingAdapter.OnTextChanged mTextAttrListener;
    public final View.OnClickListener mBackCallback;
}
