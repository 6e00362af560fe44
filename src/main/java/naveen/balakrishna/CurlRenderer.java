package naveen.balakrishna;

import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import app.devotional.GlRenderable;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL renderer for the page curl view.
 */
public final class CurlRenderer implements GLSurfaceView.Renderer {

    /**
     * Objects to render
     */
    public Vector<GlRenderable> 	renderables;

    /**
     * The view where the things should be rendered on
     */
    public CurlTarget			host;

    /**
     * Page margins as fractions of the visible area
     */
    public RectF 				margins = new RectF();

    /**
     * Background color
     */
    public int					clearColor;
    /**
     * 1 for a single page, 2 for two pages side by side
     */
    public int					mode;
    /**
     * Area of the left page
     */
    public RectF				leftRect;
    /**
     * Area of the right page
     */
    public RectF				rightRect;
    /**
     * The visible area in GL coordinates
     */
    public RectF				bounds;
    /**
     * The view dimensions in pixels
     */
    public int viewWidth, viewHeight;

        /**
     * Constructor for the CurlRenderer.
     * @param host CurlTarget the view that is rendered
     */
    public CurlRenderer(CurlTarget host) {

        // Get the host view with a CurlTarget interface
        this.host     								= host;
        // The objects to render stored in a vector.
        this.renderables							= new Vector<>();

        // Single-page mode is the default.
        this.mode          	= 1;

        // bounds stays empty until onSurfaceChanged, so updateLayout does nothing before that.
        this.bounds        	= new RectF();

        this.leftRect      	= new RectF();
        this.rightRect     	= new RectF();

    }

    /**
     * Sets up an object to render by the GL renderer
     * @param renderable
     */
    public synchronized void addRenderable(GlRenderable renderable) {

        // Any earlier entries are removed first, so an object is drawn only once per frame even if
        // it is added twice.
        this.removeRenderable(renderable);
        this.renderables.add(renderable);

    }

    /**
     * Gets one of the page rectangles.
     * @param side int 1 for the left page, 2 for the right page
     * @return Rect
     */
    public RectF getRect(int side) {

        if (side == 1) {
            return leftRect;
        }
        else if (side == 2) {
            return rightRect;
        }
        else {
            // Any side other than 1 or 2 yields null.
            return null;
        }

    }

    /**
     * Removes a GLRenderable object
     * @param renderable
     */
    public synchronized void removeRenderable(GlRenderable renderable) {
        // Remove will return false if the element did not exist,
        // so we use a loop for making sure it has been deleted
        while (this.renderables.remove(renderable)) {

        }
    }

    public synchronized void setMode(int mode) {

        // Other values are ignored. The mode stays as it was and no relayout happens.
        if (mode != 1 &&
                mode != 2) {
            return;
        }

        this.mode = mode;
        this.updateLayout();

    }

    /**
     * Recalculates the page rectangles and the page size in pixels.
     */
    public final void updateLayout() {

        // An empty bounds means the surface size isn't known yet. Skipping here also avoids
        // dividing by zero in the page size math.
        if (this.bounds.width() 		== 0 ||
                this.bounds.height() 	== 0) {
            return;
        }

        // The host must be a CurlView, because every branch casts it.
        if (this.mode == 1) {

            this.rightRect.set(this.bounds);

            // Margins are fractions of the bounds. For example, width 2 with left margin 0.1 moves
            // the left edge 0.2 inward.
            this.rightRect.left 	+= (this.bounds.width() * this.margins.left);
            this.rightRect.right 	-= (this.bounds.width() * this.margins.right);
            this.rightRect.top 		+= (this.bounds.height() * this.margins.top);
            this.rightRect.bottom 	-= (this.bounds.height() * this.margins.bottom);

            this.leftRect.set(this.rightRect);
            // The left page gets the same size and sits directly left of the right page.
            this.leftRect.offset(-this.rightRect.width(), 0);

            // Notifies the host view about the change
            ((CurlView)this.host).pageWidth = (int)(
                    (this.viewWidth * this.rightRect.width()) / this.bounds.width());
            ((CurlView)this.host).pageHeight = (int)(
                    (this.viewHeight * this.rightRect.height()) / this.bounds.height());

            ((CurlView)(this.host)).onPageSizeChanged();

            // Triggers the view to refresh
            ((CurlView)(this.host)).requestRender();

        } else if (this.mode == 2) {

            this.rightRect.set(this.bounds);

            this.rightRect.left 	+= (this.bounds.width() * this.margins.left);
            this.rightRect.right 	-= (this.bounds.width() * this.margins.right);
            this.rightRect.top 		+= (this.bounds.height() * this.margins.top);
            this.rightRect.bottom 	-= (this.bounds.height() * this.margins.bottom);

            this.leftRect.set(this.rightRect);

            // The margin-reduced area is split at its midpoint. Page pixels are viewWidth * page
            // width / bounds width, so 1080 * 0.9 / 1.8 = 540.
            this.leftRect.right 	= (this.leftRect.right + this.leftRect.left) / 2;
            this.rightRect.left 	= this.leftRect.right;

            ((CurlView)this.host).pageWidth = (int)(
                    (this.viewWidth * this.rightRect.width()) / this.bounds.width());
            ((CurlView)this.host).pageHeight = (int)(
                    (this.viewHeight * this.rightRect.height()) / this.bounds.height());

            ((CurlView)this.host).onPageSizeChanged();

            // Triggers the view to refresh
            ((CurlView)(this.host)).requestRender();

        }

    }

