// Stand-in for the ad SDK's internals.
package builders;

public final class BuilderToken {
}
