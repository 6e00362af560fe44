/*
 * Tests the home screen and the splash screen. Each home button or text entry opens its screen,
 * and the shake button's label tracks the "ownkiss" setting even when another screen changes it.
 * The splash opens the home screen after four seconds, or at once on back, and never twice.
 */
package naveen.balakrishna;

import static naveen.balakrishna.Activity_Main_Dialpad_SelectionTest.clickText;
import static naveen.balakrishna.Activity_Main_Dialpad_SelectionTest.onScreen;
import static naveen.balakrishna.Activity_Main_Dialpad_SelectionTest.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // Each click is followed by exactly one read of the next started activity, so every start
        // is checked in order.
        onScreen(home.findViewById(R.id.btn_gestureimage)).performClick();
        assertEquals(GestureImageActivity.class.getName(), target(shadowOf(home).getNextStartedActivity()));
        onScreen(home.findViewById(R.id.btn_imagemapgestureview)).performClick();
        assertEquals(SelectPhoto.class.getName(), target(shadowOf(home).getNextStartedActivity()));
        onScreen(home.findViewById(R.id.more)).performClick();
        assertEquals(Backs.class.getName(), target(shadowOf(home).getNextStartedActivity()));
        // These entries are reached by their text, and each call hands back the started intent.
        assertEquals(AppsGallerySocial.class.getName(), target(clickText(home, "Card maker")));
        assertEquals(GaleryList.class.getName(), target(clickText(home, "Album")));
        assertEquals(BubbleSettingsActivity.class.getName(), target(clickText(home, "Wallpaper settings")));
        // The live-wallpaper entry is checked by the component it names in its extra, not by a
        // target class.
        assertEquals(Activity_Main_Dialpad_SelectionTest.WALLPAPER, clickText(home, "Set live wallpaper").getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(SMSAndroidListViewActivity.class.getName(), target(clickText(home, "Messages")));
        // The store entry is checked by the data URI it opens.
        assertEquals(Uri.parse("market://details?id=naveen.balakrishna"), clickText(home, "Store page").getData());
    }

    @Test
    public void shakeLabelFollowsTheStoredValue() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Button shake = home.findViewById(R.id.moresha);
        // Before any click the label reads "Disable Shake: Off"; a click stores "bg31" and the
        // label turns to "Enable Shake: On".
        assertEquals("Disable Shake: Off", shake.getText().toString());
        onScreen(shake).performClick();
        assertEquals("bg31", home.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString("ownkiss", null));
        assertEquals("Enable Shake: On", shake.getText().toString());

        // another screen picks a theme: the label follows at once
        home.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit().putString("ownkiss", "shake").commit();
        // The label changed without a click, so the home screen reacts to the store itself.
        assertEquals("Disable Shake: Off", shake.getText().toString());
    }

    @Test
    public void splashActivityOpensMainActivityAfterFourSecondsOrOnBack() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // At 3900 ms, just under the four-second delay, nothing has started yet; 100 ms more
        // reaches the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));

        SplashActivity skipped = Robolectric.setupActivity(SplashActivity.class);
        // Back skips the wait and starts the home screen at once.
        skipped.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), target(shadowOf(skipped).getNextStartedActivity()));
        // Idling past the four seconds shows that the delayed start does not open the home screen
        // a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, shadowOf(skipped).getNextStartedActivity());
        assertTrue(skipped.isFinishing());
    }
}
