package app.gl;

import static android.opengl.GLES20.*;

import android.util.Log;

public class ShaderUtils {
    /**
     * Returns -1 on any failure, never 0, so callers must test for -1. The shaders stay attached
     * and are not deleted here; the caller still owns them.
     */
    public static int linkProgram(int vertexShader, int fragmentShader) {
        // Create a new program
        int programId = glCreateProgram();
        // 0 means GL could not create the object, for example when no context is current on this
        // thread.
        if (programId == 0)
            return -1;
        // Attach shaders
        glAttachShader(programId, vertexShader);
        glAttachShader(programId, fragmentShader);
        // Link program
        glLinkProgram(programId);
        // Check link status
        final int[] linkStatus = new int[1];
        glGetProgramiv(programId, GL_LINK_STATUS, linkStatus, 0);
        // If the link failed, delete the program
        if (linkStatus[0] == 0) {
            // The info log is read before deletion, because it is unavailable once the program is
            // gone.
            Log.d("c", glGetProgramInfoLog(programId));
            glDeleteProgram(programId);
            return -1;
        }
        // Return the program ID
        return programId;
    }

    /**
     * Returns -1 if creation or compilation fails. The failed shader is deleted, so nothing leaks.
     */
    public static int compileShader(int type, String gslCode) {
        // Create a new shader
        int shaderId = glCreateShader(type);
        if (shaderId == 0)
            return -1;
        // Bind shader code
        glShaderSource(shaderId, gslCode);
        // Compile shader
        glCompileShader(shaderId);
        // Check compile status
        final int[] compileStatus = new int[1];
        glGetShaderiv(shaderId, GL_COMPILE_STATUS, compileStatus, 0);
        // If compilation failed, delete shader
        if (compileStatus[0] == 0) {
            // The log must be read before glDeleteShader frees the shader.
            Log.d("c", glGetShaderInfoLog(shaderId));
            glDeleteShader(shaderId);
            return -1;
        }
        // Return id
        return shaderId;
    }
}
