/* Stand-in for the B4A Picasso wrapper's DefaultTarget: raises <event>_success(bitmap, tag) or <event>_error(tag).
 * Picasso holds targets weakly, so a target is kept until it is called. */
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Target;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.util.HashSet;

public class DefaultTarget extends AbsObjectWrapper<Target> {
	static final HashSet<Target> pending = new HashSet<Target>();

	public void Initialize(final BA ba, String eventName, final Object tag) {
		final String event = eventName.toLowerCase(BA.cul);
		setObject(new Target() {
			public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
				pending.remove(this);
				BitmapWrapper b = new BitmapWrapper();
				b.setObject(bitmap);
				ba.raiseEvent(DefaultTarget.this, event + "_success", b, tag);
			}
			public void onBitmapFailed(Drawable errorDrawable) {
				pending.remove(this);
				ba.raiseEvent(DefaultTarget.this, event + "_error", tag);
			}
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		});
	}
}
