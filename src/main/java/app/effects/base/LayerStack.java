package app.effects.base;

import d.a.c.gl.RenderTargetPool;

import gl.math.Matrix4;

import java.util.List;

/**
 * Groups layers with the render target and matrices they share.
 */
public class LayerStack {
  public List<Layer> layers;
  public RenderTargetPool target;
  public Matrix4 projection = Matrix4.identity();
  public Matrix4 model = Matrix4.identity();

  public LayerStack(List<Layer> layers) {
    this.layers = layers;
  }
}
