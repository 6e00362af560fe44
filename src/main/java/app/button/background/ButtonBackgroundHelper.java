/*
 * Builds and keeps the background of a MaterialButton. On Lollipop and later, createRippleDrawable
 * puts a white fill shape and a transparent stroke shape into a layer list, insets it, and wraps
 * it in a RippleDrawable whose mask is a third rounded shape. updateBackground installs that
 * drawable and then points fillShape, strokeShape and rippleMaskShape at the layers the button
 * really holds, so later setCornerRadius and applyFillTint calls change what is drawn.
 * updateBackground rebuilds only once strokeShape is set, so createRippleDrawable has to have run
 * before it. Below Lollipop the setters work through the compat fields and redraw the button with
 * invalidate.
 */
package app.button.background;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleUtils;

public final class ButtonBackgroundHelper
{
    /**
     * Read once when the class loads; every branch below uses it to choose between the
     * RippleDrawable path and the compat path.
     */
    public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * The insets and stroke width are read only when createRippleDrawable builds the layers, so
     * changes to them show only after the next rebuild.
     */
    public int insetLeft, insetRight, insetTop, insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public Drawable backgroundDrawable;

    /**
     * After updateBackground these are the instances inside the installed background rather than
     * the ones first created.
     */
    public GradientDrawable fillShape;
    public GradientDrawable strokeShape;
    public GradientDrawable rippleMaskShape;
    public ColorStateList fillTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    /**
     * Used only when isLollipopOrLater is false; the setters skip them while they are null.
     */
    public GradientDrawable compatBackgroundShape;
    public Drawable compatRippleDrawable;
    public GradientDrawable compatRippleShape;

    /**
     * When null, applyFillTint leaves the fill shape's tint mode as it is.
     */
    public PorterDuff.Mode tintMode;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Rect bounds = new Rect();
    public final RectF boundsF = new RectF();

    public boolean needsUpdate = false;

    public final MaterialButton materialButton;

    public ButtonBackgroundHelper(MaterialButton materialButton) {
        this.materialButton = materialButton;
    }

