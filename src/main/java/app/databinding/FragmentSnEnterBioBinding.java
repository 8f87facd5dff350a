/*
 * Binds the bio entry fragment's layout and sends its two buttons to the fragment: id 1 goes back
 * and id 2 saves the bio. invalidateAll marks bit 2, and executeBindings clears the flags under
 * the lock and attaches both listeners. The save path hides the keyboard and reads the field text,
 * then compares it with the bio in the view model's current user event. If nothing changed, it
 * only emits a navigation event; otherwise it queues the view actions and runs the change on the
 * io scheduler, handling the result on the main thread.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.SnEnterBioFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.NotifySavedOnSaveClick1;
import androidx.databinding.DataBindingComponent;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import app.binding.Event;
import com.norvero.movee.R;
import app.ui.click.BindingClickListener;
import app.social.model.UserProfile;
import app.ui.enterbio.ApplyBioAction;
import app.ui.enterbio.BioErrorConsumer;
import app.ui.enterbio.ChangeBioSource;
import app.ui.enterbio.EnterBioViewModel;
import app.util.NetworkErrors;
import unnamed.DialogActionLambda;

public class FragmentSnEnterBioBinding extends SnEnterBioFragmentBinding implements BindingClickListener.ClickHandler {

    /**
     * Slots 3 to 9 come from this map. Slots 0 to 2, the root, the back button and the save
     * button, are filled by mapBindings from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bioFieldLayout, 4);
        sViewsWithIds.put(R.id.bioField, 5);
        sViewsWithIds.put(R.id.erroMsg, 6);
        sViewsWithIds.put(R.id.block, 7);
        sViewsWithIds.put(R.id.topPanel, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener onSaveClickListener;
    public final View.OnClickListener onBackClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, the bit
     * executeBindings tests before attaching listeners.
     */
    public long mDirtyFlags = -1L;

    public FragmentSnEnterBioBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots, for the indices 0 to 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout
    private FragmentSnEnterBioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the SnEnterBioFragmentBinding constructor: slot 1 is the back
        // button, 2 the save button, 3 the title and 8 the top layout. The base constructor does
        // not store the title or the top layout.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[1], (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4], (View) bindings[7], (TextView) bindings[6], (ProgressBar) bindings[9], (Button) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[8]);
        this.backBtn.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.saveBtn.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids 2 and 1 select the save and back branches of onIndexClick.
        this.onSaveClickListener = new BindingClickListener(this, 2);
        this.onBackClickListener = new BindingClickListener(this, 1);
        // Schedules the first pass, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set by another thread
            // during the listener work stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // setFragment only sets bit 1, so the listeners are attached on the pass after
        // invalidateAll; they look up mFragment on each click.
        if ((dirtyFlags & 2L) != 0L) {
            this.backBtn.setOnClickListener(this.onBackClickListener);
            this.saveBtn.setOnClickListener(this.onSaveClickListener);
        }
    }

    @Override
    public void setFragment(SnEnterBioFragment fragment) {
        mFragment = fragment;
        synchronized(this) {
            // Bit 1 records the fragment change; executeBindings does not test it, so no view work
            // follows from it.
            mDirtyFlags = mDirtyFlags | 0x1;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        SnEnterBioFragment fragment;
        // An id other than 1 or 2 falls through with no effect, and both branches do nothing while
        // mFragment is null.
        switch(sourceId) {
            case 1:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            case 2:
                fragment = this.mFragment;
                if (fragment != null) {
                    com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.SnEnterBioFragment fragment1 = fragment;
                    if (fragment1 == null) {
                        throw null;
                    }
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity, so a save click on a detached fragment fails here,
                    // before any other step.
                    FragmentActivity activity = fragment1.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    NetworkErrors.INSTANCE.hideKeyboard(activity);
                    // vm and binding stay uninitialized until the fragment sets them. Each helper
                    // throws with the property's name, and throw null only ends the branch.
                    EnterBioViewModel viewModel = fragment1.vm;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    SnEnterBioFragmentBinding fragmentBinding = fragment1.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatEditText bioField = fragmentBinding.bioField;
                    Intrinsics.checkNotNullExpressionValue(bioField, "binding.bioField");
                    Editable text = bioField.getText();
                    // A null Editable becomes an empty string, so an empty field is compared and
                    // saved as "".
                    String bio = text == null ? null : text.toString();
                    if (bio == null) {
                        bio = "";
                    }
                    // Nothing more happens when the view model has no user event yet or the event
                    // carries no profile; the keyboard has already been hidden by then.
                    Event<UserProfile> event = viewModel.userLiveData.getValue();
                    if (event != null) {
                        UserProfile userProfile = event.data;
                        if (userProfile != null) {
                            // areEqual is null-safe. When the typed bio matches the stored one,
                            // for example "abc" in both, only the navigation event is emitted and
                            // the change is not started.
                            if (Intrinsics.areEqual(userProfile.bio, bio)) {
                                viewModel.navigationEvents.subscribe(NotifySavedOnSaveClick1.INSTANCE);
                            } else {
                                // The three DialogActionLambda values go to viewActions.subscribe
                                // in this order, before the change starts.
                                viewModel.viewActions.subscribe(DialogActionLambda.hideMessageAction);
                                viewModel.viewActions.subscribe(DialogActionLambda.blockAction);
                                viewModel.viewActions.subscribe(DialogActionLambda.showLoadingAction);
                                // ChangeBioSource runs on the io scheduler, and its completion or
                                // error is delivered on the main thread: success goes to
                                // ApplyBioAction with the profile, and failure goes to
                                // BioErrorConsumer.
                                Completable.create(new ChangeBioSource(viewModel, bio)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ApplyBioAction(userProfile, viewModel, bio), new BioErrorConsumer<>(viewModel, bio));
                            }
                        }
                    }
                }
                break;
        }
    }

}
