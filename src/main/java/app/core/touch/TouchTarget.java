package app.core.touch;

/**
 * Receiver of the preview's touch events; the eraser's touch handler is the one in use.
 */
public interface TouchTarget {
}
