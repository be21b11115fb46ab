// Stands in for the fragment navigator library: one fragment per tab in a container, screens opened over a tab, saved tab.
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a stack of fragments for each tab inside one container, and finds them again by tags of
 * the form navigator:tab:depth. Depth 0 is the tab's own fragment, and each screen opened over it
 * gets the next depth. selectTab hides the current top and shows, or creates, the new tab's top.
 * replaceFragment, handleBackPress and refreshCurrentTab push onto, pop from or rebuild the
 * current tab's stack. They key on currentTab, which stays -1 until restore or selectTab sets it.
 */
public class FragmentNavigator {

    public interface Adapter {
        Fragment createFragment(int position);

        int getTabCount();
    }

    public enum FragmentState { REPLACED, POPPED, REFRESHED }

    public interface OnFragmentChangedListener {
        void onFragmentChanged(Fragment fragment, FragmentState state);
    }

    public interface OnFragmentSelectedListener {
        void onFragmentSelected(Fragment fragment, int position);
    }

    private final FragmentManager manager;
    private final int containerId;
    private Adapter adapter;
    private OnFragmentChangedListener changedListener;
    private OnFragmentSelectedListener selectedListener;
    private TabSelectListener tabSelectListener;
    private boolean restoreEnabled;
    private int defaultTab;
    private int currentTab = -1;
    private String stateKey = "navigator_tab_0";

    public FragmentNavigator(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setOnFragmentChangedListener(OnFragmentChangedListener listener) {
        changedListener = listener;
    }

    public void setOnFragmentSelectedListener(OnFragmentSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTabSelectListener(TabSelectListener listener) {
        tabSelectListener = listener;
    }

    public void setRestoreEnabled(boolean enabled) {
        restoreEnabled = enabled;
    }

    public void setDefaultTab(int position) {
        defaultTab = position;
    }

    /** Shows the saved tab of this navigator (slot keys its state), or the default tab. */
    public void restore(int slot, Bundle savedInstanceState) {
        stateKey = "navigator_tab_" + slot;
        int tab = defaultTab;
        if (restoreEnabled && savedInstanceState != null) {
            tab = savedInstanceState.getInt(stateKey, defaultTab);
        }
        selectTab(tab);
    }

    public void saveState(Bundle outState) {
        outState.putInt(stateKey, currentTab);
    }

    public void selectTab(int position) {
        if (position == currentTab) return;
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment old = currentTab >= 0 ? top(currentTab) : null;
        if (old != null) transaction.hide(old);
        Fragment shown = top(position);
        if (shown == null) {
            shown = adapter.createFragment(position);
            transaction.add(containerId, shown, tag(position, 0));
        } else {
            transaction.show(shown);
        }
        transaction.commitNow();
        currentTab = position;
        if (selectedListener != null) selectedListener.onFragmentSelected(shown, position);
        if (tabSelectListener != null) tabSelectListener.onTabSelected(position, new Tab(position, shown));
    }

    /** Opens a screen over the current tab; back returns to what was under it. */
    public void replaceFragment(Fragment fragment) {
        List<Fragment> stack = stack(currentTab);
        FragmentTransaction transaction = manager.beginTransaction();
        if (!stack.isEmpty()) transaction.hide(stack.get(stack.size() - 1));
        transaction.add(containerId, fragment, tag(currentTab, stack.size())).commitNow();
        if (changedListener != null) changedListener.onFragmentChanged(fragment, FragmentState.REPLACED);
    }

    public boolean isRootFragment() {
        return stack(currentTab).size() <= 1;
    }

    /** Closes the screen opened over the tab; false when the tab's own fragment is showing. */
    public boolean handleBackPress() {
        List<Fragment> stack = stack(currentTab);
        if (stack.size() <= 1) return false;
        Fragment under = stack.get(stack.size() - 2);
        manager.beginTransaction().remove(stack.get(stack.size() - 1)).show(under).commitNow();
        if (changedListener != null) changedListener.onFragmentChanged(under, FragmentState.POPPED);
        return true;
    }

    /** Builds the current tab afresh, dropping any screens opened over it. */
    public void refreshCurrentTab() {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment f : stack(currentTab)) transaction.remove(f);
        Fragment fresh = adapter.createFragment(currentTab);
        transaction.add(containerId, fresh, tag(currentTab, 0)).commitNow();
        if (changedListener != null) changedListener.onFragmentChanged(fresh, FragmentState.REFRESHED);
    }

    private static String tag(int position, int depth) {
        return "navigator:" + position + ":" + depth;
    }

    private List<Fragment> stack(int position) {
        List<Fragment> stack = new ArrayList<>();
        Fragment f;
        while ((f = manager.findFragmentByTag(tag(position, stack.size()))) != null) stack.add(f);
        return stack;
    }

    private Fragment top(int position) {
        List<Fragment> stack = stack(position);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }
}
