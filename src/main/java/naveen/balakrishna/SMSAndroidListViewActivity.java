/*
 * Fills a ListView from the sms_messages string array and sends the tapped text as a plain-text
 * ACTION_SEND. The same array backs the adapter and is read by the click listener.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists short messages; tapping one hands its text on to another app through a chooser.
 */
public class SMSAndroidListViewActivity extends Activity {

	public ListView listView;
	/**
	 * The adapter is built over this same array, so a list position is also a direct index into
	 * it.
	 */
	public String[] messages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_list);
		messages = getResources().getStringArray(R.array.sms_messages);
		listView = (ListView) findViewById(R.id.sms_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// Index 2 in the list is messages[2]; only the text is sent, with no subject or
				// recipient.
				intent.putExtra(Intent.EXTRA_TEXT, messages[position]);
				// Wrapping the intent in createChooser makes the system ask every time which app
				// should receive the text.
				startActivity(Intent.createChooser(intent, "Share message using"));
			}
		});
	}
}
