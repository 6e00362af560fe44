// Stand-in for the ad SDK's internals.
package ads.internal;

public final class CustomAsset {
    public int type;
    public String name;
    public String text;
    public CustomImage image;
}
