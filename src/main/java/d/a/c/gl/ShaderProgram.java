/*
 * Links a vertex and fragment shader into a program and caches the locations of named attributes
 * and uniforms, so drawing code can set inputs by name. The constructor does all lookups once;
 * setAttribute and bindTexture then read from those caches.
 */
package d.a.c.gl;

import android.opengl.GLES20;
import android.util.Log;

import app.gl.ShaderUtils;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

public class ShaderProgram {

    /**
     * Stays -1 when either shader id is -1 or linking returns -1; in both cases the location maps
     * stay empty.
     */
    public int program = -1;

    public int vertexShader = -1;
    public int fragmentShader = -1;

    public Map<String, Integer> attributeLocations;
    public Map<String, Integer> uniformLocations;

    public ShaderProgram(int vertexShader, int fragmentShader, String[] attributeNames, String[] uniformNames) {
        attributeLocations = new HashMap<String, Integer>();
        uniformLocations = new HashMap<String, Integer>();

        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;

        if (vertexShader == -1 || fragmentShader == -1) {
            return;
        }
        program = ShaderUtils.linkProgram(vertexShader, fragmentShader);
        if (program == -1) {
            return;
        }

        int location;
        for (int i = 0; i < attributeNames.length; i++) {
            location = GLES20.glGetAttribLocation(program, attributeNames[i]);
            // Names not found are logged but still stored with location -1, so later lookups by
            // that name return -1.
            if (location == -1) {
                Log.d("SHADER", "Attribute '" + attributeNames[i] + "' not found");
            }
            attributeLocations.put(attributeNames[i], location);
        }
        for (int i = 0; i < uniformNames.length; i++) {
            location = GLES20.glGetUniformLocation(program, uniformNames[i]);
            if (location == -1) {
                Log.d("SHADER", "Uniform '" + uniformNames[i] + "' not found");
            }
            uniformLocations.put(uniformNames[i], location);
        }
    }

    /**
     * Returns -1 for names not given to the constructor; GL ignores uniform calls at location -1.
     */
    public final int uniformLocation(String name) {
        return uniformLocations.containsKey(name) ? uniformLocations.get(name) : -1;
    }

    public void setAttribute(String name, FloatBuffer buffer, int size) {
        int location = attributeLocations.containsKey(name) ? attributeLocations.get(name) : -1;

        GLES20.glEnableVertexAttribArray(location);
        // Stride 0 means the values are tightly packed, size floats per vertex, e.g. 2 for x,y
        // positions.
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, buffer);
    }

    public void bindTexture(String name, int location, GlTexture texture) {
        // Locations 1 to 3 select texture units 1 to 3 and any other value selects unit 0; the
        // sampler uniform is then given the same number.
        switch(location) {
            case 1: GLES20.glActiveTexture(GLES20.GL_TEXTURE1); break;
            case 2: GLES20.glActiveTexture(GLES20.GL_TEXTURE2); break;
            case 3: GLES20.glActiveTexture(GLES20.GL_TEXTURE3); break;
            default: GLES20.glActiveTexture(GLES20.GL_TEXTURE0); break;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id);
        GLES20.glUniform1i(uniformLocation(name), location);
    }

}
