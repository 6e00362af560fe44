/*
 * The card text travels back as an extra on the result, so the caller must have started this
 * screen for a result to receive it.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Text screen of the card editor: the user types the card text and OK hands it back as the
 * "hindi" extra with RESULT_OK. Help opens the typing help for the chosen language.
 */
public class MainActivityT extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivityt);
	}

	/**
	 * This is a public method taking a View, so it can serve as a click handler; the text is
	 * returned exactly as typed, including an empty string.
	 */
	public void ok(View view) {
		EditText text = (EditText) findViewById(R.id.card_text);
		Intent data = new Intent();
		data.putExtra("hindi", text.getText().toString());
		setResult(RESULT_OK, data);
		finish();
	}

	public void help(View view) {
		Spinner language = (Spinner) findViewById(R.id.language);
		Intent intent = new Intent(this, HelpMainActivityT.class);
		// The spinner's current item is sent as text under "paramName" so the help screen knows
		// which language was chosen.
		intent.putExtra("paramName", language.getSelectedItem().toString());
		startActivity(intent);
	}
}
