// Stand-in for the ad SDK's internals.
package ads.internal;

import java.util.regex.Pattern;

public final class ScoreRules {
    public static final Pattern PATTERN = null;
}
