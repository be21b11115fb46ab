package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/** Lets AppCompat inflate vector drawables from resources on old platforms. */
public final class RuntimeGuard {
    private RuntimeGuard() {
    }

    public static void enable(boolean on) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(on);
    }
}
