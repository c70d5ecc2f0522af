/* Stand-in for the RSImageProcessing B4A library: scaling. */
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;

public class RSImageProcessing {
	public void Initialize() {
	}
	public Bitmap createScaledBitmap(Bitmap bitmap, int width, int height, boolean filter) {
		return Bitmap.createScaledBitmap(bitmap, width, height, filter);
	}
}
