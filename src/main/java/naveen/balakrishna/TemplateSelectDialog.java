/*
 * Lists fifteen shapes and returns the tapped row's index to the caller. Each row pairs a label
 * with its drawable. The result stays RESULT_CANCELED unless a row is tapped. A tap returns
 * RESULT_OK with an int extra "POSITION" from 0 to 14 and closes the screen.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class TemplateSelectDialog extends Activity {

    public ListView listView;
    /**
     * shapeNames and shapeImages must keep the same order and length. The adapter counts rows from
     * the names and reads images at the same position, so a shorter images array would throw on
     * the last rows.
     */
    public static final String[] shapeNames ={"Shape 1","Shape 2","Shape 3",
                                               "Shape 4","Shape 5","Shape 6",
                                               "Shape 7","Shape 8","Shape 9",
                                               "Shape 10","Shape 11","Shape 12",
                                               "Shape 13","Shape 14","Shape 15"};
    public static final Integer[] shapeImages ={R.drawable.sh1,R.drawable.sh2,R.drawable.sh3,
                                                 R.drawable.sh4,R.drawable.sh5,R.drawable.sh6,
                                                 R.drawable.sh7,R.drawable.sh8,R.drawable.sh9,
                                                 R.drawable.sh10,R.drawable.sh11,R.drawable.sh12,
                                                 R.drawable.sh13,R.drawable.sh14,R.drawable.sh15};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        setContentView(R.layout.cropselect_dialog);

        // Set result CANCELED in case the user backs out
        setResult(Activity.RESULT_CANCELED);
        listView = (ListView) findViewById(R.id.select_list);
        listView.setAdapter(new ShapeAdapter(TemplateSelectDialog.this,shapeNames,shapeImages));
        // Set the on click lister for the list items

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position is 0-based: tapping "Shape 3" returns 2.
                intent.putExtra("POSITION", position);
                // Set result and finish this Activity
                setResult(Activity.RESULT_OK, intent);
                finish();

            }

        });


    }

    public final class ShapeAdapter extends BaseAdapter {

        public Context context;
        public String[] names;
        public Integer[] images;


        public ShapeAdapter(Context context, String[] names, Integer[] images) {
            this.context = context;
            this.names = names;
            this.images = images;

        }

        @Override
        public int getCount() {
            // The row count comes from the names array only.
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; the click listener relies on position,
            // not on them.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Each call inflates a new row and ignores convertView, so no row view is reused while
            // scrolling.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row; the ListView adds the row itself.
            View rowView = inflater.inflate(R.layout.face_template_listivew_layout, parent, false);
            TextView textView = (TextView) rowView.findViewById(R.id.ft_face_template_label);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.ft_face_template_image);
            textView.setText(names[position]);
            imageView.setImageResource(images[position]);

            return rowView;
        }
    }
}
