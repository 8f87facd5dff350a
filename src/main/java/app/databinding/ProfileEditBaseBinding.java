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

import app.binding.Layout;
import app.profile.edit.ProfileEditViewModel;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditFragment;

/**
 * Base class for profile edit layout
 */
public abstract class ProfileEditBaseBinding extends ViewDataBinding
{
	public final ImageView avatar;
	public final ProgressBar avatarProgress;
	public final ImageButton backButton;
	public final TextView bioText;
	public final View blockView;
	public final ConstraintLayout bioRow;
	public final ConstraintLayout instagramRow;
	public final Button changePhotoButton;
	public final ConstraintLayout userNameRow;
	public final TextView instagramText;
	public final ProgressBar saveProgress;
	public final Button saveButton;
	public final TextView userNameText;
	/**
	 * Read at click time by FragmentSnProfileEditBinding. While either is null, the clicks that
	 * need it do nothing.
	 */
	public SnProfileEditFragment fragment;
	public ProfileEditViewModel viewModel;

	/**
	 * Takes every mapped view in a fixed order that the subclass call must match. Arrows, labels,
	 * the guideline and the top panel are accepted but not stored.
	 */
	public ProfileEditBaseBinding(final Object o, final View view, final int n, final ImageView avatar, final ProgressBar avatarProgress, final ImageButton backButton,
			final TextView bioText, final ImageView bioArrowRight, final TextView bioLabel, final View blockView, final Guideline center, final ConstraintLayout bioRow,
			final ConstraintLayout instagramRow, final Button changePhotoButton, final ConstraintLayout userNameRow, final TextView instagramText,
			final ImageView instagramArrowRight, final TextView instagramLabel, final ProgressBar saveProgress, final Button saveButton, final ConstraintLayout topPanel,
			final TextView userNameText, final ImageView userNameArrowRight, final TextView userNameLabel)
	{
		super(o, view, n);
		this.avatar = avatar;
		this.avatarProgress = avatarProgress;
		this.backButton = backButton;
		this.bioText = bioText;
		this.blockView = blockView;
		this.bioRow = bioRow;
		this.instagramRow = instagramRow;
		this.changePhotoButton = changePhotoButton;
		this.userNameRow = userNameRow;
		this.instagramText = instagramText;
		this.saveProgress = saveProgress;
		this.saveButton = saveButton;
		this.userNameText = userNameText;
	}

	/**
	 * Inflates with no parent and attach false, so the caller must add the root. The cast needs
	 * the layout to produce a ProfileEditBaseBinding.
	 */
	public static ProfileEditBaseBinding inflate(final LayoutInflater layoutInflater)
	{
		final u.l.e dataBindingComponent = u.l.f.b;
		return (ProfileEditBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.fragment_sn_profile_edit, null, false, dataBindingComponent);
	}

	public abstract void setFragment(final SnProfileEditFragment p0);

	public abstract void setViewModel(final ProfileEditViewModel p0);
}
