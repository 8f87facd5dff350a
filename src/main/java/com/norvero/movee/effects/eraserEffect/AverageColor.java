package com.norvero.movee.effects.eraserEffect;

import android.graphics.Color;

import app.engine.core.model.RgbColor;

public class AverageColor extends RgbColor {
	public final FloodFill floodFill;

	public AverageColor(FloodFill floodFill) {
		this.floodFill = floodFill;
		// Compute average color
		for (int i = 0; i < floodFill.size; i++)
			for (int j = 0; j < floodFill.size; j++) {
				int color = floodFill.pixels[floodFill.y * floodFill.width + floodFill.x];
				this.red += Color.red(color);
				this.green += Color.green(color);
				this.blue += Color.blue(color);
			}
		// Dividing by 255 as well keeps channels in 0..1, matching pixelColor: nine samples of red
		// 200 give 0.78.
		int count = floodFill.size * floodFill.size * 255;
		this.red /= count;
		this.green /= count;
		this.blue /= count;
	}
}
