/*
 * Turns accelerometer readings into a one-shot event after a shake has stopped, then picks a new
 * shake frame on the callback. Strong readings keep refreshing lastShakeTime, and the first calm
 * reading more than 500 ms later triggers and clears it.
 */
package naveen.balakrishna;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public final class ShakeDetector {

  public ShakeCallback callback = null;
    public long lastShakeTime = 0;
    public double threshold = 150.26623030440192;
public ShakeDetector(Context context, ShakeCallback callback) {
  this.callback = callback;
  SensorManager sensorMgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    sensorMgr.registerListener(listener, sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
      SensorManager.SENSOR_DELAY_UI);
}

/**
 * Field initializers run before the constructor body, so this listener is already set when the
 * constructor registers it.
 */
public SensorEventListener listener = new SensorEventListener() {
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // ignore
  }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            // The sum of squared axis values is compared directly with threshold, which is in the
            // same squared units, so no square root is needed.
            double acceleration = (double) (values[0] * values[0]) + (double) (values[1] * values[1]) + (double) (values[2] * values[2]);
            if (acceleration > threshold) {
                lastShakeTime = SystemClock.uptimeMillis();
            } else {
                long currentTime = SystemClock.uptimeMillis();
                // For example, take a strong reading at 1000 ms, then calm readings at 1400 and
                // 1600 ms. The gap of 400 is not over 500, so nothing happens. The gap of 600 is,
                // so the frame changes and lastShakeTime returns to 0, which stops any repeat
                // until the next strong reading.
                if (lastShakeTime > 0L && ((currentTime - lastShakeTime) > 500L)) {
                    lastShakeTime = 0L;
                    if (callback != null) {
                        // Pick a new random shake frame after the shake has settled
                        HuntFallWallpaper wallpaper = (HuntFallWallpaper) callback;
                        // The callback must be a HuntFallWallpaper or the cast fails. The new
                        // frame is one of 0..6.
                        wallpaper.shakeFrameIndex = wallpaper.random.nextInt(7);
                    }
                }
            }
        }
    }
};

  public static interface ShakeCallback { }
}
