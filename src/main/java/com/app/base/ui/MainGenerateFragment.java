package com.app.base.ui;

import android.os.Bundle;

import com.google.android.utils.base.LBaseFragment;
import com.microapp.qrscanner.R;

/**
 * The generate tab: the QR code types above, the barcode types below.
 */
public class MainGenerateFragment extends LBaseFragment {

    public static MainGenerateFragment newInstance() {
        return new MainGenerateFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_generate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.generate_qr_list, QRGenerateListFragment.newInstance(true))
                    .replace(R.id.generate_barcode_list, QRGenerateListFragment.newInstance(false))
                    .commit();
        }
    }
}
