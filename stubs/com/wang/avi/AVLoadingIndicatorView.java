/* Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a turning ring of dots in the indicator colour. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class AVLoadingIndicatorView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int step;

	public AVLoadingIndicatorView(Context context) {
		super(context);
		paint.setColor(Color.WHITE);
	}
	/** One kind of indicator here, whatever the id. */
	public void setIndicatorId(int indicatorId) {
	}
	public void setIndicatorColor(int color) {
		paint.setColor(color);
		invalidate();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.75f;
		for (int i = 0; i < 8; i++) {
			double a = Math.PI * 2 * (i + step) / 8;
			paint.setAlpha(255 * (i + 1) / 8);
			canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), r / 5, paint);
		}
		step = (step + 1) % 8;
		postInvalidateDelayed(100);
	}
}
