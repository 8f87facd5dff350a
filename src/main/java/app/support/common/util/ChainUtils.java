package app.support.common.util;

import java.util.ArrayList;
import java.util.List;

import app.effects.base.Layer;
import app.effects.base.LayerStack;

public class ChainUtils {
    /**
     * Ends a chain with layer: adds it to layers, stores the chain in out and returns a copy of
     * it to start the next, longer chain (LayerStack keeps the list it is given).
     */
    public static ArrayList<Layer> chain(ArrayList<Layer> layers, Layer layer, ArrayList<Layer> unused, ArrayList<LayerStack> out) {
        // Mutates the caller's list.
        layers.add(layer);
        out.add(new LayerStack(layers));
        // The copy keeps the next chain's add from also growing the stack just stored.
        return new ArrayList<>(layers);
    }
}
