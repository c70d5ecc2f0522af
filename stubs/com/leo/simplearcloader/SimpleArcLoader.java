/* Stand-in for SimpleArcLoader's spinner view (not served): arcs in the configured colours, style, width, margin
 * and speed, turning while it runs. */
package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class SimpleArcLoader extends View {
	public enum STYLE { SIMPLE_ARC, COMPLETE_ARC }

	private ArcConfiguration config;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean running;
	private int angle;

	public SimpleArcLoader(Context context) {
		super(context);
		refreshArcLoaderDrawable(new ArcConfiguration(context));
		paint.setStyle(Paint.Style.STROKE);
	}
	public void refreshArcLoaderDrawable(ArcConfiguration config) {
		this.config = config;
		invalidate();
	}
	public void start() {
		running = true;
		invalidate();
	}
	public void stop() {
		running = false;
	}
	public boolean isRunning() {
		return running;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		int m = config.arcMargin;
		RectF r = new RectF(m, m, getWidth() - m, getHeight() - m);
		int n = config.colors.length;
		float sweep = 360f / n;
		paint.setStrokeWidth(config.strokeWidth);
		for (int i = 0; i < n; i++) {
			paint.setColor(config.colors[i]);
			// a complete arc closes the circle; a simple arc leaves a gap after each colour
			canvas.drawArc(r, angle + i * sweep, config.style == STYLE.COMPLETE_ARC ? sweep : sweep * 0.7f, false, paint);
		}
		if (running) {
			angle = (angle + config.animationSpeed) % 360;
			postInvalidateDelayed(16);
		}
	}
}
