// Stands in for the maker's library purchase helper: no billing here, the answer is always unpaid.
package com.google.android.utils.iap;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.microapp.qrscanner.R;

public class PurchaseHelper {
    public PurchaseHelper(Activity activity) {
    }

    public void showPurchase(boolean restore) {
        ToastUtils.showShort(R.string.msg_purchase_unavailable);
    }
}
