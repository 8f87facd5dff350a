/*
 * Abstract binding for the profile edit layout. It stores the views a subclass passes in and holds
 * the fragment and view model that the two abstract setters fill. FragmentSnProfileEditBinding
 * reads these two fields when a click arrives. inflate builds the binding for
 * fragment_sn_profile_edit through the data binding runtime with the default component, without
 * attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.profile.edit.ProfileEditViewModel;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditFragment;

/**
 * Base class for profile edit layout
 */
public abstract class ProfileEditBaseBinding extends ViewDataBinding
{
	public final ImageView avatar;
	public final ProgressBar avatarProgress;
	public final ImageButton backBtn;
	public final TextView bio;
	public final View block;
	public final ConstraintLayout bioRow;
	public final ConstraintLayout instagramRow;
	public final Button changePhotoButton;
	public final ConstraintLayout userNameRow;
	public final TextView instagram;
	public final ProgressBar progress;
	public final Button saveBtn;
	public final TextView userName;
	/**
	 * Both fields stay null until setFragment or setViewModel runs, and click handling skips any
	 * action whose object is still null.
	 */
	public SnProfileEditFragment fragment;
	public ProfileEditViewModel viewModel;

	/**
	 * Of the 21 views received, only 13 are kept in fields. bioArrowRight, bioLabel, center,
	 * instagramArrowRight, instagramLabel, topPanel, userNameArrowRight and userNameLabel are
	 * accepted but not stored, so the argument order must match the subclass's slot mapping.
	 */
	public ProfileEditBaseBinding(final Object o, final View view, final int n, final ImageView avatar, final ProgressBar avatarProgress, final ImageButton backBtn,
			final TextView bio, final ImageView bioArrowRight, final TextView bioLabel, final View block, final Guideline center, final ConstraintLayout bioRow,
			final ConstraintLayout instagramRow, final Button changePhotoButton, final ConstraintLayout userNameRow, final TextView instagram,
			final ImageView instagramArrowRight, final TextView instagramLabel, final ProgressBar progress, final Button saveBtn, final ConstraintLayout topPanel,
			final TextView userName, final ImageView userNameArrowRight, final TextView userNameLabel)
	{
		super(o, view, n);
		this.avatar = avatar;
		this.avatarProgress = avatarProgress;
		this.backBtn = backBtn;
		this.bio = bio;
		this.block = block;
		this.bioRow = bioRow;
		this.instagramRow = instagramRow;
		this.changePhotoButton = changePhotoButton;
		this.userNameRow = userNameRow;
		this.instagram = instagram;
		this.progress = progress;
		this.saveBtn = saveBtn;
		this.userName = userName;
	}

	public static ProfileEditBaseBinding inflate(final LayoutInflater layoutInflater)
	{
		final DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
		// The cast relies on the runtime returning the concrete binding for this layout, such as
		// FragmentSnProfileEditBinding.
		return (ProfileEditBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sn_profile_edit, null, false, dataBindingComponent);
	}

	public abstract void setFragment(final SnProfileEditFragment p0);

	public abstract void setViewModel(final ProfileEditViewModel p0);
}
