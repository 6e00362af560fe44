/*
 * Tests the theme picker grid and holds two helpers the other picker tests share. tap clicks a
 * grid cell and reads back what it stored, and assertPreviewOpened checks that the last started
 * activity is the wallpaper preview.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBgTest {

    /**
     * Asserts that the activity's last start is the live-wallpaper preview of HuntFallWallpaper.
     * The action is not checked: the callers change it on the same Intent after starting it, and
     * Robolectric keeps that Intent rather than a copy as the system would.
     */
    static void assertPreviewOpened(android.app.Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each start can be
        // asserted only once.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, HuntFallWallpaper.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /**
     * Clicks the cell at position through the grid, using a view built by its adapter. It then
     * returns the value stored under key in "cube2settings", or null if nothing was stored there.
     */
    static String tap(android.app.Activity activity, int position, String key) {
        GridView grid = Activity_Main_Dialpad_SelectionTest.onScreen(activity.findViewById(R.id.gridview));
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void pickingAThemeStoresItSpeaksAndOpensThePreview() {
        MainActivityBg activity = Robolectric.setupActivity(MainActivityBg.class);
        // The grid shows 30 themes.
        assertEquals(30, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());

        // Cell 4 stores "bg35" under "ownkiss", the key the wallpaper reads for its background.
        assertEquals("bg35", tap(activity, 4, "ownkiss"));
        assertEquals("Selected Theme Applies",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertPreviewOpened(activity);
    }

    @Test
    public void thePreviewNamesTheDeclaredWallpaperService() throws Exception {
        MainActivityBg activity = Robolectric.setupActivity(MainActivityBg.class);
        // The component is built from MainActivityBg's package name and the wallpaper's canonical
        // class name.
        ServiceInfo service = activity.getPackageManager().getServiceInfo(
                new ComponentName(MainActivityBg.class.getPackage().getName(),
                        HuntFallWallpaper.class.getCanonicalName()), 0);
        // A live wallpaper service must be declared with BIND_WALLPAPER for the system to bind it.
        assertEquals(Manifest.permission.BIND_WALLPAPER, service.permission);
    }
}
