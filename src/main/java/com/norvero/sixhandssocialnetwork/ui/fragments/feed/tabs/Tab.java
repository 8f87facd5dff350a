/*
 * Constants for the two feed tabs, FOLLOWING and FOR_YOU.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs;

public enum Tab {
    FOLLOWING, FOR_YOU;
}
