/* Stand-in for B4A's Phone library (Phone and Phone.Email). */
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static class Email {
		public List To = new List();
		public String Subject = "", Body = "";
		public Email() {
			To.Initialize();
		}
		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}
}
