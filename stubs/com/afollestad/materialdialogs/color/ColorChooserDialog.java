/* Stand-in for material-dialogs' ColorChooserDialog (the served 0.9.x needs the unserved Android support library):
 * the Builder's members that de.torviro.ColorChooserDialogBuilder calls, and a dialog with the configured title,
 * colours and buttons. */
package com.afollestad.materialdialogs.color;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

public class ColorChooserDialog {
	/** The options that change nothing here are taken and left aside. */
	public static class Builder {
		final Context context;
		final int title;
		int done = android.R.string.ok, cancel = android.R.string.cancel;
		int[] colors = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800};

		public Builder(Context context, int title) {
			this.context = context;
			this.title = title;
		}
		public Builder titleSub(int titleSub) { return this; }
		public Builder preselect(int preselect) { return this; }
		public Builder accentMode(boolean accentMode) { return this; }
		public Builder doneButton(int text) { done = text; return this; }
		public Builder backButton(int text) { return this; }
		public Builder cancelButton(int text) { cancel = text; return this; }
		public Builder customButton(int text) { return this; }
		public Builder presetsButton(int text) { return this; }
		public Builder dynamicButtonColor(boolean enabled) { return this; }
		public Builder customColors(int[] colors, int[][] subColors) {
			this.colors = colors;
			return this;
		}
		public Builder customColors(int colorsArrayRes, int[][] subColors) {
			return customColors(context.getResources().getIntArray(colorsArrayRes), subColors);
		}
		public Builder allowUserColorInput(boolean allow) { return this; }
		public Builder allowUserColorInputAlpha(boolean allow) { return this; }
		public ColorChooserDialog build() {
			return new ColorChooserDialog(this);
		}
		public ColorChooserDialog show() {
			ColorChooserDialog d = build();
			d.dialog.show();
			return d;
		}
	}

	public final AlertDialog dialog;

	ColorChooserDialog(Builder b) {
		GridLayout grid = new GridLayout(b.context);
		grid.setColumnCount(4);
		int size = (int) (48 * b.context.getResources().getDisplayMetrics().density);
		for (int color : b.colors) {
			View swatch = new View(b.context);
			swatch.setBackgroundColor(color);
			grid.addView(swatch, size, size);
		}
		// The buttons get no listeners and the swatches take no taps, so no colour choice is ever
		// reported, unlike the library, which hands the chosen colour to its callback.
		AlertDialog.Builder a = new AlertDialog.Builder(b.context).setView(grid)
				.setPositiveButton(b.done, null).setNegativeButton(b.cancel, null);
		if (b.title != 0)
			a.setTitle(b.title);
		dialog = a.create();
	}
}
