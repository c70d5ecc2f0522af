/* Stand-in for the B4A Picasso wrapper's request: loads into a target. */
package uk.co.martinpearman.b4a.squareup.picasso;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RequestCreatorWrapper extends AbsObjectWrapper<RequestCreator> {
	public void Fetch(Target target) {
		DefaultTarget.pending.add(target);
		getObject().into(target);
	}
}
