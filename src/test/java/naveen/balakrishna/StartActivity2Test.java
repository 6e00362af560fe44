/*
 * Covers the splash delay and StartActivity2's buttons: start (with and without
 * READ_MEDIA_IMAGES), share, more, privacy, the exit dialog and the native ad frame. Every test
 * starts with both static ad fields on InterstitialAdHelper cleared, and start() idles the main
 * looper so work posted during setup has run before the test looks.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivity2Test {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These fields are static and outlive one activity, so they are reset to keep a previous
        // test's ads from changing this one.
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.nativeAd = null;
    }

    private StartActivity2 start() {
        StartActivity2 activity = Robolectric.setupActivity(StartActivity2.class);
        // Runs whatever creation posted to the main looper, such as loading the native ad that the
        // last test reads.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void splashOpensStartActivity2AfterItsDelay() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Nothing starts before the delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the looper clock by three seconds runs the delayed start; the splash also
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(StartActivity2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithPermissionOpensTheMenuAfterTheInterstitial() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartActivity2 activity = start();
        activity.findViewById(R.id.llstart).performClick();
        // The menu is reached even though setUp left interstitialAd null.
        assertEquals(Activity_Main_Dialpad_Selection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutPermissionAsksForItAndStays() {
        StartActivity2 activity = start();
        activity.findViewById(R.id.llstart).performClick();
        // Robolectric records a permission request as a started activity with this action. The
        // null that follows shows the click started nothing else, so the menu did not open.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void deniedMediaPermissionAsksAgainOrWithNoRationaleOpensTheMenu() {
        StartActivity2 activity = start();
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With a rationale to show, the denied result shows a dialog and opens nothing.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(media[0], true);
        activity.onRequestPermissionsResult(1, media, denied);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no rationale, the same denial still opens the menu, so a permanently denied user is
        // not stuck on this screen.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(media[0], false);
        activity.onRequestPermissionsResult(1, media, denied);
        assertEquals(Activity_Main_Dialpad_Selection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsBanner1WithTheStoreLink() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartActivity2 activity = start();
        activity.findViewById(R.id.llshare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The share text ends with the store details link for the naveen.balakrishna package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=naveen.balakrishna"));
        // EXTRA_STREAM carries the shared image.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moreOpensTheStorePageAndPrivacyOpensTheReader() {
        StartActivity2 activity = start();
        activity.findViewById(R.id.llmore).performClick();
        assertEquals(Uri.parse("market://details?id=naveen.balakrishna"), shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(R.id.llprivacy).performClick();
        assertEquals(CurlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToExitNoStaysYesCloses() {
        StartActivity2 activity = start();
        // Back shows a confirmation dialog instead of finishing at once.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNo).performClick();
        // No dismisses the dialog and leaves the activity running; Yes, below, finishes it.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdShowsInItsFrameReplacingTheOneBefore() {
        StartActivity2 activity = start();
        FrameLayout frame = activity.findViewById(R.id.native_frame);
        NativeAd first = InterstitialAdHelper.nativeAd;
        assertNotNull(first);
        // The loaded ad was placed in native_frame as a NativeAdView.
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);

        // A second StartActivity2 loads its own ad. That destroys the ad kept in the static field,
        // and the first activity's frame still holds exactly one child.
        Robolectric.setupActivity(StartActivity2.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isDestroyed());
        assertEquals(1, frame.getChildCount());
    }
}
