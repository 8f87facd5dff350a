/*
 * Two modes, ENTER and EDIT, that the username fragments branch on.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase;

import androidx.annotation.Keep;

@Keep
public enum Mode {
    ENTER, EDIT
}
