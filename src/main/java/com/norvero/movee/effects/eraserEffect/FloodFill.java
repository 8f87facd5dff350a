/*
 * Holds the seed, search radius and pixel window for the scanline fill in
 * EraserEffect.magicSelectFill and decides which pixels join it. The reference colour is averaged
 * once, at construction; pixelColor is scratch storage overwritten by every colour test.
 */
package com.norvero.movee.effects.eraserEffect;

import android.graphics.Color;

import app.model.ColorRgb;

public class FloodFill {
	public final int size;
	public final float radius;
	public final int x, y;
	public final int[] pixels;
	public final int width;
	public ColorRgb pixelColor;
	public ColorRgb referenceColor;
	public final boolean[] visited;

	public FloodFill(EraserEffect eraserEffect, int size, int x, int y, float radius, int[] pixels, int width, boolean[] visited) {
		this.size = size;
		this.x = x; this.y = y;
		this.radius = radius;
		this.pixels = pixels;
		this.width = width;
		this.visited = visited;
		this.referenceColor = new AverageColor(this);
		this.pixelColor = new ColorRgb();
	}

	/**
	 * Euclidean distance from the seed, inclusive: with radius 5 the offset (3,4) is in range.
	 */
	public boolean isInRange(int x, int y) {
		return Math.sqrt(Math.pow(x - this.x, 2) + Math.pow(y - this.y, 2)) <= radius;
	}

	/**
	 * Similar when each channel differs from the reference by less than 0.1 on the 0..1 scale and
	 * the pixel has not been visited, e.g. red 0.5 against 0.58 passes.
	 */
	public boolean isSimilarColor(int x, int y) {
		int color = pixels[width * y + x];
		pixelColor.red = Color.red(color) / 255.0f;
		pixelColor.green = Color.green(color) / 255.0f;
		pixelColor.blue = Color.blue(color) / 255.0f;
		float r = Math.abs(referenceColor.red - pixelColor.red);
		float g = Math.abs(referenceColor.green - pixelColor.green);
		float b = Math.abs(referenceColor.blue - pixelColor.blue);
		return Math.max(Math.max(r, g), b) < 0.1f && !visited[y * width + x];
	}
}
