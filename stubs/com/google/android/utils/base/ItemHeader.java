// Stands in for the maker's library section header: an expandable header (FlexibleAdapter starts it expanded) holding the rows under it.
package com.google.android.utils.base;

import android.view.View;
import android.widget.TextView;

import com.microapp.qrscanner.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.ExpandableViewHolder;

public class ItemHeader extends AbstractExpandableHeaderItem<ItemHeader.ViewHolder, ISectionable> {
    private final String id;
    private final String title;

    public ItemHeader(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_header;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.title.setText(title);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemHeader && id.equals(((ItemHeader) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public static class ViewHolder extends ExpandableViewHolder {
        public final TextView title;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            title = view.findViewById(R.id.header_title);
        }
    }
}
