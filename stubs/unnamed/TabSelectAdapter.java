// Stands in for the fragment navigator library's tab listener adapter: hands selections to the wrapped listener.
package unnamed;

public class TabSelectAdapter implements TabSelectListener {
    private final TabSelectListener listener;

    public TabSelectAdapter(TabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabSelected(int position, Tab current) {
        if (listener != null) listener.onTabSelected(position, current);
    }
}
