/* Stand-in for B4A's RuntimePermissions: asks the current activity, whose onRequestPermissionsResult raises activity_permissionresult. */
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission))
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
		else
			BA.activityOf(ba).requestPermissions(new String[] {permission}, 1);
	}
}
