/* Stand-in for SimpleArcLoader's dialog (not served): the turning loader above the configured text. */
package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleArcDialog extends Dialog {
	private final SimpleArcLoader loader;
	private final TextView text;

	public SimpleArcDialog(Context context, ArcConfiguration config) {
		super(context);
		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		int size = (int) (72 * context.getResources().getDisplayMetrics().density);
		loader = new SimpleArcLoader(context);
		l.addView(loader, new LinearLayout.LayoutParams(size, size));
		text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		l.addView(text);
		setContentView(l);
		setConfiguration(config);
	}
	public void setConfiguration(ArcConfiguration config) {
		loader.refreshArcLoaderDrawable(config);
		text.setText(config.text);
		text.setTextSize(config.textSize);
		text.setTextColor(config.textColor);
		if (config.typeface != null)
			text.setTypeface(config.typeface);
	}
	@Override
	public void show() {
		super.show();
		loader.start();
	}
	@Override
	public void dismiss() {
		loader.stop();
		super.dismiss();
	}
}
