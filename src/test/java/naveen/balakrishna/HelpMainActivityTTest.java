/*
 * Checks that the help screen picks its text from the language passed in the "paramName" extra,
 * and falls back to the default help text for a name it has no layout for.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpMainActivityTTest {
    /**
     * Builds the help activity through its full start-up with the language in "paramName", then
     * returns the text of the help_text view after passing that view through onScreen.
     */
    private String helpShownFor(String language) {
        Intent intent = new Intent().putExtra("paramName", language);
        HelpMainActivityT activity = Robolectric.buildActivity(HelpMainActivityT.class, intent).setup().get();
        return Activity_Main_Dialpad_SelectionTest.onScreen((TextView) activity.findViewById(R.id.help_text)).getText().toString();
    }

    @Test
    public void showsTheLayoutNamedByParamName() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.help_telugu), helpShownFor("Telugu"));
    }

    @Test
    public void unknownNameKeepsTheDefaultLayout() {
        // Any name without a matching layout must leave help_default showing.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.help_default), helpShownFor("Klingon"));
    }
}
