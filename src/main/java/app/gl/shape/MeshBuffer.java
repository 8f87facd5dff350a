/*
 * Holds a mesh in direct, native-order NIO buffers ready for GLES20: two-component positions,
 * optional two-component texture coordinates and unsigned-short indices. A caller binds the
 * attributes to a shader program with bindAttributes, then calls draw, which issues a single
 * glDrawElements call over every index.
 */
package app.gl.shape;

import android.opengl.GLES20;

import d.a.c.gl.ShaderProgram;
import app.gl.drawable.Drawable2;


import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Mesh composed of vertex positions and optional texture coordinates.
 * Can be reused in multiple shaders.
 */
public class MeshBuffer implements Drawable2 {
    public int drawMode = GLES20.GL_TRIANGLES;   // GL_TRIANGLES by default

    public FloatBuffer positions;
    public ShortBuffer indices;
    public FloatBuffer texCoords;

    public boolean textured = false;  // don't use texCoords by default

    public MeshBuffer() {}

    @Override
    public void draw() {
        // The index count comes from the buffer's limit, which equals the length of the array
        // given to the constructor. The indices are read from client memory starting at position
        // 0.
        GLES20.glDrawElements(drawMode, indices.limit(), GLES20.GL_UNSIGNED_SHORT, indices);
    }

    public void bindAttributes(ShaderProgram program) {
        // Positions are read as two floats per vertex. a_TexCoord is bound only while textured is
        // true, which the three-argument constructor sets.
        program.setAttribute("a_Position", positions, 2);
        if (textured)
            program.setAttribute("a_TexCoord", texCoords, 2);
    }

    public MeshBuffer(float[] positions, short[] indices) {
        this.positions = toFloatBuffer(positions);
        // Two bytes per short, so 6 indices take 12 bytes.
        ShortBuffer indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices);
        ((Buffer) indexBuffer).position(0);
        this.indices = indexBuffer;
    }

    public MeshBuffer(float[] positions, short[] indices, float[] texCoords) {
        this(positions, indices);
        this.texCoords = toFloatBuffer(texCoords);
        textured = true;
    }

    /**
     * Direct float buffer in native order, positioned at 0.
     */
    public static FloatBuffer toFloatBuffer(float[] values) {
        // Four bytes per float, so 8 values take 32 bytes. Position is reset below for the same
        // reason as for the index buffer.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
