/*
 * Lists the image files in a folder named after the app on external storage and shows them in a
 * list, opening a viewer for the tapped row. onCreate checks that storage is mounted and creates
 * the folder. It counts matching files in one pass and fills path and name arrays in a second. It
 * then starts a background task that builds the adapter and sets it on the list when done. The
 * static path array and count are shared state, and each click passes the whole path array with
 * the tapped position.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.devotional.GalleryAdapter;

import java.io.File;

public class GaleryList extends Activity {

	
	/**
	 * Static, so these outlive this activity instance; filePaths is handed whole to the viewer on
	 * every click.
	 */
	public static String[] filePaths;
	public static File[] files;
	public static int imageCount=0;
	public String[] fileNames;
	public File dir;
	public int i = 0;
	public ListView listView;
	public GalleryAdapter adapter;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.galerygridview_main);
		
		listView = (ListView) findViewById(R.id.listView1);	
		

		if (!Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// Alert user here
			Toast.makeText(GaleryList.this, "Error! No SDCARD Found!",
					Toast.LENGTH_LONG).show();
			// no listing, so the list shows no rows left from an earlier visit
			imageCount = 0;
		} else {
			String path = Environment.getExternalStorageDirectory() + "/"
					+ this.getString(R.string.app_name);
			dir = new File(path);
			dir.mkdirs();
		}

		if (dir != null && dir.isDirectory() == true) {

			files = dir.listFiles();
			// listFiles gives null for a folder that cannot be read; it is taken as empty.
			if (files == null) {
				files = new File[0];
			}
			// The first pass only counts matches so both arrays can be sized exactly; the suffix
			// test checks only all-lower or all-upper endings, so a name like a.Jpg is skipped.
			int j = 0;
			for (int k = 0; k < files.length; k++) {

				if (files[k].getName().endsWith(".jpg")
						|| files[k].getName().endsWith(".JPG")
						|| files[k].getName().endsWith(".PNG")
						|| files[k].getName().endsWith(".png")) 
				{
					j++;
				}
			}

			// finish() does not return early, so onCreate returns itself and no loading starts.
			if (j == 0) {
				// if there is no photo, say so and close this activity
				Toast.makeText(getApplicationContext(), "Album Empty",
						Toast.LENGTH_LONG).show();
				this.finish();
				return;
			}
			imageCount = 0;
			filePaths = new String[j];
			fileNames = new String[j];

			// The second pass repeats the same four-suffix test, so it fills exactly j slots; for
			// a folder holding a.jpg, notes.txt and b.PNG, j is 2 and the arrays hold a.jpg then
			// b.PNG in listFiles order.
			for (int l = 0; l < files.length; l++) {
				if (files[l].getName().endsWith(".jpg")
						|| files[l].getName().endsWith(".JPG")
						|| files[l].getName().endsWith(".PNG")
						|| files[l].getName().endsWith(".png")) {
					filePaths[i] = files[l].getAbsolutePath();
					fileNames[i] = files[l].getName();
					i++;
					imageCount++;
				}
			}

		}
		// The click listener is set right after the task starts and reads filePaths only when a
		// row is tapped.
		new GalleryLoadTask().execute();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent in = new Intent(GaleryList.this,
						GaleryListImageshow.class);
				// The row position is sent together with the full path array rather than a single
				// path.
				in.putExtra("pos", position);
				in.putExtra("patharr", filePaths);
				startActivity(in);
			}
		});

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{
	    // The back key closes the activity; returning false leaves the event marked as not
	    // handled.
	    if(keyCode == KeyEvent.KEYCODE_BACK ) 
	    {        
	    	try{
	    	    	listView.invalidate();
	    	}
	    	catch(Exception e){}
	    	this.finish();
	    }
	    return false;
	}
	/**
	 * Shows a progress dialog on the UI thread, builds the adapter on a worker thread, then
	 * attaches it and dismisses the dialog back on the UI thread.
	 */
	public final class GalleryLoadTask extends AsyncTask<Void, Void, Void> {

		  public ProgressDialog progressDialog = null;
		  
		  
		  @Override
		  public void onPreExecute() {		      
			  
		      progressDialog = ProgressDialog.show(GaleryList.this,null,"Loading ....");		 
		      super.onPreExecute();
		  }

		  @Override
		  public Void doInBackground(Void... params) {
			  // Only the adapter construction runs here, and setAdapter waits for onPostExecute
			  // because views must be touched on the UI thread.
			  adapter = new GalleryAdapter(GaleryList.this, filePaths, fileNames);			
			  return null;
		  }

		  @Override
		  public void onPostExecute(Void result) {
			  
			  listView.setAdapter(adapter);
			  progressDialog.dismiss();
		      super.onPostExecute(result);		      
		    }

		  /**
		   * The cancel and progress hooks only call the defaults, and nothing publishes progress.
		   */
		  @Override
		  public void onCancelled() {		      
		      super.onCancelled();
		  }

		  @Override
		  public void onProgressUpdate(Void... values) {
		      super.onProgressUpdate(values);
		  }

	}	

}
