package naveen.balakrishna;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * iconRes and title must be set before the row is bound, since every onBindView reads them. The row
 * layout must contain recommend_image and recommend_text.
 */
public class BubbleImagePreference extends Preference {

	public ImageView imageView;
	public TextView textView;

	public int iconRes;
	public String title;

	public BubbleImagePreference(Context context) {
		super(context);
	}

	public BubbleImagePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BubbleImagePreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void onBindView(View view) {
		super.onBindView(view);

		imageView = (ImageView) view.findViewById(R.id.recommend_image);
		textView = (TextView) view.findViewById(R.id.recommend_text);

		imageView.setImageResource(iconRes);
		textView.setText(title);
	}

	/**
	 * false keeps this preference from storing any value in SharedPreferences.
	 */
	@Override
	public final boolean isPersistent() {
		return false;
	}

}
