/* Stand-in for the B4A HttpCookieManager library: android.webkit.CookieManager. */
package uk.co.martinpearman.b4a.httpcookiemanager;

import android.webkit.CookieManager;

public class B4ACookieManager {
	public void SetAcceptCookies(boolean accept) {
		CookieManager.getInstance().setAcceptCookie(accept);
	}
	public String GetCookie(String url) {
		return CookieManager.getInstance().getCookie(url);
	}
}
