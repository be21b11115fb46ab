// Stands in for the maker's library list item: a FlexibleAdapter item holding one model, in a section under a header.
package com.google.android.utils.base;

import android.content.Context;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AbstractItem<T, VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> implements ISectionable<VH, IHeader> {
    public final String id;
    public T model;
    public Context context;
    private IHeader header;

    public AbstractItem(String id, T model) {
        this.id = id;
        this.model = model;
    }

    public T getData() {
        return model;
    }

    @Override
    public IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IHeader header) {
        this.header = header;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
        context = holder.itemView.getContext();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractItem && id.equals(((AbstractItem<?, ?>) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
