// Stands in for the maker's library list fragment: a FlexibleAdapter over a RecyclerView in a SwipeRefreshLayout.
package com.google.android.utils.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.microapp.qrscanner.R;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;
import io.reactivex.disposables.CompositeDisposable;

public abstract class AbsRecyclerFragment extends LBaseFragment {
    public FlexibleAdapter<IFlexible> adapter;
    public List<IFlexible> items = new ArrayList<>();
    public Bundle arguments;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_abs_recycler;
    }

    public int getSpanCount() {
        return 1;
    }

    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        arguments = getArguments();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        adapter = new FlexibleAdapter<>(new ArrayList<>(), this);
        if (this instanceof FlexibleAdapter.EndlessScrollListener) {
            adapter.setEndlessScrollListener((FlexibleAdapter.EndlessScrollListener) this, new ProgressItem());
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount()));
        recyclerView.setAdapter(adapter);
        if (this instanceof SwipeRefreshLayout.OnRefreshListener) {
            swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** The row shown at the end while the next page loads. */
    public static class ProgressItem extends AbstractFlexibleItem<FlexibleViewHolder> {
        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_abs_progress;
        }

        @Override
        public FlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new FlexibleViewHolder(view, adapter) {
            };
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FlexibleViewHolder holder, int position, List<Object> payloads) {
        }
    }
}
