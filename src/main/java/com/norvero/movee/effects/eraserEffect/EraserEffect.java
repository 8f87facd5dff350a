/*
 * Implements a mask-based eraser. Drag events reach applyAction as START, MOVE and END, and draw
 * soft or square brush stamps, or magic flood-fill selections, into a shared work buffer; END then
 * composites that buffer into the single-channel mask held in EraserParams. apply renders the
 * source image through that mask and, during MOVE, previews the uncommitted work buffer. Each
 * committed brush keeps what it needs to be redrawn, either its stamp positions or a cropped mask,
 * so undo rebuilds the mask from a backup texture plus a replay of the undo list. The undo and
 * redo lists each hold at most five brushes, and the oldest undo entry is baked into the backup
 * when a sixth is committed.
 */
package com.norvero.movee.effects.eraserEffect;

import android.graphics.Color;
import android.graphics.Rect;
import android.opengl.Matrix;

import com.norvero.movee.App;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.enums.DragStatus;
import com.norvero.movee.enums.ShaderName;
import com.norvero.movee.ogl.enums.PixelFormat;
import com.norvero.movee.utils.Consts;

import app.effects.base.BaseEffect;
import app.effects.base.EffectParams;
import app.gl.GlState;
import app.gl.shape.MeshBuffer;
import app.model.Position;
import app.render.preview.PreviewRenderer;
import d.a.c.gl.Framebuffer;
import d.a.c.gl.GlTexture;
import d.a.c.gl.ShaderProgram;
import gl.math.Matrix4;
import gl.math.Transform;
import app.helpers.common.utils.misc.MathUtils;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import static android.opengl.GLES20.*;
import static android.opengl.GLES30.glDrawBuffers;

public class EraserEffect extends BaseEffect {
	/**
	 * Opaque colours built with Color.argb(alpha, red, green, blue) from 0..1 fractions scaled to
	 * 0..255: BLUE has only its blue channel full, GREEN only its green.
	 */
	public static final int BLUE = Color.argb((int)(1 * 255), (int)(0 * 255), (int)(0 * 255), (int)(1 * 255));
	public static final int GREEN = Color.argb((int)(1 * 255), (int)(0 * 255), (int)(1 * 255), (int)(0 * 255));

	public enum BrushType { SOFT, SQUARE, MAGIC }
	public enum BrushMode {
		ERASE, RESTORE
	}

	/**
	 * Base type of the entries in the undo and redo lists; release frees a brush when it is
	 * evicted from the redo list or baked into the backup.
	 */
	public abstract class Brush {
		public BrushType type;
		public BrushMode mode;
		/**
		 * Holds the brush opacity, not a dimension: compositeBrushStroke passes it as the blend
		 * opacity when the brush is replayed.
		 */
		public float size;

		public Brush(EraserParams effectParams) {
			this.type = effectParams.getBrushType();
			this.mode = effectParams.getBrushMode();
			this.size = effectParams.getOpacity();
		}

		public void release() {}
	}

	/**
	 * Records every stamp of a soft or square stroke, with the radius, hardness and zoom scale in
	 * effect at START, so renderBrush can redraw the stroke identically during undo, redo or
	 * baking.
	 */
	public class StrokeBrush extends Brush {
		public float radius, hardness;
		public float scale;
		/**
		 * Parallel lists kept aligned by addStamp; index i of each describes the same stamp.
		 */
		public List<Position> stampPoints = new ArrayList<>();
		public List<MeshBuffer> stampMeshes = new ArrayList<>();

		public StrokeBrush(EraserParams effectParams, float scale) {
			super(effectParams);
			this.radius = effectParams.getRadius();
			this.size = effectParams.getOpacity();
			this.hardness = (float)effectParams.params.get(EraserParams.Param.HARDNESS);
			this.scale = scale;
		}

		public void addStamp(MeshBuffer mesh, Position position) {
			stampMeshes.add(mesh);
			stampPoints.add(position);
		}
	}

	/**
	 * Replays a magic selection by drawing mask, a crop of the mask covering dirtyRect, back at
	 * dirtyRect's position; width and height are used to clip dirtyRect to the mask.
	 */
	public class MagicBrush extends Brush {
		public GlTexture mask;
		public Rect dirtyRect;
		public int width, height;

		public MagicBrush(EraserParams effectParams, float scale) {
			super(effectParams);
			GlTexture mask = effectParams.getMask();
			this.width = mask.width;
			this.height = mask.height;
		}

		@Override
		public void release() {
			mask.delete();
		}

		/**
		 * Grows dirtyRect to cover the square of side 2·radius around seed, clipped to the mask
		 * bounds. A square entirely outside the mask leaves dirtyRect unchanged, and the first hit
		 * initialises it; e.g. seed (10,10) with radius 20 on a 100×100 mask gives (0,0,30,30).
		 */
		public void extendDirtyRect(Transform seed, int radius) {
			int left = (int)(seed.x - radius);
			int top = (int)(seed.y - radius);
			Rect newDirtyRect = new Rect(
					left, top,
					left + 2 * radius, top + 2 * radius);
			Rect imageBounds = new Rect(0, 0, this.width, this.height);
			if (imageBounds.intersect(newDirtyRect)) {
				if (dirtyRect == null) {
					dirtyRect = imageBounds;
				} else {
					dirtyRect.union(imageBounds);
				}
			}
		}
	}

