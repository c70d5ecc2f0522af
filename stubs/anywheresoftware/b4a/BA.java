/* Stand-in for B4A's runtime core (anywheresoftware.b4a.BA), written from its callers: it raises events by
 * name on a module's _subs and resumes the ResumableSubs that wait for them. */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public @interface ShortName { String value(); }
	public @interface Version { float value(); }
	public @interface Author { String value(); }
	public @interface ActivityObject {}
	public @interface Hide {}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		Exception lastException;
		final HashMap<Integer, IOnActivityResult> onResult = new HashMap<Integer, IOnActivityResult>();
		int lastRequestCode;
	}
	private static class Waiter {
		String event; BA ba; ResumableSub rs; Object sender;
	}

	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public static String packageName;
	static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	public final Context context;
	public final Activity activity;
	public final SharedProcessBA sharedProcessBA;
	public final BALayout vg;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.eventsTarget = null;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
		applicationContext = context.getApplicationContext();
		packageName = notUsed;
	}
	/** A class module's BA: events go to the instance's subs. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.eventsTarget = eventsTarget;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
	}
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}
	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		if (resumeWaiter(event, sender, params))
			return null;
		Method m = htSubs.get(event);
		if (m == null)
			return null;
		try {
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() { raiseEvent2(sender, false, event, false, params); }
		});
	}
	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}
	public void waitFor(String event, ResumableSub rs, Object sender) {
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul); w.ba = this; w.rs = rs; w.sender = sender;
		waiters.add(w);
	}
	/** Resumes the sub that waits for this event from this sender; false when none waits. */
	public static boolean resumeWaiter(String event, Object sender, Object[] params) {
		for (Waiter w : waiters) {
			if (w.event.equals(event) && (w.sender == null || w.sender == sender)) {
				waiters.remove(w);
				resume(w.rs, w.ba, params);
				return true;
			}
		}
		return false;
	}
	public static void resume(ResumableSub rs, BA ba, Object[] params) {
		try {
			rs.resume(ba, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/** The BA of a module: a class module instance's own, an activity's or a service's process BA (a service is created on first use). */
	public static BA baOf(Object component) throws Exception {
		Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
		try {
			return (BA) c.getField("ba").get(component);
		} catch (NoSuchFieldException e) {
			BA b = (BA) c.getField("processBA").get(null);
			if (b == null && Service.class.isAssignableFrom(c)) {
				b = new BA(applicationContext, null, null, packageName, c.getName());
				b.loadHtSubs(c);
				c.getField("processBA").set(null, b);
				b.raiseEvent(null, "service_create");
			}
			return b;
		}
	}
	/** The activity this BA belongs to, or the visible one of its module. */
	public static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = ++sharedProcessBA.lastRequestCode;
		sharedProcessBA.onResult.put(code, callback);
		activityOf(this).startActivityForResult(intent, code);
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult r = sharedProcessBA.onResult.remove(requestCode);
		if (r != null)
			r.ResultArrived(resultCode, data);
	}
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
	/**
	 * Does nothing in this stub, so events keep being raised while paused; B4A's BA records the
	 * pause and skips events raised during it unless they are allowed.
	 */
	public void setActivityPaused(boolean paused) {
	}
	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}
	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void Log(String msg) {
		Log.i("B4A", msg);
	}
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}
	public static void LogError(String msg) {
		Log.e("B4A", String.valueOf(msg));
	}
	public static String NumberToString(double d) {
		return d == (long) d ? Long.toString((long) d) : Double.toString(d);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}
}