    /**
     * Draws a frame
     * @param gl
     */
    @Override
    public synchronized void onDrawFrame( GL10 gl ) {

        ((CurlView)this.host).prepareFrame();

        // Channels 0..255 are scaled to the 0..1 range GL expects.
        gl.glClearColor(
                Color.red(this.clearColor) / 255.0f,
                Color.green(this.clearColor) / 255.0f,
                Color.blue(this.clearColor) / 255.0f,
                Color.alpha(this.clearColor) / 255.0f );

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glLoadIdentity();

        // Items are drawn in list order, so later ones cover earlier ones, since depth testing is
        // off. The lock shared with add and remove keeps the list stable during a frame.
        for (int i = 0; i < this.renderables.size(); ++i) {

            this.renderables.get(i).draw(gl);

        }

    }

    /**
     * Called when the surface is changed
     * @param gl
     * @param width
     * @param height
     */
    @Override
    public void onSurfaceChanged( GL10 gl, int width, int height ) {
        gl.glViewport( 0, 0, width, height );

        this.viewWidth 	= width;
        this.viewHeight = height;

        // Height maps to -1..1 and width scales with the aspect ratio. For example, 1080x1920
        // gives left and right at ±0.5625.
        float ratio =  ( float )width / height;
        this.bounds.top = 1.0f;
        this.bounds.bottom = -1.0f;
        this.bounds.left = -ratio;
        this.bounds.right = ratio;

        // The layout needs both bounds and the pixel size, which are set just above.
        this.updateLayout();

        gl.glMatrixMode( GL10.GL_PROJECTION );
        gl.glLoadIdentity();
        // The projection matches bounds, so GL coordinates and page rectangles use the same units.
        GLU.gluOrtho2D(gl, bounds.left, bounds.right, bounds.bottom, bounds.top );

        gl.glMatrixMode( GL10.GL_MODELVIEW );
        gl.glLoadIdentity();
    }

    /**
     * Called when the surface is created
     * @param gl
     * @param config
     */
    @Override
    public void onSurfaceCreated( GL10 gl, EGLConfig config ) {
        gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f );
        gl.glShadeModel( GL10.GL_SMOOTH );
        gl.glHint( GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST );
        gl.glHint( GL10.GL_LINE_SMOOTH_HINT,            GL10.GL_NICEST );
        gl.glHint( GL10.GL_POLYGON_SMOOTH_HINT, 		  GL10.GL_NICEST );
        gl.glEnable( GL10.GL_LINE_SMOOTH );

        // Pages are layered by draw order, not depth. Culling is off so curled pages still show
        // when seen from the back.
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_CULL_FACE);

        // The textures are lost with the old surface
        ((CurlView)this.host).pageLeft.resetTexture();
        ((CurlView)this.host).pageRight.resetTexture();
        ((CurlView)this.host).pageCurl.resetTexture();

    }

    /**
     * This is a marker only. The renderer casts the host to CurlView for everything it uses.
     */
    public interface CurlTarget {

    }

}
