/* Stand-in for the B4A Picasso wrapper (uk.co.martinpearman.b4a.squareup.picasso): hands on to the real Picasso 2.5.2. */
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {
	public void Initialize(BA ba) {
		setObject(com.squareup.picasso.Picasso.with(ba.context));
	}
	public RequestCreatorWrapper LoadUrl(String url) {
		RequestCreatorWrapper r = new RequestCreatorWrapper();
		r.setObject(getObject().load(url));
		return r;
	}
}
