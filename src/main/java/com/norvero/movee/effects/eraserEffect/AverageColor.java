/*
 * Averages the colour of a square window of a FloodFill's pixels around its seed, giving the
 * reference colour that FloodFill compares other pixels against.
 */
package com.norvero.movee.effects.eraserEffect;

import android.graphics.Color;

import app.model.ColorRgb;

public class AverageColor extends ColorRgb {
	public final FloodFill floodFill;

	public AverageColor(FloodFill floodFill) {
		this.floodFill = floodFill;
		// Compute average color over a size x size window centred on the seed, edges clamped
		int height = floodFill.pixels.length / floodFill.width;
		for (int i = 0; i < floodFill.size; i++)
			for (int j = 0; j < floodFill.size; j++) {
				int px = Math.max(0, Math.min(floodFill.width - 1, floodFill.x + j - floodFill.size / 2));
				int py = Math.max(0, Math.min(height - 1, floodFill.y + i - floodFill.size / 2));
				int color = floodFill.pixels[py * floodFill.width + px];
				this.red += Color.red(color);
				this.green += Color.green(color);
				this.blue += Color.blue(color);
			}
		// Dividing by size²·255 both averages the channels and scales them to 0..1, the scale
		// isSimilarColor uses; e.g. size 3 with every red at 255 gives 2295/2295 = 1.
		int count = floodFill.size * floodFill.size * 255;
		this.red /= count;
		this.green /= count;
		this.blue /= count;
	}
}
