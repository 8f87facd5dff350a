package com.norvero.movee.ui.screens;

import androidx.fragment.app.Fragment;

/**
 * The export progress overlay AppFragment shows while VideoEncodeService runs; its view belongs to
 * the export work.
 */
public class ProgressDialogFragment extends Fragment {
}
