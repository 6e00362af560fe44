/*
 * Joins two strings with plain concatenation and adds no separator, so join("a/", "b") gives "a/b"
 * and join("a", "b") gives "ab".
 */
package naveen.balakrishna;

/**
 * Builds web addresses.
 */
public final class UrlHelper {

	/**
	 * Joins an address and the part that follows it.
	 */
	public static final class PathJoiner {
		public static String join(String base, String part) {
			// By Java string concatenation, a null operand becomes the text "null".
			return base + part;
		}
	}
}
