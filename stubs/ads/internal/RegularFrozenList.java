// Stand-in for the ad SDK's internals.
package ads.internal;

public final class RegularFrozenList extends FrozenList {
    public static final RegularFrozenList EMPTY = null;
}
