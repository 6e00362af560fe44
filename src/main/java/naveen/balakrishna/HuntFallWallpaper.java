/*
 * Runs a live wallpaper whose engine redraws its surface on a handler loop, 52 ms apart while
 * visible. Each frame fills the canvas, projects rotating points read from string-array resources
 * and steps frame counters. It then layers full-screen bitmaps, two counter-rotating ray images,
 * two images swinging from the top corners, falling leaves and a touch cursor. One listener
 * watches both the "cube2settings" store and the default preferences. It reloads the flower
 * background and leaves and starts a ResourceTask that decodes bitmaps on a worker thread into the
 * fields the draw loop reads. Leaves, the gesture detector and the screen size exist only after
 * onSurfaceChanged.
 */
package naveen.balakrishna;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import ads.internal.Particle;

import app.devotional.Leaf;

import java.util.ArrayList;
import java.util.Random;

/**
 * Service side of the wallpaper: it creates one WallpaperEngine per onCreateEngine call and holds
 * the surface size. Every engine's onSurfaceChanged overwrites that size, and its starting value
 * of 0 makes any scaling to the screen throw until then. The service is also the context and
 * ShakeCallback handed to ShakeDetector.
 */
public class HuntFallWallpaper extends WallpaperService implements ShakeDetector.ShakeCallback {

	public int screenWidth;
	public int screenHeight;

	public Random random = new Random();

	/**
	 * Read on each frame by drawDecorations when backgroundChoice is "shake"; it starts at 0,
	 * which selects shakeDefault.
	 */
	public int shakeFrameIndex = 0;

	/**
	 * Mutable 3-D point. The engine keeps one array of source points parsed from resources and a
	 * parallel array of projected points whose pointZ is set to 0.
	 */
	public static final class CubePoint {

		public float pointX;
		public float pointY;
		public float pointZ;

	}

	/**
	 * Carries no data. onSharedPreferenceChanged creates one per "cubelines" entry, and only the
	 * array length is used, as the repeat count of drawFrame's colour fill.
	 */
	public static final class CubeLine {
	}


	@Override
	public final void onCreate() {
		super.onCreate();
	}

