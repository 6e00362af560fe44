// Stand-in for the ad SDK's internals.
package ads.internal;

import org.json.JSONObject;

public final class NativeAdJsonParser {
    public static MuteReason parseMuteReason(JSONObject json) {
        return null;
    }
}
