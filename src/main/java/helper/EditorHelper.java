package helper;

/**
 * Helper the card editor creates at start; it holds no state of its own.
 */
public class EditorHelper {
}
