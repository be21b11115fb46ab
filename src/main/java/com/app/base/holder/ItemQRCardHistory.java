/*
 * Binds a stored CardData into a history row: the front-face image decoded from its file, the
 * card's name and its time. Tapping the row opens SelectCardResultActivity with the card's id as a
 * direct extra. The ViewHolder gets its three views from ButterKnife.
 */
package com.app.base.holder;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.base.activities.SelectCardResultActivity;
import com.google.android.utils.base.AbstractItem;
import com.microapp.qrscanner.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;
import unnamed.CardData;

/**
 * Row for one saved business card: its front image, name and time. A tap shows the card in
 * SelectCardResultActivity.
 */
public class ItemQRCardHistory extends AbstractItem<CardData, ItemQRCardHistory.ViewHolder> {

    /**
     * Gives a two-digit day-month-year date followed by a 12-hour time with seconds and an English
     * AM/PM marker.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);

    public ItemQRCardHistory(String id, CardData card) {
        super(id, card);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // A null path shows no image; otherwise the file is decoded at full size on each bind.
        holder.cardImg.setImageBitmap(model.getFPathImg() == null ? null : BitmapFactory.decodeFile(model.getFPathImg()));
        holder.nameTxt.setText(model.getCardName());
        holder.timeTxt.setText(dateFormat.format(new Date(model.getTime())));
        // "card_id" goes straight onto the intent, which is where SelectCardResultActivity reads
        // it.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), SelectCardResultActivity.class)
                        .putExtra("card_id", model.getCardId())));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.card_history_item;
    }

    @Override
    public ViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(v, adapter);
    }

    /**
     * Its three fields start empty and are filled by ButterKnife in the constructor.
     */
    public static class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.card_front_img)
        public ImageView cardImg;
        @BindView(R.id.card_name_txt)
        public TextView nameTxt;
        @BindView(R.id.card_time_txt)
        public TextView timeTxt;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Binding has to run after super so the holder is set up before its fields are filled.
            ButterKnife.bind(this, view);
        }
    }
}
