/*
 * Binds the info entry screen by looking up every input, button and calendar view under a root
 * view and writing each one into a field of the activity. It also wires the calendar begin row and
 * end row to the activity's onClick. Every lookup is required, so the constructor throws if the
 * layout lacks any listed ID or if a found view has an unexpected class, and all of these views
 * must therefore exist in the one layout. The two row views are kept on this object because unbind
 * needs them to detach their listeners. unbind reverses the constructor: it clears target, nulls
 * the activity's fields, removes both listeners and then calls the superclass, and calling it a
 * second time throws.
 */
package com.app.base.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenerateInfoActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    /**
     * Holds the activity from the constructor until unbind resets it to null. A null value makes
     * any later unbind call throw.
     */
    public GenerateInfoActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on this row. The activity never
     * receives this reference.
     */
    public View calendarBeginLayout;

    public View calendarEndLayout;

    /**
     * The activity parameter is final because the anonymous click listeners below capture it and
     * call its onClick.
     */
    public GenerateInfoActivity_ViewBinding(
            final GenerateInfoActivity GenerateInfoActivity, View view) {
        super(GenerateInfoActivity, view);
        this.target = GenerateInfoActivity;
        // findRequiredViewAsType throws IllegalStateException when the ID is missing under view,
        // and its message names the quoted field. It also fails when the found view is not of the
        // given class. Binding therefore stops at the first bad lookup, and the fields after it
        // stay unset.
        GenerateInfoActivity.mAddressETxt = Utils.findRequiredViewAsType(
                view, R.id.address_eTxt, "field 'mAddressETxt'", EditText.class);
        GenerateInfoActivity.mBackGeneImg = Utils.findRequiredViewAsType(
                view, R.id.back_gene_img, "field 'mBackGeneImg'", ImageView.class);
        GenerateInfoActivity.mCompETxt = Utils.findRequiredViewAsType(view, R.id.comp_eTxt, "field 'mCompETxt'",
                EditText.class);
        GenerateInfoActivity.mEmailETxt = Utils.findRequiredViewAsType(
                view, R.id.email_eTxt, "field 'mEmailETxt'", EditText.class);
        GenerateInfoActivity.mEmailGenContentTxt = Utils.findRequiredViewAsType(
                view, R.id.email_gen_content_txt, "field 'mEmailGenContentTxt'", EditText.class);
        GenerateInfoActivity.mEmailGenSubTxt = Utils.findRequiredViewAsType(
                view, R.id.email_gen_sub_txt, "field 'mEmailGenSubTxt'", EditText.class);
        GenerateInfoActivity.mEmailGenTxt = Utils.findRequiredViewAsType(
                view, R.id.email_gen_txt, "field 'mEmailGenTxt'", EditText.class);
        GenerateInfoActivity.mFNameETxt = Utils.findRequiredViewAsType(
                view, R.id.fName_eTxt, "field 'mFNameETxt'", EditText.class);
        GenerateInfoActivity.mGenePassTxt = Utils.findRequiredViewAsType(
                view, R.id.gene_pass_txt, "field 'mGenePassTxt'", EditText.class);
        GenerateInfoActivity.mGeneUrlTxt = Utils.findRequiredViewAsType(
                view, R.id.gene_url_txt, "field 'mGeneUrlTxt'", EditText.class);
        GenerateInfoActivity.mGenerateBtn = Utils.findRequiredViewAsType(
                view, R.id.generate_btn, "field 'mGenerateBtn'", TextView.class);
        GenerateInfoActivity.mGeoGenLongTxt = Utils.findRequiredViewAsType(
                view, R.id.geo_gen_long_txt, "field 'mGeoGenLongTxt'", EditText.class);
        GenerateInfoActivity.mGeoLatTxt = Utils.findRequiredViewAsType(
                view, R.id.geo_lat_txt, "field 'mGeoLatTxt'", EditText.class);
        GenerateInfoActivity.mGeoNameTxt = Utils.findRequiredViewAsType(view, R.id.geo_name_txt, "field 'mGeoNameTxt'",
                EditText.class);
        GenerateInfoActivity.mIsbnGenCodeTxt = Utils.findRequiredViewAsType(
                view, R.id.isbn_gen_code_txt, "field 'mIsbnGenCodeTxt'", EditText.class);
        GenerateInfoActivity.mIsbnGenTxt = Utils.findRequiredViewAsType(view, R.id.isbn_gen_txt, "field 'mIsbnGenTxt'",
                EditText.class);
        GenerateInfoActivity.mIsbnPriceCodeTxt = Utils.findRequiredViewAsType(
                view, R.id.isbn_price_code_txt, "field 'mIsbnPriceCodeTxt'", EditText.class);
        GenerateInfoActivity.mJobETxt = Utils.findRequiredViewAsType(view, R.id.job_eTxt, "field 'mJobETxt'",
                EditText.class);
        GenerateInfoActivity.mLNameETxt = Utils.findRequiredViewAsType(
                view, R.id.lName_eTxt, "field 'mLNameETxt'", EditText.class);
        GenerateInfoActivity.mMobileETxt = Utils.findRequiredViewAsType(
                view, R.id.mobile_eTxt, "field 'mMobileETxt'", EditText.class);
        GenerateInfoActivity.mPhoneETxt = Utils.findRequiredViewAsType(
                view, R.id.phone_eTxt, "field 'mPhoneETxt'", EditText.class);
        GenerateInfoActivity.mProGenCodeTxt = Utils.findRequiredViewAsType(
                view, R.id.pro_gen_code_txt, "field 'mProGenCodeTxt'", EditText.class);
        GenerateInfoActivity.mProGenPriceTxt = Utils.findRequiredViewAsType(
                view, R.id.pro_gen_price_txt, "field 'mProGenPriceTxt'", EditText.class);
        GenerateInfoActivity.mProGenTxt = Utils.findRequiredViewAsType(view, R.id.pro_gen_txt, "field 'mProGenTxt'",
                EditText.class);
        GenerateInfoActivity.mSmsGenContentTxt = Utils.findRequiredViewAsType(
                view, R.id.sms_gen_content_txt, "field 'mSmsGenContentTxt'", EditText.class);
        GenerateInfoActivity.mSmsGenNameTxt = Utils.findRequiredViewAsType(
                view, R.id.sms_gen_name_txt, "field 'mSmsGenNameTxt'", EditText.class);
        GenerateInfoActivity.mSmsGenTxt = Utils.findRequiredViewAsType(view, R.id.sms_gen_txt, "field 'mSmsGenTxt'",
                EditText.class);
        GenerateInfoActivity.mTelGenTxt = Utils.findRequiredViewAsType(view, R.id.tel_gen_txt, "field 'mTelGenTxt'",
                EditText.class);
        GenerateInfoActivity.mTelNamneTxt = Utils.findRequiredViewAsType(
                view, R.id.tel_namne_txt, "field 'mTelNamneTxt'", EditText.class);
        GenerateInfoActivity.mTxtGenTxt = Utils.findRequiredViewAsType(view, R.id.txt_gen_txt, "field 'mTxtGenTxt'",
                EditText.class);
        GenerateInfoActivity.mUrlGenNameTxt = Utils.findRequiredViewAsType(
                view, R.id.url_gen_name_txt, "field 'mUrlGenNameTxt'", EditText.class);
        GenerateInfoActivity.mWebETxt = Utils.findRequiredViewAsType(view, R.id.web_eTxt, "field 'mWebETxt'",
                EditText.class);
        // The wifi inputs use three different widget classes. The class passed to each lookup must
        // match the widget the layout uses for that ID, or the cast fails.
        GenerateInfoActivity.mWifiGenCheck = Utils.findRequiredViewAsType(
                view, R.id.wifi_gen_check, "field 'mWifiGenCheck'", CheckBox.class);
        GenerateInfoActivity.mWifiGenNameTxt = Utils.findRequiredViewAsType(
                view, R.id.wifi_gen_name_txt, "field 'mWifiGenNameTxt'", EditText.class);
        GenerateInfoActivity.mWifiGenSpinner = Utils.findRequiredViewAsType(
                view, R.id.wifi_gen_spinner, "field 'mWifiGenSpinner'", Spinner.class);

        // calendar
        GenerateInfoActivity.tvBeginTime = Utils.findRequiredViewAsType(
                view, R.id.calendar_begin, "field 'tvBeginTime'", TextView.class);
        GenerateInfoActivity.tvEndTime = Utils.findRequiredViewAsType(
                view, R.id.calendar_end, "field 'tvEndTime'", TextView.class);

        // These IDs do not match the field names, for example calendar_event_name is bound into
        // edtTitle. Renaming a field or an ID therefore means editing the matching side here too.
        GenerateInfoActivity.edtDescription = Utils.findRequiredViewAsType(
                view, R.id.calendar_description, "field 'edtDescription'", EditText.class);
        GenerateInfoActivity.edtLocation = Utils.findRequiredViewAsType(
                view, R.id.calendar_location, "field 'edtLocation'", EditText.class);
        GenerateInfoActivity.edtTitle = Utils.findRequiredViewAsType(
                view, R.id.calendar_event_name, "field 'edtTitle'", EditText.class);


        // findRequiredView returns a plain View. The description names the onClick method, so a
        // missing ID reports which handler could not be attached.
        this.calendarBeginLayout = Utils.findRequiredView(view, R.id.ll_calendar_begin,
                "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts has run,
        // so a quick double tap on the row reaches onClick only once.
        this.calendarBeginLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                GenerateInfoActivity.onClick(view);
            }
        });
        // Both rows call the same onClick, so the activity has to tell them apart by the ID of the
        // clicked view.
        this.calendarEndLayout = Utils.findRequiredView(view, R.id.ll_calendar_end,
                "method 'onClick'");
        this.calendarEndLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                GenerateInfoActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after the target field is cleared below.
        GenerateInfoActivity GenerateInfoActivity = this.target;
        if (GenerateInfoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before any other step means a repeated unbind hits the check above, even
        // if a later step in this method fails.
        this.target = null;
        // Nulling the fields stops the activity from holding on to views it no longer shows.
        GenerateInfoActivity.mAddressETxt = null;
        GenerateInfoActivity.mBackGeneImg = null;
        GenerateInfoActivity.mCompETxt = null;
        GenerateInfoActivity.mEmailETxt = null;
        GenerateInfoActivity.mEmailGenContentTxt = null;
        GenerateInfoActivity.mEmailGenSubTxt = null;
        GenerateInfoActivity.mEmailGenTxt = null;
        GenerateInfoActivity.mFNameETxt = null;
        GenerateInfoActivity.mGenePassTxt = null;
        GenerateInfoActivity.mGeneUrlTxt = null;
        GenerateInfoActivity.mGenerateBtn = null;
        GenerateInfoActivity.mGeoGenLongTxt = null;
        GenerateInfoActivity.mGeoLatTxt = null;
        GenerateInfoActivity.mGeoNameTxt = null;
        GenerateInfoActivity.mIsbnGenCodeTxt = null;
        GenerateInfoActivity.mIsbnGenTxt = null;
        GenerateInfoActivity.mIsbnPriceCodeTxt = null;
        GenerateInfoActivity.mJobETxt = null;
        GenerateInfoActivity.mLNameETxt = null;
        GenerateInfoActivity.mMobileETxt = null;
        GenerateInfoActivity.mPhoneETxt = null;
        GenerateInfoActivity.mProGenCodeTxt = null;
        GenerateInfoActivity.mProGenPriceTxt = null;
        GenerateInfoActivity.mProGenTxt = null;
        GenerateInfoActivity.mSmsGenContentTxt = null;
        GenerateInfoActivity.mSmsGenNameTxt = null;
        GenerateInfoActivity.mSmsGenTxt = null;
        GenerateInfoActivity.mTelGenTxt = null;
        GenerateInfoActivity.mTelNamneTxt = null;
        GenerateInfoActivity.mTxtGenTxt = null;
        GenerateInfoActivity.mUrlGenNameTxt = null;
        GenerateInfoActivity.mWebETxt = null;
        GenerateInfoActivity.mWifiGenCheck = null;
        GenerateInfoActivity.mWifiGenNameTxt = null;
        GenerateInfoActivity.mWifiGenSpinner = null;

        // calendar
        GenerateInfoActivity.tvBeginTime = null;
        GenerateInfoActivity.tvEndTime = null;

        GenerateInfoActivity.edtDescription = null;
        GenerateInfoActivity.edtLocation = null;
        GenerateInfoActivity.edtTitle = null;

        // Removing each listener before dropping the row reference stops the row from calling
        // onClick on an activity whose fields are now null. It also releases the activity that the
        // listener captured. These calls rely on both rows being set, which the constructor
        // guarantees because it otherwise throws.
        this.calendarBeginLayout.setOnClickListener(null);
        this.calendarBeginLayout = null;
        this.calendarEndLayout.setOnClickListener(null);
        this.calendarEndLayout = null;
        // The superclass unbind runs last, after this class has released its own fields and
        // listeners.
        super.unbind();
    }
}
