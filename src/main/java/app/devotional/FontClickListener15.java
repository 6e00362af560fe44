/*
 * On click, applies the asset font txt15.ttf to AppFrbgSimpleActivity's previewText.
 */
package app.devotional;

import android.graphics.Typeface;
import android.view.View;

import naveen.balakrishna.AppFrbgSimpleActivity;

public final class FontClickListener15 implements View.OnClickListener {
	public final AppFrbgSimpleActivity activity;

	public FontClickListener15(AppFrbgSimpleActivity appFrbgSimpleActivity) {
		this.activity = appFrbgSimpleActivity;
	}

	@Override
	public final void onClick(View view) {
		// Each click builds a new Typeface from the asset; a missing file makes createFromAsset
		// throw.
		Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "txt15.ttf");
		this.activity.previewText.setTypeface(typeface);
	}
}
