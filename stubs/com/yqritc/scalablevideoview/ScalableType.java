// Stand-in for com.yqritc.scalablevideoview.ScalableType (android-scalablevideoview, not served by any
// registry): the ways ScalableVideoView fits a video into its bounds, those the callers ask for.
package com.yqritc.scalablevideoview;

public enum ScalableType {
    /** Stretched to the view's width and height. */
    FIT_XY,
    /** Whole video shown, aspect ratio kept, centred. */
    FIT_CENTER
}
