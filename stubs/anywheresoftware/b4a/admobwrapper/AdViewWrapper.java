/* Stand-in for the AdMob ad service (B4A's AdViewWrapper and InterstitialAdWrapper): it never has an ad.
 * The banner is a blank view tagged with its ad unit id; the interstitial is never ready. */
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_BANNER = "BANNER";

	public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
		private BA ba;
		private String eventName;
		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			setObject(adUnitId);
		}
		public void LoadAd() {
			ba.setLastException(new Exception("No ad"));
			ba.raiseEventFromUI(this, eventName + "_ready", false);
		}
		public boolean getReady() {
			return false;
		}
		public void Show() {
		}
	}
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		setObject(new View(ba.context));
		setTag(adUnitId);
	}
	public void LoadAd() {
	}
}
