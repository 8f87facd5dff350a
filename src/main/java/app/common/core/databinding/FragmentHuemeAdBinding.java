/*
 * Inflates fragment_hueme_ad, keeps its root and resolves its three buttons once. The caller
 * attaches the root wherever the view belongs.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvero.movee.R;

/** View binding of fragment_hueme_ad (what the view-binding compiler would generate). */
public final class FragmentHuemeAdBinding {
    private final ConstraintLayout rootView;
    public final Button closeButton;
    public final Button installButton;
    public final Button dontShowAgainButton;

    /**
     * Only inflate calls this. Each button lookup is done once here rather than every time a field
     * is used.
     */
    private FragmentHuemeAdBinding(ConstraintLayout root) {
        this.rootView = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.installButton = root.findViewById(R.id.installButton);
        this.dontShowAgainButton = root.findViewById(R.id.dontShowAgainButton);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHuemeAdBinding inflate(LayoutInflater inflater) {
        // Inflated detached (null parent, attach false), so the caller must add getRoot() to a
        // parent. A root that is not a ConstraintLayout fails the cast.
        return new FragmentHuemeAdBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_hueme_ad, null, false));
    }
}
