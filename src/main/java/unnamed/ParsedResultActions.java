/*
 * Turns ZXing ParsedResult objects into user actions and display text. Each handle method casts
 * the result to its concrete type and switches on a button index, passing fields to the
 * IntentLauncher made in the constructor; the display methods build one-item-per-line text with
 * ParsedResult.maybeAppend. Calendar results go from handleCalendar into insertCalendarEvent, and
 * vCard birthdays are parsed against DATE_FORMATS. connectWifi hands the Wi-Fi result to
 * WifiConnectTask on a thread pool. Each method needs the result type it casts to, or the cast
 * throws ClassCastException.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.provider.CalendarContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.microapp.qrscanner.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Handles actions and display text for parsed barcode results.
 */
public class ParsedResultActions {

    /**
     * Tried first to last by parseBirthday, and the first that parses wins; compact digit forms
     * come before dashed ones, and date-only before date-time. Parsing uses the English locale and
     * the default time zone.
     */
    public static final DateFormat[] DATE_FORMATS = {
            new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH),
            new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ENGLISH),
            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)};

    public Activity activity;
    /**
     * Created from the same activity in the constructor; every action in this class launches
     * through it.
     */
    public IntentLauncher intentLauncher;

    public ParsedResultActions(Activity activity) {
        this.activity = activity;
        this.intentLauncher = new IntentLauncher(activity);
    }

    /**
     * A negative endTimestamp means no end was given. An all-day event then ends one day after its
     * start, and a timed event gets a zero-length span at its start.
     */
    public final void insertCalendarEvent(String summary, long startTimestamp, boolean allDay, long endTimestamp, String location, String description, String[] attendees) {
        // ACTION_INSERT on the event item type is tried first; if no activity handles it, the same
        // intent is launched again as ACTION_EDIT.
        Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
        calendarIntent.setType("vnd.android.cursor.item/event");
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimestamp);
        if (allDay) {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        }
        // Example: an all-day event with start 1,000 and end -1 gets an end of 1,000 + 86,400,000
        // = 86,401,000 ms.
        if (endTimestamp >= 0) {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimestamp);
        } else if (allDay) {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startTimestamp + DateUtils.DAY_IN_MILLIS);
        } else {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startTimestamp);
        }
        calendarIntent.putExtra(CalendarContract.Events.TITLE, summary);
        calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        // Attendees go in as EXTRA_EMAIL, and only when the array exists.
        if (attendees != null) {
            calendarIntent.putExtra(Intent.EXTRA_EMAIL, attendees);
        }
        try {
            intentLauncher.rawLaunchIntent(calendarIntent);
        } catch (ActivityNotFoundException e) {
            calendarIntent.setAction(Intent.ACTION_EDIT);
            intentLauncher.launchIntent(calendarIntent);
        }
    }

    /**
     * Button ids: 0 adds a contact, 1 searches a map for the first address, 2 dials the first
     * phone number, 3 composes mail to all email addresses; other ids do nothing.
     */
    public void handleAddressBook(ParsedResult result, int buttonId) {
        AddressBookParsedResult addressResult = (AddressBookParsedResult) result;
        String firstAddress;
        String[] addresses = addressResult.getAddresses();
        // Only the first address and its type are passed on; both stay null when their arrays are
        // null or empty, so searchMap can receive null.
        if (addresses != null && addresses.length >= 1) {
            firstAddress = addresses[0];
        } else {
            firstAddress = null;
        }
        String firstAddressType;
        String[] addressTypes = addressResult.getAddressTypes();
        if (addressTypes != null && addressTypes.length >= 1) {
            firstAddressType = addressTypes[0];
        } else {
            firstAddressType = null;
        }
        switch (buttonId) {
            case 0:
                intentLauncher.addContact(addressResult.getNames(),
                        addressResult.getNicknames(),
                        addressResult.getPronunciation(),
                        addressResult.getPhoneNumbers(),
                        addressResult.getPhoneTypes(),
                        addressResult.getEmails(),
                        addressResult.getEmailTypes(),
                        addressResult.getNote(),
                        addressResult.getInstantMessenger(),
                        firstAddress,
                        firstAddressType,
                        addressResult.getOrg(),
                        addressResult.getTitle(),
                        addressResult.getURLs(),
                        addressResult.getBirthday(),
                        addressResult.getGeo());
                return;
            case 1:
                intentLauncher.searchMap(firstAddress);
                return;
            case 2:
                // Index 0 is read without a check, so this button needs at least one phone number
                // in the result.
                intentLauncher.dialPhone(addressResult.getPhoneNumbers()[0]);
                return;
            case 3:
                intentLauncher.sendEmail(addressResult.getEmails(), null, null, null, null);
            default:
                return;
        }
    }

    public CharSequence getAddressBookDisplay(ParsedResult result) {
        AddressBookParsedResult addressResult = (AddressBookParsedResult) result;
        StringBuilder contents = new StringBuilder(100);
        ParsedResult.maybeAppend(addressResult.getNames(), contents);
        // Taken right after the names so that only they are bolded; e.g. names Ann and Bo give
        // "Ann\nBo" and namesLength 6.
        int namesLength = contents.length();
        String pronunciation = addressResult.getPronunciation();
        if (pronunciation != null && !pronunciation.isEmpty()) {
            // The pronunciation sits on its own line in parentheses after the names, outside the
            // bold span.
            contents.append("\n(");
            contents.append(pronunciation);
            contents.append(')');
        }
        ParsedResult.maybeAppend(addressResult.getTitle(), contents);
        ParsedResult.maybeAppend(addressResult.getOrg(), contents);
        ParsedResult.maybeAppend(addressResult.getAddresses(), contents);
        String[] phoneNumbers = addressResult.getPhoneNumbers();
        if (phoneNumbers != null) {
            for (String number : phoneNumbers) {
                if (number != null) {
                    // Null entries are skipped, and each number is reformatted by
                    // IntentLauncher.formatForDisplay before it is joined.
                    ParsedResult.maybeAppend(IntentLauncher.formatForDisplay(number), contents);
                }
            }
        }
        ParsedResult.maybeAppend(addressResult.getEmails(), contents);
        ParsedResult.maybeAppend(addressResult.getURLs(), contents);
        String birthday = addressResult.getBirthday();
        if (birthday != null && !birthday.isEmpty()) {
            // Returns -1 when no format matches, and the birthday is then left out.
            long birthdayMillis = parseBirthday(birthday);
            if (birthdayMillis >= 0) {
                // Shown as a medium-length date in the default locale.
                ParsedResult.maybeAppend(DateFormat.getDateInstance(DateFormat.MEDIUM).format(birthdayMillis), contents);
            }
        }
        ParsedResult.maybeAppend(addressResult.getNote(), contents);
        // With no names there is nothing to bold, so a plain String is returned.
        if (namesLength <= 0) {
            return contents.toString();
        }
        // Bold the names at the start of the text
        Spannable styled = new SpannableString(contents.toString());
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, namesLength, 0);
        return styled;
    }

    public void handleCalendar(ParsedResult result) {
        CalendarParsedResult calendarResult = (CalendarParsedResult) result;
        String description = calendarResult.getDescription();
        String organizer = calendarResult.getOrganizer();
        // The organizer is folded into the description: "Talk" and "Ann" become "Talk\nAnn", and
        // with no description the organizer alone is used.
        if (organizer != null) {
            if (description == null) {
                description = organizer;
            } else {
                description = description + "\n" + organizer;
            }
        }
        insertCalendarEvent(calendarResult.getSummary(),
                calendarResult.getStartTimestamp(),
                calendarResult.isStartAllDay(),
                calendarResult.getEndTimestamp(),
                calendarResult.getLocation(),
                description,
                calendarResult.getAttendees());
    }

    /**
     * Lists summary, start, end, location, organizer, attendees and description one per line,
     * leaving out null and empty values.
     */
    public CharSequence getCalendarDisplay(ParsedResult result) {
        CalendarParsedResult calResult = (CalendarParsedResult) result;
        StringBuilder contents = new StringBuilder(100);
        ParsedResult.maybeAppend(calResult.getSummary(), contents);
        long startTimestamp = calResult.getStartTimestamp();
        ParsedResult.maybeAppend(formatDate(calResult.isStartAllDay(), startTimestamp), contents);
        long endTimestamp = calResult.getEndTimestamp();
        if (endTimestamp >= 0) {
            // For an all-day end that differs from the start, one day is subtracted before
            // display, so an end at day 7 shows as day 6; an end equal to the start is shown
            // unchanged.
            if (calResult.isEndAllDay() && startTimestamp != endTimestamp) {
                endTimestamp -= DateUtils.DAY_IN_MILLIS;
            }
            ParsedResult.maybeAppend(formatDate(calResult.isEndAllDay(), endTimestamp), contents);
        }
        ParsedResult.maybeAppend(calResult.getLocation(), contents);
        ParsedResult.maybeAppend(calResult.getOrganizer(), contents);
        ParsedResult.maybeAppend(calResult.getAttendees(), contents);
        ParsedResult.maybeAppend(calResult.getDescription(), contents);
        return contents.toString();
    }

    /**
     * Button 0 dials the result's tel URI, 1 adds a contact holding only the number; other ids do
     * nothing.
     */
    public void handleTel(ParsedResult result, int buttonId) {
        TelParsedResult telResult = (TelParsedResult) result;
        switch (buttonId) {
            case 0:
                intentLauncher.dialPhoneFromUri(telResult.getTelURI());
                return;
            case 1:
                intentLauncher.addPhoneOnlyContact(new String[]{telResult.getNumber()}, null);
                return;
            default:
                return;
        }
    }

    /**
     * Button 0 composes mail with recipients, CCs, BCCs, subject and body; 1 adds a contact with
     * only the To addresses.
     */
    public void handleEmail(ParsedResult result, int buttonId) {
        EmailAddressParsedResult emailResult = (EmailAddressParsedResult) result;
        switch (buttonId) {
            case 0:
                intentLauncher.sendEmail(emailResult.getTos(), emailResult.getCCs(), emailResult.getBCCs(), emailResult.getSubject(), emailResult.getBody());
                return;
            case 1:
                intentLauncher.addEmailOnlyContact(emailResult.getTos(), null);
                return;
            default:
                return;
        }
    }

    public final String formatDate(boolean allDay, long date) {
        // A negative value means no date; the null it returns is skipped by maybeAppend.
        if (date < 0) {
            return null;
        }
        // All-day values show only the date, others date and time, both in medium style for the
        // default locale.
        return (allDay ? DateFormat.getDateInstance(DateFormat.MEDIUM) : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)).format(date);
    }

    /**
     * Button 0 opens the geo URI, 1 asks for directions to its latitude and longitude.
     */
    public void handleGeo(ParsedResult result, int buttonId) {
        GeoParsedResult geoResult = (GeoParsedResult) result;
        switch (buttonId) {
            case 0:
                intentLauncher.openMap(geoResult.getGeoURI());
                return;
            case 1:
                intentLauncher.getDirections(geoResult.getLatitude(), geoResult.getLongitude());
                return;
            default:
                return;
        }
    }

    public void handleIsbn(ParsedResult result, int buttonId) {
        ISBNParsedResult isbnResult = (ISBNParsedResult) result;
        // Only ids 0 (book search) and 2 (web search for the ISBN through buildSearchUrl) act; 1
        // and any other id do nothing.
        switch (buttonId) {
            case 0:
                intentLauncher.openBookSearch(isbnResult.getISBN());
                return;
            case 2:
                intentLauncher.openUrl(intentLauncher.buildSearchUrl(isbnResult.getISBN()));
                return;
            default:
                return;
        }
    }

    /**
     * Returns epoch milliseconds from the first DATE_FORMATS entry that parses, or -1 when all
     * four throw ParseException.
     */
    public final long parseBirthday(String birthday) {
        int i = 0;
        while (i < DATE_FORMATS.length) {
            try {
                return DATE_FORMATS[i].parse(birthday).getTime();
            } catch (ParseException e) {
                i++;
            }
        }
        return -1;
    }

    public void handleSms(ParsedResult result, int buttonId) {
        SMSParsedResult smsResult = (SMSParsedResult) result;
        // Read before the switch, so every call, whatever the button, needs at least one number.
        String number = smsResult.getNumbers()[0];
        // 0 sends an SMS with the body, 1 an MMS with subject and body; other ids do nothing.
        switch (buttonId) {
            case 0:
                intentLauncher.sendSms(number, smsResult.getBody());
                return;
            case 1:
                intentLauncher.sendMms(number, smsResult.getSubject(), smsResult.getBody());
                return;
            default:
                return;
        }
    }

    public CharSequence getSmsDisplay(ParsedResult result) {
        SMSParsedResult smsResult = (SMSParsedResult) result;
        String[] numbers = smsResult.getNumbers();
        // Numbers are formatted into a parallel array, then joined one per line ahead of the
        // subject and body.
        String[] formattedNumbers = new String[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            formattedNumbers[i] = IntentLauncher.formatForDisplay(numbers[i]);
        }
        StringBuilder contents = new StringBuilder(50);
        ParsedResult.maybeAppend(formattedNumbers, contents);
        ParsedResult.maybeAppend(smsResult.getSubject(), contents);
        ParsedResult.maybeAppend(smsResult.getBody(), contents);
        return contents.toString();
    }

    public CharSequence getTelDisplay(ParsedResult result) {
        // Carriage returns are stripped before formatting, so a "\r\n" line end keeps only its
        // newline.
        return IntentLauncher.formatForDisplay(result.getDisplayResult().replace("\r", ""));
    }

    public void connectWifi(ParsedResult result) {
        WifiParsedResult wifiResult = (WifiParsedResult) result;
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Without a Wi-Fi service the call ends quietly, before the toast.
        if (wifiManager == null) {
            return;
        }
        ToastUtils.showShort(R.string.txt_connecting);
        // The toast shows first; WifiConnectTask then runs on the shared thread pool, off the
        // calling thread and alongside other AsyncTasks.
        new WifiConnectTask(wifiManager).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new WifiParsedResult[]{wifiResult});
    }

    public CharSequence getWifiDisplay(ParsedResult result) {
        WifiParsedResult wifiResult = (WifiParsedResult) result;
        // Example: SSID Home with WPA encryption gives "Home (WPA)".
        return wifiResult.getSsid() + " (" + wifiResult.getNetworkEncryption() + ")";
    }
}
