package smart.instatoon.cartoon.artcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void launcherOpensMainWithTheFirstGroupsEffectCards() throws Exception {
		main m = start();
		assertFalse(main._current_photocartoon._csrftoken.isEmpty());
		assertEquals("https://www.befunky.com/api/upload", main._current_photocartoon._uploadurl);
		assertEquals(10, m._listgroup.getSize());
		assertEquals(4, m._clveffects._getsize());
		assertEquals("MORE", cardTitle(m, 0));
		assertEquals("Toon", cardTitle(m, 1));
		screenshot(m, "target/main-screen.png");
	}
}
