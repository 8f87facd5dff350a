/*
 * Concrete binding for the profile edit screen. It fills a 23-slot view array, hands most views to
 * ProfileEditBaseBinding and attaches click listeners to seven rows and buttons. Each listener is
 * a BindingClickListener built with this binding and a source id from 1 to 7, and every click
 * comes back through onIndexClick, which switches on that id. Back, user name, instagram and bio
 * clicks use the fragment's navigation controller, while save, change photo and sign out use the
 * view model; if the needed object is still null, the click does nothing. Setting either object
 * needs no view rebind, because clicks read the fields when they happen.
 */
package app.databinding;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import app.binding.Event;
import com.norvero.movee.R;
import app.profile.edit.AvatarUploader;
import app.profile.edit.ImagePickHandler;
import app.profile.edit.ProfileEditViewModel;
import app.profile.edit.SaveErrorHandler;
import app.profile.edit.SaveProfileAction;
import app.social.model.UserProfile;
import app.ui.click.BindingClickListener;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelChangePhotoLambda;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelSaveCloseLambda;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelSignOutLambda;
import androidx.databinding.DataBindingComponent;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import unnamed.ToggleActionLambda;

/**
 * Editable profile layout
 */
public class FragmentSnProfileEditBinding extends ProfileEditBaseBinding implements BindingClickListener.ClickHandler
{
	/**
	 * Maps view ids to slots 8 to 22. Slots 0 to 7 are filled from layout tags and hold the root
	 * plus the seven clickable views.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;

	static
	{
		(VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.topPanel, 8);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.progress, 9);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.avatar, 10);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.avatarProgress, 11);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.userNameLabel, 12);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.userName, 13);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.userNameArrowRight, 14);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.instagramLabel, 15);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.instagram, 16);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.instagramArrowRight, 17);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.center, 18);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.bioLabel, 19);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.bio, 20);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.bioArrowRight, 21);
		FragmentSnProfileEditBinding.VIEWS_WITH_IDS.put(R.id.block, 22);
	}

	/**
	 * All seven listeners are created once in the constructor and are attached to their views in
	 * executeBindings.
	 */
	public final View.OnClickListener bioListener;

	public final View.OnClickListener changePhotoListener;

	public final View.OnClickListener backListener;

	public final View.OnClickListener instagramListener;

	public final View.OnClickListener saveListener;

	public final View.OnClickListener userNameListener;

	public final View.OnClickListener signOutListener;

	/**
	 * Starts fully dirty; the constructor's call to invalidateAll then sets the flags to 4.
	 */
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;
	public final Button signOutButton;

