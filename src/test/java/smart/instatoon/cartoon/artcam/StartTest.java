/*
 * Checks what the app does from launch: the remote config read at start, the update and promo
 * prompts it can ask for, the ad ids, the storage-permission prompt, back-to-exit, the group panel
 * and main's public helpers. The remote config is read from target/remote-config.txt. A test that
 * changes the file saves its bytes into config first, and restoreConfig writes them back after the
 * test, failed or not.
 */
package smart.instatoon.cartoon.artcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
	static final Path CONFIG = Path.of("target/remote-config.txt");
	static final String PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
	byte[] config;

	@After
	public void restoreConfig() throws Exception {
		// Only tests that saved the file rewrite it; the others leave it as it is.
		if (config != null)
			Files.write(CONFIG, config);
	}
	/** Gives the stand-in server another remote config: the lines of the download, the ad ids kept.
	 * Storage is allowed, so that no permission prompt comes between. */
	void remoteConfig(String... lines) throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
		config = Files.readAllBytes(CONFIG);
		// Indexes 7 and 8 are lines eight and nine, which the new file keeps after the given
		// lines.
		String[] kept = new String(config, StandardCharsets.UTF_8).split("\n");
		Files.writeString(CONFIG, String.join("\n", lines) + "\n" + kept[7] + "\n" + kept[8] + "\n");
	}

	@Test
	public void launcherOpensMainWithTheFirstGroupsEffectCards() throws Exception {
		main m = start();
		assertEquals("Loading..Please wait...", dialogText(m).getText().toString());
		// A non-empty CSRF token shows the start has fetched one.
		assertFalse(main._current_photocartoon._csrftoken.isEmpty());
		assertEquals("https://www.befunky.com/api/upload", main._current_photocartoon._uploadurl);
		// Ten groups, and the first one's four cards begin with MORE, which opens the group panel.
		assertEquals(10, m._listgroup.getSize());
		assertEquals(4, m._clveffects._getsize());
		assertEquals("MORE", cardTitle(m, 0));
		assertEquals("Toon", cardTitle(m, 1));
		assertFalse(m._seek.getVisible());
		assertEquals(50, m._seekbrightness.getObject().getProgress());
		// Storage is not granted here, so the permission prompt is the latest dialog.
		assertEquals("Please allow permission to save", shadowOf(latestDialog()).getTitle().toString());
		screenshot(m, "target/main-screen.png");
	}
	static TextView dialogText(main m) {
		ViewGroup content = m._dlgloading.getObject().findViewById(android.R.id.content);
		// The second child of the dialog's root view holds its text.
		return (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
	}

	@Test
	public void remoteConfigAdIdsAreDecodedForTheAds() throws Exception {
		main m = start();
		waitUntil(() -> m._bannerad.IsInitialized());
		// The banner keeps its id in its tag, and it sits directly in the activity.
		assertEquals("ca-app-pub-1234567890123456/1000000001", m._bannerad.getTag());
		assertEquals(m._activity.getObject(), m._bannerad.getObject().getParent());
		assertEquals("ca-app-pub-1234567890123456/1000000002", m._iad.getObject());
		assertFalse(m._iad.getReady());
	}
	@Test
	public void remoteConfigThatCantBeReadLeavesTheDefaultAds() throws Exception {
		// Saved before the delete so that restoreConfig puts the file back.
		config = Files.readAllBytes(CONFIG);
		Files.delete(CONFIG);
		main m = start();
		waitUntil(() -> m._bannerad.IsInitialized());
		assertEquals("ca-app-pub-3044948700774356/2887900219", m._bannerad.getTag());
		assertEquals("ca-app-pub-3044948700774356/5322491863", m._iad.getObject());
	}
	/** The app opens the prompt's link when its OK is pressed, and closes. */
	void assertPromptOpens(String title, String message, String url) throws Exception {
		// Armed before launch, as the prompt comes up during start and blocks.
		answerLater(title, DialogInterface.BUTTON_POSITIVE);
		main m = launch();
		waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
		assertEquals(message, shadowOf(latestDialog()).getMessage().toString());
		assertEquals(url, shadowOf(m).getNextStartedActivity().getDataString());
		assertTrue(m.isFinishing());
	}
	@Test
	public void remoteConfigUpdatePromptOpensTheUpdateAndCloses() throws Exception {
		// A "1" second asks for the update with the URL and message after it, while the "0" fifth
		// leaves the promo off; the next test turns the two round.
		remoteConfig("config", "1", "https://play.example/new", "Version 2 is out", "0", "", "");
		assertPromptOpens("Update new version", "Version 2 is out", "https://play.example/new");
	}
	@Test
	public void remoteConfigPromoPromptOpensThePromotedApp() throws Exception {
		remoteConfig("config", "0", "", "", "1", "Try Photo-Sketch", "https://play.example/sketch");
		assertPromptOpens("New Interesred Apps", "Try Photo-Sketch", "https://play.example/sketch");
	}
	@Test
	public void permissionPromptAsksAndAGrantMakesTheAppFolder() throws Exception {
		main m = start();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The request happens later, and the last requested permission is null until then.
		waitUntil(() -> PERMISSION.equals(shadowOf(m).getLastRequestedPermission() == null ? null : shadowOf(m).getLastRequestedPermission().requestedPermissions[0]));
		File folder = new File(Environment.getExternalStorageDirectory(), "Insta-Toon");
		// The folder appears only after the grant.
		assertFalse(folder.exists());
		// Robolectric does not answer the request itself, so the grant is delivered by hand.
		m.onRequestPermissionsResult(1, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_GRANTED});
		waitUntil(folder::exists);
	}
	@Test
	public void permissionDeniedAsksAgain() throws Exception {
		main m = start();
		AlertDialog first = latestDialog();
		// Dismissed first, so the new prompt can be told apart by identity and by showing.
		first.dismiss();
		m.onRequestPermissionsResult(1, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_DENIED});
		waitUntil(() -> latestDialog() != first && latestDialog().isShowing());
		assertEquals("Please allow permission to save", shadowOf(latestDialog()).getTitle().toString());
	}
	@Test
	public void backPressedTwiceCloses() throws Exception {
		main m = start();
		// The first back only shows the toast, and the second one closes.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitUntil(() -> "Press Back again to exit".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(m.isFinishing());
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitUntil(m::isFinishing);
	}
	@Test
	public void morePanelListsTheGroupsAndSwapsTheCards() throws Exception {
		main m = start();
		m._clveffects._getpanel(0).getObject().performClick();
		assertTrue(m._pnl_moreeffects.getVisible());
		assertEquals(10, m._clvmoreeffects._getsize());
		// Group names start with two spaces; group 2 holds the cards Pencil to Outline.
		assertEquals("  Sketch", ((TextView) child(child(m._clvmoreeffects._getpanel(2).getObject(), 0), 1)).getText().toString());
		m._clvmoreeffects._getpanel(2).getObject().performClick();
		assertFalse(m._pnl_moreeffects.getVisible());
		assertEquals("Pencil", cardTitle(m, 1));
		assertEquals("Outline", cardTitle(m, 3));
		m._clveffects._getpanel(0).getObject().performClick();
		assertTrue(m._pnl_moreeffects.getVisible());
		m._cmd_hide_moreeffectspanel.getObject().performClick();
		assertFalse(m._pnl_moreeffects.getVisible());
	}
	@Test
	public void publicHelpers() throws Exception {
		main m = start();
		Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.rgb(100, 200, 40));
		assertEquals(Color.rgb(100, 100, 0), m.changeBitmapTemperature(b, 255, 128, 0).getPixel(0, 0));
		// Exposure 2 doubles each channel and caps it: 100 to 200, 200 to 255, 40 to 80.
		assertEquals(Color.rgb(200, 255, 80), m.changeBitmapExposure(b, 2).getPixel(0, 0));
		assertEquals(Color.rgb(100, 200, 40), m.changeBitmapHue(b, 0).getPixel(0, 0));
		// A hue turn of pi moves colour into the blue channel, while 0 leaves the pixel unchanged.
		assertTrue(Color.blue(m.changeBitmapHue(b, (float) Math.PI).getPixel(0, 0)) > 100);
		// Returns the value of the named query parameter.
		assertEquals("42", m.getThamso("https://x.example/a?id=42&b=1", "id"));
		Intent toApp = m.intnt("hi", "com.example.chat");
		assertEquals("com.example.chat", toApp.getPackage());
		main._sharemessage("Look at my cartoon", "choose");
		Intent chooser = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Look at my cartoon", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		Bitmap icon = main._fontawesometobitmap("\uf087", 30, Color.BLUE).getObject().getBitmap();
		// The glyph is drawn at size 30 into a 32-pixel bitmap, with more than 20 pixels in exact
		// blue.
		assertEquals(32, icon.getWidth());
		int blue = 0;
		for (int x = 0; x < 32; x++)
			for (int y = 0; y < 32; y++)
				if (icon.getPixel(x, y) == Color.BLUE)
					blue++;
		assertTrue(blue > 20);
	}
}
