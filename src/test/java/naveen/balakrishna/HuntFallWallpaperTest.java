/*
 * Exercises the live wallpaper engine end to end under Robolectric. Each test starts an engine
 * from the service and writes settings into either the "cube2settings" store or the default
 * preference store. It then draws one or more frames and reads the bitmap shadow's description to
 * see which drawables were drawn and at what size. Leaves are inspected directly through the
 * engine's leaves list, and touches and accelerometer events are fed to the engine and the sensor
 * manager. Where a test needs a predictable choice, the service's random field is replaced.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import app.devotional.Leaf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

/**
 * Drives the wallpaper service's own engine: created as the live-wallpaper preview does, given a
 * 320x480 surface, and drawn (drawFrame then drawDecorations, as drawToSurface does) on a canvas
 * over a bitmap, whose shadow lists what was drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class HuntFallWallpaperTest {

	/**
	 * The surface size given to every engine; full-screen drawables are expected to be scaled to
	 * exactly these dimensions.
	 */
	private static final int W = 320, H = 480;

	private HuntFallWallpaper service;
	/**
	 * The "cube2settings" store, where the picker screens write.
	 */
	private SharedPreferences settings;
	/**
	 * The default preference store, where the settings screen writes.
	 */
	private SharedPreferences leafPrefs;

	@Before
	public void setUp() {
		// ResourceTask loads its bitmaps at once, on this thread
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Only the service is created here, so each test can write settings before or after it
		// starts its own engine.
		service = Robolectric.buildService(HuntFallWallpaper.class).create().get();
		settings = service.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		leafPrefs = PreferenceManager.getDefaultSharedPreferences(service);
	}

	private HuntFallWallpaper.WallpaperEngine startEngine() {
		HuntFallWallpaper.WallpaperEngine engine =
				(HuntFallWallpaper.WallpaperEngine) service.onCreateEngine();
		// onCreate comes before onSurfaceChanged, which hands the engine the 320x480 size that the
		// scaled-drawable checks rely on.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, W, H);
		return engine;
	}

	/**
	 * Draws frames and returns what the last one drew. Each frame moves the leaves once, and the
	 * fifth frame adds the first leaf.
	 */
	private static String draw(HuntFallWallpaper.WallpaperEngine engine, int frames) {
		// Each frame gets a fresh bitmap, so the returned description holds only the last frame's
		// draws rather than an accumulation of all of them.
		Bitmap screen = null;
		for (int i = 0; i < frames; i++) {
			screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(screen);
			engine.drawFrame(canvas);
			engine.drawDecorations(canvas);
		}
		return shadowOf(screen).getDescription();
	}

	/**
	 * Builds the shadow's text for a drawable stretched over the whole surface; for example,
	 * full("bg1") gives "drawable/bg1 scaled to 320 x 480".
	 */
	private static String full(String drawable) {
		return "drawable/" + drawable + " scaled to " + W + " x " + H;
	}

	@Test
	public void engineStartsAndDrawsFrame() {
		String frame = draw(startEngine(), 1);
		assertTrue(frame, frame.contains(full("bg1")));
		assertTrue(frame, frame.contains("drawable/p33"));
		// By default the first disc is drawn at 160 x 160, half the surface width.
		assertTrue(frame, frame.contains("drawable/loading scaled to 160 x 160"));
		// the decorations, with the clock layer on top, are drawn once a frame
		assertEquals(frame, frame.indexOf(full("bg1")), frame.lastIndexOf(full("bg1")));
	}

	@Test
	public void ownkissPicksBackgroundOrPictureFile() throws Exception {
		HuntFallWallpaper.WallpaperEngine engine = startEngine();
		// The engine is already running, so this also checks that a setting written after start-up
		// reaches the next frame.
		settings.edit().putString("ownkiss", "bg32").commit();
		assertTrue(draw(engine, 1).contains(full("n2")));

		// A real PNG is written to the files dir so the engine has something to decode when
		// "ownkiss" holds a path instead of a theme name.
		File card = new File(service.getFilesDir(), "card.png");
		try (FileOutputStream out = new FileOutputStream(card)) {
			Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		settings.edit().putString("ownkiss", card.getPath()).commit();
		String frame = draw(engine, 1);
		assertTrue(frame, frame.contains("file:" + card.getPath() + " scaled to 320 x 480"));
		// A file path replaces the theme background rather than being drawn in addition to it.
		assertFalse(frame.contains(full("n2")));
	}

	@Test
	public void setClockDrawsItsOverlay() {
		HuntFallWallpaper.WallpaperEngine engine = startEngine();
		settings.edit().putString("set_clock", "clock33").commit();
		String frame = draw(engine, 1);
		// "clock33" swaps the clock layer from bg1 to bg3.
		assertTrue(frame, frame.contains(full("bg3")));
		assertFalse(frame, frame.contains(full("bg1")));
	}

	@Test
	public void flowerbgMakesLeavesFromItsPicture() {
		HuntFallWallpaper.WallpaperEngine engine = startEngine();
		settings.edit().putString("flowerbg", "6").commit();
		// Five frames are drawn because the first leaf appears only on the fifth.
		String frame = draw(engine, 5);
		assertEquals(1, engine.leaves.size());
		Bitmap leaf = engine.leaves.get(0).bitmap;
		// The stored value "6" yields leaves drawn from drawable p7.
		assertTrue(shadowOf(leaf).getDescription().contains("drawable/p7"));
		// The frame must draw this leaf's bitmap at some position, which shows that the leaf is on
		// screen.
		assertTrue(frame.contains(shadowOf(leaf).getDescription() + " at ("));
		// another flower recycles the old picture; the leaves made from it keep theirs
		settings.edit().putString("flowerbg", "7").commit();
		assertFalse(leaf.isRecycled());
	}

	@Test
	public void flowerRaysPickTheTwoDiscs() {
		// Both discs are set before the engine starts, so they are in place when it first draws.
		settings.edit().putString("flowerrays", "3").putString("flower2rays", "15").commit();
		String frame = draw(startEngine(), 1);
		// The value "3" for the first disc draws loading3 at half the surface width.
		assertTrue(frame, frame.contains("drawable/loading3 scaled to 160 x 160"));
		// choices 15..24 of the second disc take the full width
		assertTrue(frame, frame.contains("drawable/loading15 scaled to 320 x 320"));
	}

	@Test
	public void shakeChangesTheShakeFrame() {
		SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added to the shadow sensor manager before the engine starts, so it
		// is present when the engine looks for one.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		settings.edit().putString("ownkiss", "shake").commit();
		HuntFallWallpaper.WallpaperEngine engine = startEngine();
		// With "ownkiss" set to "shake", the first frame shows n5, which is index 0 of the shake
		// frames.
		assertTrue(draw(engine, 1).contains(full("n5")));

		// Seeding the service's Random with 3 and taking the same first nextInt(7) from a twin
		// Random predicts the frame the shake will pick. The next assert makes sure that pick
		// differs from the starting index 0, so the change is visible.
		service.random = new Random(3);
		int expected = new Random(3).nextInt(7);
		assertNotEquals(0, expected);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {15, 0, 9.8f}).build());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());

		assertEquals(expected, service.shakeFrameIndex);
		// The shake frames in index order; index 0 is the n5 shown before any shake.
		String[] frames = {"n5", "n3", "n4", "n14", "n17", "n19", "n11"};
		assertTrue(draw(engine, 1).contains(full(frames[expected])));
	}

	/**
	 * A single touch-down at (x, y) with no meta state.
	 */
	private static MotionEvent down(float x, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, x, y, 0);
	}

	@Test
	public void tapBlowsNearbyLeafAway() {
		HuntFallWallpaper.WallpaperEngine engine = startEngine();
		draw(engine, 5);
		Leaf leaf = engine.leaves.get(0);
		leaf.x = 100;
		leaf.y = 200;
		// The touches below are placed relative to the leaf's centre: 90 px to the right misses,
		// while 30 px right and 30 px down (about 42 px away) hits.
		float centreX = 100 + leaf.bitmap.getWidth() / 2f, centreY = 200 + leaf.bitmap.getHeight() / 2f;

		engine.onTouchEvent(down(centreX + 90, centreY));
		assertFalse("90 px off misses", leaf.touched);

		engine.onTouchEvent(down(centreX + 30, centreY + 30));
		assertTrue(leaf.touched);
		// One frame after the touch is enough to move the touched leaf.
		draw(engine, 1);
		// blown up and left, away from the touch, against its fall
		assertTrue(leaf.x < 100 && leaf.y < 200);
	}

	@Test
	public void leavesFallFromTheFirstFrameAndADirectionChangeKeepsTheBackground() {
		// bg32 is set as the background so the last check can see whether a direction change keeps
		// it.
		settings.edit().putString("ownkiss", "bg32").commit();
		HuntFallWallpaper.WallpaperEngine engine = startEngine();

		// nothing written after the start: the default direction "0", downward
		draw(engine, 5);
		Leaf leaf = engine.leaves.get(0);
		float y = leaf.y;
		draw(engine, 1);
		assertTrue("falls from the top", leaf.y > y && leaf.y < H / 4);

		// Rewriting the direction, even to the value it already has, must not reset the background
		// to the default.
		leafPrefs.edit().putString("leaf_moving_direction", "0").commit();
		String frame = draw(engine, 5);
		assertTrue(frame, frame.contains(full("n2")));
	}

	@Test
	public void eachStoreChangeKeepsTheOtherStoresSettings() {
		// Both are set before the engine starts; the later writes must not undo them.
		settings.edit().putString("set_clock", "clock34").putString("flowerbg", "6").commit();
		HuntFallWallpaper.WallpaperEngine engine = startEngine();

		// the settings screen writes the default store: clock and flower stay
		leafPrefs.edit().putString("leaf_number", "20").commit();
		String frame = draw(engine, 5);
		// clock34 draws bg4, and flowerbg "6" draws leaves from p7.
		assertTrue(frame, frame.contains(full("bg4")));
		assertTrue(frame, frame.contains("drawable/p7"));

		// a picker writes cube2settings: the hidden leaves stay hidden
		leafPrefs.edit().putString("flower", "1").commit();
		settings.edit().putString("flowerrays", "2").commit();
		frame = draw(engine, 5);
		assertFalse(engine.leaves.isEmpty());
		assertFalse(frame, frame.contains("drawable/p7"));
	}

	@Test
	public void leavesComeBackWhenTheyLeaveTheScreen() {
		HuntFallWallpaper.WallpaperEngine engine = startEngine();
		draw(engine, 5);
		Leaf leaf = engine.leaves.get(0);
		// h is the leaf height; a re-entering leaf starts wholly off screen, with y in [-h, 0) at
		// the top or in (H - h, H) at the bottom.
		int h = leaf.bitmap.getHeight();

		// falling past the bottom: in again from the top
		engine.leafMoveDirection = true;
		leaf.y = H - 0.5f;
		draw(engine, 1);
		assertTrue(leaf.y >= -h && leaf.y < 0);

		// rising past the top: in again from the bottom
		engine.leafMoveDirection = false;
		// A rising leaf half a pixel inside -h leaves the top within the two frames drawn.
		leaf.y = -h + 0.5f;
		draw(engine, 2);
		assertTrue(leaf.y > H - h && leaf.y < H);

		// blown off the left edge: no longer touched, in again from the top
		engine.leafMoveDirection = true;
		leaf.x = 0;
		leaf.y = 200;
		// The touch lands just right of the leaf's centre while the leaf sits at x 0, so the leaf
		// is blown left off the edge.
		engine.onTouchEvent(down(leaf.bitmap.getWidth() / 2f + 1, 200 + h / 2f));
		// Frames are drawn until the leaf is no longer touched, capped at 20 so that a leaf which
		// never leaves fails the assert instead of looping forever.
		for (int i = 0; i < 20 && leaf.touched; i++) {
			draw(engine, 1);
		}
		assertFalse(leaf.touched);
		assertTrue(leaf.y >= -h && leaf.y < 0);
	}
}
