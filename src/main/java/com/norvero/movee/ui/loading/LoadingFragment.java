/*
 * Inflates the loading layout and shows the "loadingMsg" argument in its text view.
 */
package com.norvero.movee.ui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvero.movee.R;

/**
 * Shown in the loading container while work runs; argument "loadingMsg" is the text shown.
 */
public class LoadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading, container, false);
        TextView text = view.findViewById(R.id.loadingText);
        Bundle args = getArguments();
        // With no arguments, or no such key, the text is set to null, and the view shows no text.
        text.setText(args != null ? args.getString("loadingMsg") : null);
        return view;
    }
}
