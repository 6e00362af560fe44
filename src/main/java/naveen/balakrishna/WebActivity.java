/*
 * Shows the page from the privacy_url string in a WebView with JavaScript enabled. Links with http
 * or https load inside the view, and other schemes go to an external app. Load errors appear as a
 * toast, and back closes the screen rather than stepping back through page history.
 */
package naveen.balakrishna;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            // Non-web links are handed to other apps
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Schemes other than http and https, such as mailto: or market:, go to another
                // app. If no app can handle one, a toast says so and the page stays.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(WebActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Returning false lets the WebView load http and https links itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only a toast is added; the WebView keeps showing whatever it displays for the
                // failed load.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // The client is set before the first load, so links and errors on the first page also pass
        // through it.
        webView.loadUrl(getString(R.string.privacy_url));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
