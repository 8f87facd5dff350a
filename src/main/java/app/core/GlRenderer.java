/*
 * Compiles every shader source under an asset folder as the given GL shader type and recurses into
 * entries that cannot be opened. Each compiled id is stored under its file name with ".glsl"
 * removed. A second map holds shader programs by shader name.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.norvero.movee.enums.ShaderName;

import d.a.c.gl.ShaderProgram;
import app.gl.ShaderUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class GlRenderer {
    public HashMap<ShaderName, ShaderProgram> shaders = new HashMap<>();
    public HashMap<String, Integer> shaderIds = new HashMap<>();

    public final int getShaderId(String name) { return shaderIds.get(name); }

    /**
     * The same type is passed down into subfolders, so one call compiles a whole tree as a single
     * shader kind.
     */
    public final void loadShaders(Context context, int type, String path) {
        try
        {
            String files[] = context.getAssets().list(path);
            for (int i = 0; i < files.length; ++i)
            {
                String fileName = files[i];
                Log.d("ShaderManager:", fileName);
                try
                {
                    InputStream inputStream =
                            context.getAssets().open(path + "/" + fileName);
                    // The whole file is read into a buffer sized by available() and decoded with
                    // the platform charset.
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    String shaderText = new String(buffer);
                    int shaderId = ShaderUtils.compileShader(type, shaderText);
                    // Keys carry no folder, so "blur.glsl" in two folders maps to "blur", and the
                    // later one replaces the earlier.
                    shaderIds.put(fileName.replace(".glsl", ""), shaderId);
                }
                catch (IOException e)
                {
                    // entry could not be opened as a file, treat it as a subfolder
                    loadShaders(context, type, path + "/" + fileName);
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
