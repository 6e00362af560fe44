/*
 * Turns touches into an image matrix. A first finger starts a drag, and a second finger more than
 * 10 pixels away starts a zoom. Each move rebuilds the matrix from the copy saved when the gesture
 * began, so changes never build up frame by frame. Lifting any finger ends the gesture until a new
 * first or second touch starts one.
 */
package android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ImageView whose picture is moved with one finger and zoomed with two, around the point between
 * them.
 */
public class GestureImageView extends ImageView {
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;
	private final Matrix matrix = new Matrix();
	private final Matrix startMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	private float startDistance;
	private int mode = NONE;

	public GestureImageView(Context context) {
		this(context, null);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setImageMatrix only takes effect with the MATRIX scale type; other scale types ignore
		// the matrix.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(event);
			// Dividing by a tiny start distance would make the zoom jump, so a second finger this
			// close leaves the mode as it was.
			if (startDistance > 10f) {
				startMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(startMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				// Ratio of the current spread to the starting one: fingers 100 px apart that move
				// to 150 px give 1.5, applied around the saved midpoint.
				float scale = distance(event) / startDistance;
				matrix.set(startMatrix);
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			// Runs on every move even with no gesture active, and then just reapplies the
			// unchanged matrix.
			setImageMatrix(matrix);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