	/**
	 * Unit meshes that the model matrix positions and scales: brushMesh for stamps, quadMesh for
	 * drawRect's selection rows.
	 */
	public MeshBuffer brushMesh = new MeshBuffer(Consts.BRUSH_VERTICES, Consts.MESH_DRAW_ORDER);
	public MeshBuffer quadMesh = new MeshBuffer(Consts.QUAD_VERTICES, Consts.MESH_DRAW_ORDER);

	public ShaderProgram overlayShader = renderer.shaders.get(ShaderName.OVERLAY);
	public ShaderProgram shapeShader = renderer.shaders.get(ShaderName.SHAPE_TEXTURING);
	public ShaderProgram solidBrushShader = renderer.shaders.get(ShaderName.SOLID_ERASER_BRUSH);
	public ShaderProgram softBrushShader = renderer.shaders.get(ShaderName.SOFT_ERASER_BRUSH);
	public ShaderProgram maskApplyShader = renderer.shaders.get(ShaderName.ERASER_MASK_APPLY);
	public ShaderProgram blurShader = renderer.shaders.get(ShaderName.FAST_BLUR);

	public PreviewRenderer settings = App.component.getPalette();

	/**
	 * maskTexture stays alive between strokes as the attachment of workBuffer; workBuffer itself
	 * is held only from START to END, or for the length of one undo or redo.
	 */
	public GlTexture maskTexture;
	public Framebuffer workBuffer;
	/**
	 * The brush being drawn, from START until commitBrush sets it back to null.
	 */
	public Brush currentBrush;
	public boolean dragActive;

