/*
 * Android IInterface callback with one string-message method and one completion method.
 */
package ads.internal;

import android.os.IInterface;

public interface AdCallback extends IInterface {

    void onMessage(String str);

    void onComplete();
}
