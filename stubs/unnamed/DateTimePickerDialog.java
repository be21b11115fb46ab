// Stand-in for the switch date-time picker dialog: a date picker and a time picker with OK, cancel and clear buttons, only the members GenerateInfoActivity calls.
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shows a dialog fragment holding a platform date picker above a time picker, both set from
 * defaultDateTime as read in timeZone, and passes the picked date and minute to the listener
 * through whichever of the three buttons is pressed. The setters only store fields that
 * onCreateDialog reads, so they take effect only if called before the dialog is built. In this
 * stub, the AM/PM highlight and month-day format are stored but never read.
 */
public class DateTimePickerDialog extends DialogFragment {

    public static class DateTimePickerException extends Exception {
    }

    public interface DateTimeSelectListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);

        void onNeutralButtonClick(Date date);
    }

    public String title, positive, negative, neutral;
    public TimeZone timeZone = TimeZone.getDefault();
    public boolean is24Hours, highlightAmPm;
    public Date minimum, maximum, defaultDateTime = new Date();
    public SimpleDateFormat monthDayFormat;
    public int themeStyle;
    public DateTimeSelectListener listener;
    public DatePicker datePicker;
    public TimePicker timePicker;

    public static DateTimePickerDialog newInstance(String title, String positive, String negative, String neutral) {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.title = title;
        dialog.positive = positive;
        dialog.negative = negative;
        dialog.neutral = neutral;
        return dialog;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void set24HoursMode(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public void setHighlightAmPmSelection(boolean highlight) {
        this.highlightAmPm = highlight;
    }

    public void setMinimumDateTime(Date date) {
        this.minimum = date;
    }

    public void setMaximumDateTime(Date date) {
        this.maximum = date;
    }

    public void setMonthDayFormat(SimpleDateFormat format) throws DateTimePickerException {
        this.monthDayFormat = format;
    }

    public void setOnButtonClickListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }

    public void resetView() {
        defaultDateTime = new Date();
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

    public void setDefaultDateTime(Date date) {
        this.defaultDateTime = date;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance(timeZone);
        c.setTime(defaultDateTime);
        datePicker = new DatePicker(requireContext());
        if (minimum != null) datePicker.setMinDate(minimum.getTime());
        if (maximum != null) datePicker.setMaxDate(maximum.getTime());
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker = new TimePicker(requireContext());
        timePicker.setIs24HourView(is24Hours);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        return new AlertDialog.Builder(requireContext(), themeStyle)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(positive, this::onButton)
                .setNegativeButton(negative, this::onButton)
                .setNeutralButton(neutral, this::onButton)
                .create();
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance(timeZone);
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
        return c.getTime();
    }

    private void onButton(DialogInterface dialog, int which) {
        if (listener == null) return;
        Date date = getSelectedDate();
        if (which == DialogInterface.BUTTON_POSITIVE) listener.onPositiveButtonClick(date);
        else if (which == DialogInterface.BUTTON_NEGATIVE) listener.onNegativeButtonClick(date);
        else listener.onNeutralButtonClick(date);
    }
}