    /**
     * Does nothing when the radius is unchanged. On Lollipop and later all three shape fields must
     * be set for the shapes to change; otherwise the value is only stored for the next
     * createRippleDrawable.
     */
    public final void setCornerRadius(int radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            if (isLollipopOrLater && fillShape != null && strokeShape != null && rippleMaskShape != null) {

                // On API 21 the shapes are also reached through the button's current background:
                // ripple layer 0, then its inset drawable, then layer-list indices 0 and 1. That
                // is the nesting createRippleDrawable builds, so this cast chain has to change
                // together with it.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {

                    GradientDrawable unpressedRealFilledDrawable =
                            isLollipopOrLater && materialButton.getBackground() != null
                                    ? (GradientDrawable)
                                    ((LayerDrawable)
                                            ((InsetDrawable)
                                                    ((RippleDrawable)
                                                            materialButton.getBackground())
                                                            .getDrawable(
                                                                    0))
                                                    .getDrawable())
                                    .getDrawable(0)
                                    : null;
                    unpressedRealFilledDrawable.setCornerRadius(radius + 1.0E-5f);

                    GradientDrawable unPressedStrokeDrawable =
                            isLollipopOrLater && materialButton.getBackground() != null
                                    ? (GradientDrawable)
                                    ((LayerDrawable)
                                            ((InsetDrawable)
                                                    ((RippleDrawable)
                                                            materialButton.getBackground())
                                                            .getDrawable(
                                                                    0))
                                                    .getDrawable())
                                    .getDrawable(1)
                                    : null;
                    unPressedStrokeDrawable.setCornerRadius(radius + 1.0E-5f);
                }

                // Each shape gets the radius plus 1.0E-5f, as everywhere in this class, so a
                // radius of 8 becomes 8.00001f on all three layers and they stay matched.
                fillShape.setCornerRadius(radius + 1.0E-5f);
                strokeShape.setCornerRadius(radius + 1.0E-5f);
                rippleMaskShape.setCornerRadius(radius + 1.0E-5f);
            } else if (!isLollipopOrLater
                    && this.compatBackgroundShape != null
                    && this.compatRippleShape != null) {

                // The compat path asks the button to redraw after changing both shapes.
                this.compatBackgroundShape.setCornerRadius(radius + 1.0E-5f);
                this.compatRippleShape.setCornerRadius(radius + 1.0E-5f);
                materialButton.invalidate();
            }
        }
    }

    /**
     * Compares by reference, so a different but equal list is still applied. On Lollipop and later
     * the color reaches only a RippleDrawable background; otherwise it stays in rippleColor for
     * the next createRippleDrawable.
     */
    public final void setRippleColor(ColorStateList rippleColor) {
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            if (isLollipopOrLater && materialButton.getBackground() instanceof RippleDrawable) {
                ((RippleDrawable) materialButton.getBackground()).setColor(rippleColor);
            } else if (!isLollipopOrLater && compatRippleDrawable != null) {
                DrawableCompat.setTintList(compatRippleDrawable, rippleColor);
            }
        }
    }

    /**
     * Replaces the whole background tree, which drops earlier direct edits to the shapes; only
     * values kept in fields such as cornerRadius, fillTint and strokeColor carry over.
     */
    public final void updateBackground() {
        if (isLollipopOrLater && strokeShape != null) {
            materialButton.setBackground(createRippleDrawable());
            // The public setter applies the button's own tint, which copies the shapes and paints
            // over fillTint: drop that tint and keep the copies the button draws.
            materialButton.setBackgroundTintList(null);
            // Re-reads the layers from the background the button now holds, using the same nesting
            // createRippleDrawable built.
            RippleDrawable ripple = (RippleDrawable) materialButton.getBackground();
            LayerDrawable layers = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
            fillShape = (GradientDrawable) layers.getDrawable(0);
            strokeShape = (GradientDrawable) layers.getDrawable(1);
            // RippleDrawable gives its mask layer the id android.R.id.mask, so the mask is found
            // by id, not by index.
            rippleMaskShape = (GradientDrawable) ripple.findDrawableByLayerId(android.R.id.mask);
        } else if (!isLollipopOrLater) {
            materialButton.invalidate();
        }
    }

    /**
     * Each call makes three new shapes and overwrites the shape fields with them. The content is
     * an InsetDrawable around a LayerDrawable with the fill at index 0 and the stroke at index 1.
     * setCornerRadius and updateBackground cast through exactly this structure.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final Drawable createRippleDrawable() {
        fillShape = new GradientDrawable();
        fillShape.setCornerRadius(cornerRadius + 1.0E-5f);
        // Opaque white, so the tint list alone decides the fill color.
        fillShape.setColor(Color.WHITE);
        // Tinting here lets a rebuilt background keep the current fillTint and tintMode.
        applyFillTint();

        strokeShape = new GradientDrawable();
        strokeShape.setCornerRadius(cornerRadius + 1.0E-5f);
        // Fully transparent, so only the stroke line of this layer shows.
        strokeShape.setColor(Color.TRANSPARENT);
        strokeShape.setStroke(strokeWidth, strokeColor);

        InsetDrawable maskLayerListDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {fillShape, strokeShape});
        maskLayerListDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        // The mask is added as its own layer without the insets, so it spans the full bounds while
        // the visible shapes sit inside them.
        rippleMaskShape = new GradientDrawable();
        rippleMaskShape.setCornerRadius(cornerRadius + 1.0E-5f);
        // Only the mask's opacity matters to RippleDrawable, so opaque white lets the ripple fill
        // the whole rounded shape.
        rippleMaskShape.setColor(Color.WHITE);
        return new RippleDrawable(RippleUtils.convertToRippleDrawableColor(rippleColor), maskLayerListDrawable, rippleMaskShape);
    }

    /**
     * Does nothing while fillShape is null.
     */
    public final void applyFillTint() {
        if (fillShape != null) {
            DrawableCompat.setTintList(fillShape, fillTint);
            if (tintMode != null) {
                DrawableCompat.setTintMode(fillShape, tintMode);
            }
        }
    }
}
