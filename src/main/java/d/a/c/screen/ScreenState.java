/*
 * Mutable screen state: a screen name starting at MAIN, a fresh SearchState, and a router left
 * null.
 */
package d.a.c.screen;

import com.norvero.movee.ui.enums.ScreenName;

import app.model.NamedSize;
import app.model.SearchState;

/**
 * Состояние экрана
 */
public class ScreenState {

    public ScreenName screen = ScreenName.MAIN;

    public SearchState state = new SearchState();

    public NamedSize router;

}
