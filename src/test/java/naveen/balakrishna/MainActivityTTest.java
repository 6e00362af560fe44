/*
 * Tests the text-entry screen. OK finishes with the typed text in a result extra, and Help opens
 * the help screen for the language chosen in the spinner.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTTest {

    /** The OK and Help row under the text field. */
    private static ViewGroup buttons(MainActivityT a) {
        // The row is taken as the third child of the text field's parent, so it depends on that
        // child order; within the row, child 0 is OK and child 1 is Help.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.card_text).getParent()).getChildAt(2);
    }

    @Test
    public void okReturnsTheTypedTextAsHindi() {
        MainActivityT a = Robolectric.setupActivity(MainActivityT.class);
        ((EditText) a.findViewById(R.id.card_text)).setText("Jai Shri Krishna");
        buttons(a).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The typed text comes back unchanged under the extra "hindi".
        assertEquals("Jai Shri Krishna", shadowOf(a).getResultIntent().getStringExtra("hindi"));
    }

    @Test
    public void helpOpensTheHelpOfTheChosenLanguage() {
        MainActivityT a = Robolectric.setupActivity(MainActivityT.class);
        ((Spinner) a.findViewById(R.id.language)).setSelection(1);
        buttons(a).getChildAt(1).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(HelpMainActivityT.class.getName(), help.getComponent().getClassName());
        // "paramName" is the extra the help screen reads to choose its text.
        assertEquals("Telugu", help.getStringExtra("paramName"));
    }
}
