/*
 * Shows one previously generated code as a row with an icon and label for its type, the code text,
 * and the time it was made. bindViewHolder picks the icon and label from the scanned-type string,
 * underlines the text for URIs, formats the stored time and sets a click listener. A tap packs the
 * same fields into a Bundle and asks the hosting MainActivity to show a ScannedBarcodeInfoFragment
 * built from it.
 */
package com.app.base.holder;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.base.activities.MainActivity;
import com.app.base.ui.ScannedBarcodeInfoFragment;
import com.google.android.utils.base.AbstractItem;
import com.microapp.qrscanner.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;
import unnamed.GenerateData;
import com.blankj.utilcode.util.StringUtils;

public class ItemQRGenerateHistory extends AbstractItem<GenerateData, ItemQRGenerateHistory.ViewHolder> implements ISectionable<ItemQRGenerateHistory.ViewHolder, IHeader> {

    /**
     * Labels are read by fixed position, indexes 1 to 11, so R.array.filter_by_type needs at least
     * twelve entries; entry 0 is never read here. The array is loaded again for each item.
     */
    public String[] filterTypes = StringUtils.getStringArray(R.array.filter_by_type);
    /**
     * hh is the 12-hour clock and a is the AM/PM marker, written straight after the seconds with
     * no space. Locale.ENGLISH keeps that marker in English whatever the device language. Each
     * item owns its own formatter.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);

    /**
     * @param identifier The ID of the AbstractItem
     * @param item       The generated code entry
     */
    public ItemQRGenerateHistory(String identifier, GenerateData item) {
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
        // Comparing from the literal side means a null type falls through every branch. An
        // unmatched or null type sets neither icon nor label, so a recycled holder keeps what it
        // showed before.
        if ("ADDRESSBOOK".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_adressbook_new);
            // The array order does not follow this branch order: for example, ADDRESSBOOK reads
            // entry 8 while PRODUCT reads entry 1.
            holder.typeTxt.setText(filterTypes[8]);
        } else if ("CALENDAR".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_calender_event_new);
            holder.typeTxt.setText(filterTypes[9]);
        } else if ("EMAIL_ADDRESS".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_email_new);
            holder.typeTxt.setText(filterTypes[7]);
        } else if ("GEO".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_geo_new);
            holder.typeTxt.setText(filterTypes[11]);
        } else if ("ISBN".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_isbn_new);
            holder.typeTxt.setText(filterTypes[10]);
        } else if ("PRODUCT".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_product_new);
            holder.typeTxt.setText(filterTypes[1]);
        } else if ("SMS".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_sms_new);
            holder.typeTxt.setText(filterTypes[6]);
        } else if ("TEL".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_contact_new);
            holder.typeTxt.setText(filterTypes[4]);
        } else if ("TEXT".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_text_new);
            holder.typeTxt.setText(filterTypes[5]);
        } else if ("URI".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_url_new);
            holder.typeTxt.setText(filterTypes[2]);
        } else if ("WIFI".equals(model.getScannedType())) {
            holder.typeImg.setImageResource(R.drawable.ic_wifi_new);
            holder.typeTxt.setText(filterTypes[3]);
        }

        // getScannedType() is called directly here, so a null type throws, unlike the null-safe checks
        // above.
        if (model.getScannedType().equals("URI")) {
            SpannableString spannableString = new SpannableString(model.getScannedCode());
            // The span runs from 0 to the string's length, so the whole URI is underlined.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            holder.scanTxt.setText(spannableString);
        } else {
            holder.scanTxt.setText(model.getScannedCode());
        }
        // A TextView runs a marquee scroll only while selected, and only if its layout asks for
        // one.
        holder.scanTxt.setSelected(true);
        // getTime() is taken as milliseconds since the epoch.
        holder.timeTxt.setText(dateFormat.format(new Date(model.getTime())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads model when clicked, not when bound. Its context is cast to
                // MainActivity, so a tap throws ClassCastException if the row is hosted by any
                // other context.
                Bundle bundle = new Bundle();
                bundle.putString("scanned_type", model.getScannedType());
                bundle.putString("scanned_txt", model.getScannedCode());
                bundle.putLong("scanned_time", model.getTime());
                // Under this same key, ItemDesignCard sends "card_type" while this row sends
                // "GenerateItem", which lets the receiver tell the two sources apart.
                bundle.putString("check_generate_type", "GenerateItem");
                bundle.putString("custom_qr", model.getGenerateImgPath());

                ((MainActivity) holder.itemView.getContext()).showFragment(ScannedBarcodeInfoFragment.newInstance(bundle));
            }
        });
    }

    /**
     * The layout resource used for this item
     */
    @Override
    public int getLayoutRes() {
        // This is the same layout ItemGenerateTypeFilter uses, so both holders bind the same four
        // view ids.
        return R.layout.scanned_items;
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends FlexibleViewHolder {
        /**
         * ButterKnife binds these fields in the constructor; each id must exist in scanned_items,
         * or binding throws.
         */
        @BindView(R.id.scan_txt)
        public TextView scanTxt;
        @BindView(R.id.time_txt)
        public TextView timeTxt;
        @BindView(R.id.type_img)
        public ImageView typeImg;
        @BindView(R.id.scan_type_txt)
        public TextView typeTxt;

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
