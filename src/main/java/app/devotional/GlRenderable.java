/*
 * Lets a renderer draw a mixed set of objects through a single call that takes the GL10 context.
 */
package app.devotional;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something CurlRenderer draws once per frame, in the order it was added.
 */
public interface GlRenderable {
	void draw(GL10 gl);
}
