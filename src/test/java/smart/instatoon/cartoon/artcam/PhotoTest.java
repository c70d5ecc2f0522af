/*
 * Runs the photo path end to end. A gallery pick or a camera shot goes through act_openimage, main
 * uploads it and shows the cartoon the server returns, and then the effect cards, blend and adjust
 * sliders, save, share and rating dialog are driven. Each test photo is a 200x100 JPEG with a
 * blue-grey left half and a red right half. Pixels read at a quarter and at three quarters of the
 * width therefore tell the halves apart, and the middle falls on the edge between them.
 * Robolectric does not run an activity that main starts, so openImage builds act_openimage from
 * the recorded intent and shown() resumes main.
 */
package smart.instatoon.cartoon.artcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

public class PhotoTest extends AppTest {
	/**
	 * The two halves' colours, apart in every channel so a swap is caught.
	 */
	static final int BLUE = Color.rgb(100, 150, 200), RED = Color.rgb(230, 40, 40);
	main m;

	@Before
	public void grantStorage() {
		// Storage is granted before each test, so the save and share tests can write the picture
		// out.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
	}
	/** A 200x100 photo: its left half blue-grey, its right half red. */
	static File photo(File f) throws Exception {
		Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawColor(BLUE);
		// The clip limits the second drawColor to x 100..200, the right half.
		c.clipRect(100, 0, 200, 100);
		c.drawColor(RED);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Even at quality 100 JPEG shifts colours slightly, which assertColor's tolerance
			// allows for.
			b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return f;
	}
	/** act_openimage as main started it; main waits in the background until it finishes. */
	ActivityController<act_openimage> openImage() {
		// Takes the intent main started and checks it targets act_openimage.
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(act_openimage.class.getName(), i.getComponent().getClassName());
		// Main is paused as it would be behind act_openimage; shown() resumes it later.
		controller.pause();
		// setup runs act_openimage's create, which already starts the chooser or, in camera mode,
		// saves and finishes.
		return Robolectric.buildActivity(act_openimage.class, i).setup();
	}
	/** Back in main: the photo is uploaded and the first effect applied. */
	Bitmap shown() throws Exception {
		controller.resume();
		// The blend slider and the canvas bitmap both appear only after the upload and first
		// effect.
		waitUntil(() -> m._seek.getVisible() && m._cvsmain.getBitmap().getObjectOrNull() != null);
		return m._cvsmain.getBitmap().getObject();
	}
	/** The gallery: the chooser's pick is shown, uploaded and cartooned with the first effect. */
	Bitmap pickFromGallery() throws Exception {
		m = start();
		pick();
		return shown();
	}
	void pick() throws Exception {
		m._cmd_loadgallery.getObject().performClick();
		ActivityController<act_openimage> open = openImage();
		// The chooser is an ACTION_CHOOSER wrapping the GET_CONTENT intent in EXTRA_INTENT.
		IntentForResult chooser = shadowOf(open.get()).getNextStartedActivityForResult();
		Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// The result goes through onActivityResult and _ion_event to _saveimage, which finishes
		// the activity.
		shadowOf(open.get()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg")))));
		assertTrue(open.get().isFinishing());
		// Clears main's started list, so later checks see only new intents.
		drainStarted();
	}
	static Bitmap decode(String file) throws Exception {
		try (FileInputStream in = new FileInputStream(file)) {
			return BitmapFactory.decodeStream(in);
		}
	}
	/** Forgets the activities started so far. */
	void drainStarted() {
		while (shadowOf(m).getNextStartedActivity() != null);
	}
	static void assertColor(int expected, int actual) {
		// Shifts 0, 8 and 16 compare blue, green and red, with alpha skipped and a drift of up to
		// 6 allowed; e.g. expected 0x55AAAA passes for 0x57A8AB.
		for (int shift = 0; shift <= 16; shift += 8)
			assertEquals(Integer.toHexString(actual), expected >> shift & 255, actual >> shift & 255, 6);
	}
	/** The picture's colour at a fraction of its width, halfway down. */
	static int at(Bitmap b, float x) {
		// E.g. a 200x100 bitmap at x 0.25 gives column 50, row 50.
		return b.getPixel((int) (b.getWidth() * x), b.getHeight() / 2);
	}
	/** A tap on a slider at a fraction of its width. */
	static void slide(View seekBar, float x) throws Exception {
		waitUntil(() -> seekBar.getWidth() > 0);
		long t = SystemClock.uptimeMillis();
		// E.g. a 400 px wide slider at x 0.5 is touched at 200 px; a down then an up 50 ms later
		// at the same spot.
		float px = seekBar.getWidth() * x, py = seekBar.getHeight() / 2f;
		seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
		seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
	}

	@Test
	public void galleryPhotoIsShownAsTheFirstEffectsCartoon() throws Exception {
		Bitmap b = pickFromGallery();
		// "Toon": four levels a colour (0, 85, 170, 255), a black line where the halves meet
		assertColor(Color.rgb(85, 170, 170), at(b, 0.25f));
		assertColor(Color.rgb(255, 0, 0), at(b, 0.75f));
		assertColor(Color.BLACK, at(b, 0.5f));
		// _bmp0 keeps the photo as picked, before any effect.
		assertColor(BLUE, at(m._bmp0.getObject(), 0.25f));
	}

	IntentForResult capture() {
		m._cmd_capture.getObject().performClick();
		IntentForResult capture = shadowOf(m).getNextStartedActivityForResult();
		drainStarted();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
		// The camera is told to write to a provider URI for tempimage.jpg in the shared folder.
		assertEquals("content://smart.instatoon.cartoon.artcam.provider/shared/tempimage.jpg", capture.intent.getParcelableExtra("output").toString());
		return capture;
	}
	@Test
	public void cameraPhotoIsCartooned() throws Exception {
		m = start();
		IntentForResult capture = capture();
		// the camera app writes the photo where the URI points
		photo(new File(starter._provider._sharedfolder, "tempimage.jpg"));
		shadowOf(m).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
		// In camera mode act_openimage loads tempimage.jpg and finishes during setup.
		assertTrue(openImage().get().isFinishing());
		assertColor(Color.rgb(255, 0, 0), at(shown(), 0.75f));
	}
	@Test
	public void cameraThumbnailIsKeptInTheSharedFile() throws Exception {
		m = start();
		IntentForResult capture = capture();
		// A camera that returns only a thumbnail in the "data" extra; main writes it to
		// tempimage.jpg itself.
		Bitmap thumb = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		thumb.eraseColor(RED);
		shadowOf(m).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
		Bitmap kept = decode(new File(starter._provider._sharedfolder, "tempimage.jpg").getPath());
		assertEquals(40, kept.getWidth());
		assertColor(RED, at(kept, 0.5f));
		assertTrue(openImage().get().isFinishing());
		// The 2:1 shape survives, e.g. a 400x200 picture gives 400*20/200 = 40.
		assertEquals(40, shown().getWidth() * 20 / shown().getHeight());
	}
	@Test
	public void cancelledPickLeavesMainAsItWas() throws Exception {
		m = start();
		m._cmd_loadgallery.getObject().performClick();
		ActivityController<act_openimage> open = openImage();
		// RESULT_CANCELED with no data: _ion_event finishes without saving, so _tenfileanhcat
		// stays empty.
		shadowOf(open.get()).receiveResult(shadowOf(open.get()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(open.get().isFinishing());
		assertEquals("", main._tenfileanhcat);
		controller.resume();
		// The start label still showing means no photo was taken in.
		assertTrue(m._lbl_start.getVisible());
	}
	@Test
	public void effectCardShowsTheServersRenderingAndStaysSelected() throws Exception {
		pickFromGallery();
		m._clveffects._getpanel(3).getObject().performClick();
		// "Ink": three levels a colour (0, 128, 255)
		waitUntil(() -> Color.blue(at(m._cvsmain.getBitmap().getObject(), 0.25f)) > 245);
		// With levels 0, 128 and 255, 100 and 150 both go to 128 and 200 goes to 255.
		assertColor(Color.rgb(128, 128, 255), at(m._cvsmain.getBitmap().getObject(), 0.25f));
		// The chosen card turns pink, and the card chosen before, Toon at 1, goes back to
		// transparent.
		assertEquals(Color.rgb(249, 41, 125), ((ColorDrawable) m._clveffects._getpanel(3).getObject().getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) m._clveffects._getpanel(1).getObject().getBackground()).getColor());
	}
	@Test
	public void blendSliderMixesOriginalAndCartoon() throws Exception {
		pickFromGallery();
		// Position 0 shows the original; halfway mixes original red 100 with cartoon 85 and green
		// 150 with 170, about 92 and 160, and the bounds leave room for JPEG loss.
		slide(m._seek.getObject(), 0);
		assertColor(BLUE, at(m._cvsmain.getBitmap().getObject(), 0.25f));
		slide(m._seek.getObject(), 0.5f);
		int mixed = at(m._cvsmain.getBitmap().getObject(), 0.25f);
		assertTrue(Integer.toHexString(mixed), Color.red(mixed) > 87 && Color.red(mixed) < 98 && Color.green(mixed) > 152 && Color.green(mixed) < 168);
	}
	@Test
	public void adjustPanelSlidersChangeThePicture() throws Exception {
		pickFromGallery();
		m._btn_configimage.getObject().performClick();
		assertTrue(m._pnl_config.getVisible());
		// Each slide keeps the earlier ones, so the expected colours build on each other.
		slide(m._seekbrightness.getObject(), 1);
		assertColor(Color.rgb(235, 255, 255), at(shownInImgMain(), 0.25f));
		slide(m._seekcontrast.getObject(), 0);
		assertColor(Color.rgb(128, 128, 128), at(shownInImgMain(), 0.25f));
		slide(m._seekstatura.getObject(), 0);
		assertColor(Color.rgb(144, 144, 144), at(shownInImgMain(), 0.25f));
		m._cmd_hide_adjust.getObject().performClick();
		assertFalse(m._pnl_config.getVisible());
	}
	Bitmap shownInImgMain() {
		// The adjust sliders show their result in _img_main, not on the canvas.
		return ((BitmapDrawable) m._img_main.getObject().getDrawable()).getBitmap();
	}
	@Test
	public void saveWritesThePngToTheAlbum() throws Exception {
		pickFromGallery();
		m._cmd_savetogallery.getObject().performClick();
		// The album file takes the save button's tag with ".jpg" swapped for ".png", in the
		// Insta-Toon folder.
		File saved = new File(Environment.getExternalStorageDirectory(), "Insta-Toon/" + ((String) m._cmd_savetogallery.getTag()).replace(".jpg", ".png"));
		assertColor(Color.rgb(85, 170, 170), at(decode(saved.getPath()), 0.25f));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
		assertEquals("Successful to save your album!", ShadowToast.getTextOfLatestToast());
	}
	androidx.appcompat.app.AlertDialog rating() {
		// The rating dialog is an androidx AlertDialog, so its title is found by view id rather
		// than through ShadowAlertDialog.
		androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Rate app", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		return d;
	}
	@Test
	public void saveBeforeAnyEffectSaysSoThenRatingButtonsAnswer() throws Exception {
		m = start();
		// Without an effect applied, save shows the error toast and then the rating dialog.
		m._cmd_savetogallery.getObject().performClick();
		assertEquals("Error when save photo! Please apply effects first!", ShadowToast.getTextOfLatestToast());
		rating().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "Thank you !!".equals(ShadowToast.getTextOfLatestToast()));
		// Positive opens the store page; negative, below, starts a mail; neutral only thanks.
		assertEquals("market://details?id=smart.instatoon.cartoon.artcam", shadowOf(m).getNextStartedActivity().getDataString());
		m._cmd_savetogallery.getObject().performClick();
		rating().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent mail = shadowOf(m).getNextStartedActivity();
		assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Suggest for app Insta-Toon", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		m._cmd_savetogallery.getObject().performClick();
		// Reset so the wait sees a new "Thank you !!" toast, not the one from the first round.
		ShadowToast.reset();
		rating().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		waitUntil(() -> "Thank you !!".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(m).getNextStartedActivity());
	}
	@Test
	public void shareSendsThePngThroughTheFileProvider() throws Exception {
		pickFromGallery();
		m._cmd_shareimage.getObject().performClick();
		waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent send = shadowOf(m).getNextStartedActivity();
		String name = ((String) m._cmd_savetogallery.getTag()).replace(".jpg", ".png");
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The flags must equal the read grant alone.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags());
		// The shared copy has the same name as the album file and lives in the shared folder
		// behind the provider.
		assertEquals("content://smart.instatoon.cartoon.artcam.provider/shared/" + name, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		assertColor(Color.rgb(255, 0, 0), at(decode(new File(starter._provider._sharedfolder, name).getPath()), 0.75f));
	}
	@Test
	public void shareWithNoAppToTakeItSaysSo() throws Exception {
		pickFromGallery();
		// With this on, starting an intent that no activity resolves throws, which brings up the
		// error dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Armed before the click, because the modal dialog blocks the clicking thread.
		answerLater("Sorry! No app to share file", DialogInterface.BUTTON_POSITIVE);
		m._cmd_shareimage.getObject().performClick();
		waitUntil(() -> latestDialog() != null && !latestDialog().isShowing()
				&& "Sorry! No app to share file".equals(shadowOf(latestDialog()).getTitle().toString()));
	}
	@Test
	public void uploadRefusedForAWrongTokenShowsThePhotoWithoutEffect() throws Exception {
		m = start();
		// A forged token makes the server refuse the upload, so the link stays empty, the blend
		// slider stays hidden and the photo is shown without effect.
		main._current_photocartoon._csrftoken = "forged";
		pick();
		controller.resume();
		waitUntil(() -> !m._lbl_start.getVisible());
		assertEquals("", main._current_photocartoon._linkimageuploaded);
		assertFalse(m._seek.getVisible());
		assertColor(BLUE, at(shownInImgMain(), 0.25f));
	}
}
