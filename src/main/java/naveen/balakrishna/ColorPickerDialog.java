package naveen.balakrishna;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog which has a color wheel for choosing a single color.
*/
public final class ColorPickerDialog extends Dialog {

    /** The dialog's callback. **/
    public final OnColorSelectedListener       listener;

    /** The initial color to be displayed by the dialog.
     *  It will be set in the "middle" of the color wheel. **/
    public final int                           initialColor;

    /**
     * The listener is called once per completed pick, and the dialog then closes itself.
     */
    public ColorPickerDialog(Context context,
                             OnColorSelectedListener listener,
                             int initialColor) {
        super(context);
        this.listener       = listener;
        this.initialColor   = initialColor;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Wraps the caller's listener so that a pick also dismisses the dialog. The wheel only
        // reports the color and never closes anything.
        OnColorSelectedListener colorSelectedListener = new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                listener.onColorSelected(color);
                dismiss();
            }
        };

        LinearLayout	layout		= new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(10, 10, 10, 10);
        // WRAP_CONTENT lets the wheel's fixed onMeasure size of 320x320 decide how much room it
        // takes.
        layout.addView(new ColorWheelView(getContext(), colorSelectedListener, initialColor),
                new LinearLayout.LayoutParams(	LinearLayout.LayoutParams.WRAP_CONTENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        setTitle("Pick a Color");

    }

    /**
     * A custom View represents a ColorWheel which the user can pick a color from.
     */
    public static final class ColorWheelView extends View {

        /** The outer radius of the main colorful ring. **/
        private static final float	        PALETTE_RADIUS				= 160;

        /** The radius of the small (selected) circle in the middle. **/
        private static final float          CENTER_CIRCLE_RADIUS	= 32;

        /** Used for getting the selected color **/
        public final OnColorSelectedListener   listener;
        /** The paint used to draw the colorful ring **/
        public final Paint			        wheelPaint;
        /** The paint used to draw the small circle which shows the selected color. **/
        public final Paint			        selectedPaint;

        /**
         * true when the touch is inside the middle circle during a selection
         **/
        public boolean				        highlighted;

        /** A full rotation in radians, for turning the touch angle into a fraction of a rotation. **/
        private static final float			TWO_PI		= 6.283185f;

        /** True while a touch that started in the middle circle is in progress. **/
        public boolean				        dragging;

        /**
         * The colors used to draw the "colorful ring".
         * The actual drawing 'recipe' is done by the SweepGradient created on the constructor.
         **/
        public final int[]			        gradientColors;


        /***
         * This constructor sets-up properties of the colorful ring and
         * of the circle in the centre which shows the selected colour
         */
        public ColorWheelView(	Context context,
                               OnColorSelectedListener	listener,
                               int selectedColor) {
            super(context);

            this.listener	= listener;

            // Vector of the colors contained by the colorful ring
            gradientColors = new int[] { 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF,
                    0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000, 0xFF000000,
                    0x00FFFFFF };

            // "Recipe" for drawing the colorful ring
            final Shader shader = new SweepGradient(0, 0, gradientColors, null);
            // Paint used to draw the colorful ring
            wheelPaint = new Paint(  Paint.ANTI_ALIAS_FLAG);
            // The sweep was built around (0,0). onDraw translates the canvas to the view centre
            // before drawing, so the gradient's origin matches the ring's centre.
            wheelPaint.setShader(shader);
            wheelPaint.setStyle(Paint.Style.STROKE);
            // With an outer radius of 160 and a stroke of 100, the ring covers radii 60 to 160.
            // onDraw strokes along radius 110.
            wheelPaint.setStrokeWidth(100);

            // Paint used to draw the circle showing the selected color.
            selectedPaint = new Paint(  Paint.ANTI_ALIAS_FLAG);
            // The centre circle starts at the initial color. This paint's color is also the value
            // reported on release, so it holds the current pick between touches.
            selectedPaint.setColor(selectedColor);
            selectedPaint.setStrokeWidth(5);

        }

        /** Called when the widget sets the size of this view **/
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The size is always 320x320, whatever the measure specs say. onTouchEvent assumes the
            // ring centre is at (160,160).
            setMeasuredDimension((int) (PALETTE_RADIUS * 2),
                    (int) (PALETTE_RADIUS * 2));
        }

        /**
         * Interpolates two integer values using a float for putting
         * them to the same scale.
         * To be inserted in ".argb(a, r, g, b)"
         **/
        public final int interpolate(int color0, int color1, float fraction) {
            // Linear blend of one channel. For example, 255 to 0 at fraction 0.25 gives round(0.25
            // * -255) + 255 = 191. A fraction in [0,1] keeps the result between the two inputs.
            return (Math.round(fraction * (color1 - color0)) + color0);
        }


        /** Called when the widget updates the view's image. **/
        @Override
        public final void onDraw(Canvas canvas) {

            final float x = 0;
            final float y = 0;

            // The ring is drawn along the middle of its stroke
            final float radius = PALETTE_RADIUS - wheelPaint.getStrokeWidth() * 0.5f;

            // The Rect that contains the colorful ripple
            final RectF rect = new RectF(	x - radius,
                                            y - radius,
                                            x + radius,
                                            y + radius);

            // Draw the ripple
            canvas.translate(PALETTE_RADIUS, PALETTE_RADIUS);
            canvas.drawOval(rect, wheelPaint);

            // Draw the circle which indicates the selected color
            canvas.drawCircle(0, 0, CENTER_CIRCLE_RADIUS,  selectedPaint);

            // Indicate that a selection is in progress
            if (dragging) {

                // This is the middle color
                int color = selectedPaint.getColor();

                // The ring reuses selectedPaint. setAlpha changes the paint's color, so the color
                // saved above and the FILL style are put back afterwards; otherwise the centre
                // circle and the reported pick would carry the faded alpha.
                selectedPaint.setStyle(Paint.Style.STROKE);

                if (highlighted)
                    // Highlight the circle
                    selectedPaint.setAlpha(0xFF);
                else
                    // Fade the circle
                    selectedPaint.setAlpha(0x80);

                // Radius 32 + 5 = 37, so the ring sits just outside the filled centre circle.
                canvas.drawCircle(	0,
                        0,
                        CENTER_CIRCLE_RADIUS + selectedPaint.getStrokeWidth(),
                        selectedPaint);
                selectedPaint.setStyle(Paint.Style.FILL);
                selectedPaint.setColor(color);
            }

        }

        /**
         * Controller, called when the widget detects input from the screen.
         **/
        @Override
        public final boolean onTouchEvent(MotionEvent event) {

            // Calculate the <x,y> coordinates of the event relative to the centre of the
            // colorful ring.
            final float x = event.getX() - PALETTE_RADIUS;
            final float y = event.getY() - PALETTE_RADIUS;

            // True when the events end inside the circle showing the selected color
            final boolean inCircle = (Math.sqrt(x * x + y * y) <= CENTER_CIRCLE_RADIUS);

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // A drag only starts on a press inside the centre circle.
                    dragging = inCircle;
                    // There is no break when the press is outside the circle. Control falls
                    // through to ACTION_MOVE, so a tap on the ring picks a color at once.
                    if (inCircle) {
                        highlighted = true;
                        invalidate();
                        break;
                    }

                case MotionEvent.ACTION_MOVE:
                    // Moves from a drag that began in the centre only toggle the highlight. Any
                    // other press or move picks by angle alone, even in the hole or outside the
                    // ring. atan2 returns -pi..pi with screen y pointing down. Straight down gives
                    // 0.25 and straight up gives -0.25, which becomes 0.75. This follows the
                    // sweep's direction.
                    if (dragging) {

                        // Check if the highlight condition changed
                        if (highlighted == inCircle) {
                            break;
                        }

                        highlighted = inCircle;
                    }
                    else {

                        // The offset where the selected color should be on the ring
                        // ( x of 0.5 means that the selected color is on the opposite
                        //  side of the ring to 0 according to the gradient)
                        // Expressed as a fraction of one rotation in trigonometric order.
                        float offset = (float) Math.atan2(y, x) / TWO_PI;

                        // Convert it to be between 0 and 1
                        if (offset < 0)
                            offset += 1.f;

                        // Pick the middle color
                        selectedPaint.setColor(getCurrentMiddleColor(offset));

                    }

                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:

                    // A color is reported only when the press began in the centre and is released
                    // there. A release anywhere else just ends the drag.
                    if (dragging) {
                        // The selection ended
                        if (inCircle) {
                            // The selection ended within the cirle so we get the color
                            listener.onColorSelected(selectedPaint.getColor());

                        }

                        dragging = false;
                        invalidate();

                    }
                    else // The selection ended while no dragging was taking place
                        // so we do nothing

                    break;
            }

            // Every event is consumed so the view keeps getting the rest of the gesture after
            // ACTION_DOWN.
            return true;
        }

        /***
         * Picks the middle color in the colorful ring.
         * @param offset fraction of a rotation, in trigonometric order, where the color should be found.
         * @return the color at @offset.
         */
        private int getCurrentMiddleColor(float offset) {

            // The touch path only passes values in [0,1), so these guards only matter for other
            // callers.
            if (offset <= 0) {	// Before the first color, return it.
                return gradientColors[0];
            }

            if (offset >= 1) { // After the last color, return it.
                return gradientColors[gradientColors.length - 1];
            }

            // X (of all colour) * the colorOffset,
            // =X how much "colour space" has been crossed
            offset *= (gradientColors.length - 1);

            // Fraction of the way from one color to the next
            float unit = offset - (int) offset;

            // The former color,
            // e.g.: at offset X.Y the between color X and X+1,
            // we want X.
            final int c0= gradientColors[(int) offset];
            // The next color
            final int c1= gradientColors[(int) offset + 1];

            // Nine colors give eight segments. For example, offset 0.3 becomes 2.4, which blends
            // entries 2 and 3 at 0.4. Because offset is below 1, index + 1 is at most 8. Alpha is
            // blended too, so picks near a full turn fade through black toward transparent.
            final int a = interpolate(Color.alpha(c0),
                                      Color.alpha(c1),
                                      unit);
            final int r = interpolate(Color.red(c0),
                                      Color.red(c1),
                                      unit);
            final int g = interpolate(Color.green(c0),
                                      Color.green(c1),
                                      unit);
            final int b = interpolate(Color.blue(c0),
                                      Color.blue(c1),
                                      unit);

            return Color.argb(a, r, g, b);

        }


    }

    /** Callback which receives the color picked from the color wheel **/
    public interface OnColorSelectedListener {

        /**
         * The color is an ARGB int and may have alpha below 0xFF.
         */
        void onColorSelected(int color);

    }


}
