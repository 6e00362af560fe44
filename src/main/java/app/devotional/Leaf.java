/*
 * Holds each leaf's position and motion. The constructor sizes a private sprite, picks a random
 * speed and sideways drift, and places the leaf at the top. The caller then moves it each frame
 * with fall or blowAway, and both put it back at a fresh spot on an edge once it leaves the
 * screen. The paint and the random generator are static and shared by all leaves.
 */
package app.devotional;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Random;

/**
 * One falling leaf of the live wallpaper: a small sprite made from the chosen flower picture. It
 * starts above the top edge, moves a few pixels a frame and comes back at the edge it moves away
 * from once it has left the screen; a touched leaf is first blown away from the touch.
 */
public class Leaf {

	public static Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	private static final Random random = new Random();

	public boolean touched;
	public float x;
	public float y;
	public Bitmap bitmap;

	private final int screenHeight;
	private final int screenWidth;
	private final float speed;
	private final float drift;

	public Leaf(Bitmap picture, int screenHeight, int screenWidth) {
		this.screenHeight = screenHeight;
		this.screenWidth = screenWidth;
		// The sprite is a tenth of the screen width, at least 8 px, and keeps the picture's
		// aspect: on a 720 px screen a 300x200 picture becomes 72x48.
		int width = Math.max(8, screenWidth / 10);
		int height = Math.max(1, width * picture.getHeight() / picture.getWidth());
		Bitmap scaled = Bitmap.createScaledBitmap(picture, width, height, true);
		// an own copy: the engine recycles its picture when another flower is chosen
		bitmap = scaled != picture ? scaled : picture.copy(Bitmap.Config.ARGB_8888, false);
		// Base speed grows with screen height (1280 px gives about 8.5 px per frame) and is scaled
		// by a random factor from 0.5 to 1.5.
		speed = Math.max(1f, screenHeight / 150f) * (0.5f + random.nextFloat());
		// Drift is up to a quarter of the speed to either side and stays fixed for the leaf's
		// life, so it slants the same way after every restart.
		drift = (random.nextFloat() - 0.5f) * speed / 2;
		restart(true);
	}

	/**
	 * Moves one frame down (true, leaf_moving_direction "0") or up (false).
	 */
	public void fall(boolean direction) {
		x += drift;
		y += direction ? speed : -speed;
		if (offScreen()) {
			restart(direction);
		}
	}

	/**
	 * Moves one frame straight away from the touch point, three times as fast as it falls; once
	 * off the screen the leaf is no longer touched and starts again at the top.
	 */
	public void blowAway(float touchX, float touchY) {
		float dx = x + bitmap.getWidth() / 2f - touchX;
		float dy = y + bitmap.getHeight() / 2f - touchY;
		// Dividing by the distance turns (dx, dy) into a unit direction scaled to three times the
		// speed; the floor of 1 keeps the divisor positive when the touch is at the sprite's
		// centre.
		float step = 3 * speed / Math.max(1f, (float) Math.hypot(dx, dy));
		x += dx * step;
		y += dy * step;
		if (offScreen()) {
			restart(true);
		}
	}

	private boolean offScreen() {
		// x and y are the sprite's top-left corner, so the top and left tests subtract the sprite
		// size: the leaf counts as gone only when the whole sprite has passed an edge.
		return y > screenHeight || y < -bitmap.getHeight() || x > screenWidth || x < -bitmap.getWidth();
	}

	/**
	 * Puts the leaf at a random x just outside the top (downward) or bottom (upward) edge.
	 */
	private void restart(boolean downward) {
		touched = false;
		// The random x keeps the sprite fully inside the width; a sprite wider than the screen
		// always starts at 0.
		x = random.nextFloat() * Math.max(0, screenWidth - bitmap.getWidth());
		y = downward ? -bitmap.getHeight() : screenHeight;
	}
}
