// Stand-in for the ad SDK's internals.
package ads.internal;

public class TaskRunnerModule {
    public TaskRunner provideTaskRunner() {
        return null;
    }
}
