/*
 * Runs a paged product search for a keyword and shows the results in a two-column list with ads
 * mixed in. search() either starts over at page 1 or appends the next page. Its observer rebuilds
 * or extends items, and it ends endless scrolling once a page returns fewer than 10 products.
 * Tapping a result that has detail data searches again by its ISBN and, after a full-screen ad,
 * shows the first match in a dialog whose positive button cycles through vendors via bindVendor.
 * Searches start from the keyword argument, from refresh, from endless scroll and from "search"
 * bus events aimed at this fragment.
 */
package com.app.base.search;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.utils.MyUtils;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.base.AbsRecyclerFragment;
import com.google.android.utils.base.ItemAD;
import com.google.android.utils.bus.MessageEvent;
import com.google.android.utils.server.SimpleObserver;
import com.microapp.qrscanner.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import unnamed.EventBus;
import unnamed.ItemListFactory;
import unnamed.SearchEntry;
import unnamed.SearchResult;
import unnamed.BarcodeSearch;

public class SearchFragment extends AbsRecyclerFragment implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.EndlessScrollListener,
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Starts at 1. A new search resets it to 1, and each append raises it before the request is
   * made and lowers it again when the request fails, so the next append asks for that page again.
   */
  public int page = 1;
  /**
   * Holds the last non-empty keyword passed to search(); refresh and load-more reuse it.
   */
  public String keyword = "";

  public static SearchFragment newInstance(String keyword) {
    Bundle bundle = new Bundle();
    bundle.putString("keyword", keyword);
    SearchFragment fragment = new SearchFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getSpanCount() {
    return 2;
  }

  /**
   * Callers pass 0 for a new keyword and 1 for a refresh, and both take the start-over path.
   */
  public final void search(final int loadType, final String keyword) {
    // An empty or null keyword is ignored, and page, keyword and the list are left unchanged.
    if (TextUtils.isEmpty(keyword)) {
      return;
    }
    this.keyword = keyword;
    // load type 2 appends the next page, any other type starts over
    if (loadType == 2) {
      page++;
    } else {
      showLoading();
      items.clear();
      adapter.clear();
      // a short last page turned endless scroll off; a new search turns it back on
      adapter.setEndlessProgressItem(new ProgressItem());
      page = 1;
    }
    // page is already the updated value here; for example, it is 3 when pages 1 and 2 are shown
    // and loadType is 2.
    disposables.add(BarcodeSearch.searchProducts(keyword, page, new SimpleObserver<SearchResult>() {

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        hideLoading();
        if (loadType == 2) {
          page--;
        }
        // On failure the list is redrawn from items as they are. For a new search, items was
        // emptied above, so the list stays empty.
        adapter.updateDataSet(new CopyOnWriteArrayList<>(items));
      }

      @Override
      public void onNext(SearchResult result) {
        super.onNext(result);
        hideLoading();
        // An empty or null result leaves items untouched; only the check further down can still
        // turn endless scrolling off.
        if (result != null && result.getProducts() != null && result.getProducts().size() > 0) {
          if (loadType != 2) {
            // items was already cleared before the request; clearing it again drops anything
            // another response added in the meantime.
            items.clear();
          }
          List<IFlexible> newItems = ItemListFactory.createSearchItems(result.getProducts(), BarcodeSearch.isBarcode(keyword));
          int itemsSinceLastAd = 0;
          // Example: existing items [a, b, AD, c, d] give itemsSinceLastAd = 2. Only items from
          // earlier pages are counted, since the new ones are added after this loop.
          for (Object item : items) {
            if (item instanceof ItemAD) {
              itemsSinceLastAd = 0;
              continue;
            }
            itemsSinceLastAd++;
          }
          // itemsSinceLastAd tells insertAds how many non-ad rows already follow the last ad.
          MyUtils.insertAds(itemsSinceLastAd, newItems, SearchFragment.this.getClass().getName());
          items.addAll(newItems);
          if (loadType != 2) {
            // A new search swaps in a copy of items, while an append hands only the new rows to
            // onLoadMoreComplete.
            adapter.updateDataSet(new CopyOnWriteArrayList<>(items));
          } else {
            adapter.onLoadMoreComplete(newItems);
            for (IFlexible listItem : newItems) {
              adapter.expand(listItem, true);
            }
          }
        }
        // Fewer than 10 products marks the last page. For example, 7 results turn endless
        // scrolling off until the next new search, while exactly 10 keep it on.
        if (result == null || result.getProducts() == null || result.getProducts().size() < 10) {
          adapter.setEndlessProgressItem(null);
        }
      }
    }));
  }

  @Override
  public boolean onItemClick(View view, int position) {
    IFlexible item = adapter.getItem(position);
    // Only ItemSearch rows respond to a click; ad rows and any other rows fall through.
    if (item instanceof ItemSearch) {
      final SearchEntry entry = ((ItemSearch)item).getData();
      if (entry.getDetail() != null) {
        showLoading();
        // The detail lookup searches again by ISBN, page 1, and shows only the first match.
        disposables.add(BarcodeSearch.searchProducts(entry.getIsbn(), 1, new SimpleObserver<SearchResult>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
          }

          @Override
          public void onNext(SearchResult result) {
            super.onNext(result);
            hideLoading();
            if (result.getProducts() != null && result.getProducts().size() > 0) {
              showProductDetail(result.getProducts().get(0));
            }
          }
        }));
      }
    }
    // Returning false tells FlexibleAdapter not to activate the clicked row.
    return false;
  }

  /**
   * Fills the dialog's vendor views from the vendor at index in entry, hiding a field's parent
   * view when its value is empty; index must be within the vendor list. Each press of the positive
   * button rebinds the dialog with the following index and wraps to 0 after the last vendor, so
   * with 2 vendors the presses show 0, 1, 0.
   */
  public final void bindVendor(final MaterialDialog dialog, final SearchEntry entry, final int index) {
    TextView tv_vendor_name = (TextView)dialog.findViewById(R.id.tv_vendor_name);
    TextView tv_vendor_address = (TextView)dialog.findViewById(R.id.tv_vendor_address);
    TextView tv_vendor_price = (TextView)dialog.findViewById(R.id.tv_vendor_price);
    TextView tv_vendor_phone = (TextView)dialog.findViewById(R.id.tv_vendor_phone);
    TextView tv_vendor_email = (TextView)dialog.findViewById(R.id.tv_vendor_email);
    TextView tv_vendor_website = (TextView)dialog.findViewById(R.id.tv_vendor_website);
    TextView tv_vendor_country = (TextView)dialog.findViewById(R.id.tv_vendor_country);
    if (TextUtils.isEmpty(entry.getVendors().get(index).getName())) {
      ((View)tv_vendor_name.getParent()).setVisibility(View.GONE);
    } else {
      ((View)tv_vendor_name.getParent()).setVisibility(View.VISIBLE);
      tv_vendor_name.setText(entry.getVendors().get(index).getName());
    }
    if (TextUtils.isEmpty(entry.getVendors().get(index).getAddress())) {
      ((View)tv_vendor_address.getParent()).setVisibility(View.GONE);
    } else {
      ((View)tv_vendor_address.getParent()).setVisibility(View.VISIBLE);
      tv_vendor_address.setText(entry.getVendors().get(index).getAddress());
    }
    if (TextUtils.isEmpty(entry.getVendors().get(index).getPrice())) {
      ((View)tv_vendor_price.getParent()).setVisibility(View.GONE);
    } else {
      ((View)tv_vendor_price.getParent()).setVisibility(View.VISIBLE);
      tv_vendor_price.setText(entry.getVendors().get(index).getPrice() + entry.getVendors().get(index).getCurrency());
    }
    if (TextUtils.isEmpty(entry.getVendors().get(index).getPhone())) {
      ((View)tv_vendor_phone.getParent()).setVisibility(View.GONE);
    } else {
      ((View)tv_vendor_phone.getParent()).setVisibility(View.VISIBLE);
      tv_vendor_phone.setText(entry.getVendors().get(index).getPhone());
    }
    if (TextUtils.isEmpty(entry.getVendors().get(index).getEmail())) {
      ((View)tv_vendor_email.getParent()).setVisibility(View.GONE);
    } else {
      ((View)tv_vendor_email.getParent()).setVisibility(View.VISIBLE);
      tv_vendor_email.setText(entry.getVendors().get(index).getEmail());
    }
    if (TextUtils.isEmpty(entry.getVendors().get(index).getWebsite())) {
      ((View)tv_vendor_website.getParent()).setVisibility(View.GONE);
    } else {
      ((View)tv_vendor_website.getParent()).setVisibility(View.VISIBLE);
      tv_vendor_website.setText(entry.getVendors().get(index).getWebsite());
    }
    if (TextUtils.isEmpty(entry.getVendors().get(index).getCountry())) {
      ((View)tv_vendor_country.getParent()).setVisibility(View.GONE);
    } else {
      ((View)tv_vendor_country.getParent()).setVisibility(View.VISIBLE);
      tv_vendor_country.setText(entry.getVendors().get(index).getCountry());
    }
    // The listener is replaced on every call, so each press knows only the index it was bound
    // with.
    dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (index < entry.getVendors().size() - 1) {
          bindVendor(dialog, entry, index + 1);
        } else {
          bindVendor(dialog, entry, 0);
        }
      }
    });
  }

  public final void showProductDetail(final SearchEntry entry) {
    // The view is inflated with no parent because it becomes the dialog's custom view; contextRef
    // must still hold a context at this point.
    final View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_search_detail, null, false);
    ImageView icon = (ImageView)view.findViewById(R.id.icon);
    TextView title = (TextView)view.findViewById(R.id.tv_product_name);
    TextView description = (TextView)view.findViewById(R.id.tv_product_description);
    TextView isbn = (TextView)view.findViewById(R.id.tv_isbn);
    TextView next_btn = (TextView)view.findViewById(R.id.btn_next);
    // The dialog's own positive button does the vendor cycling, so the layout's next button is
    // hidden.
    next_btn.setVisibility(View.GONE);
    MyUtils.loadImage(entry.getImages().get(0), icon);
    title.setText(Html.fromHtml(contextRef.get().getString(R.string.txt_product_name) + entry.getName()));
    isbn.setText(Html.fromHtml(contextRef.get().getString(R.string.txt_product_isbn) + entry.getIsbn()));
    description.setText(Html.fromHtml(contextRef.get().getString(R.string.txt_product_description) + entry.getDescription()));
    // The dialog is built only inside onAdCompleted, so it appears once the ad listener reports
    // completion.
    MyUtils.showFullAd(contextRef.get(), new FullAdListener() {
      @Override
      public void onAdCompleted(int id) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(contextRef.get());
        builder.customView(view, true);
        builder.positiveText(R.string.txt_next);
        builder.negativeText(R.string.abc_close);
        MaterialDialog dialog = builder.show();
        // Vendor 0 is bound right after show(), when the custom view and the positive button
        // already exist.
        bindVendor(dialog, entry, 0);
      }
    });
  }

  @Override
  public void onLoadMore(int lastPosition, int currentPage) {
    // More results load only once the list holds 5 or more items. Lower values are ignored.
    if (lastPosition >= 5) {
      search(2, keyword);
    }
  }

  @Override
  public void onRefresh() {
    search(1, keyword);
  }

  @Override
  public void noMoreLoad(int newItemsSize) {
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    EventBus.register(this, "search", this::onMessageEvent);
  }

  public void onMessageEvent(MessageEvent event) {
    Object[] data = event.data;
    // data[0] carries the keyword and data[1] the target fragment; the identity check makes other
    // SearchFragment instances ignore the event.
    if (data[1] == this) {
      search(0, String.valueOf(data[0]));
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The first search uses the keyword from newInstance, and a missing keyword is ignored by
    // search().
    search(0, arguments.getString("keyword"));
  }
}
