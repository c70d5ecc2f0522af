/*
 * Wraps a Material Dialogs ColorChooserDialog.Builder for B4A, taking resource names as strings
 * and turning each into the app's resource id before passing it to the builder. Initialize creates
 * the builder and must come before every other call. The setters return the wrapper so calls can
 * be chained, while build and show end the chain by returning the ColorChooserDialog itself.
 */
package de.torviro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

@BA.ShortName("ColorChooserDialogBuilder")

public class ColorChooserDialogBuilder extends AbsObjectWrapper<ColorChooserDialog.Builder> {
	private String eventName;
	private BA ba;
	
	public void Initialize(BA ba, String eventName) {
		// The event prefix is lowercased with BA.cul and kept with the BA for this wrapper.
		this.eventName = eventName.toLowerCase(BA.cul);
		this.ba = ba;
		
		setObject(new ColorChooserDialog.Builder(ba.context, 0));
	}
	public ColorChooserDialogBuilder titleSub(String resourceId) {
		// The name is resolved under type "string" in the application package; an unknown name
		// gives id 0, which is passed on unchanged.
		int newResourceId = BA.applicationContext.getResources().getIdentifier(resourceId, "string", BA.packageName);
		getObject().titleSub(newResourceId);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder preselect(String resourceId) {
		// The lookup uses type "color", so preselect takes the name of a color resource, not a
		// color value.
		int newResourceId = BA.applicationContext.getResources().getIdentifier(resourceId, "color", BA.packageName);
		getObject().preselect(newResourceId);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder accentMode(boolean enabled) {
		getObject().accentMode(enabled);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder doneButton(String buttonTextResource) {
		// Each button-text setter, here and in the four below, resolves its name under type
		// "string" in the same way before handing the id on.
		int newResourceId = BA.applicationContext.getResources().getIdentifier(buttonTextResource, "string", BA.packageName);
		getObject().doneButton(newResourceId);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder backButton(String buttonTextResource) {
		int newResourceId = BA.applicationContext.getResources().getIdentifier(buttonTextResource, "string", BA.packageName);
		getObject().backButton(newResourceId);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder cancelButton(String buttonTextResource) {
		int newResourceId = BA.applicationContext.getResources().getIdentifier(buttonTextResource, "string", BA.packageName);
		getObject().cancelButton(newResourceId);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder customButton(String buttonTextResource) {
		int newResourceId = BA.applicationContext.getResources().getIdentifier(buttonTextResource, "string", BA.packageName);
		getObject().customButton(newResourceId);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder presetsButton(String buttonTextResource) {
		int newResourceId = BA.applicationContext.getResources().getIdentifier(buttonTextResource, "string", BA.packageName);
		getObject().presetsButton(newResourceId);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder dynamicButtonColor(boolean enabled) {
		getObject().dynamicButtonColor(enabled);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder customColors(@NonNull int[] colors, @Nullable int[][] subColors) {
		// Colors are given as int values here; customColorsRes below takes the list by the name of
		// an array resource instead, and both pass subColors through as given.
		getObject().customColors(colors, subColors);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder customColorsRes(String colorsArrayRes, @Nullable int[][] subColors) {
		// The name is resolved under type "array" in the application package.
		int newResourceId = BA.applicationContext.getResources().getIdentifier(colorsArrayRes, "array", BA.packageName);
		getObject().customColors(newResourceId, subColors);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder allowUserColorInput(boolean allow) {
		getObject().allowUserColorInput(allow);
		return this;
	}
	@NonNull
	public ColorChooserDialogBuilder allowUserColorInputAlpha(boolean allow) {
		getObject().allowUserColorInputAlpha(allow);
		return this;
	}
	@NonNull
	public ColorChooserDialog build() {
		// build returns the dialog without displaying it, while show below displays it and returns
		// it.
		return getObject().build();
	}
	@NonNull
	public ColorChooserDialog show() {
		return getObject().show();
	}

}
