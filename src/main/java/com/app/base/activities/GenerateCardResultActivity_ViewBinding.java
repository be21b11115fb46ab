package com.app.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

/**
 * Binds the views of GenerateCardResultActivity's layout into the activity's fields, and unbind
 * clears them again. Every lookup in this class uses findOptionalViewAsType, whereas
 * GenerateInfoActivity_ViewBinding uses the required variant for all of its fields.
 */
public class GenerateCardResultActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    /**
     * Holds the activity until unbind runs and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public GenerateCardResultActivity target;

    public GenerateCardResultActivity_ViewBinding(GenerateCardResultActivity generateCardsActivity,
            View view) {
        // The base binding gets the same activity and root view, and it is set up before any field
        // in this class is assigned.
        super(generateCardsActivity, view);
        this.target = generateCardsActivity;
        // The label passed with each lookup repeats the target field's name. Keep the two matching
        // when a field is renamed.
        generateCardsActivity.mBackCard = Utils.findOptionalViewAsType(view, R.id.back_card, "field 'mBackCard'", ConstraintLayout.class);
        
        generateCardsActivity.mBookmarkImg = Utils.findOptionalViewAsType(view, R.id.bookmark_img, "field 'mBookmarkImg'", ImageView.class);
        generateCardsActivity.mBookmarkLayout = Utils.findOptionalViewAsType(view, R.id.bookmark_layout, "field 'mBookmarkLayout'", RelativeLayout.class);
        generateCardsActivity.mCardAddressTxt = Utils.findOptionalViewAsType(view, R.id.card_address_txt, "field 'mCardAddressTxt'", TextView.class);
        generateCardsActivity.mCardCompanyNameMain = Utils.findOptionalViewAsType(view, R.id.card_company_name_main, "field 'mCardCompanyNameMain'", TextView.class);
        generateCardsActivity.mCardCompanyTxt = Utils.findOptionalViewAsType(view, R.id.card_company_txt, "field 'mCardCompanyTxt'", TextView.class);
        generateCardsActivity.mCardEmailTxt = Utils.findOptionalViewAsType(view, R.id.card_email_txt, "field 'mCardEmailTxt'", TextView.class);
        generateCardsActivity.mCardGeneratedImg = Utils.findOptionalViewAsType(view, R.id.card_generated_img, "field 'mCardGeneratedImg'", ImageView.class);
        generateCardsActivity.mCardJobTitleTxt = Utils.findOptionalViewAsType(view, R.id.card_job_title_txt, "field 'mCardJobTitleTxt'", TextView.class);
        generateCardsActivity.mCardMobileTxt = Utils.findOptionalViewAsType(view, R.id.card_mobile_txt, "field 'mCardMobileTxt'", TextView.class);
        generateCardsActivity.mCardNameTxt = Utils.findOptionalViewAsType(view, R.id.card_name_txt, "field 'mCardNameTxt'", TextView.class);
        generateCardsActivity.mCardPhoneTxt = Utils.findOptionalViewAsType(view, R.id.card_phone_txt, "field 'mCardPhoneTxt'", TextView.class);
        generateCardsActivity.mCardWebTxt = Utils.findOptionalViewAsType(view, R.id.card_web_txt, "field 'mCardWebTxt'", TextView.class);
        generateCardsActivity.mCopyLayout = Utils.findOptionalViewAsType(view, R.id.copy_layout, "field 'mCopyLayout'", RelativeLayout.class);
        generateCardsActivity.mFrontCard = Utils.findOptionalViewAsType(view, R.id.front_card, "field 'mFrontCard'", ConstraintLayout.class);
        generateCardsActivity.mGenerateBtn = Utils.findOptionalViewAsType(view, R.id.generate_btn, "field 'mGenerateBtn'", TextView.class);
        generateCardsActivity.mShareLayout = Utils.findOptionalViewAsType(view, R.id.share_layout, "field 'mShareLayout'", RelativeLayout.class);
        // These calendar fields keep the layout's id names instead of the m-prefixed style. Every
        // field assigned in this constructor must also be set to null in unbind.
        generateCardsActivity.card_calendar_event_name_b = Utils.findOptionalViewAsType(view, R.id.card_calendar_event_name_b, "field 'card_calendar_event_name_b'", TextView.class);
        generateCardsActivity.card_calendar_event_date_b = Utils.findOptionalViewAsType(view, R.id.card_calendar_event_date_b, "field 'card_calendar_event_date_b'", TextView.class);
        generateCardsActivity.card_calendar_event_time_b = Utils.findOptionalViewAsType(view, R.id.card_calendar_event_time_b, "field 'card_calendar_event_time_b'", TextView.class);
        generateCardsActivity.card_calendar_event_position_f = Utils.findOptionalViewAsType(view, R.id.card_calendar_event_position_f, "field 'card_calendar_event_position_f'", TextView.class);
        generateCardsActivity.card_calendar_event_name_f = Utils.findOptionalViewAsType(view, R.id.card_calendar_event_name_f, "field 'card_calendar_event_name_f'", TextView.class);
        generateCardsActivity.card_calendar_event_date_f = Utils.findOptionalViewAsType(view, R.id.card_calendar_event_date_f, "field 'card_calendar_event_date_f'", TextView.class);
    }

    @Override
    public void unbind() {
        GenerateCardResultActivity generateCardsActivity = this.target;
        // A second call finds target already null and throws, so unbind may run at most once per
        // binding.
        if (generateCardsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first. The local copy keeps the activity reachable for the field
        // resets that follow.
        this.target = null;
        generateCardsActivity.mBackCard = null;
        
        generateCardsActivity.mBookmarkImg = null;
        generateCardsActivity.mBookmarkLayout = null;
        generateCardsActivity.mCardAddressTxt = null;
        generateCardsActivity.mCardCompanyNameMain = null;
        generateCardsActivity.mCardCompanyTxt = null;
        generateCardsActivity.mCardEmailTxt = null;
        generateCardsActivity.mCardGeneratedImg = null;
        generateCardsActivity.mCardJobTitleTxt = null;
        generateCardsActivity.mCardMobileTxt = null;
        generateCardsActivity.mCardNameTxt = null;
        generateCardsActivity.mCardPhoneTxt = null;
        generateCardsActivity.mCardWebTxt = null;
        generateCardsActivity.mCopyLayout = null;
        generateCardsActivity.mFrontCard = null;
        generateCardsActivity.mGenerateBtn = null;
        generateCardsActivity.mShareLayout = null;
        generateCardsActivity.card_calendar_event_name_b = null;
        generateCardsActivity.card_calendar_event_date_b = null;
        generateCardsActivity.card_calendar_event_time_b = null;
        generateCardsActivity.card_calendar_event_position_f = null;
        generateCardsActivity.card_calendar_event_name_f = null;
        generateCardsActivity.card_calendar_event_date_f = null;
        // The base class unbinds last, after this class has released its own fields.
        super.unbind();
    }
}
