package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.taltator.flyinggps.vts.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The dialog in which the reports and the playback pick their range: a From and a To tab, a calendar and, when the
 * time is enabled, the hour, minute and second of the end being edited. OK hands the listener the range when the
 * To is after the From and the range is no longer than the days allowed; Cancel tells it nothing was picked; Reset
 * puts the range back as it was given. The calendars keep the time zone of the range given (the login's).
 * Without the time, a range runs from the first day's 00:00:00 to the last day's 23:59:59.
 */
public final class DateRangePicker {

    public interface DateRangeListener {
        void onDateRangeSelected(Calendar calFrom, Calendar calTo);

        void onCancelled();

        /** The picker's Reset put the range back as it was given: a listener keeping its own range has nothing to do. */
        default void onClear() {
        }
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. Days are counted as fixed 24-hour spans, not as
     * calendar days.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;
    /**
     * Until setSelectedRange is called, both ends are the moment the picker was built.
     */
    private Calendar selectedFrom = Calendar.getInstance();
    private Calendar selectedTo = Calendar.getInstance();
    private Calendar editFrom;
    /**
     * editFrom and editTo are null until onShow.
     */
    private Calendar editTo;
    private boolean timeEnabled;
    private boolean showHours = true;
    private boolean showMinutes = true;
    private boolean showSeconds = true;
    private boolean toDateSelected;
    private DateRangeListener listener;
    private int maxDays;
    private AlertDialog dialog;

    private RadioButton fromTab;
    private RadioButton toTab;
    private DatePicker datePicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;
    private boolean updatingViews;

    /** timeEnabled: whether the times of the range's ends are picked too (else whole days). */
    public DateRangePicker(Context context, boolean timeEnabled) {
        this.context = context;
        this.timeEnabled = timeEnabled;
    }

    public void setTimeEnabled(boolean enabled) {
        this.timeEnabled = enabled;
    }

    public void setShowHours(boolean show) {
        this.showHours = show;
    }

    public void setShowMinutes(boolean show) {
        this.showMinutes = show;
    }

    public void setShowSeconds(boolean show) {
        this.showSeconds = show;
    }

    /** Whether the picker opens on the To of the range (else on its From). */
    public void setToDateSelected(boolean selected) {
        this.toDateSelected = selected;
    }

    /** The range the picker opens with, and goes back to on Reset. */
    public void setSelectedRange(Calendar from, Calendar to) {
        // The calendars are copied, so edits in the dialog never change the caller's calendars,
        // and Reset can always go back to these.
        this.selectedFrom = (Calendar) from.clone();
        this.selectedTo = (Calendar) to.clone();
    }

    /** maxDays: the longest range OK accepts, in days. */
    public void setListener(DateRangeListener listener, int maxDays) {
        this.listener = listener;
        // A maxDays of 0 or less means no length limit.
        this.maxDays = maxDays;
    }

    public void onShow() {
        // Edits work on copies, so Cancel and Reset leave selectedFrom and selectedTo untouched,
        // and the next onShow starts again from the range that was given.
        editFrom = (Calendar) selectedFrom.clone();
        editTo = (Calendar) selectedTo.clone();
        dialog = new AlertDialog.Builder(context, R.style.AlerDialogTheme)
                .setView(createContent())
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                })
                .setNeutralButton(R.string.reset, (d, which) -> {
                    // onResetClick also dismisses, which a neutral button click does anyway. The
                    // listener is told only after the edits are reverted.
                    onResetClick();
                    if (listener != null) {
                        listener.onClear();
                    }
                })
                .create();
        // getButton only returns the button once the dialog has been shown, so show() must come
        // before the OK listener is replaced below.
        dialog.show();
        // OK keeps the dialog open while the range is not allowed
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onApply());
    }

    /** Puts the range back as it was given and closes the picker. */
    public void onResetClick() {
        editFrom = (Calendar) selectedFrom.clone();
        editTo = (Calendar) selectedTo.clone();
        // Safe to call before onShow or after the dialog has closed; only the edited ends are
        // reverted then.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onApply() {
        Calendar from = (Calendar) editFrom.clone();
        Calendar to = (Calendar) editTo.clone();
        // Without time, the ends are widened to whole days. For example, From 5 Mar 14:20 and To 5
        // Mar 09:10 become 5 Mar 00:00:00 to 5 Mar 23:59:59, so a single-day range passes.
        if (!timeEnabled) {
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            to.set(Calendar.HOUR_OF_DAY, 23);
            to.set(Calendar.MINUTE, 59);
            to.set(Calendar.SECOND, 59);
        }
        // Milliseconds are zeroed on both ends, so the leftover milliseconds of
        // Calendar.getInstance() affect neither the checks nor what the listener gets.
        from.set(Calendar.MILLISECOND, 0);
        to.set(Calendar.MILLISECOND, 0);
        // Equal ends are accepted; only a To strictly before the From is refused.
        if (to.before(from)) {
            Toast.makeText(context, R.string.to_date_must_be_grater_then_from_date, Toast.LENGTH_SHORT).show();
            return;
        }
        // The product is a long because DAY_MILLIS is long, so a large maxDays does not overflow
        // int. With maxDays 7 and whole days, 1 Mar 00:00:00 to 7 Mar 23:59:59 (6 d 23:59:59)
        // passes, and to 8 Mar 23:59:59 is refused.
        if (maxDays > 0 && to.getTimeInMillis() - from.getTimeInMillis() >= maxDays * DAY_MILLIS) {
            Toast.makeText(context, context.getString(R.string.date_range_too_long, maxDays), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        if (listener != null) {
            // The listener gets the adjusted copies, not editFrom and editTo.
            listener.onDateRangeSelected(from, to);
        }
    }

    private View createContent() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        RadioGroup tabs = new RadioGroup(context);
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        fromTab = new RadioButton(context);
        fromTab.setId(View.generateViewId());
        toTab = new RadioButton(context);
        toTab.setId(View.generateViewId());
        tabs.addView(fromTab);
        tabs.addView(toTab);
        content.addView(tabs);

        datePicker = new DatePicker(context);
        content.addView(datePicker);

        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        timeRow.setGravity(Gravity.CENTER);
        hourPicker = createNumberPicker(23, showHours);
        minutePicker = createNumberPicker(59, showMinutes);
        secondPicker = createNumberPicker(59, showSeconds);
        timeRow.addView(hourPicker);
        timeRow.addView(minutePicker);
        timeRow.addView(secondPicker);
        timeRow.setVisibility(timeEnabled ? View.VISIBLE : View.GONE);
        content.addView(timeRow);

        (toDateSelected ? toTab : fromTab).setChecked(true);
        // The listener is set after the opening tab is checked, so that check does not trigger it.
        // showEditedEnd() fills the views once, at the end.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showEditedEnd());
        Calendar shown = editedEnd();
        datePicker.init(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
            // updateDate in showEditedEnd calls this listener. The guard stops it from writing the
            // shown date back into the end.
            if (!updatingViews) {
                Calendar edited = editedEnd();
                // Only the date changes; the end keeps its hour, minute and second.
                edited.set(year, month, day);
                updateTabLabels();
            }
        });
        NumberPicker.OnValueChangeListener timeListener = (picker, oldValue, newValue) -> {
            if (!updatingViews) {
                Calendar edited = editedEnd();
                // All three pickers are read. A hidden picker still holds the value showEditedEnd
                // gave it, so that field of the end is kept.
                edited.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                edited.set(Calendar.MINUTE, minutePicker.getValue());
                edited.set(Calendar.SECOND, secondPicker.getValue());
                updateTabLabels();
            }
        };
        hourPicker.setOnValueChangedListener(timeListener);
        minutePicker.setOnValueChangedListener(timeListener);
        secondPicker.setOnValueChangedListener(timeListener);
        showEditedEnd();
        return content;
    }

    private NumberPicker createNumberPicker(int max, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        // Hours run 0–23; minutes and seconds run 0–59.
        picker.setMaxValue(max);
        // Locale.ENGLISH keeps ASCII digits: 7 shows as "07".
        picker.setFormatter(value -> String.format(Locale.ENGLISH, "%02d", value));
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        return picker;
    }

    private Calendar editedEnd() {
        return toTab.isChecked() ? editTo : editFrom;
    }

    // Shows the end being edited in the calendar and the time fields
    private void showEditedEnd() {
        Calendar edited = editedEnd();
        updatingViews = true;
        datePicker.updateDate(edited.get(Calendar.YEAR), edited.get(Calendar.MONTH), edited.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(edited.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(edited.get(Calendar.MINUTE));
        secondPicker.setValue(edited.get(Calendar.SECOND));
        updatingViews = false;
        updateTabLabels();
    }

    private void updateTabLabels() {
        SimpleDateFormat format = new SimpleDateFormat(timeEnabled ? "dd-MM-yyyy HH:mm:ss" : "dd-MM-yyyy", Locale.ENGLISH);
        // Each end is formatted in its own calendar's zone, so the labels match the pickers rather
        // than the device's zone.
        format.setTimeZone(editFrom.getTimeZone());
        fromTab.setText(context.getString(R.string.from) + "\n" + format.format(editFrom.getTime()));
        format.setTimeZone(editTo.getTimeZone());
        toTab.setText(context.getString(R.string.to) + "\n" + format.format(editTo.getTime()));
    }
}
