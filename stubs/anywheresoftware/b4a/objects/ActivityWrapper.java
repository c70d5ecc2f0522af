/* Stand-in for B4A's ActivityWrapper: the activity's root panel. */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}
	public void reinitializeForShell(BA ba, String name) {
	}
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		loadLayout(getObject(), layoutFile, ba);
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, BALayout.params(left, top, width, height));
	}
	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}
	public void Finish() {
		ba.activity.finish();
	}
}
