/*
 * Base for the Robolectric tests. Before each test it resets the static state of the activities,
 * services and library classes by reflection, so each test starts as a fresh process would: with
 * processBA null and isFirst true, the next create takes the first-time path again. Subclasses
 * open main through launch() or start(). They then use waitUntil to run the main looper while
 * background work finishes, and answerLater to click buttons of dialogs that block the calling
 * thread.
 */
package smart.instatoon.cartoon.artcam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app as Android starts it: a fresh process for each test, the stand-in server up. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<main> controller;

	@Before
	public void freshProcess() throws Exception {
		main.processBA = null;
		main.mostCurrent = null;
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.previousOne = null;
		// processGlobalsRun is private, so it is reset by reflection like the library fields
		// below.
		staticField(main.class, "processGlobalsRun").set(null, false);
		act_openimage.processBA = null;
		starter.processBA = null;
		httputils2service.processBA = null;
		((List<?>) staticField(BA.class, "waiters").get(null)).clear();
		staticField(Common.class, "progressDialog").set(null, null);
		((Map<?, ?>) staticField(FileProvider.class, "sCache").get(null)).clear();
	}
	static Field staticField(Class<?> c, String name) throws Exception {
		// getDeclaredField finds only fields declared in c itself, and setAccessible lets private
		// ones be read and set.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
	/** Runs the main thread until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// A 30-second ceiling, after which the test fails.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			// idleFor runs main-looper tasks due within the next 10 ms and moves the clock on,
			// while the sleep gives background threads time to progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
	}
	/** Opens the app from its launcher intent. */
	protected main launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("smart.instatoon.cartoon.artcam");
		// setup drives the activity through create, start and resume, as a launch would.
		controller = Robolectric.buildActivity(main.class, launch).setup();
		return controller.get();
	}
	/** Opens the app and waits until the first screen has settled. */
	protected main start() throws Exception {
		launch();
		// Settled means the effect cards are laid out and the loading dialog has closed.
		waitUntil(() -> main.mostCurrent != null && main.mostCurrent._clveffects._container != null
				&& main.mostCurrent._clveffects._container.getChildCount() > 0 && !main.mostCurrent._dlgloading.IsShowing());
		return main.mostCurrent;
	}
	protected static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	/** Clicks a button of the next alert dialog with this title, from another thread, as a modal dialog needs. */
	protected static void answerLater(final String title, final int button) {
		// A modal dialog blocks the thread that showed it, so polling happens on a new thread and
		// the click is posted to BA's main-thread handler.
		new Thread(() -> {
			long end = System.currentTimeMillis() + 30000;
			while (System.currentTimeMillis() < end) {
				AlertDialog d = latestDialog();
				if (d != null && d.isShowing() && title.equals(shadowOf(d).getTitle().toString())) {
					BA.handler.post(() -> d.getButton(button).performClick());
					return;
				}
				try { Thread.sleep(10); } catch (InterruptedException e) { return; }
			}
		}).start();
	}
	protected static View child(View parent, int index) {
		return ((ViewGroup) parent).getChildAt(index);
	}
	/** The title of an effect card (layout Card1: the thumbnail, then the title). */
	protected static String cardTitle(main m, int index) throws Exception {
		// The panel's first child is the Card1 root; its second child is the title TextView.
		return ((TextView) child(child(m._clveffects._getpanel(index).getObject(), 0), 1)).getText().toString();
	}
	protected static void screenshot(Activity a, String file) throws Exception {
		View root = a.getWindow().getDecorView();
		// Sized from the decor view, which must already be laid out or the width and height are
		// zero.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
