/*
 * Tests the main menu screen through user-like clicks. onScreen lays the screen out, scrolls a
 * view into sight and fails unless part of it is really visible. clickText then clicks the first
 * view carrying a given text and returns the activity it started. Each menu entry must open its
 * own screen, wallpaper preview or store page. The shake button must flip the "ownkiss" preference
 * and its icon together.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Activity_Main_Dialpad_SelectionTest {

    /**
     * The live wallpaper component that the "Set live wallpaper" entry must put in its intent.
     */
    static final ComponentName WALLPAPER = new ComponentName("naveen.balakrishna", HuntFallWallpaper.class.getName());

    /**
     * Lays the screen out, scrolls the view into sight as a user would, and checks that part of it
     * is shown in the window, so that a user could tap it.
     */
    static <T extends View> T onScreen(T view) {
        shadowOf(Looper.getMainLooper()).idle();
        // The view asks its parents to bring its own rectangle into view; true asks for the move
        // to happen at once.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // All three checks are needed, because a view can be shown yet have no visible area inside
        // the window.
        assertTrue(view + " is not on screen", view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        return view;
    }

    static Intent clickText(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Only the first match is clicked, so a text used by two views tests whichever comes first
        // in the view tree.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        onScreen(found.get(0)).performClick();
        // getNextStartedActivity removes the intent from the queue, so each click's intent is read
        // once; it is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String target(Intent intent) {
        // A started intent is matched by its explicit class name; an implicit intent has no
        // component here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        Activity_Main_Dialpad_Selection menu = Robolectric.setupActivity(Activity_Main_Dialpad_Selection.class);
        assertEquals(AppsGallerySocial.class.getName(), target(clickText(menu, "Card maker")));
        assertEquals(MainActivityBg.class.getName(), target(clickText(menu, "Themes")));
        assertEquals(MainActivityGd.class.getName(), target(clickText(menu, "Clocks")));
        assertEquals(GaneshChalisa.class.getName(), target(clickText(menu, "Chalisa")));
        assertEquals(SMSAndroidListViewActivity.class.getName(), target(clickText(menu, "Messages")));
        assertEquals(BubbleSettingsActivity.class.getName(), target(clickText(menu, "Wallpaper settings")));
        // This entry opens a wallpaper preview, so the test checks the component extra rather than
        // the target class.
        assertEquals(WALLPAPER, clickText(menu, "Set live wallpaper").getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Rate opens the app's own store page, identified by its market URI.
        assertEquals(Uri.parse("market://details?id=naveen.balakrishna"), clickText(menu, "Rate").getData());
        onScreen(menu.findViewById(R.id.img_back)).performClick();
        assertEquals(StartActivity2.class.getName(), target(shadowOf(menu).getNextStartedActivity()));
    }

    @Test
    public void shakeButtonFlipsOwnkissAndItsIcon() {
        Activity_Main_Dialpad_Selection menu = Robolectric.setupActivity(Activity_Main_Dialpad_Selection.class);
        // Mode 0 is MODE_PRIVATE; the test reads the same "cube2settings" file the activity
        // writes.
        SharedPreferences prefs = menu.getSharedPreferences("cube2settings", 0);
        ImageView shake = menu.findViewById(R.id.moresha);
        // On a fresh start "ownkiss" is already "shake" and the icon is shakeoff, so the screen
        // sets both on create.
        assertEquals("shake", prefs.getString("ownkiss", null));
        assertEquals(R.drawable.shakeoff, shadowOf(shake.getDrawable()).getCreatedFromResId());

        // Each click swaps both the preference value and the icon: "shake" with shakeoff becomes
        // "bg31" with shakeon, and the next click swaps them back.
        shake.performClick();
        assertEquals("bg31", prefs.getString("ownkiss", null));
        assertEquals(R.drawable.shakeon, shadowOf(shake.getDrawable()).getCreatedFromResId());
        shake.performClick();
        assertEquals("shake", prefs.getString("ownkiss", null));
        assertEquals(R.drawable.shakeoff, shadowOf(shake.getDrawable()).getCreatedFromResId());
    }
}
