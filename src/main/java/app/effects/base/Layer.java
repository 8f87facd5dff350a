package app.effects.base;

import android.util.SparseArray;

import com.norvero.movee.utils.Consts;

import d.a.c.gl.GlTexture;
import d.a.c.gl.ShaderProgram;

import gl.math.Matrix4;

import app.gl.shape.MeshBuffer;

/**
 * Everything needed to draw one shader pass: the program, matrices, opacity, time, the mesh, and
 * textures and labels keyed by integer slots.
 */
public class Layer {
  public ShaderProgram source;
  public Matrix4 projection = Matrix4.identity();
  public Matrix4 model = Matrix4.identity();
  public float opacity;
  public float time;
  public MeshBuffer texCoords = Consts.QUAD_MESH;
  public SparseArray<GlTexture> textures = new SparseArray<>();
  public SparseArray<String> labels = new SparseArray<>();

  public Layer(ShaderProgram source) {
    this.source = source;
  }
}
