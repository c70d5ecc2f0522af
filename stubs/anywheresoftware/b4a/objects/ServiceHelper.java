/* Stand-in for B4A's ServiceHelper: the starter service is created (process globals, then Service_Create)
 * before the activity goes on. */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean b) {
			try {
				activity.getClass().getMethod("initializeProcessGlobals").invoke(null);
				BA.baOf(Class.forName(BA.packageName + ".starter"));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return true;
		}
	}
}