	/**
	 * Each call yields a fresh engine, and each engine decodes its whole bitmap set in its
	 * constructor, so two live engines hold separate bitmap sets.
	 */
	@Override
	public final WallpaperService.Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}


	/**
	 * One engine per wallpaper instance. It is its own gesture listener, with only onDown doing
	 * work, and its own preference listener, and all its drawing runs through drawToSurface posted
	 * on its handler.
	 */
	public final class WallpaperEngine extends WallpaperService.Engine
	implements GestureDetector.OnGestureListener, SharedPreferences.OnSharedPreferenceChangeListener
	{

		/**
		 * Position of the last down event from onDown; every touched leaf is pushed from this
		 * point on each later frame, so a new touch moves the source for all of them.
		 */
		public float touchX;
		public float touchY;

		/**
		 * Horizontal wallpaper offset from onOffsetsChanged; drawFrame turns it into the Y-axis
		 * angle, so an offset of 0.5 gives no turn.
		 */
		public float scrollOffset;

		/**
		 * Rebuilt together on each preference change from the "cubepoints" resource; both arrays
		 * have the same length, and drawFrame writes entry i of transformedPoints from entry i of
		 * cubePoints.
		 */
		public CubePoint[] cubePoints;
		public CubePoint[] transformedPoints;
		public CubeLine[] cubeLines;

		/**
		 * Half the surface size, set in onSurfaceChanged; drawFrame translates the canvas here so
		 * projected points are centred on the screen.
		 */
		public float centerX;
		public float centerY;

		/**
		 * Runs drawRunnable. onSharedPreferenceChanged may replace it with a
		 * WallpaperMessageHandler, and each removeCallbacks call reaches only the handler held at
		 * that moment.
		 */
		public Handler handler = new Handler();

		public final Paint paint = new Paint();
		/**
		 * Cursor position from the last ACTION_MOVE; -1 marks no cursor, and drawDecorations draws
		 * it only when both values are above 0.
		 */
		public float pointx = -1;
		public float pointy = -1;
		/**
		 * Set by the visibility and surface callbacks; drawToSurface posts the next frame only
		 * while it is true, which is what stops the loop.
		 */
		public boolean visible;
		public SharedPreferences prefs;

		/**
		 * Clock origin for the point rotation; drawFrame uses the seconds since this value as an
		 * angle in radians.
		 */
		public long startTime;
		/**
		 * Full-screen layers drawn each frame in this order: robotBitmap, backgroundOverlay, a
		 * shake frame, and later clockBackground. ResourceTask replaces them from a worker thread
		 * while the draw loop keeps reading them.
		 */
		public Bitmap backgroundOverlay;
		public Bitmap robotBitmap;
		/**
		 * All six frames point at the shakeDefault bitmap until loadBitmaps decodes a distinct
		 * image for each.
		 */
		public Bitmap shakeDefault;
		public Bitmap shakeFrame1;
		public Bitmap shakeFrame2;
		public Bitmap shakeFrame3;
		public Bitmap shakeFrame4;
		public Bitmap shakeFrame5;
		public Bitmap shakeFrame6;

		/**
		 * Starts at 0, then cycles through 1 to 39, because drawFrame turns 40 into 1.
		 */
		public int animFrame = 0;

		public Bitmap clockBackground;

		/**
		 * Ray images rotated about their centres in drawDecorations; loadBitmaps swaps them for
		 * the "flowerrays" and "flower2rays" choices, sized from the screen width.
		 */
		public Bitmap flowerPetalA;
		public Bitmap flowerPetalB;

		/**
		 * Drawn twice per frame, swinging from the top-left and top-right corners.
		 */
		public Bitmap spinner;

		/**
		 * Drawn with its top-left corner on the last move position.
		 */
		public Bitmap cursorBitmap;

		/**
		 * True when the "flower" preference is "0"; it only hides leaves, which still fall and
		 * move while hidden.
		 */
		public boolean showLeaves;
		/**
		 * Frame count used to spawn leaves; it wraps to 0 at 10000, which is still a multiple of
		 * 5, so spawning keeps its rhythm.
		 */
		public int leafSpawnCounter = 0;
		public int leafPhase = 0;
		public ArrayList<Leaf> leaves;
		/**
		 * From the "leaf_number" preference; it limits how many leaves onDown hit-tests, while
		 * drawing uses a fixed limit of 50.
		 */
		public int leafCount;
		/**
		 * Passed to Leaf.fall for each untouched leaf; true when "leaf_moving_direction" is "0".
		 */
		public boolean leafMoveDirection = false;

		public Bitmap[][] flowerFrames;   // 4 sets of 8 frames
		public Bitmap[] petalFrames;      // a*.png files
		public Bitmap[] centerFrames;     // c*.png files

		public int cycleCounter = 0;

		/**
		 * Counts frames with no upper bound; it is set back to 0 each time a surface change or
		 * preference change starts a ResourceTask.
		 */
		public int tickCount = 0;
		public Particle[] particles;
		public Bitmap[] balloonFrames;
		public int balloonFrame = 0;
		public int rotationFrame = 0;

		/**
		 * Colour string parsed by Color.parseColor on every frame. The "set_background" preference
		 * replaces it with any non-empty value. A value parseColor rejects, such as that
		 * preference's own default "back31", throws and is caught, so only the black fill shows.
		 */
		public String backgroundColor = "#FF0000";
		/**
		 * Chooses the overlay: "shake" adds a shake frame, "bg31" to "bg330" select built-in
		 * images in loadBitmaps, and other values longer than three characters are tried as an
		 * image file path.
		 */
		public String backgroundChoice = "no";
		public String soundChoice = "kiss";
		/**
		 * Read by loadBitmaps, where "clock31" to "clock314" choose bg1 to bg14 for
		 * clockBackground.
		 */
		public String clockChoice = "clock31";

		/**
		 * Step direction (+1 or -1) of each swing angle; both angles start at 0, and the opposite
		 * starting signs make the two images swing as mirror images.
		 */
		public int swingDir1 = 1, swingDir2 = -1;
		public int swingLimit = 20;
		/**
		 * Shared scratch matrix for the two ray images; it must be reset after each draw because
		 * postTranslate and postRotate add onto whatever it already holds.
		 */
		public Matrix matrix = new Matrix();
		public float swingAngle2;
		public float swingAngle1;
		/**
		 * Degrees, raised by one per frame between the two ray draws.
		 */
		public int rotationAngle = 0;

		/**
		 * Created in onSurfaceChanged; onTouchEvent feeds it every event, and it calls onDown and
		 * the other listener methods of this engine.
		 */
		public GestureDetector gestureDetector;
		/**
		 * Flower background given to each new Leaf; loadFlowerBackground recycles the old one
		 * before decoding the next.
		 */
		public Bitmap background;

		/**
		 * Posted by drawToSurface through handler to call drawToSurface again, which forms the
		 * frame loop.
		 */
		public final Runnable drawRunnable = new Runnable() {

			@Override
			public final void run() {
				drawToSurface();
			}

		};

		/**
		 * Decodes all starting bitmaps, sets up the stroke paint and registers for "cube2settings"
		 * changes. It then applies the current settings at once, which also builds cubePoints and
		 * cubeLines; drawFrame reads those arrays on every frame, so this must happen before the
		 * first draw. A failure inside the first try leaves that block's arrays partly filled with
		 * nothing reported, while a failure in the later decodes propagates out of the
		 * constructor.
		 */
		public WallpaperEngine() {
			super();
			try {
				// Four eight-frame sequences built from e1 to e4; each call decodes a new bitmap,
				// so a repeated name still takes its own memory.
				flowerFrames = new Bitmap[4][8];
				flowerFrames[0][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[0][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[0][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[0][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[0][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[0][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[0][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[0][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);

				flowerFrames[1][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[1][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[1][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[1][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[1][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[1][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[1][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[1][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

				flowerFrames[2][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[2][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[2][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[2][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[2][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[2][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[2][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[2][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

				flowerFrames[3][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[3][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[3][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[3][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e4);
				flowerFrames[3][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
				flowerFrames[3][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
				flowerFrames[3][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
				flowerFrames[3][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e4);

				petalFrames = new Bitmap[4];
				// Resolved by name through loadDrawable, so a1 to a4 must exist as bitmap
				// drawables; a missing one throws and ends the try block early.
				for (int i=0; i<petalFrames.length; i++)
					petalFrames[i] = loadDrawable("a" + (i+1));

				centerFrames = new Bitmap[4];
				// Runs four times because petalFrames also has length 4, filling c1 to c4.
				for (int i=0; i<petalFrames.length; i++)
					centerFrames[i] = loadDrawable("c" + (i+1));

				particles = new Particle[20];
				for (int i=0; i<particles.length; i++)
				{
					particles[i] = new Particle();
				}
			} catch (Exception e) {
			}

			// Ten frames: ballon1 fills the first two slots and ballon8 the last two.
			balloonFrames = new Bitmap[10];

			balloonFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon1);
			balloonFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon1);
			balloonFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon2);
			balloonFrames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon3);
			balloonFrames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon4);
			balloonFrames[5] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon5);
			balloonFrames[6] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon6);
			balloonFrames[7] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon7);
			balloonFrames[8] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon8);
			balloonFrames[9] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon8);

			robotBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.android_robot_200);
			backgroundOverlay = BitmapFactory.decodeResource(getResources(),
					R.drawable.bg1);
			// The same bitmap object as backgroundOverlay until loadBitmaps assigns a new clock
			// image.
			clockBackground = backgroundOverlay;

			shakeDefault = BitmapFactory.decodeResource(getResources(), R.drawable.n5);
			shakeFrame1 = shakeDefault;
			shakeFrame2 = shakeDefault;
			shakeFrame3 = shakeDefault;
			shakeFrame4 = shakeDefault;
			shakeFrame5 = shakeDefault;
			shakeFrame6 = shakeDefault;

			flowerPetalA = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
			flowerPetalB = BitmapFactory.decodeResource(getResources(), R.drawable.loading2);

			spinner = BitmapFactory.decodeResource(getResources(), R.drawable.p33);

			BitmapFactory.decodeResource(getResources(), R.drawable.n10);

			cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t120);

			// White, anti-aliased, round-capped 2 px stroke; the bitmap draws in drawDecorations
			// pass this paint too.
			paint.setColor(0xffffffff);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2.0f);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.STROKE);

			startTime = SystemClock.elapsedRealtime();

			// The private "cube2settings" store holds the wallpaper keys; registering makes each
			// change there call onSharedPreferenceChanged.
			this.prefs = getSharedPreferences("cube2settings",
					Context.MODE_PRIVATE);

			this.prefs
					.registerOnSharedPreferenceChangeListener(this);
			// Applies the stored settings now with a null key, which the listener ignores, so the
			// engine starts with its points, lines and colours in place.
			onSharedPreferenceChanged(prefs, null);
		}

		/**
		 * Looks the name up among drawable resources. getIdentifier returns 0 for an unknown name,
		 * and getDrawable then throws Resources.NotFoundException. A drawable that is not a
		 * BitmapDrawable fails the cast with ClassCastException.
		 */
		public final Bitmap loadDrawable(String filename)
		{
			int rid = getResources().getIdentifier(filename, "drawable", getPackageName());
			return ((BitmapDrawable)getResources().getDrawable(rid)).getBitmap();
		}

		/**
		 * Draws one frame and schedules the next: drawFrame runs first because it fills the whole
		 * canvas, then drawDecorations paints every visible layer on top.
		 */
		public final void drawToSurface()
		{
			SurfaceHolder holder = getSurfaceHolder();
			Rect rectangle = holder.getSurfaceFrame();
			int rectWidth = rectangle.width();
			int rectHeight = rectangle.height();
			Canvas canvas = null;
			try
			{
				// lockCanvas can return null, for example while the surface is not ready; the
				// frame is then skipped, but the next one is still scheduled below.
				canvas = holder.lockCanvas();
				if (canvas != null)
				{
					drawFrame(canvas);
					drawDecorations(canvas);
				}
			}
			finally
			{
				// The finally block posts whatever was drawn even if drawing threw, so a locked
				// canvas is not left locked. The exception itself still leaves this method before
				// the rescheduling below.
				if (canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}

			// Clearing pending posts first keeps at most one frame queued on this handler, even
			// when onOffsetsChanged or onVisibilityChanged call this method between scheduled
			// frames.
			this.handler.removeCallbacks(this.drawRunnable);
			if (this.visible)
			{
				// 52 ms between frames gives about 19 frames per second; the swing, rotation and
				// leaf timings below are counted in these frames.
				this.handler.postDelayed(this.drawRunnable, 52L);
			}
		}

		/**
		 * Clears the canvas, projects the points for the current time and scroll position into
		 * transformedPoints, and steps the animation counters. It ends with restore so
		 * drawDecorations works in plain screen coordinates.
		 */
		public final void drawFrame(Canvas canvas)
		{
			canvas.save();
			// drawColor ignores the translation and fills the whole clip, so only the point maths
			// uses the centred origin.
			canvas.translate(this.centerX, this.centerY);
			canvas.drawColor(Color.BLACK);

			long millis = SystemClock.elapsedRealtime() - this.startTime;
			float seconds = millis / 1000.0f;

			// Maps the offset to radians: 0 gives 1.0, 0.5 gives 0 and 1 gives -1.0, about 57
			// degrees each way.
			float scroll = (0.5f - scrollOffset) * 2;

			int lineCount = cubeLines.length;

			// Fills the canvas with backgroundColor once per cubeLines entry, each fill covering
			// the last; with no entries, or a colour parseColor rejects, the black fill stays.
			for (int i = 0; i < lineCount; i++) {

				try {
					canvas.drawColor(Color.parseColor(backgroundColor));
				} catch (Exception e) {
				}
			}

			// rotate each cube point over time and by the scroll offset, then project it
			int pointCount = this.cubePoints.length;
			for (int i = 0; i < pointCount; i++)
			{
				CubePoint pt = this.cubePoints[i];
				float tx = pt.pointX;
				float ty = pt.pointY;
				float tz = pt.pointZ;

				// First rotation is about the X axis by the elapsed seconds, in radians, so a full
				// turn takes about 6.28 s. The second rotation, about the Y axis, uses the scroll
				// angle and takes rotatedZ, the depth after the first turn. The new y (rotatedY) goes
				// straight to the projection.
				float rotatedY = (float) (Math.cos(seconds) * ty + Math
						.sin(seconds) * tz);
				float rotatedZ = (float) (Math.cos(seconds) * tz - Math
						.sin(seconds) * ty);
				float rotatedX = (float) (Math.cos(scroll) * tx + Math
						.sin(scroll) * rotatedZ);
				float depth = (float) (-Math.sin(scroll) * tx + Math
						.cos(scroll) * rotatedZ);

				// Perspective divisor. For a point (100, 0, 0) with scroll 0, depth is 0 and b is
				// 4, so x projects to 25. With scroll 1.0, rotatedX is about 54, depth about -84
				// and b about 4.21, giving 12.8. Rotation keeps depth within the point's distance
				// from the origin, so points closer than 1600 never make b zero.
				float b = 4.0F - depth / 400.0F;
				this.transformedPoints[i].pointX = (rotatedX / b);
				this.transformedPoints[i].pointY = (rotatedY / b);
				// The projection is flat, so z is set to 0.
				this.transformedPoints[i].pointZ = 0.0F;
			}

			// Frame counters: animFrame runs 1 to 39, leafPhase and balloonFrame 0 to 2,
			// cycleCounter 1 to 16 and rotationFrame 1 to 6, each wrapping when it reaches its
			// limit; tickCount has no limit.
			animFrame++;
			if (animFrame == 40) animFrame = 1;

			leafPhase++;
			if (leafPhase == 3) leafPhase = 0;

			balloonFrame++;
			if (balloonFrame == 3) balloonFrame = 0;

			cycleCounter++;
			if (cycleCounter == 17) cycleCounter = 1;

			tickCount++;

			rotationFrame++;
			if (rotationFrame == 7) rotationFrame = 1;

			// Undoes the translate from the start so the next drawing starts from the top-left
			// corner.
			canvas.restore();
		}

		/**
		 * Draws the screen-space layers back to front: robot, overlay, optional shake frame, two
		 * rotating ray images, two swinging images, clockBackground, then leaves and the cursor.
		 * Every layer up to the leaves sits in one try. An exception, such as leaves still being
		 * null before the first surface change, drops the rest of those layers for the frame, but
		 * the cursor is still drawn.
		 */
		public final void drawDecorations(Canvas canvas)
		{
			// All full-screen layers are placed from the robot's size: once robotBitmap matches
			// the screen, left and top are 0, while a 200 px wide robot on a 1080 px screen would
			// give left 440.
			int halfHeight = robotBitmap.getHeight() / 2;
			int halfWidth = robotBitmap.getWidth() / 2;

			int screenCenterX = screenWidth / 2;
			int screenCenterY = screenHeight / 2;

			try {
				float left = screenCenterX - halfWidth;
				float top = screenCenterY - halfHeight;
				canvas.drawBitmap(this.robotBitmap, left, top, this.paint);

				// Drawn at the robot's corner rather than centred on its own size, so the two line
				// up only when they share the same size.
				canvas.drawBitmap(backgroundOverlay, left, top, this.paint);

				try {
					if (backgroundChoice.equals("shake")) {

						Bitmap drawShake = shakeDefault;

						// shakeFrameIndex picks one of seven shake frames; any value outside 0..6 keeps
						// shakeDefault.
						switch (shakeFrameIndex) {
						case 0:
							drawShake = shakeDefault;
							break;
						case 1:
							drawShake = shakeFrame1;
							break;
						case 2:
							drawShake = shakeFrame2;
							break;
						case 3:
							drawShake = shakeFrame3;
							break;
						case 4:
							drawShake = shakeFrame4;
							break;
						case 5:
							drawShake = shakeFrame5;
							break;
						case 6:
							drawShake = shakeFrame6;
							break;
						}
						canvas.drawBitmap(drawShake, left, top, this.paint);
					}
				} catch(Exception e){ }

				// Ray centre: horizontally centred and a quarter of the way down, using integer
				// division, so a 1920 px height gives 960 / 2 = 480.
				float dstX = screenCenterX;
				float dstY = screenCenterY / 2;

				// rotate the bitmap about its own centre, then move it into place
				matrix.postTranslate(-flowerPetalB.getWidth() / 2, -flowerPetalB.getHeight() / 2);
				matrix.postRotate(-rotationAngle);
				matrix.postTranslate(dstX, dstY);
				canvas.drawBitmap(flowerPetalB, matrix, paint);
				// reset for next round
				matrix.reset();
				// Raised between the two draws, so in one frame B uses -n and A uses n + 1.
				rotationAngle++;

				matrix.postTranslate(-flowerPetalA.getWidth() / 2, -flowerPetalA.getHeight() / 2);
				matrix.postRotate(rotationAngle);
				matrix.postTranslate(dstX, dstY);
				canvas.drawBitmap(flowerPetalA, matrix, paint);
				// reset for next round
				matrix.reset();

				try {
					// swing back and forth between -swingLimit and swingLimit
					if (swingAngle1 >= swingLimit)
						swingDir1 = -1;
					else if (swingAngle1 <= -swingLimit)
						swingDir1 = 1;

					// With the bounds check before the step, the angle goes 0, 1, ... 20, 19, ...
					// -20, -19, ... so one full swing is 80 frames, about 4.2 s at 52 ms each.
					swingAngle1 += swingDir1;
					// A new matrix each frame, so nothing accumulates. Translating by minus half
					// the width, and 0 vertically, puts the top-centre of the image at the origin.
					// The rotation pivots it there, and the final move puts that pivot at (half
					// width, 0), hanging the image from the top edge at the left.
					Matrix rt = new Matrix();

					int centerWidth = spinner.getWidth() / 2;
					int centerHeight = 0;
					rt.postTranslate(-spinner.getWidth() / 2, 0);
					rt.postRotate(swingAngle1);

					int outWidth = centerWidth;
					int outHeight = centerHeight;
					rt.postTranslate(outWidth, outHeight);

					canvas.drawBitmap(spinner, rt, null);

					// The second angle follows the same rules, starting at 0 but stepping -1
					// first, so it runs 0, -1 ... -20, -19 ... 20 and mirrors the first.
					if (swingAngle2 >= swingLimit)
						swingDir2 = -1;
					else if (swingAngle2 <= -swingLimit)
						swingDir2 = 1;

					swingAngle2 += swingDir2;
					Matrix rt2 = new Matrix();

					rt2.postTranslate(-spinner.getWidth() / 2, 0);
					rt2.postRotate(swingAngle2);

					// The second copy hangs at the top right: its pivot goes to the canvas width
					// minus half the image width, so the image's right edge meets the screen edge
					// while upright.
					outWidth = canvas.getWidth() - spinner.getWidth()
							/ 2;
					outHeight = 0;
					rt2.postTranslate(outWidth, outHeight);

					canvas.drawBitmap(spinner, rt2, null);
				} catch(Exception e){ }

				// Drawn after the rays and swinging images, so this layer covers them wherever it
				// is opaque.
				canvas.drawBitmap(clockBackground, left, top, this.paint);

				leafSpawnCounter++;
				if(leafSpawnCounter>=10000){
					leafSpawnCounter=0;
				}

				// add a new leaf every fifth frame, up to 101 leaves
				if(leafSpawnCounter%5==0&&leaves.size()<101){
					leaves.add(new Leaf(background, screenHeight, screenWidth));
				}

				// Only the first 50 leaves move and draw each frame; leaves past index 49 stay in
				// the list without being moved until it is cleared.
				int size = Math.min(50, leaves.size());
				int i = 0;

				while(i < size){
					Leaf leaf = leaves.get(i);
					if (leaf.touched) {
						leaf.blowAway(touchX, touchY);
					} else {
						leaf.fall(leafMoveDirection);
					}

					// Hidden leaves still move, so turning them back on shows them where they have
					// drifted.
					if (showLeaves) {
						canvas.drawBitmap(leaf.bitmap, leaf.x, leaf.y,
								Leaf.paint);
					}
					i++;
				}

			} catch (Exception e) {
			}

			// Outside the try, so the cursor draws even when a layer above failed; a move to x or
			// y exactly 0 counts as no cursor.
			if (pointx > 0 && pointy > 0) {
				canvas.drawBitmap(cursorBitmap, pointx, pointy,
						this.paint);
			}
		}

		/**
		 * Hit-tests leaves against the down point: a leaf is marked touched when its bitmap centre
		 * lies within 80 px of the touch on both axes. For a 40 px wide leaf at x 100, the centre
		 * is 120, so a touch at x 190 hits (70 ≤ 80) and one at 201 misses. Touches reach here
		 * only through the detector that onSurfaceChanged builds after the leaves list. Returning
		 * true lets GestureDetector report the rest of the gesture.
		 */
		@Override
		public final boolean onDown(MotionEvent event) {
			touchX = event.getX();
			touchY = event.getY();

			// leafCount can exceed the list size, so the bound takes the smaller of the two.
			int size = Math.min(leafCount, leaves.size());
			int i = 0;
			while (i < size) {
				Leaf leaf = leaves.get(i);
				float leafX = leaf.x;
				float xStart = leaf.bitmap.getWidth() / 2.0f + leafX;
				float leafY = leaf.y;

				float yStart = leaf.bitmap.getHeight()
						/ 2.0f + leafY;

				if (!leaf.touched && Math.abs(xStart - touchX) <= 80.0f
						&& Math.abs(yStart - touchY) <= 80.0f && xStart!=touchX) {
					leaf.touched = true;
				}
				i++;
			}

			return true;
		}

		/**
		 * The gesture callbacks other than onDown take no action; returning false reports the
		 * event as not consumed.
		 */
		@Override
		public final boolean onFling(MotionEvent e1,
				MotionEvent e2, float velocityX,
				float velocityY) {

			return false;
		}

		@Override
		public final void onLongPress(MotionEvent e) {
		}

		@Override
		public final void onShowPress(MotionEvent e) {
		}

		@Override
		public final boolean onSingleTapUp(MotionEvent e) {

			return false;
		}

		/**
		 * Replaces background with the image for a string index: "0" to "23" choose p1 to p24 and
		 * "24" to "39" choose p50 to p65, so the default "5" gives p6. A value outside "0" to "39"
		 * leaves bitmap null, so the final scaling throws; both callers catch it, and background
		 * stays null.
		 */
		public final void loadFlowerBackground(String flowerBackground) {

			Bitmap bitmap = null;
			// The old bitmap is recycled first, so leaves built with it must go;
			// onSharedPreferenceChanged clears the list right after this call, and
			// onSurfaceChanged builds a new one. The field is set to null so a failed decode
			// leaves no recycled bitmap in it.
			if(this.background!=null&&!this.background.isRecycled()){
				System.out.println("Bitmap will be recycled!");
				this.background.recycle();
				this.background = null;
			}
			if(flowerBackground.equals("0")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
			}else if(flowerBackground.equals("1")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p2);
			}
			else if(flowerBackground.equals("2")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p3);
			}
			else if(flowerBackground.equals("3")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p4);
			}
			else if(flowerBackground.equals("4")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p5);
			}else if(flowerBackground.equals("5")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p6);
			}else if(flowerBackground.equals("6")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p7);
			}else if(flowerBackground.equals("7")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p8);
			}else if(flowerBackground.equals("8")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p9);
			}else if(flowerBackground.equals("9")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p10);
			}else if(flowerBackground.equals("10")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p11);
			}
			else if(flowerBackground.equals("11")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p12);
			}
			else if(flowerBackground.equals("12")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p13);
			}
			else if(flowerBackground.equals("13")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p14);
			}
			else if(flowerBackground.equals("14")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p15);
			}else if(flowerBackground.equals("15")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p16);
			}
			else if(flowerBackground.equals("16")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p17);
			}
			else if(flowerBackground.equals("17")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p18);
			}
			else if(flowerBackground.equals("18")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p19);
			}
			else if(flowerBackground.equals("19")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p20);
			}
			else if(flowerBackground.equals("20")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p21);
			}else if(flowerBackground.equals("21")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p22);
			}
			else if(flowerBackground.equals("22")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p23);
			}
			else if(flowerBackground.equals("23")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p24);
			}
			else if(flowerBackground.equals("24")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p50);
			}else if(flowerBackground.equals("25")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p51);
			}else if(flowerBackground.equals("26")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p52);
			}else if(flowerBackground.equals("27")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p53);
			}else if(flowerBackground.equals("28")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p54);
			}
			else if(flowerBackground.equals("29")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p55);
			}
			else if(flowerBackground.equals("30")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p56);
			}
			else if(flowerBackground.equals("31")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p57);
			}
			else if(flowerBackground.equals("32")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p58);
			}else if(flowerBackground.equals("33")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p59);
			}
			else if(flowerBackground.equals("34")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p60);
			}
			else if(flowerBackground.equals("35")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p61);
			}
			else if(flowerBackground.equals("36")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p62);
			}
			else if(flowerBackground.equals("37")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p63);
			}
			else if(flowerBackground.equals("38")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p64);
			}
			else if(flowerBackground.equals("39")){
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p65);
			}
			else {
				background = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
				return;
			}
			background = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
		}

		/**
		 * Reads leaf and display settings from the default preferences and registers the engine
		 * there as well, so changes in either store reach onSharedPreferenceChanged.
		 * leaf_falling_speed and leaf_number go through Integer.parseInt with no catch, so a
		 * non-numeric stored value throws out of onCreate.
		 */
		@Override
		public final void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HuntFallWallpaper.this);
			prefs.registerOnSharedPreferenceChangeListener(this);
			String speed = prefs.getString("leaf_falling_speed", "20");
			String number = prefs.getString("leaf_number", "50");
			int speedLeaf=Integer.parseInt(speed);
			leafCount=Integer.parseInt(number);
			String backgroundImage = prefs.getString("paper_background", "0");
			String flowerBackground = prefs.getString("flowerbg", "5");

			String leafDirection = prefs.getString("leaf_moving_direction","0");
			// "0" means true.
			if (leafDirection.equals("0")) {
				leafMoveDirection= true;
			}else{
				leafMoveDirection= false;
			}

			String sound = prefs.getString("sound","1");
			// The same "flower" rule as in onSharedPreferenceChanged: "0" shows leaves, anything
			// else hides them.
			String flowersVisible = prefs.getString("flower","0");
			if (flowersVisible.equals("0")) {
				showLeaves = true;
			}else{
				showLeaves = false;
			}
			// Touch events reach a wallpaper engine only after this call, so without it
			// onTouchEvent, the cursor and leaf touches stay silent.
			setTouchEventsEnabled(true);
		}

		/**
		 * Stops the frame loop and unregisters the listener from both stores it was added to, in
		 * the constructor and in onCreate.
		 */
		@Override
		public final void onDestroy() {
			super.onDestroy();
			this.handler.removeCallbacks(this.drawRunnable);
			this.prefs.unregisterOnSharedPreferenceChangeListener(this);
			PreferenceManager.getDefaultSharedPreferences(HuntFallWallpaper.this).unregisterOnSharedPreferenceChangeListener(this);
		}

		/**
		 * Stores the horizontal offset and draws at once, so the point projection follows
		 * scrolling without waiting for the next scheduled frame; drawToSurface reschedules from
		 * here.
		 */
		@Override
		public final void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {

			this.scrollOffset = xOffset;
			drawToSurface();
		}

		/**
		 * Sets up everything that depends on the surface size, on each size change. It stores the
		 * centre and the shared screen size, scales the robot, starts a ShakeDetector and a
		 * ResourceTask, reloads the flower background, replaces the leaves list and gesture
		 * detector, and draws. The size must be stored before the task starts, since the task
		 * scales to it.
		 */
		@Override
		public final void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.centerX = (width / 2.0F);
			this.centerY = (height / 2.0F);

			// Written to the service's fields, which ResourceTask and drawDecorations read for all
			// screen scaling.
			HuntFallWallpaper.this.screenWidth = width;
			HuntFallWallpaper.this.screenHeight = height;

			try {
				// Scales the current robot to fill the surface, so drawDecorations computes left
				// and top of 0.
				this.robotBitmap=Bitmap.createScaledBitmap(this.robotBitmap,width,height,true);
			} catch (Exception e) {
			}

			try {
				// The detector receives the service both as context and as shake callback; no
				// reference to it is kept here.
				new ShakeDetector(HuntFallWallpaper.this, HuntFallWallpaper.this);
			} catch(Exception e) {
			}

			tickCount = 0;
			// The task runs on a worker thread and reads the screenWidth and screenHeight set
			// above.
			new ResourceTask().execute(new String[]{" "});

			try {
				SharedPreferences settings = getSharedPreferences(
						"cube2settings", Context.MODE_PRIVATE);
				String backgroundName = settings.getString(
						"flowerbg", "5");

				loadFlowerBackground(backgroundName);

				// The direction comes from the default preferences, unlike the background name
				// above, which comes from "cube2settings".
				String flowerLeaf = PreferenceManager.getDefaultSharedPreferences(HuntFallWallpaper.this).getString("leaf_moving_direction","0");
				if (flowerLeaf.equals("0")) {
					leafMoveDirection= true;
				}else{
					leafMoveDirection= false;
				}
			}
			catch (Exception e) {
			}

			try {
				// Each surface change starts with an empty list; loadFlowerBackground above has
				// just recycled the bitmap the old leaves used.
				leaves = new ArrayList<Leaf>();
			}
			catch (Exception e) {
			}

			// onTouchEvent forwards to this detector, whose onDown reads leaves, which exists from
			// the step above.
			this.gestureDetector = new GestureDetector(this);

			// Draws once now; the loop continues only if visible is already true, otherwise
			// onVisibilityChanged starts it later.
			drawToSurface();
		}

		@Override
		public final void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public final void onSurfaceDestroyed(SurfaceHolder holder) {
			// With visible false, drawToSurface no longer reschedules, and removing the pending
			// post stops the loop at once.
			super.onSurfaceDestroyed(holder);
			this.visible = false;
			this.handler.removeCallbacks(this.drawRunnable);
		}

		@Override
		public final void onTouchEvent(MotionEvent event) {

			// Only a move sets the cursor position; down, up and cancel all reset it.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				this.pointx = event.getX();
				this.pointy = event.getY();
			} else {
				this.pointx = -1.0F;
				this.pointy = -1.0F;
			}

			// Every event goes to the gesture detector, which calls onDown for a down event; the
			// detector exists only after onSurfaceChanged.
			this.gestureDetector.onTouchEvent(event);
			super.onTouchEvent(event);
		}

		/**
		 * Becoming visible draws at once and starts the loop through drawToSurface; becoming
		 * hidden removes the pending frame, and visible false keeps any later draw from
		 * rescheduling.
		 */
		@Override
		public final void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				drawToSurface();
			} else {
				this.handler.removeCallbacks(this.drawRunnable);
			}
		}

		/**
		 * The same listener is registered on "cube2settings" in the constructor and on the default
		 * preferences in onCreate. It runs for a change in either store and reads each key from
		 * the store that holds it: the wallpaper keys from the prefs field ("cube2settings"), the
		 * leaf keys from the default preferences. It ignores both arguments, so null is allowed.
		 */
		@Override
		public final void onSharedPreferenceChanged(SharedPreferences changed,
				String key) {
			SharedPreferences leafPrefs = PreferenceManager.getDefaultSharedPreferences(HuntFallWallpaper.this);
			String shape = prefs.getString("cube2_shape", "lipsch1");
			String backgroundSetting = prefs.getString("set_background", "back31");
			String sound = prefs.getString("set_sound", "Mute");
			String imageChoice = prefs.getString("ownkiss", "cube");
			String name = prefs.getString("name", "Darling");
			// Taken even when empty, unlike the fields below; loadBitmaps then matches no clock
			// name and keeps the clock image chosen earlier in that method.
			clockChoice = prefs.getString("set_clock", "clock31");

			// An empty stored value keeps the current field; the next non-empty value replaces it.
			// The same holds for soundChoice below.
			if (backgroundSetting.length() > 0) {
				this.backgroundColor = backgroundSetting;
			}
			if (sound.length() > 0) {
				this.soundChoice = sound;
			}
			// backgroundChoice takes the "ownkiss" value, read by drawDecorations for "shake" and
			// by loadBitmaps for the overlay.
			if (imageChoice.length() > 0) {
				this.backgroundChoice = imageChoice;
			}
			// The fields above must be set before this task starts, since it reads
			// backgroundChoice, clockChoice and the screen size from its worker thread; each
			// preference change starts one more task.
			tickCount = 0;
			new ResourceTask().execute(new String[]{" "});

			String flower = leafPrefs.getString("flower","0");
			if (flower.equals("0")) {
				showLeaves = true;
			}else{
				showLeaves = false;
			}
			String leafDirection = leafPrefs.getString("leaf_moving_direction","0");
			if (leafDirection.equals("0")) {
				leafMoveDirection= true;
			}else{
				leafMoveDirection= false;
			}

			// When leaves is still null, as on the constructor's call, clear throws after the
			// background reload, and the catch skips the handler swap below.
			try {
				String backgroundName = prefs.getString("flowerbg", "5");
				loadFlowerBackground(backgroundName);
				this.handler.removeMessages(0);
				// Clearing removes every leaf built with the background recycled by the call
				// above; new leaves take the new one.
				leaves.clear();
				// The new handler replaces the field, so later frames and removeCallbacks go to
				// it; removeMessages above reached only the previous one.
				handler= new WallpaperMessageHandler();
				handler.sendEmptyMessage(0);
			}
			catch (Exception e) {
			}

			try {
				// Scaling to size 0 throws before the first surface change, and the catch leaves the
				// freshly decoded robot unscaled.
				if(backgroundColor.length()>0){
					// The default "back31" decodes the robot again and scales it to the screen.
					if (backgroundColor.equals("back31")) {
						robotBitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.android_robot_200);
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap,HuntFallWallpaper.this.screenWidth,HuntFallWallpaper.this.screenHeight,true);
					}
				}
			} catch(Exception e){}

			// Get a handle to representations of our points

			Resources resources = getResources();
			// Looked up by name; a missing array gives id 0, and getStringArray then throws, which
			// nothing here catches.
			int pointResourceId = resources.getIdentifier("cubepoints",
					"array", getPackageName());
			int lineResourceId = resources.getIdentifier("cubelines", "array",
					getPackageName());

			// Get the raw definitions

			String[] cubeCornerStrings = resources
					.getStringArray(pointResourceId);
			int pointCount = cubeCornerStrings.length;

			this.cubePoints = new CubePoint[pointCount];
			this.transformedPoints = new CubePoint[pointCount];

			for (int i = 0; i < pointCount; i++) {
				this.cubePoints[i] = new CubePoint();
				this.transformedPoints[i] = new CubePoint();

				// Each entry must be three numbers split by single spaces, such as "100 -100 100"
				// giving (100, -100, 100); fewer parts or a double space make parsing throw.
				String[] parts = cubeCornerStrings[i].split(" ");

				this.cubePoints[i].pointX = Float.valueOf(parts[0]);
				this.cubePoints[i].pointY = Float.valueOf(parts[1]);
				this.cubePoints[i].pointZ = Float
						.valueOf(parts[2]);
			}

			// Do the same type of processing for lines

			String[] edgeStrings = resources.getStringArray(lineResourceId);
			int edgeCount = edgeStrings.length;

			this.cubeLines = new CubeLine[edgeCount];

			for (int i = 0; i < edgeCount; i++) {
				this.cubeLines[i] = new CubeLine();

				// Each entry must hold two integers split by a single space, or Integer.valueOf
				// throws; only the number of entries is kept, as cubeLines.length.
				String[] parts = edgeStrings[i].split(" ");

				Integer.valueOf(parts[0]).intValue();
				Integer.valueOf(parts[1]).intValue();
			}
		}

		/**
		 * Like onFling, it takes no action and returns false.
		 */
		@Override
		public final boolean onScroll(MotionEvent e1,
				MotionEvent e2, float distanceX,
				float distanceY) {
			return false;
		}

		/**
		 * Worker thread for asynchronously loading images.
		 */
		public final class ResourceTask extends AsyncTask {

			@Override
			public final void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public final Object doInBackground(Object[] params) {
				// Runs loadBitmaps off the main thread and returns null; results reach the engine
				// by direct writes to its bitmap fields rather than through onPostExecute.
				this.loadBitmaps();
				return null;
			}

			@Override
			public final void onProgressUpdate(Object[] values) {
				Log.d("ANDRO_ASYNC", (String)((String[])values)[0]);
			}

			@Override
			public final void onPostExecute(Object result) {
			}

			/**
			 * Rebuilds bitmaps in order: the clock image scaled to the screen, the overlay chosen
			 * by backgroundChoice, the clock image chosen by clockChoice, and the seven shake
			 * frames. After the main try it sets the robot to the overlay and loads two ray images
			 * from "cube2settings". An exception in the main try skips every later step inside it.
			 * Before the first surface change the size is 0, so the opening scale throws and only
			 * the robot assignment takes effect.
			 */
			public final void loadBitmaps() {
				try {
					clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth,screenHeight, true);

					// Each branch from "bg31" to "bg330" runs the same steps with a different
					// overlay: scale the robot, decode and scale the overlay, and reset
					// clockBackground to scaled bg1. The suffix after "bg3" names the n image,
					// except "bg325", which uses the resource bg.
					if(backgroundChoice.equals("bg31")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n1);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg32")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n2);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg33")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n3);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg34")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n4);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg35")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n5);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg36")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n6);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg37")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n7);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg37")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n7);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg38")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n8);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg39")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n9);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg310")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n10);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg311")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n11);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg312")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n12);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg313")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n13);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg314")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n14);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg315")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n15);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg316")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n16);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg317")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n17);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg318")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n18);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg319")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n19);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg320")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n20);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg321")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n21);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg322")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n22);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg323")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n23);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg324")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n24);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg325")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg326")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n26);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg327")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n27);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg328")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n28);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg329")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n29);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else if(backgroundChoice.equals("bg330")) {
						robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
						backgroundOverlay = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.n30);
						backgroundOverlay = Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);
						clockBackground = BitmapFactory.decodeResource
								(outerWallpaper().getResources(),R.drawable.bg1);
						clockBackground = Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
					} else {
						// any other choice is treated as a picture file path
						try{
							// Values of three characters or fewer, such as "no", skip decodeFile
							// and rescale the current overlay. Longer values are read as a file
							// path; one that is not a readable image makes decodeFile return null,
							// the scaling then throws, and the catch below uses the scaled robot
							// instead.
							if(backgroundChoice.length()>3){
								backgroundOverlay = BitmapFactory.decodeFile(backgroundChoice);
							}

							backgroundOverlay= Bitmap.createScaledBitmap(backgroundOverlay, screenWidth, screenHeight, true);

						}catch(Exception e){

							// In this case the overlay becomes the same bitmap object as the
							// robot.
							robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth,screenHeight, true);
							backgroundOverlay = robotBitmap;
						}
					}

					try {
						// Overrides the bg1 set above when clockChoice names "clock32" to
						// "clock314"; an unmatched name keeps the current clock image. Its own
						// catch keeps a failure here from skipping the shake frames.
						if(clockChoice.equals("clock31")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg1);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock32")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg2);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock33")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg3);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock34")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg4);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock35")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg5);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock36")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg6);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock37")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg7);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock38")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg8);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock39")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg9);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock310")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg10);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock311")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg11);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock312")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg12);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock313")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg13);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}else if(clockChoice.equals("clock314")){
							clockBackground = BitmapFactory.decodeResource
									(outerWallpaper().getResources(),R.drawable.bg14);
							clockBackground=Bitmap.createScaledBitmap(clockBackground, screenWidth, screenHeight, true);
						}
					} catch (Exception e){}

					// These are the seven images chosen by shakeFrameIndex 0..6 in drawDecorations, all
					// scaled to the screen.
					shakeDefault = BitmapFactory.decodeResource
							(outerWallpaper().getResources(),R.drawable.n5);
					shakeFrame1 = BitmapFactory.decodeResource
							(outerWallpaper().getResources(),R.drawable.n3);
					shakeFrame2 = BitmapFactory.decodeResource
							(outerWallpaper().getResources(),R.drawable.n4);
					shakeFrame3 = BitmapFactory.decodeResource
							(outerWallpaper().getResources(),R.drawable.n14);
					shakeFrame4 = BitmapFactory.decodeResource
							(outerWallpaper().getResources(),R.drawable.n17);
					shakeFrame5 = BitmapFactory.decodeResource
							(outerWallpaper().getResources(),R.drawable.n19);
					shakeFrame6 = BitmapFactory.decodeResource
							(outerWallpaper().getResources(),R.drawable.n11);
					// Each frame is scaled to the screen so it sits at the robot's corner like the
					// other full-screen layers.
					shakeDefault = Bitmap.createScaledBitmap(shakeDefault, screenWidth, screenHeight,
							true);
					shakeFrame1 = Bitmap.createScaledBitmap(shakeFrame1, screenWidth, screenHeight,
							true);
					shakeFrame2 = Bitmap.createScaledBitmap(shakeFrame2, screenWidth, screenHeight,
							true);
					shakeFrame3 = Bitmap.createScaledBitmap(shakeFrame3, screenWidth, screenHeight,
							true);
					shakeFrame4 = Bitmap.createScaledBitmap(shakeFrame4, screenWidth, screenHeight,
							true);
					shakeFrame5 = Bitmap.createScaledBitmap(shakeFrame5, screenWidth, screenHeight,
							true);
					shakeFrame6 = Bitmap.createScaledBitmap(shakeFrame6, screenWidth, screenHeight,
							true);
				} catch (Exception e) {
				}

				// Runs after the main try whatever happened inside it, so the robot layer and the
				// overlay become one bitmap and drawDecorations draws that image twice.
				robotBitmap = backgroundOverlay;

				try {
					SharedPreferences settings = outerWallpaper().getSharedPreferences("cube2settings",
							Context.MODE_PRIVATE);
					// Defaults are "1" for the first ray image and "2" for the second, matching
					// the loading and loading2 images decoded in the constructor.
					String flowerRays = settings.getString("flowerrays", "1");
					String flower2Rays = settings.getString("flower2rays", "2");

					// An id of 0 means no choice matched, and the current image stays; choice "6"
					// maps to transp rather than a loading image.
					int raysId = 0;
					if (flowerRays.equals("1")) {
						raysId = R.drawable.loading;
					} else if (flowerRays.equals("2")) {
						raysId = R.drawable.loading2;
					} else if (flowerRays.equals("3")) {
						raysId = R.drawable.loading3;
					} else if (flowerRays.equals("4")) {
						raysId = R.drawable.loading4;
					} else if (flowerRays.equals("5")) {
						raysId = R.drawable.loading5;
					} else if (flowerRays.equals("6")) {
						raysId = R.drawable.transp;
					} else if (flowerRays.equals("7")) {
						raysId = R.drawable.loading7;
					} else if (flowerRays.equals("8")) {
						raysId = R.drawable.loading8;
					} else if (flowerRays.equals("9")) {
						raysId = R.drawable.loading9;
					} else if (flowerRays.equals("10")) {
						raysId = R.drawable.loading10;
					} else if (flowerRays.equals("11")) {
						raysId = R.drawable.loading11;
					} else if (flowerRays.equals("12")) {
						raysId = R.drawable.loading12;
					} else if (flowerRays.equals("13")) {
						raysId = R.drawable.loading13;
					} else if (flowerRays.equals("14")) {
						raysId = R.drawable.loading14;
					} else if (flowerRays.equals("15")) {
						raysId = R.drawable.loading15;
					} else if (flowerRays.equals("16")) {
						raysId = R.drawable.loading16;
					} else if (flowerRays.equals("17")) {
						raysId = R.drawable.loading17;
					} else if (flowerRays.equals("18")) {
						raysId = R.drawable.loading18;
					} else if (flowerRays.equals("19")) {
						raysId = R.drawable.loading19;
					} else if (flowerRays.equals("20")) {
						raysId = R.drawable.loading20;
					} else if (flowerRays.equals("21")) {
						raysId = R.drawable.loading21;
					} else if (flowerRays.equals("22")) {
						raysId = R.drawable.loading22;
					} else if (flowerRays.equals("23")) {
						raysId = R.drawable.loading23;
					} else if (flowerRays.equals("24")) {
						raysId = R.drawable.loading24;
					}
					if (raysId != 0) {
						Bitmap rays = BitmapFactory.decodeResource(outerWallpaper().getResources(), raysId);
						// Square at half the screen width, so a 1080 px wide screen gives 540 x
						// 540.
						flowerPetalA = Bitmap.createScaledBitmap(rays, screenWidth / 2, screenWidth / 2, true);
					}

					// choices 15 to 24 use the full width, the others 90% of it
					int rays2Id = 0;
					boolean fullSize = false;
					if (flower2Rays.equals("1")) {
						rays2Id = R.drawable.loading;
					} else if (flower2Rays.equals("2")) {
						rays2Id = R.drawable.loading2;
					} else if (flower2Rays.equals("3")) {
						rays2Id = R.drawable.loading3;
					} else if (flower2Rays.equals("4")) {
						rays2Id = R.drawable.loading4;
					} else if (flower2Rays.equals("5")) {
						rays2Id = R.drawable.loading5;
					} else if (flower2Rays.equals("6")) {
						rays2Id = R.drawable.transp;
					} else if (flower2Rays.equals("7")) {
						rays2Id = R.drawable.loading7;
					} else if (flower2Rays.equals("8")) {
						rays2Id = R.drawable.loading8;
					} else if (flower2Rays.equals("9")) {
						rays2Id = R.drawable.loading9;
					} else if (flower2Rays.equals("10")) {
						rays2Id = R.drawable.loading10;
					} else if (flower2Rays.equals("11")) {
						rays2Id = R.drawable.loading11;
					} else if (flower2Rays.equals("12")) {
						rays2Id = R.drawable.loading12;
					} else if (flower2Rays.equals("13")) {
						rays2Id = R.drawable.loading13;
					} else if (flower2Rays.equals("14")) {
						rays2Id = R.drawable.loading14;
					} else if (flower2Rays.equals("15")) {
						rays2Id = R.drawable.loading15;
						fullSize = true;
					} else if (flower2Rays.equals("16")) {
						rays2Id = R.drawable.loading16;
						fullSize = true;
					} else if (flower2Rays.equals("17")) {
						rays2Id = R.drawable.loading17;
						fullSize = true;
					} else if (flower2Rays.equals("18")) {
						rays2Id = R.drawable.loading18;
						fullSize = true;
					} else if (flower2Rays.equals("19")) {
						rays2Id = R.drawable.loading19;
						fullSize = true;
					} else if (flower2Rays.equals("20")) {
						rays2Id = R.drawable.loading20;
						fullSize = true;
					} else if (flower2Rays.equals("21")) {
						rays2Id = R.drawable.loading21;
						fullSize = true;
					} else if (flower2Rays.equals("22")) {
						rays2Id = R.drawable.loading22;
						fullSize = true;
					} else if (flower2Rays.equals("23")) {
						rays2Id = R.drawable.loading23;
						fullSize = true;
					} else if (flower2Rays.equals("24")) {
						rays2Id = R.drawable.loading24;
						fullSize = true;
					}
					if (rays2Id != 0) {
						Bitmap rays2 = BitmapFactory.decodeResource(outerWallpaper().getResources(), rays2Id);
						// Always square: a 1080 px wide screen gives 1080 at full size and
						// (int)(972.0) = 972 otherwise.
						int size = fullSize ? screenWidth : (int) (screenWidth * 0.9);
						flowerPetalB = Bitmap.createScaledBitmap(rays2, size, size, true);
					}
				} catch (Exception e) {
				}
			}
		}

		/**
		 * Returns the enclosing service, which ResourceTask uses for resources and the
		 * "cube2settings" store.
		 */
		final HuntFallWallpaper outerWallpaper() {
			return HuntFallWallpaper.this;
		}
	}
}
