/*
 * Makes the AVLoadingIndicatorView progress animation available to B4A code under that short name:
 * Initialize builds the view with a chosen indicator style, and the setters change its style or
 * color afterwards.
 */
package de.torviro;

import com.wang.avi.AVLoadingIndicatorView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ShortName("AVLoadingIndicatorView")
@BA.ActivityObject
public class AVLoadingIndicatorViewWrapper extends ViewWrapper<AVLoadingIndicatorView> {
	
	public void Initialize(BA ba, int indicatorId) {
		AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(ba.context);
		indicator.setIndicatorId(indicatorId);
		setObject(indicator);
		innerInitialize(ba, "", true);
	}
	public void setIndicatorId(int indicatorId) {
		getObject().setIndicatorId(indicatorId);
	}
	public void setIndicatorColor(int color) {
		getObject().setIndicatorColor(color);
	}
}
