/*
 * BubbleSettingsActivity is a preference screen. Its list preferences store their choice in the
 * default SharedPreferences and show a summary of the form prefix, ": ", then the chosen label.
 * Its image rows start the picture screens or a share chooser. The helpers drive it as a user
 * would: click finds the preference's position in the screen's root adapter and performs an item
 * click there, and choose then picks an entry in the dialog that opens.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BubbleSettingsActivityTest {

    /** Taps the screen's list row of the preference with this key. */
    private static void click(BubbleSettingsActivity activity, String key) {
        Preference preference = activity.findPreference(key);
        ListAdapter rows = activity.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Identity comparison works because the root adapter's items are the Preference
            // objects, at the same positions the list view shows.
            if (rows.getItem(i) == preference) {
                // The row view is passed as null; the position and id, both i, are what select the
                // preference.
                activity.getListView().performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no adapter row holds that preference, for example a preference that is
        // not on the screen.
        fail("no row for " + key);
    }

    /** Opens a list preference's dialog, lets it attach, and picks the entry at this index. */
    private static void choose(BubbleSettingsActivity activity, String key, int entry) {
        click(activity, key);
        // The first idle lets the dialog show before the latest dialog is read; the second lets
        // the picked value be stored and the summary refreshed.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String summary(BubbleSettingsActivity activity, String key) {
        return activity.findPreference(key).getSummary().toString();
    }

    private static String expected(BubbleSettingsActivity activity, int prefix, int label) {
        // Builds the summary the screen should show, for example the number prefix, ": ", then the
        // normal label.
        return activity.getString(prefix) + ": " + activity.getString(label);
    }

    @Test
    public void leafNumberSummaryFollowsTheChosenNumber() {
        BubbleSettingsActivity activity = Robolectric.setupActivity(BubbleSettingsActivity.class);
        // With nothing stored yet, the summary shows the normal label.
        assertEquals(expected(activity, R.string.leaf_number_summary_prefix, R.string.leaf_number_normal),
                summary(activity, "leaf_number"));
        // Dialog entries are indexed from 0; the first entry stores "100" and switches the summary
        // to the many label.
        choose(activity, "leaf_number", 0);
        assertEquals("100", PreferenceManager.getDefaultSharedPreferences(activity).getString("leaf_number", null));
        assertEquals(expected(activity, R.string.leaf_number_summary_prefix, R.string.leaf_number_many),
                summary(activity, "leaf_number"));
    }

    @Test
    public void speedDirectionAndFlowerSummariesFollowTheirChoices() {
        BubbleSettingsActivity activity = Robolectric.setupActivity(BubbleSettingsActivity.class);
        // Speed entry 0 is expected to give the fast label, direction entry 1 the upward label,
        // and flower entry 1 the downward label.
        choose(activity, "leaf_falling_speed", 0);
        choose(activity, "leaf_moving_direction", 1);
        choose(activity, "flower", 1);
        assertEquals(expected(activity, R.string.leaf_falling_speed_summary_prefix, R.string.leaf_speed_fast),
                summary(activity, "leaf_falling_speed"));
        assertEquals(expected(activity, R.string.leaf_moving_direction_summary_prefix, R.string.leaf_direction_upward),
                summary(activity, "leaf_moving_direction"));
        assertEquals(expected(activity, R.string.leaf_fall_summary_prefix, R.string.leaf_sound_downward),
                summary(activity, "flower"));
    }

    @Test
    public void openingShowsTheChoicesStoredInTheDefaultStore() {
        // Values are committed before the activity exists, so the opening summaries must come from
        // the store: "20" gives few, "50" slow, and "1" upward and downward.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("leaf_number", "20").putString("leaf_falling_speed", "50")
                .putString("leaf_moving_direction", "1").putString("flower", "1").commit();
        BubbleSettingsActivity activity = Robolectric.setupActivity(BubbleSettingsActivity.class);
        assertEquals(expected(activity, R.string.leaf_number_summary_prefix, R.string.leaf_number_few),
                summary(activity, "leaf_number"));
        assertEquals(expected(activity, R.string.leaf_falling_speed_summary_prefix, R.string.leaf_speed_slow),
                summary(activity, "leaf_falling_speed"));
        assertEquals(expected(activity, R.string.leaf_moving_direction_summary_prefix, R.string.leaf_direction_upward),
                summary(activity, "leaf_moving_direction"));
        assertEquals(expected(activity, R.string.leaf_fall_summary_prefix, R.string.leaf_sound_downward),
                summary(activity, "flower"));
    }

    @Test
    public void eachImageRowOpensItsScreenOrTheShareChooser() {
        BubbleSettingsActivity activity = Robolectric.setupActivity(BubbleSettingsActivity.class);
        String[] keys = {"bgT", "bgGD", "bgR", "bgR2", "flowerstyle"};
        Class<?>[] screens = {MainActivityBg.class, MainActivityGd.class, MainActivityR.class,
                MainActivityR2.class, MainActivityF.class};
        for (int i = 0; i < keys.length; i++) {
            click(activity, keys[i]);
            // The key is the failure message, naming the row that opened the wrong screen; each
            // read removes the intent, so the next pass sees only its own tap.
            assertEquals(keys[i], screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click(activity, "sharing");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the prefix string followed directly by the content string, with no
        // separator.
        assertEquals(activity.getString(R.string.share_text_prefix) + activity.getString(R.string.share_text_content),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void imageRowsShowTheirIconAndTitle() {
        BubbleSettingsActivity activity = Robolectric.setupActivity(BubbleSettingsActivity.class);
        // getView inflates the row anew, so the custom layout's recommend_image and recommend_text
        // views can be checked without scrolling the list.
        View row = activity.findPreference("bgT").getView(null, activity.getListView());
        ImageView icon = row.findViewById(R.id.recommend_image);
        assertEquals(R.drawable.icon200, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.set_as_bg),
                ((TextView) row.findViewById(R.id.recommend_text)).getText().toString());
    }
}
