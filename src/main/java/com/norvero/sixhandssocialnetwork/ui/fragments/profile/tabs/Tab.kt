package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs

/** The profile's tabs, in page order. */
enum class Tab {
    CONTENT, COLLECTIONS
}
