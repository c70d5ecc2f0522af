/* Stand-in for B4A's keywords (anywheresoftware.b4a.keywords.Common), written from its callers. */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Fixed at 1 in this stub, so DipToCurrent returns its argument unchanged; in B4A, Density is
	 * the device's screen scale.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final RegexFunctions Regex = new RegexFunctions();
	private static ProgressDialog progressDialog;

	public interface DesignerCustomView {
		void _initialize(BA ba, Object callback, String eventName) throws Exception;
		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) throws Exception;
	}
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
	public static class RegexFunctions {
		public String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}
	public static class Colors {
		public static final int Gray = 0xFF888888, Transparent = 0, White = 0xFFFFFFFF;
		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}
	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
				CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}
	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}
	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String file) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
		}
		public static android.graphics.Typeface getFONTAWESOME() {
			return LoadFromAssets("fontawesome-webfont.ttf");
		}
	}
	public static class Application {
		public static String getPackageName() {
			return BA.packageName;
		}
		public static String getLabelName() {
			Context c = BA.applicationContext;
			return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
		}
		public static Bitmap getIcon() {
			Context c = BA.applicationContext;
			return BitmapFactory.decodeResource(c.getResources(), c.getApplicationInfo().icon);
		}
	}

	public static boolean Not(boolean b) {
		return !b;
	}
	public static char Chr(int code) {
		return (char) code;
	}
	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}
	/**
	 * The line and color arguments are ignored here; B4A uses the color to tint the log entry.
	 */
	public static void LogImpl(String line, String msg, int color) {
		BA.Log(msg);
	}
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}
	public static Map createMap(Object[] keysValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysValues.length; i += 2)
			m.Put(keysValues[i], keysValues[i + 1]);
		return m;
	}
	public static BitmapWrapper LoadBitmap(String dir, String file) throws Exception {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, file);
		return b;
	}
	/** Decodes the picture scaled down by a power of two, keeping it at least maxWidth x maxHeight when it is bigger. */
	public static BitmapWrapper LoadBitmapSample(String dir, String file, int maxWidth, int maxHeight) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		InputStream in = File.openInput(dir, file);
		BitmapFactory.decodeStream(in, null, o);
		in.close();
		o.inJustDecodeBounds = false;
		o.inSampleSize = 1;
		while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
			o.inSampleSize *= 2;
		in = File.openInput(dir, file);
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(BitmapFactory.decodeStream(in, null, o));
		in.close();
		return b;
	}
	public static void StartActivity(BA ba, Object activity) {
		Context c = BA.activityOf(ba);
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		c.startActivity(i);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	private static AlertDialog.Builder dialog(Context c, CharSequence message, CharSequence title, String positive,
			String cancel, String negative, Bitmap icon, DialogInterface.OnClickListener onClick) {
		AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setTitle(title);
		if (positive.length() > 0) b.setPositiveButton(positive, onClick);
		if (cancel.length() > 0) b.setNeutralButton(cancel, onClick);
		if (negative.length() > 0) b.setNegativeButton(negative, onClick);
		if (icon != null) b.setIcon(new BitmapDrawable(c.getResources(), icon));
		return b;
	}
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) throws Exception {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}
	/** Modal: returns the DialogResponse of the button pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) throws Exception {
		final int[] result = {DialogResponse.CANCEL};
		AlertDialog d = dialog(BA.activityOf(ba), message, title, positive, cancel, negative, icon, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int which) { result[0] = which; }
		}).setCancelable(false).create();
		Msgbox.showModal(d);
		return result[0];
	}
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, final BA ba, boolean cancelable) {
		final Object sender = new Object();
		dialog(BA.activityOf(ba), message, title, positive, cancel, negative, icon, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int which) { ba.raiseEventFromUI(sender, "msgbox_result", which); }
		}).setCancelable(cancelable).show();
		return sender;
	}
	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(BA.activityOf(ba), "", text);
	}
	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter instanceof ResumableSubWrapper ? ((ResumableSubWrapper) senderFilter).getObject() : senderFilter);
	}
	/** Raises complete after the caller has had its chance to wait for it. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() { BA.resumeWaiter("complete", rs, new Object[] {value}); }
		});
	}
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() { BA.resume(rs, ba, null); }
		}, milliseconds);
	}
	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
		return BA.baOf(component).raiseEvent(ba.eventsTarget, sub, arg1, arg2);
	}
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					BA.baOf(component).raiseEvent(ba.eventsTarget, sub, arg);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
