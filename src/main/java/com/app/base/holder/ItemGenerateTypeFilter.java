package com.app.base.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.base.AbstractItem;
import com.microapp.qrscanner.R;

import java.util.List;

import unnamed.Item;
import unnamed.ItemAdapter;
import unnamed.ItemFactory;
import unnamed.ItemType;
import unnamed.ItemViewHolder;
import unnamed.ImageTypeEntry;

/**
 * Row offering a code type to generate. It reuses the scanned_items layout, so the time field
 * exists in the view but is not used here.
 */
public class ItemGenerateTypeFilter extends AbstractItem<ImageTypeEntry, ItemGenerateTypeFilter.ViewHolder> implements ItemFactory<ItemGenerateTypeFilter.ViewHolder, ItemType> {

    /**
     * @param identifier The ID of the AbstractItem
     * @param item       The ImageTypeEntry
     */
    public ItemGenerateTypeFilter(String identifier, ImageTypeEntry item) {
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
    public ViewHolder createViewHolder(View v, ItemAdapter<Item> adapters) {
        return new ViewHolder(v, adapters);
    }

    /**
     * binds the data of this item onto the viewHolder
     */
    @Override
    public void bindViewHolder(ItemAdapter<Item> adapters, ViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapters, holder, position, payloads);
        holder.typeImg.setImageResource(model.getImageRes());
        // context comes from the base item. R.string.txt_generate_code must take the type name as
        // its single format argument.
        holder.detailTxt.setText(String.format(context.getString(R.string.txt_generate_code), model.getTypeName()));
        holder.typeTxt.setText(model.getTypeName());
        // GONE rather than INVISIBLE, so the unused time field also takes no space in the shared
        // layout.
        holder.timeTxt.setVisibility(View.GONE);
    }

    /**
     * The layout resource used for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.scanned_items;
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends ItemViewHolder {
        @BindView(R.id.scan_txt)
        public TextView detailTxt;
        @BindView(R.id.type_img)
        public ImageView typeImg;
        @BindView(R.id.scan_type_txt)
        public TextView typeTxt;
        @BindView(R.id.time_txt)
        public TextView timeTxt;

        /**
         * View Holder Constructor
         *
         * @param view view
         */
        public ViewHolder(View view, ItemAdapter adapters) {
            super(view, adapters);
            ButterKnife.bind(this, view);
        }

    }
}
