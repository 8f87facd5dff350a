/*
 * Captures a fragment and its activity; requireActivity throws IllegalStateException unless the
 * fragment is attached.
 */
package app.injection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentModule {
    public final Fragment fragment;
    public final FragmentActivity activity;
    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
    }
}
