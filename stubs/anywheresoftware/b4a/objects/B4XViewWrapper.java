/* Stand-in for B4A's XUI view (B4XViewWrapper), with XUI, B4XFont and B4XBitmapWrapper. */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends ViewWrapper<View> {
	public static class XUI {
		/**
		 * The event name is ignored, so this panel raises no events, unlike XUI's CreatePanel,
		 * which ties events to that name.
		 */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper p = new B4XViewWrapper();
			p.setObject(new BALayout(ba.context));
			return p;
		}
		public B4XFont CreateFont(Typeface typeface, float size) {
			B4XFont f = new B4XFont();
			f.typeface = typeface;
			f.size = size;
			return f;
		}
	}
	public static class B4XFont {
		public Typeface typeface;
		public float size;
	}
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		loadLayout((ViewGroup) getObject(), layoutFile, ba);
	}
	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setStroke(borderWidth, borderColor);
		d.setCornerRadius(cornerRadius);
		getObject().setBackground(d);
	}
}
