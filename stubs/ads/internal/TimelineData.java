// Stand-in for the ad SDK's internals.
package ads.internal;

import android.util.Pair;

public abstract class TimelineData {
    public boolean isEmpty() {
        return false;
    }

    public void getWindow(int index, WindowInfo window, long positionProjectionUs) {
    }

    public void getPeriod(int index, PeriodInfo period, boolean setIds) {
    }

    public void getPeriodByUid(Object uid, PeriodInfo period) {
    }

    public int getIndexOfPeriod(Object uid) {
        return 0;
    }

    public Pair<Object, Long> getPeriodPosition(WindowInfo window, PeriodInfo period, int windowIndex, long positionUs) {
        return null;
    }
}
