/*
 * Tracks the activity that an Application most recently created or resumed, and clears it to null
 * when any activity pauses. The constructor registers the listener at once, and
 * reregisterCallbacks swaps in a fresh one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class CurrentActivityTracker {

    /**
     * volatile so that a write from the lifecycle callbacks is visible to reads on other threads.
     */
    public volatile Activity currentActivity;

    public final Application application;
    public Application.ActivityLifecycleCallbacks callbacks;

    public CurrentActivityTracker(Application application) {
        this.application = application;
        reregisterCallbacks();
    }

    /**
     * Unregistering the previous listener first leaves exactly one registered, instead of a new
     * duplicate added on every call.
     */
    public final void reregisterCallbacks() {
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }

        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears on any pause, so the field stays null until the next activity resumes.
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };


        application.registerActivityLifecycleCallbacks(callbacks);
    }

}
