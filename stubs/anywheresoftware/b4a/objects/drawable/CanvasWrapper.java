/* Stand-in for B4A's Canvas (CanvasWrapper) with its Bitmap and Rect: draws on a bitmap set as the view's background. */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String file) throws Exception {
			InputStream in = Common.File.openInput(dir, file);
			setObject(BitmapFactory.decodeStream(in));
			in.close();
		}
		public int getWidth() {
			return getObject().getWidth();
		}
		public int getHeight() {
			return getObject().getHeight();
		}
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
	public Canvas canvas;
	private Bitmap bitmap;

	public void Initialize(View view) {
		ViewWrapper<View> v = new ViewWrapper<View>();
		v.setObject(view);
		bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}
	public BitmapWrapper getBitmap() {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(bitmap);
		return b;
	}
}
