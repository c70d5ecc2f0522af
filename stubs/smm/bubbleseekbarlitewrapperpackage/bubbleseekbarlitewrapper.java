/* Stand-in for the BubbleSeekBarLite B4A wrapper: a designer custom view over a SeekBar that raises
 * <event>_getprogressonactionup(progress, progressFloat) when the finger lifts. */
package smm.bubbleseekbarlitewrapperpackage;

import android.content.res.ColorStateList;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class bubbleseekbarlitewrapper extends ViewWrapper<SeekBar> implements Common.DesignerCustomView {
	private String eventName;
	private float min;

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		setObject(new SeekBar(ba.context));
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
			}
			public void onStartTrackingTouch(SeekBar s) {
			}
			public void onStopTrackingTouch(SeekBar s) {
				float value = min + s.getProgress();
				ba.raiseEvent(bubbleseekbarlitewrapper.this, eventName + "_getprogressonactionup", (int) value, value);
			}
		});
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	public void Config(float min, float max, int sectionCount, int trackSize, int trackColor, int secondTrackSize,
			int secondTrackColor, int thumbColor, boolean showSectionText, int sectionTextPosition, int sectionTextSize,
			boolean showThumbText, int sectionTextColor, int thumbTextSize, int thumbTextColor, int bubbleTextSize,
			boolean showProgressInFloat, boolean touchToSeek, boolean seekBySection, int sectionTextInterval) {
		// Only min, max, secondTrackColor and thumbColor take effect here; the section, text, size
		// and touch options, which the library applies, are ignored.
		this.min = min;
		getObject().setMax((int) (max - min));
		getObject().setProgressTintList(ColorStateList.valueOf(secondTrackColor));
		getObject().setThumbTintList(ColorStateList.valueOf(thumbColor));
	}
	public void setProgress(float progress) {
		getObject().setProgress((int) (progress - min));
	}
}
