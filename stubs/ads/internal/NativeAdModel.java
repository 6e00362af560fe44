// Stand-in for the ad SDK's internals.
package ads.internal;

import android.view.View;

import java.util.List;
import java.util.Map;

public final class NativeAdModel {
    public List images;
    public ImageInfo firstInfo;
    public ImageInfo secondInfo;
    public TrackingInfo tracking;
    public FrozenList muteReasons;
    public MuteReason defaultMuteReason;
    public AdWebView primaryWebView;
    public View primaryView;
    public WebVideoController videoController;
    public AdWebView secondaryWebView;
    public View secondaryView;
    public AdWebView tertiaryWebView;
    public Map<String, CustomImage> customImages;

    public void setCustomText(String name, String text) {
    }
}
