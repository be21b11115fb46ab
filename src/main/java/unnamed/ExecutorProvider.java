package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The executors callbacks are delivered on: callbackExecutor runs on the main thread. */
public class ExecutorProvider {
    private static final ExecutorProvider instance = new ExecutorProvider();
    private final Executor mainExecutor = new Handler(Looper.getMainLooper())::post;

    public static ExecutorProvider getInstance() {
        return instance;
    }

    public ExecutorProvider getExecutors() {
        return this;
    }

    public Executor callbackExecutor() {
        return mainExecutor;
    }
}
