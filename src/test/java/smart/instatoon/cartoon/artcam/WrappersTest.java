/*
 * Tests the dialog and arc-loader wrappers outside the app. A bare BA built for this class loads
 * its public static _subs, so a wrapper initialized with the prefix "Dlg" or "arc" raises events
 * in _dlg_ and _arc_ methods. Those methods append a line to events, and each test compares the
 * list with the expected order. "Dlg" reaching _dlg_ methods shows the prefix is matched without
 * regard to case. Loader checks draw the view into a bitmap and read one pixel.
 */
package smart.instatoon.cartoon.artcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fendetro.widgets.JSArcConfiguration;
import com.fendetro.widgets.JSSimpleArcDialog;
import com.fendetro.widgets.JSSimpleArcLoader;

import de.torviro.AlertDialogBuilder;
import de.torviro.ColorChooserDialogBuilder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The wrappers as a B4A module uses them: this class is the module, its _subs take the events. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
	/**
	 * Static because the _subs are static; module() empties it before each test.
	 */
	static final List<String> events = new ArrayList<>();
	BA ba;

	public static void _dlg_onclick(int result, int which) { events.add("click " + result + " " + which); }
	public static void _dlg_onitemclick(int which, boolean checked) { events.add("item " + which + " " + checked); }
	public static void _dlg_ondismiss() { events.add("dismiss"); }
	public static void _dlg_oncancel() { events.add("cancel"); }
	/**
	 * Consumes every key but back, so only back goes on to the dialog.
	 */
	public static boolean _dlg_onkey(int keyCode, int action) { events.add("key " + keyCode); return keyCode != KeyEvent.KEYCODE_BACK; }
	public static void _arc_ondismiss() { events.add("arc dismiss"); }

	@Before
	public void module() {
		events.clear();
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		ba = new BA(activity, null, null, "smart.instatoon.cartoon.artcam", "wrappers");
		// Indexes this class's methods by name, so the wrappers' events can find them.
		ba.loadHtSubs(WrappersTest.class);
	}
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	static AlertDialog shown() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void alertDialogBuilderRaisesItsEvents() {
		AlertDialogBuilder b = new AlertDialogBuilder();
		b.Initialize(ba, "Dlg");
		b.setTitle("Colour").setItems(new String[] {"Red", "Green"}).setNegativeButton("No").SetOnDismissListener()
				.SetOnCancelListener().SetOnKeyListener().show();
		assertEquals("Green", ((TextView) shown().getListView().getAdapter().getView(1, null, shown().getListView())).getText().toString());
		// Picking row 1 raises "item 1 true" and closes the list, which raises "dismiss".
		shown().getListView().performItemClick(null, 1, 1);
		idle();
		shown().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		b.show();
		// which is -2, BUTTON_NEGATIVE.
		shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// a key that OnKey does not take goes on to the dialog: back cancels it
		b.show();
		idle();
		shown().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Both the down and the up of back are logged as "key 4" before the cancel.
		shown().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals(List.of("item 1 true", "dismiss", "key 24", "click -1 -2", "dismiss", "key 4", "key 4", "cancel", "dismiss"), events);
	}
	@Test
	public void alertDialogBuilderListsChoicesAndCursors() {
		AlertDialogBuilder b = new AlertDialogBuilder();
		b.Initialize(ba, "dlg");
		// Italic starts ticked, and clicking Bold ticks it: "item 0 true".
		b.setMultiChoiceItems(new String[] {"Bold", "Italic"}, new boolean[] {false, true}).show();
		shown().getListView().performItemClick(shown().getListView().getChildAt(0), 0, 0);
		MatrixCursor c = new MatrixCursor(new String[] {"_id", "name", "on"});
		c.addRow(new Object[] {1, "Ann", 0});
		c.addRow(new Object[] {2, "Bob", 1});
		// Initialize again gives a fresh dialog on the same prefix.
		b.Initialize(ba, "dlg");
		b.setCursor(c, "name").show();
		// A click on Bob's row of a plain cursor list reports "item 1 true".
		shown().getListView().performItemClick(null, 1, 2);
		idle();
		// a multi-choice list from the cursor: Bob's row starts ticked, a click unticks it
		b.Initialize(ba, "dlg");
		// The "on" column sets the ticks, so Bob starts ticked.
		b.setMultiChoiceItemsCursor(c, "on", "name").show();
		idle();
		shown().getListView().performItemClick(shown().getListView().getChildAt(1), 1, 2);
		idle();
		c.close();
		assertEquals(List.of("item 0 true", "item 1 true", "item 1 false"), events);
	}
	@Test
	public void colorChooserDialogShowsTheColoursAndButtons() {
		ColorChooserDialogBuilder b = new ColorChooserDialogBuilder();
		b.Initialize(ba, "cc");
		// "app_name" is taken as a string resource name, which is why the button reads
		// "Insta-Toon"; three colours give three grid cells.
		b.customColors(new int[] {Color.RED, Color.GREEN, Color.BLUE}, null).doneButton("app_name").show();
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Insta-Toon", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(3, ((GridLayout) shadowOf(d).getView()).getChildCount());
	}
	@Test
	public void arcDialogShowsTheConfiguredTextAndRaisesOnDismiss() {
		JSArcConfiguration config = new JSArcConfiguration();
		config.Initialize(ba);
		config.setText("Uploading");
		JSSimpleArcDialog d = new JSSimpleArcDialog();
		d.Initialize2(ba, "arc", config);
		d.Show2(config, false);
		assertTrue(d.IsShowing());
		// The second child of the dialog's content root holds its text.
		ViewGroup content = (ViewGroup) ((ViewGroup) ((Dialog) d.getObject()).findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Uploading", ((TextView) content.getChildAt(1)).getText().toString());
		d.Dismiss();
		idle();
		assertFalse(d.IsShowing());
		// Dismiss raises ondismiss through the "arc" prefix.
		assertEquals(List.of("arc dismiss"), events);
	}
	/** The loader drawn at 72 x 72: the colour at the arc's 300 degrees. */
	static int arcAt300(JSSimpleArcLoader loader) {
		// The view is laid out at 72x72 before drawing, or it would have no size.
		loader.getObject().layout(0, 0, 72, 72);
		Bitmap b = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
		loader.getObject().draw(new Canvas(b));
		return b.getPixel(48, 15);
	}
	@Test
	public void arcLoaderDrawsItsStyleAndRuns() {
		JSArcConfiguration config = new JSArcConfiguration();
		config.Initialize(ba);
		config.setColors(new int[] {Color.RED});
		config.setArcWidthInPixel(8);
		config.setArcMargin(12);
		JSSimpleArcLoader loader = new JSSimpleArcLoader();
		loader.Initialize(ba);
		config.setLoaderStyle(config.STYLE_COMPLETE_ARC);
		loader.refreshArcLoaderDrawable(config);
		// The complete arc paints that point red, and the simple arc leaves it unpainted.
		assertEquals(Color.RED, arcAt300(loader));
		config.setLoaderStyle(config.STYLE_SIMPLE_ARC);
		loader.refreshArcLoaderDrawable(config);
		assertNotEquals(Color.RED, arcAt300(loader));
		loader.Start();
		assertTrue(loader.IsRunning());
		loader.Stop();
		assertFalse(loader.IsRunning());
		// from a layout: the loader takes its base's place
		FrameLayout parent = new FrameLayout(ba.context);
		PanelWrapper base = new PanelWrapper();
		base.setObject(new FrameLayout(ba.context));
		parent.addView(base.getObject());
		JSSimpleArcLoader designed = new JSSimpleArcLoader();
		designed._initialize(ba, null, "loader");
		// The loader replaces its base at the same index in the base's parent.
		designed.DesignerCreateView(base, null, null);
		assertSame(designed.getObject(), parent.getChildAt(0));
	}
}
