/*
 * Lists the message kinds, each tagged with the group that receives it, the thread it is meant for
 * and whether it is persistent. Three constructors fill these fields, and any field a constructor
 * leaves out keeps its initializer default of ThreadType.NONE or false.
 */
package com.norvero.movee.messages.messageBase;

public enum MsgType {
    //ui controller commands
    RENDER_PROGRESS(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    /**
     * A trailing true marks a message persistent; kinds given only group and thread, like
     * RENDER_PROGRESS, stay non-persistent.
     */
    SHARE(MsgGroup.UI_CONTROLLER, ThreadType.MAIN, true),
    SAVE(MsgGroup.UI_CONTROLLER, ThreadType.MAIN, true),
    UNLOCK_ALL(MsgGroup.UI_CONTROLLER, ThreadType.MAIN, true),
    RENDER_COMPLETED(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),

    EDIT_SCREEN_CHANGE_TOP_PANEL(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    EDIT_SCREEN_CHANGE_CENTER_PANEL(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    EDIT_SCREEN_CHANGE_BOTTOM_PANEL(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    EDIT_SCREEN_SET_PANEL_VISIBLE(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    EDIT_SCREEN_MSG_TO_PANEL(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),

    SHOW_LOADING(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    HIDE_LOADING(MsgGroup.UI_CONTROLLER, ThreadType.MAIN, true),

    SHOW_BRUSH_CONTOUR(MsgGroup.UI_CONTROLLER, ThreadType.MAIN, true),
    HIDE_BRUSH_CONTOUR(MsgGroup.UI_CONTROLLER, ThreadType.MAIN, true),

    SET_BRUSH_CONTOUR_COLOR(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    SET_BRUSH_CONTOUR_RADIUS(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    SET_BRUSH_CONTOUR_TYPE(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    SET_BRUSH_COUNTOUR_POS(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    SET_BRUSH_CONTOUR_OFFSET(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),
    SET_BRUSH_CONTOUR_AVG_COLOR_RADIUS(MsgGroup.UI_CONTROLLER, ThreadType.MAIN),

    //active renderer commands
    SET_DEFAULT_FBO_MANAGER(MsgGroup.ACTIVE_RENDERER, ThreadType.GL, true),
    /**
     * Built with the group-only constructor, so its thread type stays NONE and it is not
     * persistent, unlike the other active renderer messages.
     */
    SET_FBO_MANAGER(MsgGroup.ACTIVE_RENDERER),
    SET_TEXTURE(MsgGroup.ACTIVE_RENDERER, ThreadType.GL),
    GENERATE_GRADIENT_PREVIEWS(MsgGroup.ACTIVE_RENDERER, ThreadType.GL),

    //main renderer commands
    SET_RENDERER(MsgGroup.MAIN_RENDERER, ThreadType.GL),
    SET_RENDER_RECT(MsgGroup.MAIN_RENDERER, ThreadType.GL),
    SET_IGNORE_RENDER_RECT_CHANGES(MsgGroup.MAIN_RENDERER, ThreadType.GL),
    FIT_TO_RENDER_RECT(MsgGroup.MAIN_RENDERER, ThreadType.GL, true),

    //main handler commands
    SET_RENDER_MODE(MsgGroup.MAIN_HANDLER),
    SET_GL_VIEW_TOUCH_LISTENER(MsgGroup.MAIN_HANDLER, ThreadType.MAIN),
    SHOW_GRID(MsgGroup.MAIN_HANDLER, ThreadType.MAIN, true),
    HIDE_GRID(MsgGroup.MAIN_HANDLER, ThreadType.MAIN, true),
    UPDATE_GRID(MsgGroup.MAIN_HANDLER, ThreadType.MAIN, true),

    //activity commands
    BACK(MsgGroup.ACTIVITY, ThreadType.MAIN, true),
    REQUEST_PERMISSIONS(MsgGroup.ACTIVITY, ThreadType.MAIN),
    GET_IMAGE_URI_FROM_GALLERY(MsgGroup.ACTIVITY, ThreadType.MAIN),
    SAVE_VIDEO(MsgGroup.ACTIVITY, ThreadType.MAIN),
    STOP_RENDERING(MsgGroup.ACTIVITY, ThreadType.MAIN, true);

    /**
     * Field initializers run before each constructor body, so a constructor that skips a field
     * leaves these defaults in place. The fields are public and not final, so writing one changes
     * it for every use of that constant.
     */
    public boolean persistent = false;
    public MsgGroup group;
    public ThreadType threadType = ThreadType.NONE;

    /**
     * Group only: threadType stays NONE and persistent stays false.
     */
    MsgType(MsgGroup group) {
        this.group = group;
    }

    MsgType(MsgGroup group, ThreadType threadType, boolean persistent) {
        this.group = group;
        this.threadType = threadType;
        this.persistent = persistent;
    }

    /**
     * Group and thread; persistent stays false.
     */
    MsgType(MsgGroup group, ThreadType threadType) {
        this.group = group;
        this.threadType = threadType;
    }
}
