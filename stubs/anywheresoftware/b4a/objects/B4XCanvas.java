/* Stand-in for B4A's B4XCanvas: draws on a bitmap set as the view's background. */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class B4XCanvas {
	public static class B4XRect {
		final Rect r;
		B4XRect(Rect r) { this.r = r; }
		public float getCenterX() { return r.exactCenterX(); }
		public float getHeight() { return r.height(); }
		public float getTop() { return r.top; }
	}
	private Bitmap bitmap;
	private Canvas canvas;

	public void Initialize(B4XViewWrapper view) {
		bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.getObject().setBackground(new BitmapDrawable(view.getObject().getResources(), bitmap));
	}
	public B4XRect getTargetRect() {
		return new B4XRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
	}
	private static Paint paint(B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(font.size * Common.Density);
		return p;
	}
	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect r = new Rect();
		paint(font).getTextBounds(text, 0, text.length(), r);
		return new B4XRect(r);
	}
	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
		Paint p = paint(font);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
		b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
		return b;
	}
	public void Release() {
		canvas = null;
	}
}
