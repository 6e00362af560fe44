/*
 * Checks that ButtonBackgroundHelper builds a MaterialButton background and then updates it in
 * place. The background is a RippleDrawable whose first layer is an InsetDrawable wrapping a
 * LayerDrawable: the fill shape at index 0 and the stroke shape at index 1. A separate shape
 * serves as the ripple mask. Each test reaches into that tree to check that the helper's fields,
 * corner radius, ripple colour and fill tint reach the drawables the button really shows.
 */
package app.button.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ButtonBackgroundHelperTest {
    private MaterialButton button;
    private ButtonBackgroundHelper helper;

    @Before
    public void buildBackground() {
        // A Material theme is set before the button is built, because MaterialButton needs a
        // MaterialComponents theme.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        button = new MaterialButton(activity);
        activity.setContentView(button);
        helper = new ButtonBackgroundHelper(button);
        // The stroke width and colour are set before createRippleDrawable and updateBackground, so
        // the stroke layer is built from them. The ripple is created before the background is
        // updated.
        helper.strokeWidth = 2;
        helper.strokeColor = ColorStateList.valueOf(Color.BLACK);
        helper.createRippleDrawable();
        helper.updateBackground();
    }

    /**
     * The path is RippleDrawable layer 0, then the InsetDrawable, then the inner LayerDrawable. A
     * change to this nesting breaks every assertion that uses it.
     */
    private LayerDrawable layers() {
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        return (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
    }

    @Test
    public void updateBackgroundGivesTheButtonARippleWithFillAndStroke() {
        assertTrue(button.getBackground() instanceof RippleDrawable);
        // assertSame proves the button shows the helper's own shape objects, not copies.
        assertSame(helper.fillShape, layers().getDrawable(0));
        assertSame(helper.strokeShape, layers().getDrawable(1));
        // The mask is looked up by android.R.id.mask, which is the layer id that RippleDrawable
        // uses for its mask.
        assertSame(helper.rippleMaskShape,
                ((RippleDrawable) button.getBackground()).findDrawableByLayerId(android.R.id.mask));
    }

    @Test
    public void setCornerRadiusReachesEveryShape() {
        helper.setCornerRadius(12);
        // Setting 12 stores 12.00001f on the fill, the stroke and the mask alike. The delta of 0
        // demands that exact float.
        assertEquals(12.00001f, ((GradientDrawable) layers().getDrawable(0)).getCornerRadius(), 0f);
        assertEquals(12.00001f, ((GradientDrawable) layers().getDrawable(1)).getCornerRadius(), 0f);
        assertEquals(12.00001f, helper.rippleMaskShape.getCornerRadius(), 0f);
    }

    @Test
    public void rippleColorAndTintReachTheDrawable() {
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        helper.setRippleColor(red);
        // RippleDrawable keeps its colour in its internal state, so it is read by reflection.
        // assertSame shows the same ColorStateList instance arrived.
        Object rippleState = ReflectionHelpers.getField(button.getBackground(), "mState");
        assertSame(red, ReflectionHelpers.getField(rippleState, "mColor"));

        ColorStateList blue = ColorStateList.valueOf(Color.BLUE);
        helper.fillTint = blue;
        helper.tintMode = PorterDuff.Mode.SRC_IN;
        // applyFillTint reads the fillTint and tintMode fields set just above, so those fields
        // must be assigned before the call.
        helper.applyFillTint();
        Object fillState = ReflectionHelpers.getField(layers().getDrawable(0), "mGradientState");
        assertSame(blue, ReflectionHelpers.getField(fillState, "mTint"));
        // The PorterDuff mode SRC_IN reaches the fill state as BlendMode.SRC_IN.
        assertEquals(BlendMode.SRC_IN, ReflectionHelpers.getField(fillState, "mBlendMode"));
        // The fill is tinted through its tint state; no colour filter is set on it.
        assertNull(layers().getDrawable(0).getColorFilter());
    }
}
