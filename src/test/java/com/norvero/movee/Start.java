package com.norvero.movee;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The program's start under its host, Robolectric: launches MainActivity with the stand-ins and
 * prints the view tree with its texts. Not a test (surefire's patterns skip it); README names the
 * command. {@link Png} also writes target/start.png, taken with PixelCopy.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void show() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Only the Png subclass runs in native graphics mode; in other modes only the view tree is
        // printed.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // the window's views draw hardware-accelerated: PixelCopy reads what the window shows
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // -1 means no result yet, since PixelCopy's result codes are never negative.
            int[] result = {-1};
            // The callback is posted to the main looper, so waitFor's idling delivers it.
            PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r, new Handler(Looper.getMainLooper()));
            StartTest.waitFor(() -> result[0] != -1);
            if (result[0] != PixelCopy.SUCCESS) {
                throw new IOException("PixelCopy failed: " + result[0]);
            }
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        }
    }

    /**
     * Prints one line per view with class, resource entry name, text and a hidden mark, indenting
     * children two spaces per level.
     */
    private static void print(View view, String indent) {
        String id = "";
        try {
            // Ids without a resource entry, such as ones made at runtime, throw NotFoundException
            // and are printed without a name.
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The same start drawn with Robolectric's native graphics. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Png extends Start {
    }
}
