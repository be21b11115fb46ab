package com.app.base.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.base.activities.GenerateInfoActivity;
import com.google.android.utils.MyUtils;
import com.google.android.utils.base.AbstractItem;
import com.microapp.qrscanner.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import unnamed.DesignCardEntry;

/**
 * Represents a combination of a {@link DesignCardEntry} and the ViewHolder (view-type: {@link R.layout#generate_card_item})
 */
public class ItemDesignCard extends AbstractItem<DesignCardEntry, ItemDesignCard.ViewHolder> implements ISectionable<ItemDesignCard.ViewHolder, IHeader> {

    /**
     * @param identifier The ID of the AbstractItem
     * @param item       The DesignCardEntry
     */
    public ItemDesignCard(String identifier, DesignCardEntry item) {
        super(identifier, item);
    }

    /**
     * Returns the item's view holder
     *
     * @param v        the item's root view
     * @param adapters the adapter holding this item
     * @return The item's view holder
     */
    @Override
    public ViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapters) {
        return new ViewHolder(v, adapters);
    }

    /**
     * binds the data of this item onto the viewHolder
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapters, ViewHolder holder, int position, List<Object> payloads) {
        // The base binding runs before this item's image and click handler are set.
        super.bindViewHolder(adapters, holder, position, payloads);

        //load the card image
        MyUtils.loadImage(model.getImage(), holder.imageView);

        // position is captured at bind time, so a click sends the position the item had when it
        // was last bound.
        holder.itemView.setOnClickListener(view -> onCardClick(position, holder, view));
    }

    /**
     * Builds the extras for GenerateInfoActivity. filter_type and card_type both carry
     * model.getType(), and check_generate_type is always the constant "card_type".
     */
    private void onCardClick(int position, ViewHolder holder, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("filter_type", model.getType());
        bundle.putString("card_type", model.getType());
        bundle.putInt("card_position", position);
        bundle.putString("check_generate_type", "card_type");
        // The holder's own view supplies the context, so no context has to be stored in this item.
        GenerateInfoActivity.start(holder.itemView.getContext() ,bundle);
    }

    /**
     * The layout resource used for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.generate_card_item;
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.card_img)
        public ImageView imageView;
        /**
         * View Holder Constructor
         *
         * @param view view
         */
        public ViewHolder(View view, FlexibleAdapter adapters) {
            super(view, adapters);
            ButterKnife.bind(this, view);
        }

    }
}
