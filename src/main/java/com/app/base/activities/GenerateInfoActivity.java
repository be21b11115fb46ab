/*
 * Collects and checks user input for one content kind and forwards it in a new Bundle to a result
 * screen. The kind comes from the "filter_type" string inside the "generate_info" extra. initViews
 * reads that extra, stores filterType and extraBundle, and showInputLayout reveals the matching
 * input layout. The generate button then calls openGenerateResult, which branches on the same
 * filterType to validate fields and build the outgoing Bundle. For GEO, the map callbacks and the
 * GPS listener write latitude and longitude into the two coordinate fields, and the pause, resume
 * and destroy hooks stop or restart updates. For CALENDAR, one shared DateTimePickerDialog fills
 * beginTime and endTime.
 */
package com.app.base.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.utils.base.LBaseSupportActivity;
import com.microapp.qrscanner.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.DateTimePickerDialog;
import unnamed.GpsStateHelper;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import unnamed.QrImageUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * This activity contains editable fields for information needed to generate QR or Barcode image.
 */
public class GenerateInfoActivity extends LBaseSupportActivity implements GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, OnMapReadyCallback, GoogleMap.OnMapClickListener, LocationListener {

    @BindView(R.id.fName_eTxt)
    public EditText mFNameETxt;
    @BindView(R.id.lName_eTxt)
    public EditText mLNameETxt;
    @BindView(R.id.web_eTxt)
    public EditText mWebETxt;
    @BindView(R.id.comp_eTxt)
    public EditText mCompETxt;
    @BindView(R.id.mobile_eTxt)
    public EditText mMobileETxt;
    @BindView(R.id.job_eTxt)
    public EditText mJobETxt;
    @BindView(R.id.email_eTxt)
    public EditText mEmailETxt;
    @BindView(R.id.phone_eTxt)
    public EditText mPhoneETxt;
    @BindView(R.id.address_eTxt)
    public EditText mAddressETxt;
    @BindView(R.id.email_gen_txt)
    public EditText mEmailGenTxt;
    @BindView(R.id.email_gen_content_txt)
    public EditText mEmailGenContentTxt;
    @BindView(R.id.email_gen_sub_txt)
    public EditText mEmailGenSubTxt;
    @BindView(R.id.tel_namne_txt)
    public EditText mTelNamneTxt;
    @BindView(R.id.tel_gen_txt)
    public EditText mTelGenTxt;
    @BindView(R.id.url_gen_name_txt)
    public EditText mUrlGenNameTxt;
    @BindView(R.id.gene_url_txt)
    public EditText mGeneUrlTxt;
    @BindView(R.id.geo_lat_txt)
    public EditText mGeoLatTxt;
    @BindView(R.id.geo_gen_long_txt)
    public EditText mGeoGenLongTxt;
    @BindView(R.id.geo_name_txt)
    public EditText mGeoNameTxt;
    @BindView(R.id.sms_gen_name_txt)
    public EditText mSmsGenNameTxt;
    @BindView(R.id.sms_gen_txt)
    public EditText mSmsGenTxt;
    @BindView(R.id.sms_gen_content_txt)
    public EditText mSmsGenContentTxt;
    @BindView(R.id.txt_gen_txt)
    public EditText mTxtGenTxt;
    @BindView(R.id.isbn_gen_txt)
    public EditText mIsbnGenTxt;
    @BindView(R.id.isbn_gen_code_txt)
    public EditText mIsbnGenCodeTxt;
    @BindView(R.id.isbn_price_code_txt)
    public EditText mIsbnPriceCodeTxt;
    @BindView(R.id.pro_gen_txt)
    public EditText mProGenTxt;
    @BindView(R.id.pro_gen_code_txt)
    public EditText mProGenCodeTxt;
    @BindView(R.id.pro_gen_price_txt)
    public EditText mProGenPriceTxt;
    @BindView(R.id.wifi_gen_name_txt)
    public EditText mWifiGenNameTxt;
    @BindView(R.id.gene_pass_txt)
    public EditText mGenePassTxt;
    @BindView(R.id.wifi_gen_spinner)
    public Spinner mWifiGenSpinner;
    @BindView(R.id.generate_btn)
    public TextView mGenerateBtn;
    @BindView(R.id.wifi_gen_check)
    public CheckBox mWifiGenCheck;
    @BindView(R.id.back_gene_img)
    public ImageView mBackGeneImg;
    @BindView(R.id.calendar_begin)
    public TextView tvBeginTime;
    @BindView(R.id.calendar_end)
    public TextView tvEndTime;
    @BindView(R.id.calendar_event_name)
    public EditText edtTitle;
    @BindView(R.id.calendar_location)
    public EditText edtLocation;
    @BindView(R.id.calendar_description)
    public EditText edtDescription;
    /**
     * Assigned only in the GEO branch of showInputLayout, and used again by onResume to ask for
     * the map after a resume.
     */
    public SupportMapFragment mapFragment;
    /**
     * Assigned only on the GEO path, in showInputLayout and onMapReady. This is why onPause and
     * onDestroy check filterType before they call removeUpdates.
     */
    public LocationManager locationManager;
    /**
     * Defaults to "" rather than null. Each comparison puts the constant first, so with no extra
     * bundle no branch matches and nothing is shown or generated.
     */
    public String filterType = "";
    /**
     * The incoming "generate_info" bundle. openGenerateResult reads "check_generate_type",
     * "card_position" and "card_type" from it, and it is reached only when filterType matched,
     * which means the bundle was present.
     */
    public Bundle extraBundle;
    /**
     * locationFixed stops GPS updates from overwriting the fields once a fix reports accuracy.
     * pickingBegin chooses which of the two times a confirmed pick updates. pickerBusy is set when
     * the picker opens and cleared by any of its buttons.
     */
    public boolean locationFixed, pickingBegin,pickerBusy;
    /**
     * The last coordinates from a GPS fix, the my-location dot or a map tap, always copied into
     * the two coordinate fields. openGenerateResult reads those fields, not these doubles.
     */
    public double latitude = 0, longitude = 0;
    /**
     * All values are epoch milliseconds. beginTime and endTime stay 0 until a pick is accepted.
     * nowTime is the current time cut down to the minute, taken each time the picker opens, and it
     * is the lower bound for both picks.
     */
    public long beginTime = 0, endTime = 0, nowTime = 0;
    /**
     * Null until onMapReady stores the map that was delivered.
     */
    public GoogleMap googleMap;
    /**
     * Created only by showDateTimePicker, which runs only for CALENDAR, and reused on every later
     * tap of the date rows.
     */
    public DateTimePickerDialog dateTimeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_generate_info;
    }

    /**
     * Launch GenerateInfoActivity
     *
     * @param activity Parent Activity
     * @param extras   Bundle data to send to next Activity
     */
    public static void start(Context activity, Bundle extras) {

        // Wraps the caller's extras under one key, "generate_info", which is the key initViews
        // reads back.
        Intent intent = new Intent(activity, GenerateInfoActivity.class);
        intent.putExtra("generate_info", extras);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The click handlers are attached here by method reference. The date rows, by contrast,
        // use the @OnClick annotation on onClick.
        mGenerateBtn.setOnClickListener(this::onGenerateClick);
        mBackGeneImg.setOnClickListener(this::onCloseClick);
        // Null when the activity was started without the extra, for example not through start.
        Bundle bundle = getIntent().getBundleExtra("generate_info");

        // With no bundle, filterType stays "" and extraBundle stays null, so no input layout is
        // shown and the generate button does nothing.
        if (bundle != null) {
            String filterType = bundle.getString("filter_type");
            this.filterType = filterType;
            extraBundle = bundle;
            // Must run after filterType and extraBundle are stored. For CALENDAR it creates the
            // picker, and for GEO it begins loading the map.
            showInputLayout(filterType);
        }

        // Each reported state goes to updateGenerateButton, which hides the button for any value
        // above 0 and shows it otherwise.
        GpsStateHelper.observe(this, gpsState -> updateGenerateButton(gpsState));
    }

    /**
     * The lint check is suppressed because every location call below runs only inside onGranted,
     * after PermissionUtils reports the permission as granted.
     */
    @SuppressLint("MissingPermission")
    public final void requestCurrentLocation() {
        // Asks for the LOCATION permission group. The callback below runs after the answer, so the
        // location calls depend on the result rather than on the order of the code.
        PermissionUtils request = PermissionUtils.permission(PermissionConstants.LOCATION);
        request.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Callers are onMapReady and the my-location button, both of which run after the
                // map is stored. This null check guards any other caller.
                if (googleMap != null) {
                    if (!googleMap.isMyLocationEnabled()) {
                        // Turns on the blue my-location dot and button. Their clicks reach
                        // onMyLocationClick and onMyLocationButtonClick.
                        googleMap.setMyLocationEnabled(true);
                    }

                    // Asks for GPS updates every 500 ms with a minimum distance of 0 m, so even a
                    // device that is not moving keeps reporting. Each update reaches
                    // onLocationChanged.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 0, GenerateInfoActivity.this);
                    // A cached fix gives the map and fields a position at once, before the first
                    // live update arrives.
                    Location myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    // With no cached GPS fix, falls back to the best enabled provider at coarse
                    // accuracy, which may be the network provider. With every provider off there
                    // is none, and so no fix.
                    if (myLocation == null) {
                        Criteria criteria = new Criteria();
                        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                        String provider = locationManager.getBestProvider(criteria, true);
                        myLocation = provider == null ? null : locationManager.getLastKnownLocation(provider);
                    }

                    // With no fix from either source, the camera and the fields stay as they are,
                    // and only later GPS updates can fill them.
                    if (myLocation != null) {
                        LatLng myLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                        latitude = myLocation.getLatitude();
                        longitude = myLocation.getLongitude();
                        // Moves the camera to zoom level 14 over 1500 ms. A null callback means
                        // nothing runs when the move ends or is cancelled.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 14), 1500, null);
                        // "%s" on a double gives its Double.toString text, for example 48.8584
                        // becomes "48.8584". This is the text later read back from the field.
                        mGeoLatTxt.setText(String.format("%s", latitude));
                        mGeoGenLongTxt.setText(String.format("%s", longitude));
                    }
                }
            }

            // Denial changes nothing: the map, the fields and the coordinates keep their current
            // values.
            @Override
            public void onDenied() {

            }
        });
        request.request();
    }

    /**
     * Creates {@link DateTimePickerDialog} dialog
     */
    public void showDateTimePicker() {

        // Formats the begin and end labels as day, short month, year and 24-hour time. It is
        // captured by the listener below, so every accepted pick uses it.
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault());
        // Looks for an existing picker under the same tag that onClick uses for show, so a
        // fragment kept by the framework is reused rather than duplicated.
        dateTimeDialog = (DateTimePickerDialog) getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT");
        if (dateTimeDialog == null) {
            // Builds the picker with a title and OK, cancel and "clean" labels. In the listener
            // below these arrive as the positive, negative and neutral buttons.
            dateTimeDialog = DateTimePickerDialog.newInstance(getString(R.string.label_datetime_dialog),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel),
                    getString(R.string.clean)
            );
        }
        // The dialog runs in the device time zone, the same one used by the calendars that build
        // nowTime in onClick.
        dateTimeDialog.setTimeZone(TimeZone.getDefault());
        dateTimeDialog.set24HoursMode(false);
        dateTimeDialog.setHighlightAmPmSelection(false);
        // Selectable date range
        dateTimeDialog.setMinimumDateTime(new GregorianCalendar(2015, Calendar.JANUARY, 1).getTime());
        // The upper bound is 31 December ten years after the current year, worked out each time
        // this method runs.
        dateTimeDialog.setMaximumDateTime(new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR) + 10, Calendar.DECEMBER, 31).getTime());
        // The listed exception is only logged, so on failure the dialog keeps whatever month-day
        // format it had.
        try {
            dateTimeDialog.setMonthDayFormat(new SimpleDateFormat("MMMM dd", Locale.getDefault()));
        } catch (DateTimePickerDialog.DateTimePickerException e) {
            e.printStackTrace();
        }
        // The listener is replaced on each call. Every button clears pickerBusy, which lets the
        // next tap on a date row open the picker again.
        dateTimeDialog.setOnButtonClickListener(new DateTimePickerDialog.DateTimeSelectListener() {
            @Override
            public void onNegativeButtonClick(Date date) {
                // Cancel leaves beginTime, endTime and both labels unchanged.
                pickerBusy = false;
            }

            @Override
            public void onNeutralButtonClick(Date date) {
                // The neutral button also clears only the busy flag. It does not reset any time or
                // label.
                pickerBusy = false;
            }

            // The Date is checked against nowTime, which was set when the picker opened, not
            // against the time OK was pressed.
            @Override
            public void onPositiveButtonClick(Date date) {

                //开始时间
                if (pickingBegin) {

                    // A begin earlier than the opening minute is rejected with a snackbar, and the
                    // previous beginTime and label stay. The default shown is equal to nowTime, so
                    // accepting it passes.
                    if(nowTime>date.getTime()){
                        QrImageUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.msg_event_data_time_must_be_greater_than_current_date_time));
                    }else{
                        beginTime = date.getTime();
                        tvBeginTime.setText(format.format(date));
                    }

                }
                //结束时间
                else {

                    // End time is checked in order: first against nowTime, then against beginTime.
                    // When no begin has been picked, beginTime is 0, so any end time from the
                    // opening minute on passes the second check.
                    if(nowTime>date.getTime()){
                        QrImageUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.msg_event_data_time_must_be_greater_than_current_date_time));
                    }
                    else if (beginTime>=date.getTime()){
                        QrImageUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.msg_event_data_time_must_be_greater_than_begin_date_time));
                    }
                    else{
                        endTime = date.getTime();
                        tvEndTime.setText(format.format(date));
                    }
                }

                // The flag is cleared whether the pick was accepted or rejected, so the user can
                // reopen the picker and try again.
                pickerBusy=false;


            }
        });
    }

    /***
     * Update Generate button
     *
     * @param gpsState
     */
    private void updateGenerateButton(final int gpsState) {

        // Any positive state hides the button with INVISIBLE, which keeps its space in the layout,
        // and zero or a negative value shows it.
        if (gpsState > 0) {
            mGenerateBtn.setVisibility(View.INVISIBLE);
        } else {
            mGenerateBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This button method that gets the data entered in the fields and opens the screen that
     * generates the image
     *
     * @param v
     */
    private void onGenerateClick(View v) {
        // Uses the filterType field, which was set once in initViews.
        openGenerateResult(filterType);
    }

    /**
     * Closes this activity and returns back to its caller
     *
     * @param v View
     */
    private void onCloseClick(View v) {
        // Ends this screen only. No result is returned to the caller.
        finish();
    }

    /**
     * Opens the location source settings
     */
    private void openLocationSettings(MaterialDialog dialog, DialogAction which) {
        // Opens the system location settings without waiting for a result. The button visibility
        // is still updated by the observer registered in initViews.
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Handles the begin and end date rows. While the picker is open, pickerBusy makes further taps
     * do nothing, so the shared dialog is never shown twice. A picker closed without a button
     * (back key or outside tap) is no longer added, so the next tap opens it again.
     */
    @OnClick({R.id.ll_calendar_begin, R.id.ll_calendar_end})
    public void onClick(View view) {

        // A pending show or dismiss runs first, so isAdded tells whether the picker is open.
        getSupportFragmentManager().executePendingTransactions();
        //picker is busy,
        if (pickerBusy && dateTimeDialog.isAdded())
            return;

        Date today;
        Calendar c;

        // Both cases share the same steps and differ only in pickingBegin, which tells the
        // positive-button callback which time to write.
        switch (view.getId()) {

            //开始时间
            case R.id.ll_calendar_begin:
                // Both flags are set before show, so a quick second tap is caught by the busy
                // check above.
                pickingBegin = true;
                pickerBusy = true;
                // Clears the view state left by the previous pick, so the dialog opens fresh each
                // time it is shown again.
                dateTimeDialog.resetView();
                dateTimeDialog.setThemeStyle(R.style.Theme_SwitchDateTime);
                today = new Date();
                c = Calendar.getInstance();
                c.setTime(today);
                // The default is rebuilt from fields down to the minute, so seconds and
                // milliseconds are dropped. For example, 14:30:45.123 becomes 14:30:00.000.
                // nowTime is the same minute, so OK on the default is not taken as past.
                nowTime=new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)).getTimeInMillis();
                // The default time equals nowTime, so the date the picker first shows always
                // passes the past-time check in onPositiveButtonClick.
                dateTimeDialog.setDefaultDateTime(new Date(nowTime));
                // Uses the same tag that showDateTimePicker searches for with findFragmentByTag.
                dateTimeDialog.show(getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
                break;

            //结束时间
            case R.id.ll_calendar_end:
                // With pickingBegin false, a confirmed pick is checked against both nowTime and
                // beginTime and is stored in endTime.
                pickingBegin = false;
                pickerBusy = true;
                dateTimeDialog.resetView();

                dateTimeDialog.setThemeStyle(R.style.Theme_SwitchDateTime);
                today = new Date();
                c = Calendar.getInstance();
                c.setTime(today);
                // Rounded to the minute in the same way as the begin case, so a default taken at
                // 09:15:59 becomes 09:15:00.000.
                nowTime=new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)).getTimeInMillis();
                dateTimeDialog.setDefaultDateTime(new Date(nowTime));
                dateTimeDialog.show(getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
                break;
            // No other view is registered for this handler, so this case does nothing.
            default:
                break;
        }
    }

    /**
     * Keeps being called at the 500 ms rate set in requestCurrentLocation, but does nothing once
     * locationFixed is set.
     */
    @Override
    public void onLocationChanged(Location location) {
        // check first if we already get satisfying location
        if (locationFixed)
            return;

        // Any exception while writing the fields is only logged. The update is then lost, and
        // locationFixed stays false.
        try {

            // Each update before a fix overwrites both the stored coordinates and the two fields,
            // including values the user typed or set by a map tap.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            mGeoLatTxt.setText(String.format("%s", latitude));
            mGeoGenLongTxt.setText(String.format("%s", longitude));

            // If current location have accuracy,
            // set location fixed
            if (location.hasAccuracy()) {
                // After this, later updates are ignored until onResume or the my-location button
                // clears the flag.
                locationFixed = true;
            }
        } catch (Exception exc) {

            exc.printStackTrace();
        }
    }

    /**
     * The disabled, enabled and status callbacks are empty, so a provider change has no effect
     * here. GPS state is handled by the observer in initViews.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * This method opens the respective activity with the data entered for the given type
     *
     * @param filterType String
     */
    public final void openGenerateResult(final String filterType) {
        // Each branch follows the same pattern: read and trim the fields, show a toast or a field
        // error on bad input, then start a result screen. The target screen and the keys depend on
        // whether "check_generate_type" is null or "card_type".
        if ("ADDRESSBOOK".equals(filterType)) {

            String fname = mFNameETxt.getText().toString().trim();
            String lname = mLNameETxt.getText().toString().trim();
            String web = mWebETxt.getText().toString().trim();
            String company = mCompETxt.getText().toString().trim();
            String mobile = mMobileETxt.getText().toString().trim();
            String job = mJobETxt.getText().toString().trim();
            String email = mEmailETxt.getText().toString().trim();
            String phone = mPhoneETxt.getText().toString().trim();
            String address = mAddressETxt.getText().toString().trim();

            // All nine contact fields are required. If any trimmed field is empty, only the toast
            // appears and no field error is set.
            if (fname.equals("") || lname.equals("") || web.equals("")
                    || company.equals("") || mobile.equals("") || job.equals("") || email.equals("")
                    || phone.equals("") || address.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                // The URL is checked before the email, so when both are invalid only the web field
                // shows an error.
                if (isValidUrl(web)) {
                    if (isValidEmail(email)) {
                        String fullName = fname + " " + lname;
                        // A vCard 3.0 block with "\n" between lines. N holds the last name and
                        // then the first name, separated by ";", and ADR puts the address after
                        // two empty components. For example, first "Ann" and last "Lee" give
                        // "N:Lee;Ann" and "FN:Ann Lee".
                        String vCard = "BEGIN:VCARD" + "\n" + "VERSION:3.0" + "\n"
                                + "N:" + lname + ";" + fname + "\n"
                                + "FN:" + fname + " " + lname + "\n"
                                + "ORG:" + company + "\n"
                                + "TITLE:" + job + "\n"
                                + "ADR:;;" + address + "\n"
                                + "TEL;WORK;VOICE:" + phone + "\n"
                                + "TEL;CELL:" + mobile + "\n"
                                + "EMAIL;WORK;INTERNET:" + email + "\n"
                                + "URL:" + web + "\n"
                                + "END:VCARD";

                        // A null value gives the plain flow. "card_type" gives the card flow with
                        // each field sent separately. Any other value matches neither branch, so
                        // nothing is started.
                        String card_type = extraBundle.getString("check_generate_type");

                        Bundle e = new Bundle();
                        if (card_type == null) {
                            e.putString("filter_type", filterType);
                            e.putString("generate_url_name", vCard);
                            AdvanceQrActivity.start(this, e);
                        } else if (card_type.equals("card_type")) {

                            e.putString("name", fullName);
                            e.putString("company", company);
                            e.putString("mobile", mobile);
                            e.putString("phone", phone);
                            e.putString("job", job);
                            e.putString("web", web);
                            e.putString("email", email);
                            e.putString("address", address);
                            e.putString("generate_url_name", vCard);
                            // getInt returns 0 when "card_position" is missing from extraBundle.
                            e.putInt("position", extraBundle.getInt("card_position"));
                            e.putString("card_type", extraBundle.getString("card_type"));
                            e.putString("check_generate_type", "card_type");
                            AdvanceQrActivity.start(this, e);
                        }
                    } else {
                        mEmailETxt.setError(getString(R.string.txt_valid_email));
                    }
                } else {
                    mWebETxt.setError(getString(R.string.txt_invalid_url));
                }
            }

        } else if ("EMAIL_ADDRESS".equals(filterType)) {

            // In the plain flow the address, body and subject go out as "generate_url_name",
            // "generate_url_link" and "generate_email_link".
            String email = mEmailGenTxt.getText().toString().trim();
            String body = mEmailGenContentTxt.getText().toString().trim();
            String subject = mEmailGenSubTxt.getText().toString().trim();
            // All three fields are required before the email format is checked.
            if (body.equals("") || email.equals("") || subject.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                if (isValidEmail(email)) {

                    String card_type = extraBundle.getString("check_generate_type");

                    Bundle e = new Bundle();
                    if (card_type == null) {
                        e.putString("filter_type", filterType);
                        e.putString("generate_url_name", mEmailGenTxt.getText().toString().trim());
                        e.putString("generate_url_link", mEmailGenContentTxt.getText().toString().trim());
                        e.putString("generate_email_link", mEmailGenSubTxt.getText().toString().trim());
                        AdvanceQrActivity.start(this, e);
                    } else if (card_type.equals("card_type")) {

                        // The card flow sends the address as "name", the subject as "company" and
                        // the body as "web".
                        e.putString("name", mEmailGenTxt.getText().toString().trim());
                        e.putString("company", mEmailGenSubTxt.getText().toString().trim());
                        e.putString("web", mEmailGenContentTxt.getText().toString().trim());
                        e.putString("generate_url_name", mEmailGenTxt.getText().toString().trim());
                        e.putInt("position", extraBundle.getInt("card_position"));
                        e.putString("card_type", extraBundle.getString("card_type"));
                        e.putString("check_generate_type", "card_type");
                        AdvanceQrActivity.start(this, e);

                    }

                } else {
                    // Only the address is format-checked. The subject and body are accepted as any
                    // non-empty text.
                    mEmailGenTxt.setError(getString(R.string.txt_enter_valid_email));
                }
            }
        } else if ("GEO".equals(filterType)) {
            // These fields may come from typing, from a GPS fix, from the my-location dot or from
            // a map tap.
            String lat = mGeoLatTxt.getText().toString().trim();
            String lon = mGeoGenLongTxt.getText().toString().trim();
            String locName = mGeoNameTxt.getText().toString().trim();
            // The zeros only matter when a field is empty. In that case the empty-field check
            // below fires before either range check.
            double dLatitude = 0, dLongitude = 0;

            // Parsing happens only when both fields hold text. Otherwise both values stay 0 and
            // the empty-field toast below takes priority. Text that is no number, such as a lone
            // "-" or ".", counts as out of range, so its field shows the range error.
            if (!lon.equals("") && !lat.equals("")) {
                try {
                    dLatitude = Double.parseDouble(lat);
                } catch (NumberFormatException ex) {
                    // POSITIVE_INFINITY is above 99, so text that cannot be parsed always reaches
                    // the latitude error, for example "12a".
                    dLatitude = Double.POSITIVE_INFINITY;
                }
                try {
                    dLongitude = Double.parseDouble(lon);
                } catch (NumberFormatException ex) {
                    dLongitude = Double.POSITIVE_INFINITY;
                }
            }

            // Empty input comes first, then latitude, then longitude, so at most one message is
            // shown per tap.
            if (lon.equals("") || lat.equals("") || locName.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else if (dLatitude > 99 || dLatitude < -99) {
                mGeoLatTxt.setError(getString(R.string.txt_value_must_be_under_n99_to_99));
            } else if (dLongitude > 180 || dLongitude < -180) {
                // Reached only once the latitude is in range. NaN fails both comparisons, so it
                // passes this check.
                mGeoGenLongTxt.setError(getString(R.string.txt_value_must_be_under_n180to180));
            } else {

                String card_type = extraBundle.getString("check_generate_type");

                Bundle e = new Bundle();
                if (card_type == null) {
                    e.putString("filter_type", filterType);
                    // The trimmed text is forwarded rather than the parsed number, so "51.50" goes
                    // out as "51.50". The location name is required but sent only in the card
                    // flow.
                    e.putString("generate_url_name", mGeoLatTxt.getText().toString().trim());
                    e.putString("generate_url_link", mGeoGenLongTxt.getText().toString().trim());
                    AdvanceQrActivity.start(this, e);
                } else if (card_type.equals("card_type")) {

                    // The card flow adds readable labels, for example "Latitude : 51.5", and sends
                    // the location name as "web".
                    e.putString("name", "Latitude : " + mGeoLatTxt.getText().toString().trim());
                    e.putString("company", "Longitude : " + mGeoGenLongTxt.getText().toString().trim());
                    e.putString("web", locName);
                    e.putString("generate_url_name", mEmailGenTxt.getText().toString().trim());
                    e.putInt("position", extraBundle.getInt("card_position"));
                    e.putString("card_type", extraBundle.getString("card_type"));
                    e.putString("check_generate_type", "card_type");
                    AdvanceQrActivity.start(this, e);
                }

            }
        } else if ("ISBN".equals(filterType)) {
            // The title and the code are required. The price field is read only in the card flow
            // and may be empty.
            String title = mIsbnGenTxt.getText().toString().trim();
            String code = mIsbnGenCodeTxt.getText().toString().trim();

            if (title.equals("") || code.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                // Requires at least 12 characters of field text, with no check that they are
                // digits, for example "ABCDEFGHIJKL" passes.
                if (mIsbnGenCodeTxt.getText().toString().length() < 12) {
                    mIsbnGenCodeTxt.setError(getString(R.string.txt_product_code_should_be_12_digit_long));
                } else {

                    String card_type = extraBundle.getString("check_generate_type");
                    Bundle e = new Bundle();
                    if (card_type == null) {
                        e.putString("filter_type", filterType);
                        e.putString("generate_url_name", mIsbnGenTxt.getText().toString().trim());
                        e.putString("generate_url_link", mIsbnGenCodeTxt.getText().toString().trim());
                        // Unlike most types, this one goes to GenerateResultActivity rather than
                        // AdvanceQrActivity.
                        GenerateResultActivity.start(this, e);
                    } else if (card_type.equals("card_type")) {
                        e.putString("name", mIsbnGenTxt.getText().toString().trim());
                        e.putString("company", mIsbnGenCodeTxt.getText().toString().trim());
                        // The price is sent with a label even when it is empty, as "Price : ".
                        e.putString("web", "Price : " + mIsbnPriceCodeTxt.getText().toString().trim());
                        e.putInt("position", extraBundle.getInt("card_position"));
                        e.putString("card_type", extraBundle.getString("card_type"));
                        // The card flow goes to GenerateCardResultActivity and, unlike other
                        // types, does not set "check_generate_type".
                        GenerateCardResultActivity.start(this, e);
                    }

                }
            }

        } else if ("PRODUCT".equals(filterType)) {
            // Mirrors the ISBN branch, with its own fields, the same 12-character rule and the
            // same two target screens.
            String title = mProGenTxt.getText().toString().trim();
            String code = mProGenCodeTxt.getText().toString().trim();

            if (title.equals("") || code.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                // Counts the characters of the field text, so "123456789012" passes and an
                // 11-character code shows the field error.
                if (mProGenCodeTxt.getText().toString().length() < 12) {
                    mProGenCodeTxt.setError(getString(R.string.txt_product_code_should_be_12_digit_long));
                } else {

                    String card_type = extraBundle.getString("check_generate_type");
                    Bundle e = new Bundle();
                    if (card_type == null) {
                        e.putString("filter_type", filterType);
                        e.putString("generate_url_name", mProGenTxt.getText().toString().trim());
                        e.putString("generate_url_link", mProGenCodeTxt.getText().toString().trim());
                        // The plain flow sends the title and the code under the same keys the ISBN
                        // branch uses.
                        GenerateResultActivity.start(this, e);
                    } else if (card_type.equals("card_type")) {
                        e.putString("name", mProGenTxt.getText().toString().trim());
                        e.putString("company", mProGenCodeTxt.getText().toString().trim());
                        // The price is optional and goes out with a label, as in the ISBN branch.
                        e.putString("web", "Price : " + mProGenPriceTxt.getText().toString().trim());
                        e.putInt("position", extraBundle.getInt("card_position"));
                        e.putString("card_type", extraBundle.getString("card_type"));
                        GenerateCardResultActivity.start(this, e);
                    }

                }
            }

        } else if ("SMS".equals(filterType)) {

            // The message and the number are required. The name field is sent only in the card
            // flow and may be empty.
            String msg = mSmsGenContentTxt.getText().toString().trim();
            String number = mSmsGenTxt.getText().toString().trim();
            if (msg.equals("") || number.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                String card_type = extraBundle.getString("check_generate_type");


                Bundle e = new Bundle();
                if (card_type == null) {

                    e.putString("filter_type", filterType);
                    // The plain flow forwards the text without trimming, while the card flow trims
                    // it. Leading or trailing spaces therefore reach only the plain flow.
                    e.putString("generate_url_name", mSmsGenTxt.getText().toString());
                    e.putString("generate_url_link", mSmsGenContentTxt.getText().toString());
                    AdvanceQrActivity.start(this, e);

                } else if (card_type.equals("card_type")) {

                    e.putString("name", mSmsGenTxt.getText().toString().trim());
                    e.putString("company", mSmsGenContentTxt.getText().toString().trim());
                    // The optional name goes out as "web". The number is "name" and the message is
                    // "company".
                    e.putString("web", mSmsGenNameTxt.getText().toString().trim());
                    e.putInt("position", extraBundle.getInt("card_position"));
                    e.putString("card_type", extraBundle.getString("card_type"));
                    e.putString("check_generate_type", "card_type");
                    AdvanceQrActivity.start(this, e);
                }

            }
        } else if ("TEL".equals(filterType)) {
            // The bundle is created before validation. When the number is empty it is simply
            // unused.
            Bundle e = new Bundle();
            String number = mTelGenTxt.getText().toString().trim();
            // Only the number is required. The name goes out in both flows even when it is empty.
            if (number.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                String card_type = extraBundle.getString("check_generate_type");
                if (card_type == null) {
                    e.putString("filter_type", filterType);
                    e.putString("generate_url_name", mTelGenTxt.getText().toString().trim());
                    e.putString("generate_url_link", mTelNamneTxt.getText().toString().trim());
                    AdvanceQrActivity.start(this, e);
                } else if (card_type.equals("card_type")) {
                    e.putString("name", mTelGenTxt.getText().toString().trim());
                    e.putString("company", mTelNamneTxt.getText().toString().trim());
                    e.putInt("position", extraBundle.getInt("card_position"));
                    e.putString("card_type", extraBundle.getString("card_type"));
                    e.putString("check_generate_type", "card_type");
                    AdvanceQrActivity.start(this, e);
                }
            }
        } else if ("TEXT".equals(filterType)) {

            // One text field feeds both flows.
            String text = mTxtGenTxt.getText().toString().trim();

            Bundle e = new Bundle();
            if (text.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                String card_type = extraBundle.getString("check_generate_type");
                if (card_type == null) {
                    e.putString("filter_type", filterType);
                    // The same untrimmed text goes out under both keys. Only the empty check uses
                    // the trimmed value.
                    e.putString("generate_url_name", mTxtGenTxt.getText().toString());
                    e.putString("generate_url_link", mTxtGenTxt.getText().toString());
                    AdvanceQrActivity.start(this, e);
                } else if (card_type.equals("card_type")) {
                    // The card flow sends only the trimmed text as "name", with no "company" or
                    // "web" keys.
                    e.putString("name", mTxtGenTxt.getText().toString().trim());
                    e.putInt("position", extraBundle.getInt("card_position"));
                    e.putString("card_type", extraBundle.getString("card_type"));
                    e.putString("check_generate_type", "card_type");
                    AdvanceQrActivity.start(this, e);
                }

            }
        } else if ("URI".equals(filterType)) {

            Bundle e = new Bundle();
            String name = mUrlGenNameTxt.getText().toString().trim();
            String url = mGeneUrlTxt.getText().toString().trim();


            // The name and the URL are both required. The URL is also format-checked, but the name
            // is not.
            if (url.equals("") || name.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else if (!isValidUrl(url)) {
                mGeneUrlTxt.setError(getString(R.string.txt_enter_valid_url));
            } else {
                String card_type = extraBundle.getString("check_generate_type");
                if (card_type == null) {
                    e.putString("filter_type", filterType);
                    // The name and the link are forwarded trimmed, so the sent link is the same
                    // text that passed isValidUrl.
                    e.putString("generate_url_name", mUrlGenNameTxt.getText().toString().trim());
                    e.putString("generate_url_link", mGeneUrlTxt.getText().toString().trim());
                    AdvanceQrActivity.start(this, e);
                } else if (card_type.equals("card_type")) {

                    e.putString("name", mUrlGenNameTxt.getText().toString().trim());
                    e.putString("company", mGeneUrlTxt.getText().toString().trim());
                    e.putInt("position", extraBundle.getInt("card_position"));
                    e.putString("card_type", extraBundle.getString("card_type"));
                    e.putString("check_generate_type", "card_type");
                    AdvanceQrActivity.start(this, e);
                }

            }
        } else if ("WIFI".equals(filterType)) {


            Bundle e = new Bundle();
            String net_name = mWifiGenNameTxt.getText().toString().trim();
            String pass = mGenePassTxt.getText().toString().trim();
            // A password is required for every security choice, including "non".
            if (pass.equals("") || net_name.equals("")) {
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            } else {
                String card_type = extraBundle.getString("check_generate_type");
                if (card_type == null) {
                    e.putString("filter_type", filterType);
                    e.putString("generate_url_name", mWifiGenNameTxt.getText().toString().trim());
                    e.putString("generate_url_link", mGenePassTxt.getText().toString().trim());
                    // Sends the spinner's displayed text, for example "WPA/WPA2". The hidden flag
                    // goes out as the string "true" or "false".
                    e.putString("generate_wifi_net", mWifiGenSpinner.getSelectedItem().toString().trim());
                    e.putString("generate_wifi_hide", String.valueOf(mWifiGenCheck.isChecked()));
                    AdvanceQrActivity.start(this, e);
                } else if (card_type.equals("card_type")) {
                    // The card flow labels the SSID and the type and sends the hidden flag as
                    // "phone".
                    e.putString("name", "SSID : " + mWifiGenNameTxt.getText().toString().trim());
                    e.putString("company", mGenePassTxt.getText().toString().trim());
                    e.putString("mobile", "TYPE : " + mWifiGenSpinner.getSelectedItem().toString().trim());
                    e.putString("phone", String.valueOf(mWifiGenCheck.isChecked()));
                    e.putInt("position", extraBundle.getInt("card_position"));
                    e.putString("card_type", extraBundle.getString("card_type"));
                    e.putString("check_generate_type", "card_type");
                    AdvanceQrActivity.start(this, e);
                }

            }
        } else if ("CALENDAR".equals(filterType)) {
            Bundle e = new Bundle();
            // Checks the text of the begin and end labels, not beginTime and endTime. Those values
            // are written only when a label is set by an accepted pick.
            if (!tvBeginTime.getText().toString().trim().equals("") &&
                    !tvEndTime.getText().toString().trim().equals("") &&
                    !edtTitle.getText().toString().trim().equals("") &&
                    !edtLocation.getText().toString().trim().equals("") &&
                    !edtDescription.getText().toString().trim().equals("")) {


                // A VEVENT block with "\n" between lines. The timestamps in milliseconds are
                // turned into text by QrImageUtils.formatTimestamp.
                String data = "BEGIN:VEVENT\n" +
                        "SUMMARY:" + edtTitle.getText().toString().trim() + "\n" +
                        "DTSTART:" + QrImageUtils.formatTimestamp(beginTime) + "\n" +
                        "DTEND:" + QrImageUtils.formatTimestamp(endTime) + "\n" +
                        "LOCATION:" + edtLocation.getText().toString().trim() + "\n" +
                        "DESCRIPTION:" + edtDescription.getText().toString().trim() + "\n" +
                        "END:VEVENT";

                // beginTime and endTime are used as they are. onPositiveButtonClick guarantees end
                // > begin only for picks it accepted.
                String card_type = extraBundle.getString("check_generate_type");
                if (card_type == null) {
                    e.putString("filter_type", filterType);
                    e.putString("generate_url_name", edtTitle.getText().toString().trim());
                    // The plain flow sends the title as "generate_url_name" and the whole VEVENT
                    // block as "generate_url_link".
                    e.putString("generate_url_link", data);
                    AdvanceQrActivity.start(this, e);
                } else if (card_type.equals("card_type")) {
                    e.putString("name", edtTitle.getText().toString().trim());
                    e.putString("location", edtLocation.getText().toString().trim());
                    e.putString("description", edtDescription.getText().toString().trim());
                    // The card flow sends raw epoch milliseconds as longs, not the formatted text
                    // used in the VEVENT.
                    e.putLong("begin", beginTime);
                    e.putLong("end", endTime);
                    e.putInt("position", extraBundle.getInt("card_position"));
                    e.putString("card_type", extraBundle.getString("card_type"));
                    e.putString("check_generate_type", "card_type");
                    AdvanceQrActivity.start(this, e);
                }

            } else {
                // One toast covers any missing field, with no field-level error.
                ToastUtils.showShort(R.string.txt_msg_fill_the_required_filed);
            }
        }
    }

    public final boolean isValidEmail(String uEmail) {
        if (Patterns.EMAIL_ADDRESS.matcher(uEmail.toLowerCase()).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same approach with Patterns.WEB_URL. matches() needs the entire lowercased string to be a
     * URL, so trailing text after a valid URL fails.
     */
    public final boolean isValidUrl(String uUrl) {
        if (Patterns.WEB_URL.matcher(uUrl.toLowerCase()).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows generate field layout corresponding to given data type
     *
     * @param data String
     */
    public final void showInputLayout(String data) {

        // Exactly one layout is made visible for a known type. An unknown type or "" leaves every
        // input layout in its default state.
        if ("ADDRESSBOOK".equals(data)) {
            findViewById(R.id.gen_card_info).setVisibility(View.VISIBLE);
        } else if ("CALENDAR".equals(data)) {

            findViewById(R.id.calender_layout).setVisibility(View.VISIBLE);
            // The picker is created here, and onClick depends on dateTimeDialog being set by this
            // call.
            showDateTimePicker();
        } else if ("EMAIL_ADDRESS".equals(data)) {
            findViewById(R.id.gen_email_layout).setVisibility(View.VISIBLE);
        } else if ("GEO".equals(data)) {
            findViewById(R.id.gen_geo_layout).setVisibility(View.VISIBLE);

            // If the map fragment is missing, the cast gives null and getMapAsync throws. The
            // exception is only logged, and onMapReady then never runs.
            try {
                mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map));
                mapFragment.getMapAsync(GenerateInfoActivity.this);


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Acquire a reference to the system Location Manager
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // Checking GPS is enabled or not
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // If GPS is not enabled
            if (!isGPSEnabled) {
                // Only the GPS provider is checked. The dialog appears even if other location
                // providers are on.
                showGpsDisabledDialog();
            }

        } else if ("ISBN".equals(data)) {
            findViewById(R.id.gen_isbn_layout).setVisibility(View.VISIBLE);


        } else if ("PRODUCT".equals(data)) {
            findViewById(R.id.gen_pro_layout).setVisibility(View.VISIBLE);


        } else if ("SMS".equals(data)) {
            findViewById(R.id.gen_sms_layout).setVisibility(View.VISIBLE);
        } else if ("TEL".equals(data)) {
            findViewById(R.id.gen_tel_layout).setVisibility(View.VISIBLE);
        } else if ("TEXT".equals(data)) {
            findViewById(R.id.gen_text_layout).setVisibility(View.VISIBLE);
        } else if ("URI".equals(data)) {
            findViewById(R.id.gen_url_layout).setVisibility(View.VISIBLE);
        } else if ("WIFI".equals(data)) {
            findViewById(R.id.gen_wifi_layout).setVisibility(View.VISIBLE);
            // These three strings are what the WIFI branch forwards as the security type.
            mWifiGenSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"WEP", "WPA/WPA2", "non"}));
        }
    }

    /**
     * Function to show settings alert dialog
     */
    public void showGpsDisabledDialog() {
        // Stores "key_already_load_app" as true each time this dialog is built. Nothing in this
        // class reads it back.
        SPUtils.getInstance().put("key_already_load_app", true);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getString(R.string.gps_disabled));
        builder.content(R.string.msg_turn_on_location);
        builder.positiveText(android.R.string.yes);
        // Yes opens the system location settings. No only closes the dialog.
        builder.onPositive((dialog, which) -> openLocationSettings(dialog, which));
        builder.negativeText(android.R.string.no);
        builder.show();
    }

    @Override
    public void onMyLocationClick(Location location) {
        // Removes any marker placed by a map tap before the dot's coordinates replace the fields.
        googleMap.clear();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        mGeoLatTxt.setText(String.format("%s", latitude));
        mGeoGenLongTxt.setText(String.format("%s", longitude));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {

            // Store google map
            this.googleMap = googleMap;

            // Registers this activity for the my-location button, dot taps and map taps. Each
            // handler assumes googleMap is already stored.
            googleMap.setOnMyLocationButtonClickListener(this);
            this.googleMap.setOnMyLocationClickListener(this);
            this.googleMap.setOnMapClickListener(this);
            // Fetched again here as well as in showInputLayout. This is the same system service,
            // needed by requestCurrentLocation.
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only runs once the map exists, because requestCurrentLocation does nothing while
            // googleMap is null.
            requestCurrentLocation();


        } catch (Exception e) {
            // Any failure during setup is only logged, which leaves the map without listeners or
            // location updates.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {

        // Removes tap markers before a fresh location request.
        googleMap.clear();
        requestCurrentLocation();
        // Clearing the flag lets the next GPS update overwrite the fields, even if an accurate fix
        // was already taken.
        locationFixed = false;

        // Returning false lets the map keep its default behaviour of moving the camera to the
        // user's location.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

        // Null only before onMapReady. A tap on an unready map is ignored.
        if (googleMap != null) {
            // When map clicked, remove existing markers...
            googleMap.clear();

            // ... then add new one on clicked position
            googleMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude))
                    .title("New Marker").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));

            // A tap replaces any earlier marker and coordinates. Until a fix with accuracy sets
            // locationFixed, a later GPS update can still overwrite these values.
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            // String concatenation gives the same Double.toString text as the "%s" format used
            // elsewhere.
            mGeoLatTxt.setText(""+latitude);
            mGeoGenLongTxt.setText(""+longitude);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked because locationManager is assigned only for GEO. For other types it is null.
        if ("GEO".equals(filterType)) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops GPS updates while the screen is not in the foreground. onResume starts them again
        // through the map callback.
        if ("GEO".equals(filterType)) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("GEO".equals(filterType)) {
            // Clearing the flag lets the first update after resuming refresh the fields.
            locationFixed = false;
            // Only when permission is already granted does this ask for the map again. onMapReady
            // then calls requestCurrentLocation, which registers the updates removed in onPause.
            if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.LOCATION))) {
                mapFragment.getMapAsync(this);
            }
        }
    }
}
