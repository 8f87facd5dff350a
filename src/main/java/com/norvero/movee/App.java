package com.norvero.movee;

import com.norvero.sixhandssocialnetwork.SnAppBase;

/**
 * The application. SnAppBase builds the social network's component as the instance is made.
 */
public class App extends SnAppBase {
}
