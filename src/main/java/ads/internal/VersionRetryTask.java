/*
 * Runs one fetch attempt for the app's own package name and version code, stores the result on the
 * SignalCollector, then asks it to schedule attempt retryCount + 1 unless the result is complete.
 * The attempt number doubles as a delay, so attempt n sleeps n seconds first. Attempt 4 schedules
 * nothing, capping the chain at five attempts starting from 0.
 */
package ads.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Fetches the signals for the app's package after a delay and schedules a retry while they are incomplete.
 */
public final class VersionRetryTask implements Runnable {

  public final SignalCollector owner;
  public final int retryCount;

  @Override
  public final void run() {
    SignalCollector integrityTokenRequester = this.owner;
    int retryCount = this.retryCount;
    if (retryCount > 0) {
      try {
        // An interrupt ends the sleep early and the fetch goes ahead.
        Thread.sleep(retryCount * 1000);
      } catch (InterruptedException ex) {

      }
    }
    AppSignals integrityTokenResponse;

    try {
      PackageInfo packageInfo = integrityTokenRequester.context.getPackageManager().getPackageInfo(integrityTokenRequester.context.getPackageName(), 0);
      Context context = integrityTokenRequester.context;
      integrityTokenResponse = SignalFetcher.fetch(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));

    } catch (Throwable ex) {
      // Any failure, including a missing package, stores null, which counts as incomplete and is
      // retried.
      integrityTokenResponse = null;
    }
    // Overwritten on every attempt, even with null.
    owner.latestSignals = integrityTokenResponse;
    if (retryCount < 4) {
      AppSignals integrityTokenResponse1 = integrityTokenResponse;
      if (integrityTokenResponse != null) {
        // Complete means a hash that differs from the fixed constant plus a status code that is
        // present and not -2; anything else falls through to the retry.
        if (integrityTokenResponse1.hasHash()
                && !integrityTokenResponse1.getHash().equals("0000000000000000000000000000000000000000000000000000000000000000")
                && integrityTokenResponse1.hasStatus() && integrityTokenResponse1.getStatus().hasCode()
                && integrityTokenResponse1.getStatus().getCode() != -2L) {
          return;
        }
      }

      integrityTokenRequester.scheduleFetch(this.retryCount + 1);
    }
  }

  public VersionRetryTask(SignalCollector owner, int retryCount) {
    this.owner = owner;
    this.retryCount = retryCount;
  }
}
