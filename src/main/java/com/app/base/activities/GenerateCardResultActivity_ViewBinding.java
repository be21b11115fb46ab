/*
 * Looks up the views of the card result screen under a given root view and stores each one into a
 * field of the activity, then clears those fields again in unbind. The constructor first passes
 * both arguments to the superclass and keeps the activity in target. It then fills every field
 * with an optional lookup, so an ID missing from the inflated layout leaves that field null
 * instead of failing. unbind sets target to null before it clears the fields and hands over to the
 * superclass last, so calling it a second time throws.
 */
package com.app.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class GenerateCardResultActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    /**
     * Set by the constructor and set back to null by unbind. A null value is how unbind detects
     * that the bindings were already cleared.
     */
    public GenerateCardResultActivity target;

    public GenerateCardResultActivity_ViewBinding(GenerateCardResultActivity target,
            View source) {
        super(target, source);
        this.target = target;
        // An optional lookup returns null when the ID is not found under source, so any field set
        // here may be null and the activity must check it before use. A view that is found but has
        // a different class still fails the cast, and the error message uses the quoted field
        // description.
        target.mBackCard = Utils.findOptionalViewAsType(source, R.id.back_card, "field 'mBackCard'", ConstraintLayout.class);
        
        target.mBookmarkImg = Utils.findOptionalViewAsType(source, R.id.bookmark_img, "field 'mBookmarkImg'", ImageView.class);
        target.mBookmarkLayout = Utils.findOptionalViewAsType(source, R.id.bookmark_layout, "field 'mBookmarkLayout'", RelativeLayout.class);
        target.mCardAddressTxt = Utils.findOptionalViewAsType(source, R.id.card_address_txt, "field 'mCardAddressTxt'", TextView.class);
        target.mCardCompanyNameMain = Utils.findOptionalViewAsType(source, R.id.card_company_name_main, "field 'mCardCompanyNameMain'", TextView.class);
        target.mCardCompanyTxt = Utils.findOptionalViewAsType(source, R.id.card_company_txt, "field 'mCardCompanyTxt'", TextView.class);
        target.mCardEmailTxt = Utils.findOptionalViewAsType(source, R.id.card_email_txt, "field 'mCardEmailTxt'", TextView.class);
        target.mCardGeneratedImg = Utils.findOptionalViewAsType(source, R.id.card_generated_img, "field 'mCardGeneratedImg'", ImageView.class);
        target.mCardJobTitleTxt = Utils.findOptionalViewAsType(source, R.id.card_job_title_txt, "field 'mCardJobTitleTxt'", TextView.class);
        target.mCardMobileTxt = Utils.findOptionalViewAsType(source, R.id.card_mobile_txt, "field 'mCardMobileTxt'", TextView.class);
        target.mCardNameTxt = Utils.findOptionalViewAsType(source, R.id.card_name_txt, "field 'mCardNameTxt'", TextView.class);
        target.mCardPhoneTxt = Utils.findOptionalViewAsType(source, R.id.card_phone_txt, "field 'mCardPhoneTxt'", TextView.class);
        target.mCardWebTxt = Utils.findOptionalViewAsType(source, R.id.card_web_txt, "field 'mCardWebTxt'", TextView.class);
        target.mCopyLayout = Utils.findOptionalViewAsType(source, R.id.copy_layout, "field 'mCopyLayout'", RelativeLayout.class);
        target.mFrontCard = Utils.findOptionalViewAsType(source, R.id.front_card, "field 'mFrontCard'", ConstraintLayout.class);
        target.mGenerateBtn = Utils.findOptionalViewAsType(source, R.id.generate_btn, "field 'mGenerateBtn'", TextView.class);
        target.mShareLayout = Utils.findOptionalViewAsType(source, R.id.share_layout, "field 'mShareLayout'", RelativeLayout.class);
        // The calendar event fields follow the same optional rule as the card fields above, so a
        // layout without these IDs leaves them null.
        target.card_calendar_event_name_b = Utils.findOptionalViewAsType(source, R.id.card_calendar_event_name_b, "field 'card_calendar_event_name_b'", TextView.class);
        target.card_calendar_event_date_b = Utils.findOptionalViewAsType(source, R.id.card_calendar_event_date_b, "field 'card_calendar_event_date_b'", TextView.class);
        target.card_calendar_event_time_b = Utils.findOptionalViewAsType(source, R.id.card_calendar_event_time_b, "field 'card_calendar_event_time_b'", TextView.class);
        target.card_calendar_event_position_f = Utils.findOptionalViewAsType(source, R.id.card_calendar_event_position_f, "field 'card_calendar_event_position_f'", TextView.class);
        target.card_calendar_event_name_f = Utils.findOptionalViewAsType(source, R.id.card_calendar_event_name_f, "field 'card_calendar_event_name_f'", TextView.class);
        target.card_calendar_event_date_f = Utils.findOptionalViewAsType(source, R.id.card_calendar_event_date_f, "field 'card_calendar_event_date_f'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the field be cleared first while the activity stays
        // reachable for the clearing steps below.
        GenerateCardResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each view field drops the activity's references to the view hierarchy. The
        // constructor attached no listeners, so this method has only fields to clear.
        target.mBackCard = null;
        
        target.mBookmarkImg = null;
        target.mBookmarkLayout = null;
        target.mCardAddressTxt = null;
        target.mCardCompanyNameMain = null;
        target.mCardCompanyTxt = null;
        target.mCardEmailTxt = null;
        target.mCardGeneratedImg = null;
        target.mCardJobTitleTxt = null;
        target.mCardMobileTxt = null;
        target.mCardNameTxt = null;
        target.mCardPhoneTxt = null;
        target.mCardWebTxt = null;
        target.mCopyLayout = null;
        target.mFrontCard = null;
        target.mGenerateBtn = null;
        target.mShareLayout = null;
        target.card_calendar_event_name_b = null;
        target.card_calendar_event_date_b = null;
        target.card_calendar_event_time_b = null;
        target.card_calendar_event_position_f = null;
        target.card_calendar_event_name_f = null;
        target.card_calendar_event_date_f = null;
        // The superclass unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
