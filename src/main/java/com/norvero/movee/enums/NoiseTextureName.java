/*
 * Names the noise images, RGBA or white noise at 64 or 256 pixels square, each holding its
 * relative file path.
 */
package com.norvero.movee.enums;

public enum NoiseTextureName {
    RGBA_NOISE_64X64("noiseTextures/rgba_noise_64x64.png"),
    RGBA_NOISE_256X256("noiseTextures/rgba_noise_256x256.png"),
    WHITE_NOISE_64X64("noiseTextures/white_noise_64x64.png"),
    WHITE_NOISE_256X256("noiseTextures/white_noise_256x256.png");

    public String path;

    NoiseTextureName(String path) {
        this.path = path;
    }
}
