package ads.internal;

/**
 * A null result passes, but any non-ResultPayload object throws ClassCastException.
 */
public final class ResultListener implements Callback {
    @Override // ads.internal.Callback
    public final void onResult(Object obj) {
        // Only checks the result's type.
        ResultPayload payload = (ResultPayload) obj;
    }
}
