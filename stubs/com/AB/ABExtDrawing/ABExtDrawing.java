/* Stand-in for the ABExtDrawing B4A library: draws a bitmap into a Canvas with a paint. */
package com.AB.ABExtDrawing;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class ABExtDrawing {
	public static class ABPaint extends AbsObjectWrapper<Paint> {
		public void Initialize() {
			setObject(new Paint(Paint.FILTER_BITMAP_FLAG));
		}
		public void SetAlpha(int alpha) {
			getObject().setAlpha(alpha);
		}
	}
	public void drawBitmap(CanvasWrapper canvas, Bitmap bitmap, Rect src, Rect dest, ABPaint paint) {
		canvas.canvas.drawBitmap(bitmap, src, dest, paint.getObject());
	}
}
