package com.fendetro.widgets;

import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;

/**
 * JSSimpleArcDialog
 *   
 * Our implementation of SimpleArcDialog
 * 
 */
@BA.ShortName("JSSimpleArcDialog")
@BA.ActivityObject
public class JSSimpleArcDialog extends AbsObjectWrapper<SimpleArcDialog> {

	/**
	 * Event Name of the event used in object.
	 */
	private String mEventName = "";
	/**
	 * Our local BA
	 */
	private BA ba = null;
	/**
	 * Constructor to initialize and set the Event name.
	 * 
	 * @param ba
	 *            B4A Module
	 * @param eventName
	 *            Event Name
	 */
	public void Initialize(final BA ba, String eventName) {
		this.ba = ba;
		mEventName = eventName;
		// Initialize uses the default arc style, while Initialize2 takes its style from the given
		// configuration.
		setObject(new SimpleArcDialog(ba.context, new ArcConfiguration(ba.context)));
		getObjectOrNull().setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				String sub = mEventName+"_OnDismiss";
				// The sub name is lowercased before raising, and the event carries no arguments.
				// It is raised the same way whichever Initialize created the dialog.
				ba.raiseEventFromDifferentThread(this, null, 0, sub.toLowerCase(), false, null);
			}
		});			
	}
	/**
	 * Second constructor to initialize our dialog with the JSArcConfiguration object.
	 * 
	 * @param ba
	 *            B4A Module
	 * @param eventName
	 *            Event Name
	 * @param config
	 *            JSArcConfiguration For Arc Style
	 */
	public void Initialize2(final BA ba, String eventName, JSArcConfiguration config) {
		this.ba = ba;
		mEventName = eventName;
		setObject(new SimpleArcDialog(ba.context, config.getObjectOrNull()));
		getObjectOrNull().setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				String sub = mEventName+"_OnDismiss";
				ba.raiseEventFromDifferentThread(this, null, 0, sub.toLowerCase(), false, null);
			}
		});			
	}
	/**
	 * Set and show the dialog with the default style.
	 * 
	 * @param Cancelable
	 *            Whether the dialog can be cancelled.
	 */
	public void Show(boolean Cancelable) {
		try {
			getObjectOrNull().setCancelable(Cancelable);
			// Show always replaces the style with a fresh default configuration, so a style given
			// to Initialize2 or an earlier Show2 does not carry over to this call.
			getObjectOrNull().setConfiguration(new ArcConfiguration(ba.context));
			getObjectOrNull().show();
		} catch (Exception e) {
			// Any failure while configuring or showing is only logged and never reaches the
			// caller.
			BA.LogError(e.getMessage());
		}
	}
	/**
	 * Set and show the dialog with the specific style.
	 * 
	 * @param config
	 *            JSArcConfiguration The style of our dialog.
	 * @param Cancelable
	 *            Whether the dialog can be cancelled.
	 */
	public void Show2(JSArcConfiguration config, boolean Cancelable) {
		try {
			getObjectOrNull().setCancelable(Cancelable);
			getObjectOrNull().setConfiguration(config.getObjectOrNull());
			getObjectOrNull().show();
		} catch (Exception e) {
			BA.LogError(e.getMessage());
		}
	}
	/**
	 * Dismiss the dialog
	 */
	public void Dismiss() {
		// Unlike Show and Show2, there is no try here, so an exception from the dialog reaches the
		// caller.
		getObjectOrNull().dismiss();
	}
	/**
	 * Check if the dialog is showing
	 * 
	 * @return bool
	 */
	public boolean IsShowing() {
		return getObjectOrNull().isShowing();
	}
}
