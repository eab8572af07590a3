package com.valsavex.windows8appdev100;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Resizes the logo view so that its image fits a square of the given size in dp, keeping its
 * proportions.
 */
public class ScaleImage {
	public static void ScaleImage(ImageView view, int size) {
		Drawable image = view.getDrawable();
		// Example: size 500 at density 1.0 with a 200x100 image gives scale 2.5, so the view
		// becomes 500x250 px.
		float scale = size * view.getResources().getDisplayMetrics().density
				/ Math.max(image.getIntrinsicWidth(), image.getIntrinsicHeight());
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = Math.round(image.getIntrinsicWidth() * scale);
		params.height = Math.round(image.getIntrinsicHeight() * scale);
		view.setLayoutParams(params);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
}
