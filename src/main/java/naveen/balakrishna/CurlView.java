/*
 * Holds three Page textures and decides on each frame which ones the renderer draws. With no turn,
 * only the current page is drawn. A forward turn draws the next page below with the current one
 * folding over it, and a backward turn draws the current page below with the previous one folding
 * back onto it. Touch code sets the turn direction and edge in volatile fields that prepareFrame
 * reads on the GL thread, and page bitmaps are swapped under the renderer's lock. Pages are
 * rendered only once both a provider and a page size exist, and whichever of the two arrives last
 * triggers updatePages.
 */
package naveen.balakrishna;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.devotional.DoubleBufferedBitmap;
import app.devotional.GlRenderable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Page-turning view. It shows the page at the current index of its PageProvider as an OpenGL
 * texture and keeps the previous and next pages ready beside it. Dragging across the page folds
 * it over along the finger: released past the middle, the page turns to the next (drag to the
 * left) or previous (drag to the right) one; otherwise it falls back.
 */
public class CurlView extends GLSurfaceView implements CurlRenderer.CurlTarget {

	/**
	 * Draws the pages. The index stays below getPageCount().
	 */
	public interface PageProvider {
		Bitmap renderPage(int width, int height, int index);

		default int getPageCount() {
			// Without an override the count has no practical limit, so only index 0 bounds the
			// pages.
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Told when the view changes size.
	 */
	public interface SizeChangedObserver {
		default void onSizeChanged(int width, int height) {
		}
	}

	/**
	 * Page size in pixels, set by CurlRenderer.updateLayout.
	 */
	public int pageWidth, pageHeight;
	/**
	 * Textures of the previous, current and next page.
	 */
	public Page pageLeft = new Page(), pageRight = new Page(), pageCurl = new Page();

	/**
	 * loadPage locks on this object while swapping a page's bitmap.
	 */
	final CurlRenderer renderer;
	private PageProvider pageProvider;
	private SizeChangedObserver sizeChangedObserver;
	/**
	 * Index of the page lying flat; changed only through setCurrentIndex, which clamps it.
	 */
	private int currentIndex;
	/**
	 * Turn in progress: 1 to the next page, -1 to the previous one, 0 none.
	 */
	private volatile int turn;
	/**
	 * Edge of the turning page in page widths: 1 lies flat on the right, 0 folds it at the
	 * middle, -1 has it turned over completely.
	 */
	private volatile float curlEdge = 1;
	/**
	 * Every move measures from this touch-down x, not from the previous event.
	 */
	private float downX;

	public CurlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The renderer gets this view as its CurlTarget, through which it reports the page size
		// and asks for each frame's pages.
		renderer = new CurlRenderer(this);
		setRenderer(renderer);
		// With WHEN_DIRTY, frames are drawn only on requestRender, so every change of pages, edge
		// or colour here calls it.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	public void setPageProvider(PageProvider pageProvider) {
		this.pageProvider = pageProvider;
		updatePages();
	}

