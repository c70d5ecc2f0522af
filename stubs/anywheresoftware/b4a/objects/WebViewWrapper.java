/* Stand-in for B4A's WebViewWrapper. Robolectric's WebView loads nothing, so LoadUrl fetches the page itself,
 * keeps its cookies in android.webkit.CookieManager and raises <event>_pagefinished(url). */
package anywheresoftware.b4a.objects;

import android.webkit.CookieManager;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class WebViewWrapper extends ViewWrapper<WebView> {
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new WebView(ba.context));
	}
	public void LoadUrl(final String url) {
		new Thread() {
			public void run() {
				final ArrayList<String> cookies = new ArrayList<String>();
				try {
					// The request carries no cookies, unlike a real WebView, which sends the ones
					// CookieManager holds for the URL.
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					c.getInputStream().readAllBytes();
					for (int i = 1; c.getHeaderFieldKey(i) != null; i++)
						if (c.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie"))
							cookies.add(c.getHeaderField(i));
				} catch (Exception e) {
					ba.setLastException(e);
				}
				BA.handler.post(new Runnable() {
					public void run() {
						for (String cookie : cookies)
								CookieManager.getInstance().setCookie(url, cookie);
						ba.raiseEvent(getObject(), eventName + "_pagefinished", url);
					}
				});
			}
		}.start();
	}
}
