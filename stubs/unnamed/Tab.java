// Stands in for the fragment navigator library's tab: a position and the fragment shown for it.
package unnamed;

import androidx.fragment.app.Fragment;

public class Tab {
    public final int position;
    public final Fragment fragment;

    public Tab(int position, Fragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }
}
