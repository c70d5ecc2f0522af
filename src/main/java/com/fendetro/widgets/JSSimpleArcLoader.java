package com.fendetro.widgets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcLoader;

/**
 * JSSimpleArcLoader
 *   
 * Our implementation of the ArcLoader
 * 
 */

@BA.Author("Sample Developer")
@BA.ShortName("JSSimpleArcLoader")
@BA.Version(0.3f)
public class JSSimpleArcLoader extends ViewWrapper<SimpleArcLoader> implements Common.DesignerCustomView {
private BA mBA = null;
/**
 * Event Name of the event used in object.
 */
private String mEventName = "";

/**
 * Initialize the Loader 
 * 
 * @param ba B4A Module
 */
public void Initialize(final BA ba) {
	// The event name is empty, so this loader raises no named events.
	_initialize(ba, null, "");
}
/**
 * Initialize the loader.
 * 
 * @param ba
 *           B4A Module
 * @param arg
 * @param eventName
 *            Event Name
 */
@Override
@BA.Hide
public void _initialize(final BA ba, Object arg, String eventName) {
	innerInitialize(ba, eventName, false);
}
/**
 * @param ba
 *           B4A Module
 * @param eventName
 *            Event Name
 */
@Override
@BA.Hide
public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
	mBA = ba;
	mEventName = eventName;
    try {
    	// When an existing view is kept, its drawable is left as it is. Only a newly created
    	// loader gets the default arc configuration.
    	if (!keepOldObject) {
    		setObject(new SimpleArcLoader(ba.context));
    		getObjectOrNull().refreshArcLoaderDrawable(new ArcConfiguration(ba.context));
    	}
		// This passes true so the base wrapper keeps the loader set above instead of replacing it.
		super.innerInitialize(ba, eventName, true);
	}catch(Exception e) {
		ba.setLastException(e);
		BA.LogError(e.getMessage());
	}
}
/**
 * This internal method is called by B4A when the loader is being created from a layout
 * 
 * @param base
 * @param lw
 * @param props
 */
@Override
public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
	// This needs a loader already set by innerInitialize. The designer panel is swapped for it,
	// and lw and props are not read.
	CustomViewWrapper.replaceBaseWithView2(base, getObjectOrNull());
}
/**
 * Called to start the animation
 */
public void Start() {
	try {
		getObjectOrNull().start();
	}catch(Exception e) {
		ba.setLastException(e);
		BA.LogError(e.getMessage());
	}
}
/**
 * Stop the animation
 */
public void Stop() {
	try {
		getObjectOrNull().stop();
	}catch(Exception e) {
		ba.setLastException(e);
		BA.LogError(e.getMessage());
	}
}
/**
 * Check if animation is running
 * 
 * @return Boolean
 */
public boolean IsRunning() {
	boolean running = false;
	try {
		running = getObjectOrNull().isRunning();
	}catch(Exception e) {
		ba.setLastException(e);
		BA.LogError(e.getMessage());
	}
	// This returns false when the query throws, so a failure looks the same as a stopped
	// animation.
	return running;
}
/**
 * Refresh loader base on new configuration
 * 
 * @param config
 */
public void refreshArcLoaderDrawable(JSArcConfiguration config) {
	try {
		getObjectOrNull().refreshArcLoaderDrawable(config.getObjectOrNull());
	} catch (Exception e) {
		ba.setLastException(e);
		BA.LogError(e.getMessage());
	}
}
}