	/**
	 * Draws the source image through the mask or, when not visible, sets a constant red at alpha
	 * 0.2 instead of the image. It creates the mask on the first call, so applyAction, which
	 * returns early while there is no mask, can only act after apply has run once.
	 */
	@Override
	public Framebuffer apply(EffectParams effectParams, Framebuffer sourceImage) {
		EraserParams p = (EraserParams)effectParams;

		setSize(target.width, target.height);
		resetModelMatrix();
		Framebuffer frameBuffer = target.acquireDefault();

		ShaderProgram shader;
		if (p.visible || p.selected)
			shader = maskApplyShader;
		else
			shader = overlayShader;

		// First call: create and store the mask so later drag events have a target; it starts
		// cleared to zero in its single red channel.
		if (p.getMask() == null) {
			GlTexture texture = createMaskTexture();
			Framebuffer maskFbo = target.acquire();
			maskFbo.setTexture(texture);
			maskFbo.clear(0f, 0f, 0f, 1f);
			p.params.put(EraserParams.Param.MASK, texture);
		}
		glUseProgram(shader.program);
		glUniformMatrix4fv(shader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
		glUniformMatrix4fv(shader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
		if (p.visible)
			shader.bindTexture("u_Image", 0, sourceImage.getTexture());
		else
			glUniform4f(shader.uniformLocation("u_Color"), 1f, 0f, 0f, 0.2f);
		shader.bindTexture("u_Mask", 1, p.getMask());
		// While a stroke is in progress, the uncommitted work buffer is bound as a second mask
		// together with the brush mode and opacity, so the preview shows the stroke before END
		// composites it.
		if (p.getDragStatus() == DragStatus.MOVE) {
			shader.bindTexture("u_InterMask", 2, workBuffer.getTexture());
			glUniform1i(shader.uniformLocation("u_ApplyInterMask"), 1);
			glUniform1i(shader.uniformLocation("u_Restore"), p.getBrushMode() == BrushMode.RESTORE ? 1 : 0);
			glUniform1f(shader.uniformLocation("u_InterMaskAlpha"), p.getOpacity());
		} else {
			glUniform1i(shader.uniformLocation("u_ApplyInterMask"), 0);
		}
		texCoords.bindAttributes(shader);
		frameBuffer.render(texCoords);
		return frameBuffer;
	}

	@Override
	public EffectName effectName() {
		return EffectName.ERASER;
	}

	/**
	 * Frees the cached work-buffer texture; initWorkBuffer recreates it the next time it is
	 * needed.
	 */
	@Override
	public void reset() {
		if (maskTexture != null) {
			maskTexture.delete();
			maskTexture = null;
		}
	}

	@Override
	public void onApplied(EffectParams effectParams, Framebuffer frameBuffer) {
		applyAction((EraserParams)effectParams);
	}

	/**
	 * Allocates a single-channel texture at the target's size. It is used for the mask, its backup
	 * and the work buffer.
	 */
	public final GlTexture createMaskTexture() {
		int srcWidth = target.width;
		int srcHeight = target.height;

		float scale = 1920.0f / srcWidth;
		float scale2 = 1920.0f / srcHeight;
		scale = Math.min(scale, scale2);
		return new GlTexture(srcWidth, srcHeight, PixelFormat.RED);
	}

	/**
	 * Places the unit mesh at the position's offset and scale. SOFT also passes the centre, the
	 * hardness and a radius divided by the zoom scale and floored at 1, e.g. radius 0.5 at scale 2
	 * gives 0.25·BRUSH_RADIUS_SCALE, raised to 1 if smaller. MAGIC draws nothing here; magic
	 * selections reach the buffer through drawRect.
	 */
	public final void drawBrushStamp(MeshBuffer mesh, Position position,
								BrushType brushType, float radius, float hardness, float scale) {
		model.loadIdentity();
		model.translate(position.offsetX, position.offsetY, 0f);
		model.scale(position.scaleX, position.scaleY, 1f);
		switch (brushType) {
			case SOFT:
				glUseProgram(softBrushShader.program);
				glUniformMatrix4fv(softBrushShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
				glUniformMatrix4fv(softBrushShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
				glUniform2f(softBrushShader.uniformLocation("u_Center"), position.offsetX, position.offsetY);
				glUniform1f(softBrushShader.uniformLocation("u_Radius"), Math.max((radius * Consts.BRUSH_RADIUS_SCALE) / scale, 1f));
				glUniform1f(softBrushShader.uniformLocation("u_Hardness"), hardness);
				mesh.bindAttributes(softBrushShader);
				mesh.draw();
				break;
			case MAGIC:
				break;
			case SQUARE:
				glUseProgram(solidBrushShader.program);
				glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
				glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
				mesh.bindAttributes(solidBrushShader);
				mesh.draw();
				break;
		}
	}

	/**
	 * Stamps with the current params and the live zoom scaleZ, whereas renderBrush replays with
	 * the scale saved in the StrokeBrush.
	 */
	public final void drawStamp(MeshBuffer mesh, Position p, EraserParams effectParams) {
		drawBrushStamp(mesh, p, effectParams.getBrushType(),
				effectParams.getRadius(), (float)effectParams.params.get(EraserParams.Param.HARDNESS),
				settings.imagePosition.scaleZ);
	}

	/**
	 * Fills the segment from the last drag point to the next with stamps spaced step = stamp
	 * radius × interval, starting at the last point and stopping before the next. Each stamp is
	 * drawn now and also recorded in currentBrush, which must therefore be a StrokeBrush. Example:
	 * distance 10 with step 4 gives ceil(2.5) = 3 stamps, at 0, 4 and 8.
	 */
	public void drawStrokeSegments(EraserParams effectParams) {
		Transform p1 = effectParams.getLastPoint();
		Transform p2 = effectParams.getNextPoint();
		float radius = effectParams.getRadius();
		// Stamp radius in image units: it shrinks as the zoom scaleZ grows and is floored at 1.
		float scale = Math.max((radius * Consts.BRUSH_RADIUS_SCALE) / settings.imagePosition.scaleZ, 1f);
		float step = scale * effectParams.getInterval();
		float distance = p1.distanceTo(p2);
		// A zero distance would divide by zero in the direction vector, so a single stamp is
		// placed at the point instead.
		if (distance != 0) {
			float vx = (p2.x - p1.x) / distance;
			float vy = (p2.y - p1.y) / distance;
			int numSteps = (int)Math.ceil(distance / step);
			for (int i = 0; i < numSteps; i++) {
				Position newPosition = new Position(
						p1.x + vx * i * step,
						p1.y + vy * i * step,
						scale * 2
				);
				((StrokeBrush)currentBrush).addStamp(brushMesh, newPosition);
				drawStamp(brushMesh, newPosition, effectParams);
			}
		} else {
			Position newPosition = new Position(
					p1.x, p1.y,
					scale * 2
			);
			((StrokeBrush)currentBrush).addStamp(brushMesh, newPosition);
			drawStamp(brushMesh, newPosition, effectParams);
		}
	}

	/**
	 * Replays a committed brush into whatever framebuffer is bound. Stroke brushes blend with
	 * ONE_MINUS_DST_COLOR, ONE, giving dst + src·(1 − dst), so overlapping stamps saturate toward
	 * 1: 0.5 over 0.5 gives 0.75. Magic brushes draw their cropped mask stretched over dirtyRect,
	 * so both mask and dirtyRect must be set.
	 */
	public final void renderBrush(Brush brush) {
		switch (brush.type) {
			case SQUARE:
			case SOFT:
				StrokeBrush soft = (StrokeBrush)brush;
				glBlendEquation(GL_FUNC_ADD);
				glBlendFunc(GL_ONE_MINUS_DST_COLOR, GL_ONE);
				List<MeshBuffer> stampMeshes = soft.stampMeshes;
				List<Position> stampPoints = soft.stampPoints;
				for (int i = 0; i < stampMeshes.size(); i++)
					drawBrushStamp(stampMeshes.get(i), stampPoints.get(i), soft.type, soft.radius, soft.hardness, soft.scale);
				break;
			case MAGIC:
				MagicBrush magic = (MagicBrush)brush;
				Rect r = magic.dirtyRect;
				GlTexture mask = magic.mask;
				model.loadIdentity();
				model.translate(r.left, r.top, 0f);
				model.scale(r.width(), r.height(), 1f);
				glUseProgram(shapeShader.program);
				glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
				glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
				shapeShader.bindTexture("u_Texture", 0, mask);
				glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1f);
				Consts.QUAD_MESH.bindAttributes(shapeShader);
				Consts.QUAD_MESH.draw();
				break;
		}
	}

	/**
	 * Reads back to the CPU the part of the texture inside the square of side 2·radius around
	 * seed, in work-scale coordinates. It flood-fills from the seed over pixels that lie within
	 * radius and whose colour is close to the average around the seed, then draws each filled row
	 * as a rectangle into the bound buffer. It returns false and draws nothing when the square
	 * misses the texture or the seed lies outside it.
	 */
	public final boolean magicSelectFill(GlTexture texture, Transform seed, float radius, int avgColorRadius) {
		float imageToWorkScale = Consts.WORK_SCALE;
		float sx = seed.x * imageToWorkScale, sy = seed.y * imageToWorkScale;
		float scaledRadius = radius * imageToWorkScale;
		float workToImageScale = 1f / imageToWorkScale;

		Framebuffer tempBuffer = target.acquire();
		tempBuffer.setTexture(texture);
		int left = (int)(sx - scaledRadius), top = (int)(sy - scaledRadius);
		int diameter = (int)(scaledRadius * 2f);
		Rect auxRect = new Rect(left, top, left + diameter, diameter + top);
		Rect readRect = new Rect(0, 0, texture.width, texture.height);
		int[] pixels;
		// Only the clipped part of the square is read; readRect becomes that intersection, so
		// pixels is laid out in rows of readWidth.
		if (readRect.intersect(auxRect)) {
			int readLeft = readRect.left;
			int readTop = readRect.top;
			int readWidth = readRect.width();
			int readHeight = readRect.height();
			tempBuffer.saveState();
			// Binds the temporary framebuffer directly so glReadPixels reads its attached texture;
			// saveState and restoreState bracket the switch.
			glBindFramebuffer(GL_FRAMEBUFFER, tempBuffer.fboId);
			glViewport(0, 0, tempBuffer.width, tempBuffer.height);
			glDrawBuffers(tempBuffer.drawBuffers.length, tempBuffer.drawBuffers, 0);
			int[] rgbaPixels = new int[readWidth * readHeight];
			pixels = new int[readWidth * readHeight];
			IntBuffer buffer = IntBuffer.wrap(rgbaPixels);
			((Buffer) buffer).position(0);
			glReadPixels(readLeft, readTop, readWidth, readHeight, GL_RGBA, GL_UNSIGNED_BYTE, buffer);
			// Swap the red and blue channels of every pixel
			for (int row = 0; row < readHeight; row++) {
				for (int col = 0; col < readWidth; col++) {
					int index = row * readWidth + col;
					int color = rgbaPixels[index];
					// Keeps alpha and green and exchanges bits 16–23 with bits 0–7: 0xAABBGGRR
					// becomes 0xAARRGGBB, the order that Color.red and Color.blue read.
					pixels[index] = color & ~0xff00ff | color << 16 & 0xff0000 | color >> 16 & 0xff;
				}
			}
			tempBuffer.restoreState();
			target.release(tempBuffer);
		} else {
			target.release(tempBuffer);
			pixels = null;
		}
		if (pixels == null)
			return false;

		// imageBounds is clipped to the same rectangle as readRect, so its width equals the row
		// length of pixels and local coordinates index the array directly.
		Rect imageBounds = new Rect(0, 0, texture.width, texture.height);
		if (!imageBounds.contains((int) sx, (int) sy))
			return false;
		imageBounds.intersect(auxRect);

		boolean[] visited = new boolean[pixels.length];
		int width = imageBounds.width();
		int height = imageBounds.height();
		int x = (int)sx - imageBounds.left, y = (int)sy - imageBounds.top;
		Stack<Integer> stack = new Stack<>();
		int sz = avgColorRadius;
		// Keeps the averaging window inside the read area, e.g. a 30×20 area caps the window at
		// 20/2 − 1 = 9, and never lets it fall below 1.
		if (avgColorRadius > Math.min(width, height)/2 - 1)
			sz = Math.max(Math.min(width, height)/2 - 1, 1);
		FloodFill floodFill = new FloodFill(this, sz, x, y, scaledRadius, pixels, width, visited);
		// The stack holds (x, y) pairs pushed x first, so each pop takes y before x.
		stack.push(x);
		stack.push(y);
		while (!stack.isEmpty()) {
			y = stack.pop(); x = stack.pop();
			// Scanline fill: walk left to the first pixel that is out of range, dissimilar or
			// already visited, then fill rightward from there.
			while (x >= 0 && floodFill.isInRange(x, y) && floodFill.isSimilarColor(x, y))
				x--;
			x++;
			boolean spanAbove = false;
			boolean spanBelow = false;
			int startX = -1, endX = -1;
			while (x < width && floodFill.isInRange(x, y) && floodFill.isSimilarColor(x, y)) {
				visited[y * floodFill.width + x] = true;
				if (startX == -1)
					startX = x;
				// spanAbove and spanBelow make sure only one seed is pushed for each contiguous
				// run in the neighbouring rows; each flag resets when that run is broken by an
				// in-range dissimilar pixel.
				if (!spanAbove && y > 0 && floodFill.isInRange(x, y - 1) && floodFill.isSimilarColor(x, y - 1)) {
					stack.push(x);
					stack.push(y - 1);
					spanAbove = true;
				}
				else if (spanAbove && y > 0 && floodFill.isInRange(x, y - 1) && !floodFill.isSimilarColor(x, y - 1)) {
					spanAbove = false;
				}
				if (!spanBelow && y < height - 1 && floodFill.isInRange(x, y + 1) && floodFill.isSimilarColor(x, y + 1)) {
					stack.push(x);
					stack.push(y + 1);
					spanBelow = true;
				}
				else if (spanBelow && y < height - 1 && floodFill.isInRange(x, y + 1) && !floodFill.isSimilarColor(x, y + 1)) {
					spanBelow = false;
				}
				// endX is exclusive, so endX − startX is the length of the run.
				endX = x + 1;
				x++;
			}
			// Each run is drawn as a one-row rectangle. When the work scale is below 1,
			// coordinates are mapped back to image space, where a row is workToImageScale tall and
			// is shifted up by half of that; e.g. scale 0.5 draws row y at 2·(top + y) − 1 with
			// height 2.
			if (startX != -1 && endX != -1)
				// Draw selections
				if (imageToWorkScale < 1f)
					drawRect((imageBounds.left + startX) / imageToWorkScale, (imageBounds.top + y) / imageToWorkScale - 0.5f*workToImageScale, (endX - startX) / imageToWorkScale, workToImageScale);
				else
					drawRect(imageBounds.left + startX, imageBounds.top + y, endX - startX, 1f);
		}
		return true;
	}

	/**
	 * Extends the magic brush's dirty area only when the fill actually ran, so dirtyRect stays
	 * null if every selection missed the image; currentBrush must be a MagicBrush.
	 */
	public void selectMagic(GlTexture texture, Transform seed, int floodRadius, int avgColorRadius) {
		if (magicSelectFill(texture, seed, floodRadius, avgColorRadius))
			((MagicBrush)currentBrush).extendDirtyRect(seed, floodRadius);
	}

	public void drawCurrentBrush() {
		renderBrush(currentBrush);
	}

	public void redrawBrush(Brush brush) {
		renderBrush(brush);
	}

	/**
	 * Merges the work buffer into buffer in two passes through a temporary single-channel buffer.
	 * The first pass adds work × opacity using the constant blend alpha. The second adds it for
	 * ERASE as dst + src·(1 − dst), or removes it for RESTORE as dst − src·dst, e.g. RESTORE of
	 * 0.5 over 0.8 leaves 0.4. Alpha blending is re-enabled afterwards, and
	 * GlState.clearColor.alpha is left set to opacity.
	 */
	public final void compositeBrush(Framebuffer buffer, BrushMode brushMode, float opacity) {
		Framebuffer tempBuffer = target.acquire(1, PixelFormat.RED);
		resetModelMatrix();
		GlState.clearColor.alpha = opacity;
		glBlendColor(GlState.clearColor.red, GlState.clearColor.green, GlState.clearColor.blue, opacity);
		glBlendEquation(GL_FUNC_ADD);
		glBlendFunc(GL_CONSTANT_ALPHA, GL_ONE);
		glUseProgram(shapeShader.program);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
		shapeShader.bindTexture("u_Texture", 0, workBuffer.getTexture());
		glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1f);
		texCoords.bindAttributes(shapeShader);
		tempBuffer.render(texCoords);
		glBlendEquation(brushMode == BrushMode.RESTORE ? GL_FUNC_REVERSE_SUBTRACT : GL_FUNC_ADD);
		glBlendFunc(brushMode == BrushMode.RESTORE ? GL_DST_COLOR : GL_ONE_MINUS_DST_COLOR, GL_ONE);
		// Reuses the shape program and matrices from the first pass, now sampling the temporary
		// buffer.
		shapeShader.bindTexture("u_Texture", 0, tempBuffer.getTexture());
		buffer.renderWithoutClear(texCoords);
		GlState.enableAlphaBlend();
		target.release(tempBuffer);
	}

	public final void compositeBrushStroke(Framebuffer maskBuffer, Brush brush) {
		compositeBrush(maskBuffer, brush.mode, brush.size);
	}

	/**
	 * Fills the rectangle at x, y of the given width and height by scaling the unit quad, drawn
	 * with the solid brush shader; magicSelectFill calls it for each selected row.
	 */
	public final void drawRect(float x, float y, float width, float height) {
		model.loadIdentity();
		Matrix.translateM(model.values, 0, x, y, 0f);
		Matrix.scaleM(model.values, 0, width, height, 1f);
		glUseProgram(solidBrushShader.program);
		glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
		glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
		quadMesh.bindAttributes(solidBrushShader);
		quadMesh.draw();
	}

	/**
	 * Model matrix that stretches the unit quad over the whole target, used by the full-screen
	 * passes.
	 */
	public final void resetModelMatrix() {
		model.loadIdentity();
		model.scale(target.width, target.height, 1f);
	}

	/**
	 * Pushes currentBrush onto the undo list and clears it. When the list already holds five
	 * brushes, the oldest is first replayed into workBuffer, composited into the backup mask
	 * (created cleared on first use) and released; this overwrites workBuffer, so callers must
	 * hold one. A magic brush with no dirtyRect is dropped instead of being pushed.
	 */
	public final void commitBrush(EraserParams effectParams) {
		LinkedList<Brush> undoList = effectParams.getUndoList();
		if (undoList.size() == 5) {
			Framebuffer maskBuffer = target.acquire();
			if (effectParams.getMaskBackup() == null) {
				GlTexture newMaskBackup = createMaskTexture();
				maskBuffer.setTexture(newMaskBackup);
				maskBuffer.clear(0f, 0f, 0f, 1f);
				effectParams.params.put(EraserParams.Param.MASK_BACKUP, newMaskBackup);
			} else {
				maskBuffer.setTexture(effectParams.getMaskBackup());
			}
			Brush oldestBrush = undoList.removeFirst();
			workBuffer.render(() -> renderBrush(oldestBrush));
			compositeBrushStroke(maskBuffer, oldestBrush);
			oldestBrush.release();
			target.release(maskBuffer);
		}
		if (currentBrush.type == BrushType.MAGIC) {
			// Crop dirty mask and replace it in MagicBrush
			MagicBrush magicBrush = (MagicBrush)currentBrush;
			// A new magic brush has no mask yet, so the dirtyRect region of the mask is copied
			// into a texture of that size, letting the brush be replayed later; size, its opacity,
			// is set to full.
			if (magicBrush.mask == null) {
				magicBrush.size = 1f;
				Rect imageBounds = magicBrush.dirtyRect;
				if (imageBounds == null) {
					currentBrush = null;
					return;
				}
				GlTexture textureSrc = effectParams.getMask();
				GlTexture textureDst = new GlTexture(imageBounds.width(), imageBounds.height(), PixelFormat.RED);
				Framebuffer fbo = target.acquire();
				fbo.setTexture(textureDst);
				Matrix4 model = Matrix4.identity();
				model.scale(width, height, 1f);
				// Texture coordinates select dirtyRect within the source mask, e.g. a left edge of
				// 100 on a 400-wide mask gives u = 0.25.
				MeshBuffer mesh = new MeshBuffer(Consts.QUAD_VERTICES, Consts.MESH_DRAW_ORDER, new float[] {
						(float)imageBounds.left / textureSrc.width, (float)imageBounds.top / textureSrc.height,
						(float)imageBounds.left / textureSrc.width, (float)imageBounds.bottom / textureSrc.height,
						(float)imageBounds.right / textureSrc.width, (float)imageBounds.bottom / textureSrc.height,
						(float)imageBounds.right / textureSrc.width, (float)imageBounds.top / textureSrc.height,
				});
				Matrix4 projection = Matrix4.orthographic(0f, width, 0f, height, 0f, 1f);
				glUseProgram(shapeShader.program);
				glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
				glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
				shapeShader.bindTexture("u_Texture", 0, textureSrc);
				glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1f);
				mesh.bindAttributes(shapeShader);
				fbo.render(mesh);
				magicBrush.mask = textureDst;
				target.release(fbo);
			}
		}
		undoList.add(currentBrush);
		effectParams.notifyUndoChanged();
		currentBrush = null;
	}

	/**
	 * Acquires the work framebuffer and attaches maskTexture, which is created once and reused
	 * across strokes until reset deletes it; callers release the framebuffer and set workBuffer to
	 * null.
	 */
	public final void initWorkBuffer() {
		workBuffer = target.acquire();
		if (maskTexture == null)
			maskTexture = createMaskTexture();
		workBuffer.setTexture(maskTexture);
	}

	public void apply(EraserParams effectParams) {
		applyAction(effectParams);
	}

	/**
	 * Dispatches on the drag status: NONE runs the one-shot ACTION (undo, redo or invert), and
	 * START, MOVE and END drive a stroke. It does nothing until apply has created the mask.
	 */
	public void applyAction(EraserParams effectParams) {
		if (effectParams.getMask() == null)
			return;

		switch (effectParams.getDragStatus()) {
			case NONE: {
				switch ((EraserParams.Action)effectParams.params.get(EraserParams.Param.ACTION)) {
					// Moves the last brush to the redo list, first evicting and releasing the
					// oldest redo entry once that list holds five. It then rebuilds the mask from
					// scratch: the backup, or a cleared mask if there is none, plus every
					// remaining undo brush replayed in order.
					case UNDO: {
						LinkedList<Brush> undoList = effectParams.getUndoList();
						LinkedList<Brush> redoList = effectParams.getRedoList();
						Framebuffer maskBuffer = target.acquire();
						maskBuffer.setTexture(effectParams.getMask());
						if (!undoList.isEmpty()) {
							if (redoList.size() == 5)
								redoList.removeFirst().release();
							redoList.add(undoList.removeLast());
							effectParams.notifyUndoChanged();
							effectParams.notifyRedoChanged();
							initWorkBuffer();
							Framebuffer maskBackupBuffer = null;
							if (effectParams.getMaskBackup() == null) {
								maskBuffer.clear(0f, 0f, 0f, 0f);
							} else {
								maskBackupBuffer = target.acquire();
								maskBackupBuffer.setTexture(effectParams.getMaskBackup());
								maskBuffer.blitFrom(maskBackupBuffer);
							}
							// Stroke brushes are redrawn into the work buffer and composited with
							// their own mode and opacity; magic brushes are drawn straight into
							// the mask from their saved crop.
							for (Brush brush : undoList)
								if (brush.type != BrushType.MAGIC) {
									Brush finalBrush = brush;
									workBuffer.render(() -> renderBrush(finalBrush));
									compositeBrushStroke(maskBuffer, brush);
								} else {
									// Binds the mask framebuffer by hand so redrawBrush draws into
									// it; saveState and restoreState bracket the switch.
									maskBuffer.saveState();
									glBindFramebuffer(GL_FRAMEBUFFER, maskBuffer.fboId);
									glViewport(0, 0, maskBuffer.width, maskBuffer.height);
									glDrawBuffers(maskBuffer.drawBuffers.length, maskBuffer.drawBuffers, 0);
									redrawBrush(brush);
									maskBuffer.restoreState();
								}
							target.release(maskBuffer);
							target.release(maskBackupBuffer);
							target.release(workBuffer);
							workBuffer = null;
						}
						break;
					}
					case REDO: {
						// Takes the most recently undone brush as currentBrush, replays it onto
						// the mask the same way a finished stroke is applied, and commits it back
						// to the undo list. commitBrush runs before workBuffer is released because
						// baking the oldest undo entry draws into workBuffer.
						LinkedList<Brush> redoList = effectParams.getRedoList();
						Framebuffer maskBuffer = target.acquire();
						maskBuffer.setTexture(effectParams.getMask());
						if (!redoList.isEmpty()) {
							currentBrush = redoList.removeLast();
							effectParams.notifyRedoChanged();
							initWorkBuffer();
							if (currentBrush.type != BrushType.MAGIC) {
								workBuffer.render(() -> renderBrush(currentBrush));
								compositeBrushStroke(maskBuffer, currentBrush);
							} else {
								maskBuffer.saveState();
								glBindFramebuffer(GL_FRAMEBUFFER, maskBuffer.fboId);
								glViewport(0, 0, maskBuffer.width, maskBuffer.height);
								glDrawBuffers(maskBuffer.drawBuffers.length, maskBuffer.drawBuffers, 0);
								drawCurrentBrush();
								maskBuffer.restoreState();
							}
							commitBrush(effectParams);
							target.release(maskBuffer);
							target.release(workBuffer);
							workBuffer = null;
						}
						break;
					}
					// Inverts the mask in place: blending with ONE_MINUS_DST_COLOR, ZERO gives
					// src·(1 − dst), so a source of 1 turns 0.3 into 0.7. The result is copied
					// into the backup and both history lists are cleared, since undo replays start
					// from the backup.
					case INVERT: {
						Framebuffer maskFbo = target.acquire();
						maskFbo.setTexture(effectParams.getMask());
						model.loadIdentity();
						model.scale(maskFbo.width, maskFbo.height, 1f);
						glUseProgram(solidBrushShader.program);
						glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
						glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
						Consts.QUAD_MESH.bindAttributes(solidBrushShader);
						glBlendEquation(GL_FUNC_ADD);
						glBlendFunc(GL_ONE_MINUS_DST_COLOR, GL_ZERO);
						maskFbo.renderWithoutClear(Consts.QUAD_MESH);
						GlState.enableAlphaBlend();
						Framebuffer backupFbo = target.acquire();
						if (effectParams.getMaskBackup() == null) {
							GlTexture bufferBackupTexture = createMaskTexture();
							backupFbo.setTexture(bufferBackupTexture);
							backupFbo.clear(0f, 0f, 0f, 1f);
							effectParams.params.put(EraserParams.Param.MASK_BACKUP, bufferBackupTexture);
						} else {
							backupFbo.setTexture(effectParams.getMaskBackup());
						}
						backupFbo.blitFrom(maskFbo);
						target.release(backupFbo);
						effectParams.clearUndoStack();
						effectParams.clearRedoStack();
						target.release(maskFbo);
						break;
					}
				}
				// Reset so the action runs once rather than on every later NONE call.
				effectParams.params.put(EraserParams.Param.ACTION, EraserParams.Action.NONE);
				break;
			}
			case START: {
				// Each stroke starts on a zeroed work buffer. SQUARE strokes are stroke brushes too.
				// dragActive stays false until a MOVE, so a tap with no movement commits nothing
				// at UP.
				initWorkBuffer();
				workBuffer.clear(0f, 0f, 0f, 1f);
				switch (effectParams.getBrushType()) {
					case SQUARE:
					case SOFT:
						currentBrush = new StrokeBrush(effectParams, settings.imagePosition.scaleZ);
						break;
					case MAGIC:
						currentBrush = new MagicBrush(effectParams, settings.imagePosition.scaleZ);
						break;
				}
				dragActive = false;
				break;
			}
			// Stamps go into workBuffer, bound by hand so earlier stamps of the same stroke are
			// kept; the blend makes overlaps saturate toward 1.
			case MOVE: {
				dragActive = true;
				switch (effectParams.getBrushType()) {
					case SQUARE:
					case SOFT:
						glBlendEquation(GL_FUNC_ADD);
						glBlendFunc(GL_ONE_MINUS_DST_COLOR, GL_ONE);
						workBuffer.saveState();
						glBindFramebuffer(GL_FRAMEBUFFER, workBuffer.fboId);
						glViewport(0, 0, workBuffer.width, workBuffer.height);
						glDrawBuffers(workBuffer.drawBuffers.length, workBuffer.drawBuffers, 0);
						this.drawStrokeSegments(effectParams);
						workBuffer.restoreState();
						GlState.enableAlphaBlend();
						break;
					case MAGIC:
						Transform seed = effectParams.getNextPoint();
						float fW = settings.imagePosition.scaleZ;
						// floodRadius maps the 0..1 brush radius through MathUtils.mapRange
						// between MIN_BRUSH_SIZE and DEFAULT_BRUSH_SIZE, divided by the zoom
						// scaleZ and floored at 1. avgColorRadius is 20 × AVG_COLOR_RADIUS,
						// floored at 1, e.g. 0.5 gives 10.
						int floodRadius = (int)Math.max((int)MathUtils.mapRange(0, 1, EraserParams.MIN_BRUSH_SIZE, EraserParams.DEFAULT_BRUSH_SIZE, effectParams.getRadius()) / fW, 1f);
						int avgColorRadius = (int)Math.max(20 * (float)effectParams.params.get(EraserParams.Param.AVG_COLOR_RADIUS), 1f);
						glBlendEquation(GL_FUNC_ADD);
						glBlendFunc(GL_ONE_MINUS_DST_COLOR, GL_ONE);
						workBuffer.saveState();
						glBindFramebuffer(GL_FRAMEBUFFER, workBuffer.fboId);
						glViewport(0, 0, workBuffer.width, workBuffer.height);
						glDrawBuffers(workBuffer.drawBuffers.length, workBuffer.drawBuffers, 0);
						selectMagic(effectParams.owner, seed, floodRadius, avgColorRadius);
						workBuffer.restoreState();
						GlState.enableAlphaBlend();
						break;
				}
				break;
			}
			// Commits only if the pointer moved. A magic stroke whose fills all missed the image
			// has a null dirtyRect and is discarded. Otherwise the work buffer is composited into
			// the mask with the current mode and opacity, committed, and the redo list is cleared.
			// In every case the work buffer is released and the drag status is reset to NONE.
			case END: {
				if (dragActive) {
					boolean magicBrush = effectParams.getBrushType() == BrushType.MAGIC;
					MagicBrush magicBrush_ = magicBrush ? (MagicBrush)currentBrush : null;
					if (!magicBrush || (magicBrush && magicBrush_.dirtyRect != null)) {
						if (magicBrush) {
							// Blur the buffer
							int w = workBuffer.width, h = workBuffer.height;
							model.loadIdentity();
							model.scale(w, h, 1f);
							glUseProgram(blurShader.program);
							glUniformMatrix4fv(blurShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
							glUniformMatrix4fv(blurShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
							glUniform2f(blurShader.uniformLocation("u_Resolution"), w, h);
							glUniform1i(blurShader.uniformLocation("u_Type"), 0);
							texCoords.bindAttributes(blurShader);

							// A single pass with radius 1: a vertical pass from maskTexture, the
							// work buffer's texture, into a temporary buffer, then a horizontal
							// pass back into workBuffer.
							Framebuffer drawFbo = target.acquire(1, PixelFormat.RED);
							int blurIterations = 1;
							float radius = 1f;
							GlTexture src = maskTexture;
							for (int i = 0; i < blurIterations; i++) {
								glUniform2f(blurShader.uniformLocation("u_Direction"), 0f, radius);
								blurShader.bindTexture("u_Texture", 0, src);
								drawFbo.render(texCoords);
								GlTexture tex = drawFbo.getTexture();
								glUniformMatrix4fv(blurShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
								glUniform2f(blurShader.uniformLocation("u_Direction"), radius, 0f);
								blurShader.bindTexture("u_Texture", 0, tex);
								workBuffer.render(texCoords);
								src = workBuffer.getTexture();
								radius -= 0.2f;
							}
							target.release(drawFbo);
						}
						Framebuffer maskFbo = target.acquire();
						maskFbo.setTexture(effectParams.getMask());
						compositeBrush(maskFbo, effectParams.getBrushMode(), effectParams.getOpacity());
						target.release(maskFbo);
						commitBrush(effectParams);
						effectParams.clearRedoStack();
					}
					dragActive = false;
				}
				target.release(workBuffer);
				workBuffer = null;
				effectParams.params.put(EraserParams.Param.DRAG_STATUS, DragStatus.NONE);
				break;
			}
		}
	}
	
}
