/* Stand-in for B4A's ViewWrapper: a view's B4A properties (sizes are its layout's), its click events, and
 * LoadLayout, which here inflates an Android layout resource (res/layout/b4a_<name>) and binds each view whose
 * android:tag names a module field "_<tag>". */
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		if (ba.subExists(eventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { ba.raiseEvent(v, eventName + "_click"); }
			});
		}
		if (ba.subExists(eventName + "_longclick")) {
			getObject().setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) { ba.raiseEvent(v, eventName + "_longclick"); return true; }
			});
		}
	}
	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
	public void BringToFront() {
		getObject().bringToFront();
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	/**
	 * The duration is ignored and visibility changes at once, whereas B4A fades the view over that
	 * many milliseconds.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}
	public Object getTag() {
		return getObject().getTag();
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}
	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}
	public void setTop(int top) {
		((ViewGroup.MarginLayoutParams) getObject().getLayoutParams()).topMargin = top;
		getObject().requestLayout();
	}
	/**
	 * The duration is ignored and the new layout applies at once, whereas B4A animates the move
	 * over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		getObject().setLayoutParams(BALayout.params(left, top, width, height));
	}

	public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier("b4a_" + name.toLowerCase(BA.cul), "layout", BA.packageName);
		View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
		parent.addView(root);
		bind(root, ba, ba.eventsTarget != null ? ba.eventsTarget : ba.activity);
	}
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(View v, BA ba, Object module) throws Exception {
		if (v.getTag() instanceof String && ((String) v.getTag()).length() > 0) {
			String name = ((String) v.getTag()).toLowerCase(BA.cul);
			v.setTag("");
			Field f = module.getClass().getField("_" + name);
			Object w = f.get(module);
			if (w instanceof Common.DesignerCustomView) {
				Common.DesignerCustomView cv = (Common.DesignerCustomView) w;
				cv._initialize(ba, module, name);
				PanelWrapper base = new PanelWrapper();
				base.setObject((ViewGroup) v);
				// Props stays empty here, while B4A fills this map with the view's designer
				// properties.
				Map props = new Map();
				props.Initialize();
				cv.DesignerCreateView(base, new LabelWrapper(), props);
				return;
			}
			((ViewWrapper) w).setObject(v);
			((ViewWrapper) w).innerInitialize(ba, name, true);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			View[] children = new View[g.getChildCount()];
			for (int i = 0; i < children.length; i++)
				children[i] = g.getChildAt(i);
			for (View c : children)
				bind(c, ba, module);
		}
	}
}
