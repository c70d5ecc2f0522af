/* Stand-in for B4A's IntentWrapper. */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}
	public void PutExtra(String name, Object value) {
		if (value instanceof Parcelable)
			getObject().putExtra(name, (Parcelable) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}
	public boolean HasExtra(String name) {
		return getObject().hasExtra(name);
	}
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}
	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}
}
