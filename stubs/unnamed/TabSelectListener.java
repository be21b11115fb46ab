// Stands in for the fragment navigator library's tab listener.
package unnamed;

public interface TabSelectListener {
    void onTabSelected(int position, Tab current);
}
