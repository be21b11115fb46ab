/*
 * Binds seven views from SelectCardResultActivity's layout to its fields when constructed, and
 * clears them all on unbind. Each lookup is required and typed, so a layout missing one of the
 * IDs, or holding a different view type there, fails at construction rather than on first use.
 */
package com.app.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class SelectCardResultActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public SelectCardResultActivity target;

    public SelectCardResultActivity_ViewBinding(SelectCardResultActivity target, View source) {
        super(target, source);

        // The target is kept so unbind can null the same fields. It becomes null after unbinding,
        // which is how a second unbind is detected and rejected with IllegalStateException.
        this.target = target;

        target.mBackCardImg = Utils.findRequiredViewAsType(source, R.id.back_card_img, "field 'mBackCardImg'", ImageView.class);
        target.mBookmarkImg = Utils.findRequiredViewAsType(source, R.id.bookmark_img, "field 'mBookmarkImg'", ImageView.class);
        target.mBookmarkLayout = Utils.findRequiredViewAsType(source, R.id.bookmark_layout, "field 'mBookmarkLayout'", RelativeLayout.class);
        target.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.copy_layout, "field 'mCopyLayout'", RelativeLayout.class);
        target.mFrontCardImg = Utils.findRequiredViewAsType(source, R.id.front_card_img, "field 'mFrontCardImg'", ImageView.class);
        target.mGenerateBtn = Utils.findRequiredViewAsType(source, R.id.generate_btn, "field 'mGenerateBtn'", TextView.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        final SelectCardResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBackCardImg = null;
            target.mBookmarkImg = null;
            target.mBookmarkLayout = null;
            target.mCopyLayout = null;
            target.mFrontCardImg = null;
            target.mGenerateBtn = null;
            target.mShareLayout = null;
            // Base-class bindings are cleared last, after this class's own fields.
            super.unbind();
        }
    }
}
