/*
 * Represents one product search result as a FlexibleAdapter row. bindViewHolder always fills the
 * image, the name and the ISBN. In detail mode it also fills the description and the fields of one
 * vendor, hiding a field's parent view when its value is empty. The next button advances
 * vendorIndex and asks the adapter to rebind this position, which runs bindViewHolder again with
 * the new vendor. detailMode and vendorIndex live on the item, so they persist across rebinds and
 * recycled holders.
 */
package com.app.base.search;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.MyUtils;
import com.google.android.utils.base.AbstractItem;
import com.microapp.qrscanner.R;

import java.io.Serializable;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;
import unnamed.SearchEntry;

/**
 * Search result row. detailMode picks between the compact and the detail layout. In detail mode
 * the row shows one vendor at a time, chosen by vendorIndex.
 */
public class ItemSearch
    extends AbstractItem<SearchEntry, ItemSearch.ViewHolder>
    implements ISectionable<ItemSearch.ViewHolder, IHeader>, Serializable {

  /**
   * Must be set before the layout is requested, because getLayoutRes() reads it.
   */
  public boolean detailMode = false;
  /**
   * Index into model.getVendors() of the vendor shown in detail mode. The next button keeps it
   * between 0 and size-1, and a detail bind needs at least one vendor.
   */
  public int vendorIndex = 0;

  /**
   * The entry is handed to AbstractItem together with id, and bindViewHolder reads it back as
   * model.
   */
  public ItemSearch(String id, SearchEntry entry) {
    super(id, entry);
  }

  @Override
  public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
    super.bindViewHolder(adapter, holder, position, payloads);
    // Only the first image is loaded, so the model needs a non-empty image list.
    MyUtils.loadImage(model.getImages().get(0), holder.icon);
    // Html.fromHtml lets the label string carry markup. The name is appended unescaped, so any
    // markup inside it is rendered as well.
    holder.title.setText(Html.fromHtml(StringUtils.getString(R.string.txt_product_name) + model.getName()));
    holder.isbn.setText(Html.fromHtml(StringUtils.getString(R.string.txt_product_isbn) + model.getIsbn()));
    if (detailMode) {
      holder.description.setText(Html.fromHtml(StringUtils.getString(R.string.txt_product_description) + model.getDescription()));
      // Every vendor field follows the same pattern. An empty or null value hides the field's
      // parent view, and otherwise the parent is shown again. Both branches are needed because a
      // recycled holder keeps the visibility it had from its last bind.
      if (TextUtils.isEmpty(model.getVendors().get(vendorIndex).getName())) {
        ((View)holder.tv_vendor_name.getParent()).setVisibility(View.GONE);
      } else {
        ((View)holder.tv_vendor_name.getParent()).setVisibility(View.VISIBLE);
        holder.tv_vendor_name.setText(model.getVendors().get(vendorIndex).getName());
      }
      if (TextUtils.isEmpty(model.getVendors().get(vendorIndex).getAddress())) {
        ((View)holder.tv_vendor_address.getParent()).setVisibility(View.GONE);
      } else {
        ((View)holder.tv_vendor_address.getParent()).setVisibility(View.VISIBLE);
        holder.tv_vendor_address.setText(model.getVendors().get(vendorIndex).getAddress());
      }
      if (TextUtils.isEmpty(model.getVendors().get(vendorIndex).getPrice())) {
        ((View)holder.tv_vendor_price.getParent()).setVisibility(View.GONE);
      } else {
        ((View)holder.tv_vendor_price.getParent()).setVisibility(View.VISIBLE);
        // Price and currency are joined with no separator, so "12.50" and "USD" give "12.50USD".
        holder.tv_vendor_price.setText(model.getVendors().get(vendorIndex).getPrice() + model.getVendors().get(vendorIndex).getCurrency());
      }
      if (TextUtils.isEmpty(model.getVendors().get(vendorIndex).getPhone())) {
        ((View)holder.tv_vendor_phone.getParent()).setVisibility(View.GONE);
      } else {
        ((View)holder.tv_vendor_phone.getParent()).setVisibility(View.VISIBLE);
        holder.tv_vendor_phone.setText(model.getVendors().get(vendorIndex).getPhone());
      }
      if (TextUtils.isEmpty(model.getVendors().get(vendorIndex).getEmail())) {
        ((View)holder.tv_vendor_email.getParent()).setVisibility(View.GONE);
      } else {
        ((View)holder.tv_vendor_email.getParent()).setVisibility(View.VISIBLE);
        holder.tv_vendor_email.setText(model.getVendors().get(vendorIndex).getEmail());
      }
      if (TextUtils.isEmpty(model.getVendors().get(vendorIndex).getWebsite())) {
        ((View)holder.tv_vendor_website.getParent()).setVisibility(View.GONE);
      } else {
        ((View)holder.tv_vendor_website.getParent()).setVisibility(View.VISIBLE);
        holder.tv_vendor_website.setText(model.getVendors().get(vendorIndex).getWebsite());
      }
      if (TextUtils.isEmpty(model.getVendors().get(vendorIndex).getCountry())) {
        ((View)holder.tv_vendor_country.getParent()).setVisibility(View.GONE);
      } else {
        ((View)holder.tv_vendor_country.getParent()).setVisibility(View.VISIBLE);
        holder.tv_vendor_country.setText(model.getVendors().get(vendorIndex).getCountry());
      }
      // Each bind replaces the previous listener, so a click always uses this bind's adapter and
      // position.
      holder.btn_next.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // This cycles through the vendors: with 3 vendors vendorIndex goes 0, 1, 2, 0.
          // With one vendor it stays 0.
          if (vendorIndex < model.getVendors().size() - 1) {
            vendorIndex++;
          } else {
            vendorIndex = 0;
          }
          // position is the adapter position this row was bound at.
          adapter.notifyItemChanged(position);
        }
      });
    }
  }

  @Override
  public ViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(v, adapter);
  }

  public void setDetailMode(boolean detailMode) {
    this.detailMode = detailMode;
  }

  @Override
  public int getLayoutRes() {
    // The detail layout has to contain the optional views, because the detail branch of
    // bindViewHolder dereferences them without a null check.
    if (detailMode) {
      return R.layout.item_search_detail;
    } else {
      return R.layout.item_search;
    }
  }

  /**
   * This is a non-static inner class, so each holder keeps a reference to the ItemSearch instance
   * that created it.
   */
  public class ViewHolder extends FlexibleViewHolder {
    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.tv_product_name)
    public TextView title;

    @BindView(R.id.tv_isbn)
    public TextView isbn;

    @BindView(R.id.tv_product_description)
    public TextView description;

    @BindView(R.id.tv_vendor_name)
    public TextView tv_vendor_name;

    @BindView(R.id.tv_vendor_address)
    public TextView tv_vendor_address;

    @BindView(R.id.tv_vendor_price)
    public TextView tv_vendor_price;

    @BindView(R.id.tv_vendor_phone)
    public TextView tv_vendor_phone;

    @BindView(R.id.tv_vendor_email)
    public TextView tv_vendor_email;

    @BindView(R.id.tv_vendor_website)
    public TextView tv_vendor_website;

    @BindView(R.id.tv_vendor_country)
    public TextView tv_vendor_country;

    @BindView(R.id.btn_next)
    public TextView btn_next;

    public ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      // ButterKnife.bind finds ItemSearch$ViewHolder_ViewBinding for this holder and runs its
      // lookups on view.
      ButterKnife.bind(this, view);
    }
  }
}
