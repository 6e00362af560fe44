/*
 * Each step resolves the current intent to an activity class through the package manager. It then
 * builds and fully sets up that activity and runs the main looper for six simulated seconds.
 * Whatever intent that screen started becomes the next step. After the last step, print walks the
 * final window's view tree depth first, and the window is re-laid out at its own size and drawn
 * into a bitmap.
 */
package naveen.balakrishna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the app under Robolectric as a launcher does, or the activity
 * named by -Dactivity as `am start -n` would, follows the screens it opens on its own, then prints
 * the screen shown and, in native graphics mode, saves it as target/screen.png. Left out of the
 * test suite by the pom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no -Dactivity property given, the manifest's launch intent for this package is
        // used; otherwise an explicit intent for that class name.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        Activity shown = null;
        // each screen gets time to pass a splash delay; a screen it starts then takes its place
        for (int step = 0; intent != null && step < 5; step++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // The class is loaded by the name the manifest resolves to, and asSubclass throws if
            // that class is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its window
            // and views exist before the looper runs.
            shown = Robolectric.buildActivity(type, intent).setup().get();
            // The paused main looper's clock moves ahead six seconds, running every message posted
            // with a delay inside that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // getNextStartedActivity removes and returns the earliest intent the app started, so
            // only one follow-up screen is taken per step.
            intent = shadowOf(app).getNextStartedActivity();
            // An intent without a component is implicit and would go to another app, so following
            // stops and the current screen stays the one shown.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("asks another app: " + intent);
                intent = null;
            }
        }
        System.out.println("shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        print(root);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("no picture: the graphics mode draws no pixels");
            return;
        }
        // Measuring with EXACTLY at the decor's own size and laying out again fixes every child's
        // bounds before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png.getAbsolutePath());
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so returning here skips the
     * whole hidden subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // A Button is a TextView, so labelled buttons are printed by their text; views with empty
        // text fall through to the click-listener check.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof Button ? "button" : "text";
            System.out.println("  " + kind + ": " + ((TextView) view).getText());
        } else if (view.hasOnClickListeners()) {
            // A clickable view without an id prints an empty name; otherwise the entry name of its
            // id resource is printed.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  button: " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
