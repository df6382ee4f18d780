package com.taltator.flitrack.vts.widgets.daterange;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltator.flyinggps.vts.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.common.FlitrackPrefs;

/**
 * The date range of a report: shows it ("from - to", in the user's date format) and, once a listener is set, lets
 * the user pick another by a tap: the first day, then the last day, at most {@link #getMaxDays()} days long and not
 * after today. The range runs from the first day's 00:00:00 to the last day's 23:59:59; it starts as today.
 * Without a listener (the detail screens) it only shows the range it is given.
 * Written in Java: its Kotlin callers use both the accessors (setMaxDays) and the properties (maxDays).
 * Its children come from res/layout/date_range_select_view.xml.
 */
public class DateRangeSelectView extends LinearLayout {
    private static final int DEFAULT_MAX_DAYS = 7;
    private static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";

    private final ImageView icon;
    private final TextView label;
    private final Calendar fromDateTime = Calendar.getInstance();
    private final Calendar toDateTime = Calendar.getInstance();
    private int maxDays = DEFAULT_MAX_DAYS;
    private OnDateRangeSelectListener listener;

    public DateRangeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.date_range_select_view, this, true);
        icon = findViewById(R.id.dateRangeIcon);
        label = findViewById(R.id.dateRangeLabel);
        icon.setVisibility(View.GONE);
        resetDateRange();
    }

    /** The longest range, in days, the user may pick (7 unless set). */
    public int getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    /** Lets the user pick a range by a tap on the view, and tells the listener of each range picked. */
    public void setOnDateRangeSelect(OnDateRangeSelectListener listener) {
        this.listener = listener;
        icon.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        if (listener != null) {
            setOnClickListener(v -> pickFirstDay());
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    /** The range's start (a copy). */
    public Calendar getFromDateTime() {
        return (Calendar) fromDateTime.clone();
    }

    /** The range's end (a copy). */
    public Calendar getToDateTime() {
        return (Calendar) toDateTime.clone();
    }

    /** The text the view shows. */
    public CharSequence getDateRangeText() {
        return label.getText();
    }

    public void setDateRangeText(CharSequence text) {
        label.setText(text);
    }

    /** The range as text, "from - to", each day in the user's date format. */
    public String getDateRangeTextFromCalender() {
        SimpleDateFormat format = dateFormat();
        return format.format(fromDateTime.getTime()) + " - " + format.format(toDateTime.getTime());
    }

    /** Makes the range today, and shows it. */
    public void resetDateRange() {
        Calendar today = Calendar.getInstance();
        setDay(fromDateTime, today, false);
        setDay(toDateTime, today, true);
        label.setText(getDateRangeTextFromCalender());
    }

    /** The same as {@link #resetDateRange()}, under the name WorkHourSummaryFragment calls. */
    public void setBackClick() {
        resetDateRange();
    }

    /** Sets the range (times in milliseconds, kept as they are), and shows it. The listener is not told. */
    public void setDateRange(long fromMillis, long toMillis) {
        fromDateTime.setTimeInMillis(fromMillis);
        toDateTime.setTimeInMillis(toMillis);
        label.setText(getDateRangeTextFromCalender());
    }

    // First dialog: the first day, today at the latest.
    private void pickFirstDay() {
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                (picker, year, month, day) -> pickLastDay(year, month, day),
                fromDateTime.get(Calendar.YEAR), fromDateTime.get(Calendar.MONTH),
                fromDateTime.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(endOfToday().getTimeInMillis());
        dialog.show();
    }

    // Second dialog: the last day, from the first day to maxDays days on, today at the latest.
    private void pickLastDay(int year, int month, int day) {
        Calendar from = Calendar.getInstance();
        from.set(year, month, day);
        setDay(from, from, false);
        Calendar latest = (Calendar) from.clone();
        latest.add(Calendar.DAY_OF_MONTH, Math.max(1, maxDays) - 1);
        setDay(latest, latest, true);
        Calendar endOfToday = endOfToday();
        if (latest.after(endOfToday)) {
            latest = endOfToday;
        }
        Calendar shown = (Calendar) toDateTime.clone();
        if (shown.before(from) || shown.after(latest)) {
            shown = latest;
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                (picker, lastYear, lastMonth, lastDay) -> {
                    Calendar to = Calendar.getInstance();
                    to.set(lastYear, lastMonth, lastDay);
                    setDay(to, to, true);
                    selectRange(from, to);
                },
                shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(from.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(latest.getTimeInMillis());
        dialog.show();
    }

    private void selectRange(Calendar from, Calendar to) {
        fromDateTime.setTimeInMillis(from.getTimeInMillis());
        toDateTime.setTimeInMillis(to.getTimeInMillis());
        label.setText(getDateRangeTextFromCalender());
        if (listener != null) {
            listener.onDateRangeSelect(getFromDateTime(), getToDateTime());
        }
    }

    private SimpleDateFormat dateFormat() {
        String pattern = FlitrackPrefs.get(getContext().getApplicationContext()).getDateFormat();
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.getDefault());
        }
    }

    private static Calendar endOfToday() {
        Calendar today = Calendar.getInstance();
        setDay(today, today, true);
        return today;
    }

    // Sets target to day's date at 00:00:00.000 (start) or 23:59:59.999 (end).
    private static void setDay(Calendar target, Calendar day, boolean end) {
        target.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH),
                end ? 23 : 0, end ? 59 : 0, end ? 59 : 0);
        target.set(Calendar.MILLISECOND, end ? 999 : 0);
    }
}
