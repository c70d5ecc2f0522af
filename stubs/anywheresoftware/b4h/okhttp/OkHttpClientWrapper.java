/* Stand-in for B4A's OkHttp library (anywheresoftware.b4h.okhttp) as httpjob and httputils2service use it:
 * hands on to the real OkHttp. Execute raises <event>_responsesuccess(response, taskId) or
 * <event>_responseerror(response, reason, statusCode, taskId); the response's GetAsynchronously writes the body
 * and raises <event>_streamfinish(success, taskId). */
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
	private String eventName;

	public static class OkHttpRequest {
		final Request.Builder builder = new Request.Builder();
		String url;
		int timeout = 30000;
		String contentType = "application/octet-stream";
		byte[] body;

		public void InitializeGet(String url) {
			// The URL is only stored here, so a bad one shows up later in Execute as a
			// responseerror, while the library's InitializeGet throws at once.
			this.url = url;
		}
		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			body = data;
		}
		public void SetHeader(String name, String value) {
			builder.header(name, value);
		}
		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}
		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}
	}
	public static class OkHttpResponse {
		private final byte[] body;
		OkHttpResponse(byte[] body) {
			this.body = body;
		}
		/**
		 * The body was already read whole in Execute's callback, so it is written at once on the
		 * calling thread, unlike the library, which reads it from the connection in the
		 * background.
		 */
		public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean closeStream, int taskId) {
			boolean success = true;
			try {
				out.write(body);
				if (closeStream)
					out.close();
			} catch (IOException e) {
				ba.setLastException(e);
				success = false;
			}
			ba.raiseEventFromUI(this, eventName.toLowerCase(BA.cul) + "_streamfinish", success, taskId);
		}
	}

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new OkHttpClient());
	}
	public void Execute(final BA ba, OkHttpRequest request, final int taskId) {
		if (request.body != null)
			request.builder.post(RequestBody.create(MediaType.parse(request.contentType), request.body));
		Callback callback = new Callback() {
			public void onFailure(Call call, IOException e) {
				ba.setLastException(e);
				ba.raiseEventFromUI(null, eventName + "_responseerror", null, String.valueOf(e), -1, taskId);
			}
			public void onResponse(Call call, Response response) throws IOException {
				OkHttpResponse r = new OkHttpResponse(response.body().bytes());
				if (response.isSuccessful())
					ba.raiseEventFromUI(r, eventName + "_responsesuccess", r, taskId);
				else
					ba.raiseEventFromUI(r, eventName + "_responseerror", r, response.message(), response.code(), taskId);
			}
		};
		try {
			request.builder.url(request.url);
		} catch (IllegalArgumentException e) {
			callback.onFailure(null, new IOException(e));
			return;
		}
		getObject().newBuilder().readTimeout(request.timeout, TimeUnit.MILLISECONDS).build()
				.newCall(request.builder.build()).enqueue(callback);
	}
}
