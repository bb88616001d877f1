/*
 * JUnit tests that boot the real Midlet in a 240 by 320 headless emulator, then drive the menu,
 * keys, taps, painting, ad callbacks and text drawing through the live canvases. Every step runs
 * through onHost on the host thread, and paint draws frames straight into one shared offscreen
 * image that pixel reads back. Tests that need the game reach it through play, so they share one
 * My instance and its static fields.
 */
package pelvivia;

import static org.junit.Assert.*;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the real Midlet in MicroEmulator's headless host; each step runs on the host's event thread, between its paints. */
public class MidletTest {
	/**
	 * Set once in start and shared by every test.
	 */
	static MIDlet midlet;
	static Displayable startScreen;
	/**
	 * Offscreen 240x320 buffer that paint draws into and pixel samples.
	 */
	static Image screen;

	@BeforeClass
	public static void start() throws Exception {
		// The device size matches the 240 by 320 canvas the game expects.
		Headless.main(new String[]{"--usesystemclassloader", "--resizableDevice", "240", "320", "pelvivia.Midlet"});
		// Polls up to 200 times at 50 ms, about ten seconds; the midlet null check comes first, so
		// current runs only after a MIDlet is known.
		for (int i = 0; i < 200 && (midlet == null || current() == null); i++) {
			Thread.sleep(50);
			midlet = MIDletBridge.getCurrentMIDlet();
		}
		// Captured straight after launch, so it is the screen startApp showed.
		startScreen = current();
		screen = Image.createImage(240, 320);
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	interface Step {
		void run() throws Exception;
	}

	/**
	 * Blocks the test thread until the queued step finishes; a throwable from the step is kept and
	 * rethrown here so assertion failures fail the test, and a step still running after 10 seconds
	 * fails it too.
	 */
	static void onHost(final Step step) throws Throwable {
		final Throwable[] failure = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(() -> {
			try {
				step.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			// Counted down after the catch, so the latch opens whether the step passed or failed.
			done.countDown();
		});
		assertTrue("host step timed out", done.await(10, TimeUnit.SECONDS));
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/**
	 * Paints directly instead of waiting for a host repaint; any Displayable that is not My is
	 * cast to MenuCanvas.
	 */
	static void paint(Displayable d) {
		Graphics g = screen.getGraphics();
		if (d instanceof My) {
			((My) d).paint(g);
		} else {
			((MenuCanvas) d).paint(g);
		}
	}

	static int pixel(int x, int y) {
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masks off alpha so values compare as 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}

	/** Puts the electron where the arrow is drawn in the next frame, and paints that frame. */
	static void hitElectron(My g) {
		My.Electron_x = g.circleX[g.rotation];
		My.Electron_y = g.circleY[g.rotation];
		paint(g);
	}

	/** From the menu, Play; returns the game canvas. */
	static My play() throws Throwable {
		// Returns to the menu first, then presses -5 while Play, index 0, is selected; no test
		// changes the menu selection.
		onHost(() -> ((Midlet) midlet).StartMenuScreen());
		onHost(() -> {
			assertTrue(current() instanceof MenuCanvas);
			((MenuCanvas) current()).keyPressed(-5);
		});
		final My[] game = new My[1];
		// Fetched in a later host step, after the key handler has switched screens.
		onHost(() -> game[0] = (My) current());
		return game[0];
	}

	@Test
	public void startShowsMenuAndPlayStartsGame() throws Throwable {
		assertTrue(startScreen instanceof MenuCanvas);
		onHost(() -> paint(startScreen));
		final My g = play();
		onHost(() -> {
			// A fresh game scores 0, and a frame without a hit keeps it 0.
			assertEquals(0, My.result);
			paint(g);
			assertEquals(0, My.result);
		});
	}

	@Test
	public void holdingFiveGrowsEllipseAndArrowOnElectronScoresOnce() throws Throwable {
		final My g = play();
		onHost(() -> {
			// Holding 5 must widen ellipseW on the next frame; after release the next frame must
			// narrow it.
			g.keyPressed(My.KEY_NUM5);
			float w = g.ellipseW;
			paint(g);
			assertTrue(g.ellipseW > w);
			g.keyReleased(My.KEY_NUM5);
			w = g.ellipseW;
			paint(g);
			assertTrue(g.ellipseW < w);

			// Electron position before the hit, to show it moves after scoring.
			int x = g.circleX[g.rotation], y = g.circleY[g.rotation];
			hitElectron(g);
			assertEquals(1, My.result);
			assertEquals(1, My.back_no);
			assertFalse(x == My.Electron_x && y == My.Electron_y);
			paint(g);
			paint(g);
			// The two extra frames find the arrow elsewhere, so the score stays 1.
			assertEquals(1, My.result);
		});
	}

	@Test
	public void upPausesOnBannerAndOkOnGameResumes() throws Throwable {
		final My g = play();
		onHost(() -> {
			// Key -1 on the game selects banner 0 and pauses, so a frame leaves rotation
			// unchanged.
			g.keyPressed(-1);
			assertEquals(0, g.selectedMenu);
			int r = g.rotation;
			paint(g);
			assertEquals(r, g.rotation);
			g.keyPressed(-2);
			g.keyPressed(-5);
			assertFalse(g.pausegame);
			paint(g);
			// Key -2 then -5 resumes, and one frame advances rotation by 2 modulo 360, so 358
			// would become 0.
			assertEquals((r + 2) % 360, g.rotation);
		});
	}

	@Test
	public void backKeyReturnsToMenuAndPlayStartsFresh() throws Throwable {
		final My g = play();
		// A nonzero score is set first, so the later check proves play resets it.
		onHost(() -> My.result = 3);
		onHost(() -> g.keyPressed(-7));
		onHost(() -> assertTrue(current() instanceof MenuCanvas));
		// Replaying reuses the same game instance rather than building a new one.
		assertSame(g, play());
		onHost(() -> {
			assertEquals(0, My.result);
			paint(g);
		});
	}

	@Test
	public void textAnchorsAndScalingAndElectronOrbits() throws Throwable {
		onHost(() -> {
			Graphics gr = screen.getGraphics();
			gr.setColor(0xffffff);
			gr.fillRect(0, 0, 240, 320);
			TextWriter w = new TextWriter();
			// The asserts expect black from (88,42) to (99,49) and white just beyond each edge, so
			// right-bottom text ends one pixel left of and above the anchor.
			w.paint(gr, "Ab", 100, 50, TextWriter.RIGHT, TextWriter.BOTTOM);
			assertEquals(0, pixel(88, 42));
			assertEquals(0, pixel(99, 49));
			assertEquals(0xffffff, pixel(87, 42));
			assertEquals(0xffffff, pixel(100, 42));
			assertEquals(0xffffff, pixel(88, 50));
			// A non-ASCII character and a newline must draw without throwing.
			w.paint(gr, "\u00e9\n", 0, 0, TextWriter.LEFT, TextWriter.TOP);
			// Four characters centred on (100,50) give X 88 and Y 46; left-top anchors keep the
			// point as given.
			w.setXY(4, 100, 50, TextWriter.HCENTER, TextWriter.VCENTER);
			assertEquals(88, w.X);
			assertEquals(46, w.Y);
			w.setXY(4, 100, 50, TextWriter.LEFT, TextWriter.TOP);
			assertEquals(100, w.X);
			assertEquals(50, w.Y);

			// A 2x2 source of transparent white, then opaque blue, green and red.
			Image src = Image.createRGBImage(new int[]{0x00ffffff, 0xff0000ff, 0xff00ff00, 0xffff0000}, 2, 2, true);
			Image big = LoadingCanvas.scaleImage(src, 4, 6);
			assertEquals(4, big.getWidth());
			assertEquals(6, big.getHeight());
			int[] rgb = new int[24];
			big.getRGB(rgb, 0, 4, 0, 0, 4, 6);
			// Index 0 keeps alpha 0, index 3 (row 0, column 3) maps to blue, and index 23 (row 5,
			// column 3) maps to source row 1, column 1, red.
			assertEquals(0, rgb[0] >>> 24);
			assertEquals(0xff0000ff, rgb[3]);
			assertEquals(0xffff0000, rgb[23]);
		});
		final My g = play();
		onHost(() -> {
			// Every call must replace the -1 marker, so each call sets Electron_x.
			for (int i = 0; i < 40; i++) {
				My.Electron_x = -1;
				g.CalculateElectronRadius();
				assertTrue(My.Electron_x != -1);
			}
		});
	}

	@Test
	public void adsSetBannersAndFallBackToDefault() throws Throwable {
		final My g = play();
		onHost(() -> {
			// The stub ad service answers with an error, so both banners hold the default image
			// and addURL1 the default URL.
			assertSame(g.defaultAddImg, MenuCanvas.addImg);
			assertSame(g.defaultAddImg, MenuCanvas.addImg1);
			assertEquals("http://www.studio.example/", MenuCanvas.addURL1);
			Image banner = Image.createImage(240, 30);
			Vector v = new Vector();
			v.addElement(banner);
			v.addElement("http://ads.example/1");
			// A vector of image then URL fills both banner slots and both URLs.
			g.adsReceived(v);
			assertSame(banner, MenuCanvas.addImg);
			assertSame(banner, MenuCanvas.addImg1);
			assertEquals("http://ads.example/1", MenuCanvas.addURL);
			assertEquals("http://ads.example/1", MenuCanvas.addURL1);
			// A null image in that vector falls back to the default image and URL in both slots.
			v.setElementAt(null, 0);
			g.adsReceived(v);
			assertSame(g.defaultAddImg, MenuCanvas.addImg);
			assertSame(g.defaultAddImg, MenuCanvas.addImg1);
			assertEquals("http://www.studio.example/", MenuCanvas.addURL);
			assertEquals("http://www.studio.example/", MenuCanvas.addURL1);
		});
	}

	@Test
	public void tapsPauseOnBannerResumeOnGameAndHoldOnOkButton() throws Throwable {
		final My g = play();
		onHost(() -> {
			// A tap near the top pauses the game, and a later press at (120,120) resumes it.
			g.pointerPressed(100, 5);
			g.pointerReleased(100, 5);
			assertTrue(g.pausegame);
			g.pointerPressed(120, 120);
			assertFalse(g.pausegame);
			g.pointerReleased(120, 120);
			// Holding at (10,260) widens the ellipse over two frames, and release clears keyHeld.
			g.pointerPressed(10, 260);
			float w = g.ellipseW;
			paint(g);
			paint(g);
			assertTrue(g.ellipseW > w);
			g.pointerReleased(10, 260);
			assertFalse(g.keyHeld);
		});
	}

	@Test
	public void bubblesHittingArrowFiveTimesEndTheGame() throws Throwable {
		final My g = play();
		onHost(() -> {
			paint(g);
			// After five hits, the next frame must have bubbles active.
			for (int i = 0; i < 5; i++) {
				hitElectron(g);
			}
			paint(g);
			assertTrue(g.boolforbubble);
			// Both bubbles are parked at (0,300), away from the arrow, before one frame.
			g.bubble1X = g.bubble2X = 0;
			g.bubble1Y = g.bubble2Y = 300;
			paint(g);
			int touches = My.gameovercounter;
			// Bubble 1 stays on the arrow for three frames yet must add only one touch.
			for (int i = 0; i < 3; i++) {
				g.bubble1X = g.circleX[g.rotation];
				g.bubble1Y = g.circleY[g.rotation];
				paint(g);
			}
			assertEquals("one touch over three frames", touches + 1, My.gameovercounter);
			// Keeps scoring frames, at most 500, until the touch counter reaches 5.
			for (int i = 0; i < 500 && My.gameovercounter < 5; i++) {
				hitElectron(g);
			}
			assertEquals(5, My.gameovercounter);
			paint(g);
			// The game-over frame shows 0x963cc8 at (120,100) and more than 20 black pixels in the
			// score band, x 55 to 199, y 190 to 205.
			assertEquals(0x963cc8, pixel(120, 100));
			int textPixels = 0;
			for (int y = 190; y < 206; y++) {
				for (int x = 55; x < 200; x++) {
					textPixels += pixel(x, y) == 0 ? 1 : 0;
				}
			}
			assertTrue("Your Score is: 5", textPixels > 20);
		});
	}

	@Test
	public void orientationChangeShowsWarningUntilSizeComesBack() throws Throwable {
		final My g = play();
		onHost(() -> {
			// A landscape size makes the next frame draw the 0x191919 warning at (5,100) without
			// rotating; restoring 240x320 resumes the 2-step rotation.
			g.sizeChanged(320, 240);
			int r = g.rotation;
			paint(g);
			assertEquals(0x191919, pixel(5, 100));
			assertEquals(r, g.rotation);
			g.sizeChanged(240, 320);
			paint(g);
			assertNotEquals(0x191919, pixel(5, 100));
			assertEquals((r + 2) % 360, g.rotation);
		});
	}
}
