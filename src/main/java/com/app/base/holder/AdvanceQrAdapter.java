/*
 * Shows a list of IdNameEntry values as image tiles. Each tile's image comes from the entry's id,
 * and its background comes from its name and index. setItems replaces the whole list and redraws
 * it. Each tap posts the tapped entry through EventBus under the "makeStyleQR" key, so any
 * response to the tap lives with that key's subscribers.
 */
package com.app.base.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.bus.MessageEvent;
import com.microapp.qrscanner.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorProvider;
import unnamed.IdNameEntry;
import unnamed.EventBus;

public class AdvanceQrAdapter extends RecyclerView.Adapter<AdvanceQrAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount() returns 0 until setItems() is called.
     */
    public List<IdNameEntry> items = new ArrayList<>();
    public ColorProvider colorProvider = new ColorProvider();

    public AdvanceQrAdapter() {
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final IdNameEntry qrEntry = items.get(position);
        // Only position 0 shows viewStart. A recycled holder may have shown it, so every other
        // position hides it again.
        if (position == 0) {
            holder.viewStart.setVisibility(View.VISIBLE);
        } else {
            holder.viewStart.setVisibility(View.GONE);
        }
        holder.logoImg.setImageResource(qrEntry.getId());
        // A name of "style" takes priority over the index; a null name throws here.
        if (qrEntry.getName().equals("style")) {
            holder.logoImg.setBackgroundColor(Color.WHITE);

        } else if (qrEntry.getIndex() == 0) {
            // An index of 0 means no background drawable, so the provider's colour fills the
            // background instead.
            holder.logoImg.setBackgroundColor(colorProvider.getColor());

        } else {
            // Any other index is used directly as a drawable resource id.
            holder.logoImg.setBackground(holder.itemView.getResources().getDrawable(qrEntry.getIndex()));
        }

        // The listener captures this position's entry, so rebinding a recycled holder replaces it
        // with the new entry.
        holder.itemView.setOnClickListener(view -> EventBus.post("makeStyleQR", new MessageEvent(qrEntry)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_qr_item, null);
        return new ViewHolder(view);
    }

    public void setItems(List<IdNameEntry> list) {
        // The list is kept by reference, not copied, so later edits to it appear only after
        // another notify call.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_img)
        public ImageView logoImg;
        @BindView(R.id.view_start)
        public View viewStart;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