	public void setSizeChangedObserver(SizeChangedObserver observer) {
		this.sizeChangedObserver = observer;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * Moves to the given page, kept between the first and the last one.
	 */
	public void setCurrentIndex(int index) {
		// With 5 pages, 7 becomes 4 and -2 becomes 0; with no provider the count is 0, so min
		// gives -1 and max raises it to 0.
		currentIndex = Math.max(0, Math.min(index, getPageCount() - 1));
		updatePages();
	}

	/**
	 * Sets the colour around the pages. The view keeps no background of its own, which would
	 * cover the GL surface.
	 */
	@Override
	public void setBackgroundColor(int color) {
		renderer.clearColor = color;
		requestRender();
	}

	/**
	 * Called by the renderer, on the GL thread, once pageWidth and pageHeight are known.
	 */
	public void onPageSizeChanged() {
		// post moves the page rendering from the GL thread to the UI thread, where touches also
		// call the provider.
		post(this::updatePages);
	}

	/**
	 * Called by the renderer, on the GL thread, before it draws a frame: the current page lies
	 * flat, or during a turn the page below and the folded page above it.
	 */
	public void prepareFrame() {
		// Both pages are placed in the same rectangle from the renderer; only the edge differs
		// between them.
		RectF rect = renderer.getRect(2);
		// turn is read once, so both choices below see the same value even if a touch changes it
		// in the meantime.
		int turning = turn;
		Page under = turning > 0 ? pageCurl : pageRight;
		Page over = turning > 0 ? pageRight : turning < 0 ? pageLeft : null;
		// All three are removed before this frame's pages are added, so the draw list never keeps
		// a page from an earlier state.
		for (Page page : new Page[] {pageLeft, pageRight, pageCurl}) {
			renderer.removeRenderable(page);
		}
		under.place(rect, 1);
		// The under page is added first, so the folding page is drawn over it.
		renderer.addRenderable(under);
		if (over != null) {
			over.place(rect, curlEdge);
			renderer.addRenderable(over);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (sizeChangedObserver != null) {
			sizeChangedObserver.onSizeChanged(w, h);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			return true;
		case MotionEvent.ACTION_MOVE:
			// The first move away from downX fixes the direction until release. At the first or
			// last page that move starts no turn, and later moves try again.
			if (turn == 0 && x != downX) {
				// Left turns to the next page, right to the previous one, if there is one.
				turn = x < downX ? (currentIndex + 1 < getPageCount() ? 1 : 0)
						: (currentIndex > 0 ? -1 : 0);
			}
			if (turn != 0) {
				// The edge moves twice as far as the finger: half a page width folds it at the
				// middle.
				float edge = (turn > 0 ? 1 : -1) + 2 * (x - downX) / getWidth();
				curlEdge = Math.max(-1, Math.min(edge, 1));
				requestRender();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (turn != 0) {
				// The page turned over past the middle lies on the left.
				boolean over = curlEdge < 0;
				// Forward: an edge below 0 moves to the next page. Backward: the previous page
				// brought to 0 or beyond becomes current; left below 0, it falls back and the
				// index stays.
				int index = turn > 0 ? (over ? currentIndex + 1 : currentIndex)
						: (over ? currentIndex : currentIndex - 1);
				// The turn is reset before setCurrentIndex, so the frame it requests shows no
				// fold.
				turn = 0;
				curlEdge = 1;
				if (index != currentIndex) {
					setCurrentIndex(index);
				} else {
					// With no page change, a redraw is still needed to drop the fold.
					requestRender();
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private int getPageCount() {
		return pageProvider == null ? 0 : pageProvider.getPageCount();
	}

	/**
	 * Renders the previous, next and current page at the page size, the current one last, and
	 * redraws.
	 */
	private void updatePages() {
		// With no provider or no page size yet, nothing is rendered; setPageProvider and
		// onPageSizeChanged call this again later.
		if (pageProvider == null || pageWidth <= 0 || pageHeight <= 0) {
			return;
		}
		loadPage(pageLeft, currentIndex - 1);
		loadPage(pageCurl, currentIndex + 1);
		loadPage(pageRight, currentIndex);
		requestRender();
	}

	private void loadPage(Page page, int index) {
		// An index outside 0..count-1 gives null, which clears that Page: at index 0 the previous
		// page is empty and draws nothing.
		Bitmap bitmap = index >= 0 && index < getPageCount()
				? pageProvider.renderPage(pageWidth, pageHeight, index) : null;
		synchronized (renderer) {
			page.setBitmap(bitmap);
		}
	}

	/**
	 * One page as a texture. The bitmap is padded to powers of two for GL; the part right of
	 * the fold is drawn turned over onto the left, shaded as the back of the page.
	 */
	public static final class Page implements GlRenderable {
		private final DoubleBufferedBitmap bitmaps = new DoubleBufferedBitmap();
		/**
		 * Filled by padToPowerOfTwo; draw uses its right and bottom as the texture coordinates of
		 * the page's own right and bottom edges, so the padding is never shown.
		 */
		private final RectF textureRect = new RectF();
		private final RectF rect = new RectF();
		/**
		 * Reused by every drawStrip call; each holds one quad at a time.
		 */
		private final FloatBuffer vertices = floatBuffer(), texCoords = floatBuffer();
		private float edge = 1;
		private int[] textureId;
		private boolean uploaded;

		private static FloatBuffer floatBuffer() {
			// 8 floats of 4 bytes hold four corners with x and y each; GL reads client arrays from
			// direct buffers in native byte order.
			return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		}

		/**
		 * Takes the page's bitmap, or clears the page for null.
		 */
		void setBitmap(Bitmap bitmap) {
			if (bitmap == null) {
				bitmaps.reset();
			} else {
				bitmaps.setBitmap(bitmaps.padToPowerOfTwo(bitmap, textureRect));
			}
			// Makes the next draw upload the new bitmap into the existing texture.
			uploaded = false;
		}

		void place(RectF rect, float edge) {
			this.rect.set(rect);
			this.edge = edge;
		}

		/**
		 * The texture is lost with the GL surface; draw makes it again.
		 */
		public void resetTexture() {
			// Without an id, draw generates a new texture name and uploads the bitmap again.
			textureId = null;
		}

		@Override
		public void draw(GL10 gl) {
			// A cleared page draws nothing, so the renderer's clear colour shows in its place.
			if (!bitmaps.hasImage) {
				return;
			}
			if (textureId == null) {
				textureId = new int[1];
				gl.glGenTextures(1, textureId, 0);
				uploaded = false;
			}
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
			if (!uploaded) {
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmaps.frontBitmap, 0);
				uploaded = true;
			}
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// The fold lies midway between the edge and the page's right side.
			float fold = (edge + 1) / 2;
			// Left of the fold the page is drawn flat, with texture and screen columns matching.
			drawStrip(gl, 0, fold, 0, fold);
			if (fold < 1) {
				// The grey tint marks the back of the page; glColor stays in effect until changed,
				// so it is set back to white afterwards.
				gl.glColor4f(0.8f, 0.8f, 0.8f, 1f);
				// The part from the fold to the right side is mirrored: with edge 0, texture
				// columns 0.5..1 land on screen 0.5..0, over the flat half.
				drawStrip(gl, fold, edge, fold, 1);
				gl.glColor4f(1f, 1f, 1f, 1f);
			}
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}

		/**
		 * Draws the page's texture columns u0..u1 between x0 and x1, both in page widths.
		 */
		private void drawStrip(GL10 gl, float x0, float x1, float u0, float u1) {
			float left = rect.left + x0 * rect.width(), right = rect.left + x1 * rect.width();
			// The corner order top-left, bottom-left, top-right, bottom-right forms a triangle
			// strip covering the quad; position(0) rewinds the buffer so GL reads from the start.
			vertices.put(new float[] {left, rect.top, left, rect.bottom, right, rect.top,
					right, rect.bottom}).position(0);
			// Page fractions 0..1 become texture coordinates 0..textureRect.right, which skips the
			// power-of-two padding.
			u0 *= textureRect.right;
			u1 *= textureRect.right;
			texCoords.put(new float[] {u0, 0, u0, textureRect.bottom, u1, 0,
					u1, textureRect.bottom}).position(0);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}
}
