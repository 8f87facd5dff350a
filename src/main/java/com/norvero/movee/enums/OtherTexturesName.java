/*
 * Names two further texture images, each holding its relative file path.
 */
package com.norvero.movee.enums;

public enum OtherTexturesName {
    PEBBLES("otherTextures/pebbles.png"),
    ABSTRACT_0("otherTextures/abstract0.jpg");

    public String path;

    OtherTexturesName(String path) {
        this.path = path;
    }
}
