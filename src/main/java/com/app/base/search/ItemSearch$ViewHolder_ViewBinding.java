/*
 * Wires an ItemSearch.ViewHolder's fields to the views of a row layout and releases them again.
 * The icon, title and ISBN views must be present in every layout the row uses, or the lookup
 * fails. The other views may be absent, and their fields are then left null. unbind() nulls all
 * twelve fields and works only once; a second call throws IllegalStateException.
 */
package com.app.base.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microapp.qrscanner.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ItemSearch$ViewHolder_ViewBinding implements Unbinder {

  public ItemSearch.ViewHolder holder;

  public ItemSearch$ViewHolder_ViewBinding(ItemSearch.ViewHolder holder, View view) {
    this.holder = holder;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and its
    // message names the field.
    holder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(view, com.microapp.qrscanner.R.id.tv_product_name, "field 'title'", TextView.class);
    holder.isbn = Utils.findRequiredViewAsType(view, com.microapp.qrscanner.R.id.tv_isbn, "field 'isbn'", TextView.class);
    // The fields from here on are filled only in ItemSearch's detail mode, and they are looked up
    // with Utils.findOptionalViewAsType rather than Utils.findRequiredViewAsType.
    holder.description = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_product_description, "field 'description'", TextView.class);
    holder.tv_vendor_name = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_vendor_name, "field 'tv_vendor_name'", TextView.class);
    holder.tv_vendor_address = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_vendor_address, "field 'tv_vendor_address'", TextView.class);
    holder.tv_vendor_price = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_vendor_price, "field 'tv_vendor_price'", TextView.class);
    holder.tv_vendor_phone = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_vendor_phone, "field 'tv_vendor_phone'", TextView.class);
    holder.tv_vendor_email = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_vendor_email, "field 'tv_vendor_email'", TextView.class);
    holder.tv_vendor_website = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_vendor_website, "field 'tv_vendor_website'", TextView.class);
    holder.tv_vendor_country = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.tv_vendor_country, "field 'tv_vendor_country'", TextView.class);
    // btn_next is typed as TextView, so the layout's btn_next view must be a TextView or a
    // subclass of one, such as Button.
    holder.btn_next = Utils.findOptionalViewAsType(view, com.microapp.qrscanner.R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSearch.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing holder before the fields are nulled makes any later unbind() hit the check above.
    this.holder = null;

    // Nulling the fields drops the holder's references to the row's views.
    holder.icon = null;
    holder.title = null;
    holder.isbn = null;
    holder.description = null;
    holder.tv_vendor_name = null;
    holder.tv_vendor_address = null;
    holder.tv_vendor_price = null;
    holder.tv_vendor_phone = null;
    holder.tv_vendor_email = null;
    holder.tv_vendor_website = null;
    holder.tv_vendor_country = null;
    holder.btn_next = null;
  }
}
