package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.microapp.qrscanner.R;

/** Sends the intent each result action names: dial, contact, mail, map, SMS, search, URL. */
public class IntentLauncher {

    private static final String[] PHONE_KEYS = {ContactsContract.Intents.Insert.PHONE,
            ContactsContract.Intents.Insert.SECONDARY_PHONE, ContactsContract.Intents.Insert.TERTIARY_PHONE};
    private static final String[] PHONE_TYPE_KEYS = {ContactsContract.Intents.Insert.PHONE_TYPE,
            ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE};
    private static final String[] EMAIL_KEYS = {ContactsContract.Intents.Insert.EMAIL,
            ContactsContract.Intents.Insert.SECONDARY_EMAIL, ContactsContract.Intents.Insert.TERTIARY_EMAIL};
    private static final String[] EMAIL_TYPE_KEYS = {ContactsContract.Intents.Insert.EMAIL_TYPE,
            ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE, ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE};

    public final Activity activity;

    public IntentLauncher(Activity activity) {
        this.activity = activity;
    }

    public static String formatForDisplay(String number) {
        return number == null ? null : PhoneNumberUtils.formatNumber(number);
    }

    public void rawLaunchIntent(Intent intent) throws ActivityNotFoundException {
        activity.startActivity(intent);
    }

    public void launchIntent(Intent intent) {
        try {
            rawLaunchIntent(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(R.string.abc_failed);
        }
    }

    public void addContact(String[] names, String[] nicknames, String pronunciation, String[] phoneNumbers,
                           String[] phoneTypes, String[] emails, String[] emailTypes, String note,
                           String instantMessenger, String address, String addressType, String org,
                           String title, String[] urls, String birthday, String[] geo) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
        putExtra(intent, ContactsContract.Intents.Insert.NAME, names != null && names.length > 0 ? names[0] : null);
        putExtra(intent, ContactsContract.Intents.Insert.PHONETIC_NAME, pronunciation);
        putValues(intent, PHONE_KEYS, PHONE_TYPE_KEYS, phoneNumbers, phoneTypes);
        putValues(intent, EMAIL_KEYS, EMAIL_TYPE_KEYS, emails, emailTypes);
        StringBuilder notes = new StringBuilder();
        for (String part : new String[]{note, nicknames == null ? null : String.join(", ", nicknames),
                urls == null ? null : String.join("\n", urls), birthday, geo == null ? null : String.join(",", geo)}) {
            if (part != null && !part.isEmpty()) notes.append(notes.length() > 0 ? "\n" : "").append(part);
        }
        putExtra(intent, ContactsContract.Intents.Insert.NOTES, notes.length() > 0 ? notes.toString() : null);
        putExtra(intent, ContactsContract.Intents.Insert.IM_HANDLE, instantMessenger);
        putExtra(intent, ContactsContract.Intents.Insert.POSTAL, address);
        putExtra(intent, ContactsContract.Intents.Insert.POSTAL_TYPE, addressType);
        putExtra(intent, ContactsContract.Intents.Insert.COMPANY, org);
        putExtra(intent, ContactsContract.Intents.Insert.JOB_TITLE, title);
        launchIntent(intent);
    }

    public void addPhoneOnlyContact(String[] phoneNumbers, String[] phoneTypes) {
        addContact(null, null, null, phoneNumbers, phoneTypes, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void addEmailOnlyContact(String[] emails, String[] emailTypes) {
        addContact(null, null, null, null, null, emails, emailTypes, null, null, null, null, null, null, null, null, null);
    }

    public void sendEmail(String[] to, String[] cc, String[] bcc, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (to != null) intent.putExtra(Intent.EXTRA_EMAIL, to);
        if (cc != null) intent.putExtra(Intent.EXTRA_CC, cc);
        if (bcc != null) intent.putExtra(Intent.EXTRA_BCC, bcc);
        putExtra(intent, Intent.EXTRA_SUBJECT, subject);
        putExtra(intent, Intent.EXTRA_TEXT, body);
        launchIntent(intent);
    }

    public void dialPhone(String number) {
        launchIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public void dialPhoneFromUri(String telUri) {
        launchIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
    }

    public void searchMap(String address) {
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    public void openMap(String geoUri) {
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
    }

    public void getDirections(double latitude, double longitude) {
        launchIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://maps.google.com/maps?f=d&daddr=" + latitude + ',' + longitude)));
    }

    public void sendSms(String number, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        putExtra(intent, "sms_body", body);
        launchIntent(intent);
    }

    public void sendMms(String number, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mmsto:" + number));
        putExtra(intent, "subject", subject);
        putExtra(intent, "sms_body", body);
        launchIntent(intent);
    }

    public void openBookSearch(String isbn) {
        openUrl("https://books.google.com/books?vid=isbn" + isbn);
    }

    public String buildSearchUrl(String text) {
        return "https://www.google.com/search?q=" + Uri.encode(text);
    }

    public void openUrl(String url) {
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void putExtra(Intent intent, String key, String value) {
        if (value != null && !value.isEmpty()) intent.putExtra(key, value);
    }

    private static void putValues(Intent intent, String[] keys, String[] typeKeys, String[] values, String[] types) {
        for (int i = 0; values != null && i < Math.min(values.length, keys.length); i++) {
            putExtra(intent, keys[i], values[i]);
            if (types != null && i < types.length) putExtra(intent, typeKeys[i], types[i]);
        }
    }
}
