package com.app.base.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.base.AbstractItem;
import com.microapp.qrscanner.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import unnamed.ImageTypeEntry;

/**
 * Row offering a code type to generate. It reuses the scanned_items layout, so the time field
 * exists in the view but is not used here.
 */
public class ItemGenerateTypeFilter extends AbstractItem<ImageTypeEntry, ItemGenerateTypeFilter.ViewHolder> implements ISectionable<ItemGenerateTypeFilter.ViewHolder, IHeader> {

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
    public ViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapters) {
        return new ViewHolder(v, adapters);
    }

    /**
     * binds the data of this item onto the viewHolder
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapters, ViewHolder holder, int position, List<Object> payloads) {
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
    public static class ViewHolder extends FlexibleViewHolder {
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
        public ViewHolder(View view, FlexibleAdapter adapters) {
            super(view, adapters);
            ButterKnife.bind(this, view);
        }

    }
}
