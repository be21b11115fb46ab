package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Adds the androidx back-press dispatcher, where callers register OnBackPressedCallbacks, to
 * LifecycleHost.
 */
public interface BackPressHost extends LifecycleHost {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
