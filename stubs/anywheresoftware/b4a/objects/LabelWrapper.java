/* Stand-in for B4A's LabelWrapper. */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