	public FragmentSnProfileEditBinding(DataBindingComponent component, View view)
	{
		this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, VIEWS_WITH_IDS));
	}

	// Views are mapped once and handed over to the real constructor
	private FragmentSnProfileEditBinding(DataBindingComponent component, View view, Object[] bindings)
	{
		// Slots 1 to 7 hold the clickable views: 1 back, 2 save, 3 change photo, 4 user name row,
		// 5 instagram row, 6 bio row and 7 sign out, which is kept here as signOutButton. The
		// remaining arguments are the labels, arrows, guideline, top panel and other views.
		super(component, view, 0, (ImageView) bindings[10], (ProgressBar) bindings[11], (ImageButton) bindings[1],
				(TextView) bindings[20], (ImageView) bindings[21],
				(TextView) bindings[19], (View) bindings[22],
				(Guideline) bindings[18], (ConstraintLayout) bindings[6],
				(ConstraintLayout) bindings[5],
				(Button) bindings[3], (ConstraintLayout) bindings[4],
				(TextView) bindings[16],
				(ImageView) bindings[17],
				(TextView) bindings[15], (ProgressBar) bindings[9],
				(Button) bindings[2],
				(ConstraintLayout) bindings[8],
				(TextView) bindings[13],
				(ImageView) bindings[14],
				(TextView) bindings[12]);
		// Each source id matches the slot of the view that gets this listener, and onIndexClick's
		// cases depend on these numbers.
		this.backListener = new BindingClickListener(this, 1);
		this.bioListener = new BindingClickListener(this, 6);
		this.instagramListener = new BindingClickListener(this, 5);
		this.changePhotoListener = new BindingClickListener(this, 3);
		this.userNameListener = new BindingClickListener(this, 4);
		this.signOutListener = new BindingClickListener(this, 7);
		this.saveListener = new BindingClickListener(this, 2);
		this.backBtn.setTag(null);
		this.bioRow.setTag(null);
		this.instagramRow.setTag(null);
		this.changePhotoButton.setTag(null);
		this.userNameRow.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.signOutButton = (Button) bindings[7];
		this.signOutButton.setTag(null);
		this.saveBtn.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	// n is the source id given to the BindingClickListener of the clicked view
	@Override public final void onIndexClick(final int n, final View view)
	{
		// n2 is only used as the false starting value of the sign-out check in case 7.
		final int n2 = 0;
		boolean b = false;
		switch (n)
			{
			// Back pops the fragment's navigation back stack; nothing happens before setFragment
			// has been called.
			case 1:
				{
					final SnProfileEditFragment mFragment = this.fragment;
					if (mFragment != null) {
						b = true;
					}
					else {
						b = false;
					}
					if (b) {
						mFragment.nc.popBackStack();
						break;
					}
					break;
				}
			case 2:
				{
					// Save needs the view model, a current value in the user live data and a
					// profile inside that event; if any of these is null, the click is ignored.
					final ProfileEditViewModel mViewModel = this.viewModel;
					boolean b2;
					if (mViewModel != null) {
						b2 = true;
					}
					else {
						b2 = false;
					}
					if (b2) {
						final Event<UserProfile> data = mViewModel.appData.userLiveData.getValue();
						if (data != null) {
							final UserProfile data2 = data.data;
							if (data2 != null) {
								final Uri selectedImageUri = mViewModel.selectedImageUri;
								// With a picked image, hideAction and then showAction are passed
								// to messages.subscribe, and an AvatarUploader-backed Completable
								// is started. Without a picked image, only the save-close
								// navigation lambda is passed to navigation.subscribe.
								if (selectedImageUri != null) {
									mViewModel.messages.subscribe(ToggleActionLambda.hideAction);
									mViewModel.messages.subscribe(ToggleActionLambda.showAction);
									// The Completable body runs on the io scheduler and its result
									// is observed on the main thread. There, SaveProfileAction
									// handles success and SaveErrorHandler handles failure, both
									// given the same profile and view model.
									Completable.create(new AvatarUploader(selectedImageUri, data2, mViewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
											.subscribe(new SaveProfileAction(data2, mViewModel), new SaveErrorHandler<>(data2, mViewModel));
									break;
								}
								mViewModel.navigation.subscribe(SnProfileEditViewModelSaveCloseLambda.INSTANCE);
								break;
							}
							break;
						}
						break;
					}
					break;
				}
			case 3:
				{
					final ProfileEditViewModel mViewModel2 = this.viewModel;
					if (mViewModel2 != null) {
						b = true;
					}
					else {
						b = false;
					}
					if (b) {
						// Change photo wraps an ImagePickHandler for the view model in a lambda
						// and passes it to dialogs.subscribe.
						final ImagePickHandler imagePickHandler = new ImagePickHandler(mViewModel2);
						mViewModel2.dialogs.subscribe(new SnProfileEditViewModelChangePhotoLambda(imagePickHandler));
						break;
					}
					break;
				}
			case 4:
				{
					final SnProfileEditFragment mFragment2 = this.fragment;
					if (mFragment2 != null) {
						b = true;
					}
					else {
						b = false;
					}
					if (b) {
						// The user name row navigates to toEditUsernameFragment with Mode.EDIT
						// stored under the "mode" key.
						final NavController navController = mFragment2.nc;
						final Mode edit = Mode.EDIT;
						final int toEditUsernameFragment = R.id.toEditUsernameFragment;
						final Bundle bundle = new Bundle();
						// Mode is stored as a Parcelable if its class implements that interface,
						// otherwise as a Serializable. If it implements neither, the bundle goes
						// out without a mode.
						if (Parcelable.class.isAssignableFrom(Mode.class)) {
							bundle.putParcelable("mode", (Parcelable) (Object) edit);
						}
						else if (Serializable.class.isAssignableFrom(Mode.class)) {
							bundle.putSerializable("mode", (Serializable) edit);
						}
						navController.navigate(toEditUsernameFragment, bundle);
						break;
					}
					break;
				}
			case 5:
				{
					final SnProfileEditFragment mFragment3 = this.fragment;
					boolean b3;
					if (mFragment3 != null) {
						b3 = true;
					}
					else {
						b3 = false;
					}
					if (b3) {
						// Instagram and bio both navigate with an empty bundle, and only once the
						// fragment is set.
						mFragment3.nc.navigate(R.id.toEnterInstagram, new Bundle());
						break;
					}
					break;
				}
			case 6:
				{
					final SnProfileEditFragment mFragment4 = this.fragment;
					boolean b4;
					if (mFragment4 != null) {
						b4 = true;
					}
					else {
						b4 = false;
					}
					if (b4) {
						mFragment4.nc.navigate(R.id.toEnterBio, new Bundle());
						break;
					}
					break;
				}
			case 7:
				{
					final ProfileEditViewModel mViewModel3 = this.viewModel;
					boolean b5 = n2 != 0;
					if (mViewModel3 != null) {
						b5 = true;
					}
					if (b5) {
						// Sign out first sets the analytics screen to LOGIN, then signs out
						// through app data, and finally passes the sign-out navigation lambda to
						// navigation.subscribe.
						mViewModel3.repository.setScreen(AnalyticsScreen.LOGIN);
						mViewModel3.appData.signOut();
						mViewModel3.navigation.subscribe(SnProfileEditViewModelSignOutLambda.INSTANCE);
						break;
					}
					break;
				}
			default:
				// Any id other than 1 to 7 is ignored.
				break;
			}
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Only bit 4, which only invalidateAll sets, attaches the listeners. Bits 1 and 2 from
		// setFragment and setViewModel change no view.
		if ((dirtyFlags & 4L) != 0L) {
			this.backBtn.setOnClickListener(backListener);
			this.bioRow.setOnClickListener(bioListener);
			this.instagramRow.setOnClickListener(instagramListener);
			this.changePhotoButton.setOnClickListener(changePhotoListener);
			this.userNameRow.setOnClickListener(userNameListener);
			this.signOutButton.setOnClickListener(signOutListener);
			this.saveBtn.setOnClickListener(saveListener);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			// Replaces any pending bits with 4, the only bit executeBindings acts on.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void setFragment(SnProfileEditFragment fragment)
	{
		this.fragment = fragment;
		synchronized (this) {
			// Marks bit 1 and requests a rebind, but the pass that follows changes no view; the
			// new fragment takes effect on the next click.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void setViewModel(ProfileEditViewModel profileEditViewModel)
	{
		this.viewModel = profileEditViewModel;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
}
