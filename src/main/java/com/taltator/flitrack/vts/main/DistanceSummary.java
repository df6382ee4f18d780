/*
 * Shows a distance report in four tabs covering today, yesterday, the current week and the current
 * month. onCreate sets up the tab titles, the shared calFrom and calTo calendars, the display
 * format and the pager, then posts a call to onPageSelected(0). Each onPageSelected call
 * recomputes calFrom and calTo for the chosen tab, passes them through applyDateRange to that
 * tab's ReportFragment, and writes the range into tvDateRange. The adapter and onPageSelected
 * share the four fragment fields, which instantiateItem may replace with the fragments the pager
 * actually holds.
 */
package com.taltator.flitrack.vts.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltator.flyinggps.vts.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.common.MapSettings;
import app.common.DateFormatter;

import app.dashboard.ReportFragment;

import app.ui.BaseActivity;
import app.ui.binding.DistanceSummaryBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DistanceSummary extends BaseActivity<DistanceSummaryBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Start of the range sent to the selected tab. onPageSelected resets it, and for the week and
     * month tabs moves it back from the start of today.
     */
    private Calendar calFrom;
    /**
     * End of the range. The today tab replaces this field with a calendar holding the current
     * moment; the other tabs set its time to an end of day.
     */
    private Calendar calTo;
    private SimpleDateFormat sdfDisplay;
    /**
     * Filter word sent to the today tab. It starts as "Open" and becomes "Filter" once the
     * yesterday, week or month tab is selected, so returning to today afterwards sends "Filter".
     */
    private String filterVal = "Open";
    /**
     * Fragments for tabs 0 to 3. onCreate creates them, and instantiateItem may swap in the
     * instances the FragmentManager returns.
     */
    private ReportFragment todayFrag;
    private ReportFragment yestFrag;
    private ReportFragment weekFrag;
    private ReportFragment monthFrag;
    /**
     * Titles for the four tabs; the length of this array is the pager's page count.
     */
    private String[] tabTitle;


    public DistanceSummary() {
        super(DistanceSummaryInflater.INSTANCE);
    }

    /**
     * Run from the pager's message queue after onCreate, because the pager does not report a
     * selection for the page it shows first. Without this call the today tab would get no range.
     */
    private static final void onCreate$lambda$0(DistanceSummary this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onPageSelected(0);
    }


    /**
     * Page adapter that hands out the activity's four ReportFragment fields and keeps them in step
     * with the fragments the FragmentManager holds.
     */
    private final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkNotNullParameter(DistanceSummary.this, "this$0");
            Intrinsics.checkNotNullParameter(fm, "fm");
        }

        @Override
        public int getCount() {
            return DistanceSummary.this.tabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return DistanceSummary.this.tabTitle[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns a fragment already held by the FragmentManager when one
            // exists, as after the activity is recreated, and calls getItem only otherwise.
            // Storing the result makes onPageSelected update the fragment on screen rather than an
            // unattached one.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ReportFragment) {
                if (position == 0) {
                    DistanceSummary.this.todayFrag = (ReportFragment) item;
                } else if (position == 1) {
                    DistanceSummary.this.yestFrag = (ReportFragment) item;
                } else if (position == 2) {
                    DistanceSummary.this.weekFrag = (ReportFragment) item;
                } else if (position == 3) {
                    DistanceSummary.this.monthFrag = (ReportFragment) item;
                }
            }
            return item;
        }

        /**
         * Returns the field created in onCreate for this position. The adapter is attached before
         * those fields are set, so this relies on the pager requesting pages only after onCreate
         * has finished.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return DistanceSummary.this.todayFrag;
            }
            if (position == 1) {
                return DistanceSummary.this.yestFrag;
            }
            if (position == 2) {
                return DistanceSummary.this.weekFrag;
            }
            // Positions outside 0 to 3 end in an exception; with four titles, getCount keeps the
            // pager from asking for them.
            if (position != 3) {
                Intrinsics.checkNotNull(null);
                throw new NoWhenBranchMatchedException();
            }
            return DistanceSummary.this.monthFrag;
        }
    }

    /**
     * Formats calFrom and calTo with DateFormatter and hands both strings and the filter word to
     * the fragment. Both calendars must already be set, and a null fragment fails the
     * checkNotNull.
     */
    private final void applyDateRange(ReportFragment fragment, String filter) {
        DateFormatter.Companion dateFormatterCompanion = DateFormatter.Companion;
        Calendar calendar = calFrom;
        if (calendar == null) {
            // The throw ends the method, so the null assignment after it is never reached; the
            // same pattern guards every lateinit-style field in this class.
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar = null;
        }
        String format = dateFormatterCompanion.format(calendar);
        Calendar calendar2 = calTo;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar2 = null;
        }
        String format2 = dateFormatterCompanion.format(calendar2);
        Intrinsics.checkNotNull(fragment);
        fragment.setDateRange(format, format2, filter);
    }

    /**
     * Scroll progress and scroll state are not used; only a page selection changes the range.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        enableHomeUp();

        setActionBarSubtitle(getString(R.string.DISTANCE_SUMMARY));

        // The order here decides which onPageSelected branch and fragment field each title belongs
        // to: 0 today, 1 yesterday, 2 week, 3 month.
        String[] strArr = new String[4];
        String string = getString(R.string.today);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.today)");
        strArr[0] = string;
        String string2 = getString(R.string.yestrd);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.yestrd)");
        strArr[1] = string2;
        String string3 = getString(R.string.week);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.week)");
        strArr[2] = string3;
        String string4 = getString(R.string.month);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.month)");
        strArr[3] = string4;
        tabTitle = strArr;
        this.calFrom = MapSettings.Companion.getUserCalendar(this);
        this.calTo = MapSettings.Companion.getUserCalendar(this);
        MapSettings.Companion.getUserDateFormat2(this, "dd-MM-yyyy HH:mm:ss");
        // The display format is built from the date format stored in prefs and is used only for
        // the tvDateRange text.
        this.sdfDisplay = MapSettings.Companion.getUserDateFormat2(this, getPrefs().getDateFormat());
        Calendar calendar = this.calFrom;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar = null;
        }
        // Clears seconds, minutes and hours so that, before the posted tab selection runs, the
        // first text shown is the date of calFrom at midnight.
        calendar.set(Calendar.SECOND, 0);
        Calendar calendar2 = this.calFrom;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar2 = null;
        }
        calendar2.set(Calendar.MINUTE, 0);
        Calendar calendar3 = this.calFrom;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar3 = null;
        }
        calendar3.set(Calendar.HOUR_OF_DAY, 0);
        TextView dateRangeView = getBinding().tvDateRange;
        SimpleDateFormat simpleDateFormat = this.sdfDisplay;
        if (simpleDateFormat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdfDisplay");
            simpleDateFormat = null;
        }
        Calendar calendar4 = this.calFrom;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar4 = null;
        }
        dateRangeView.setText(simpleDateFormat.format(calendar4.getTime()));
        // Keeps one page on each side of the current one attached.
        getBinding().viewPager.setOffscreenPageLimit(1);
        ViewPager viewPager = getBinding().viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        viewPager.setAdapter(new TabPagerAdapter(supportFragmentManager));
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // This activity's listener is what recomputes the range when the user switches tabs.
        getBinding().viewPager.addOnPageChangeListener(this);
        ReportFragment.ReportFragmentCompanion reportFragmentCompanion = ReportFragment.companion;
        this.todayFrag = reportFragmentCompanion.newInstance();
        this.yestFrag = reportFragmentCompanion.newInstance();
        this.weekFrag = reportFragmentCompanion.newInstance();
        this.monthFrag = reportFragmentCompanion.newInstance();

        final DistanceSummary this_ = this;
        // post defers the call until this onCreate, including the fragment creation above, has
        // returned.
        getBinding().viewPager.post(() -> onCreate$lambda$0(this_));
    }

    /**
     * Recomputes the range for the selected tab from a new GregorianCalendar holding the current
     * moment, sends it to that tab's fragment and updates tvDateRange. Positions other than 0 to 3
     * match no branch and leave the range and the text unchanged.
     */
    @Override
    public void onPageSelected(int tabPosition) {
        try {
            // Hiding the keyboard is best effort: an exception is printed and the range is still
            // recomputed.
            MapSettings.Companion.hideKeyboard(getApplicationContext(), getBinding().tvDateRange);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar cal = new GregorianCalendar();
        // Today: calFrom is set from MapSettings.startOfDay of now, and calTo becomes the now
        // calendar itself. Only the start is displayed.
        if (tabPosition == 0) {
            Calendar calendar = this.calFrom;
            if (calendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar = null;
            }
            MapSettings.Companion companion = MapSettings.Companion;
            Date time = cal.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "cal.time");
            calendar.setTime(companion.startOfDay(time, this));
            // The field is replaced by this call's calendar object, whereas the yesterday, week
            // and month branches change calTo's time in place.
            this.calTo = cal;
            ReportFragment reportFragment = this.todayFrag;
            if (reportFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todayFrag");
                reportFragment = null;
            }
            // Sends the current filterVal, which is still "Open" until another tab has been
            // selected.
            applyDateRange(reportFragment, this.filterVal);
            TextView dateRangeView = getBinding().tvDateRange;
            SimpleDateFormat simpleDateFormat = this.sdfDisplay;
            if (simpleDateFormat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat = null;
            }
            Calendar calendar2 = this.calFrom;
            if (calendar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar2 = null;
            }
            String format = simpleDateFormat.format(calendar2.getTime());
            dateRangeView.setText(format);
        } else if (tabPosition == 1) {
            // Yesterday: cal moves back one day, and both ends come from it, startOfDay for
            // calFrom and endOfDay for calTo. On the 1st of a month, add rolls back to the last
            // day of the previous month.
            cal.add(Calendar.DATE, -1);
            Calendar calendar3 = this.calFrom;
            if (calendar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar3 = null;
            }
            MapSettings.Companion companion2 = MapSettings.Companion;
            Date time2 = cal.getTime();
            Intrinsics.checkNotNullExpressionValue(time2, "cal.time");
            calendar3.setTime(companion2.startOfDay(time2, this));
            Calendar calendar4 = this.calTo;
            if (calendar4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calTo");
                calendar4 = null;
            }
            Date time3 = cal.getTime();
            Intrinsics.checkNotNullExpressionValue(time3, "cal.time");
            calendar4.setTime(companion2.endOfDay(time3, this));
            ReportFragment reportFragment2 = this.yestFrag;
            if (reportFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yestFrag");
                reportFragment2 = null;
            }
            // The literal "Filter" is sent before filterVal is updated, so this tab's filter does
            // not depend on earlier selections.
            applyDateRange(reportFragment2, "Filter");
            this.filterVal = "Filter";
            TextView dateRangeView2 = getBinding().tvDateRange;
            SimpleDateFormat simpleDateFormat2 = this.sdfDisplay;
            if (simpleDateFormat2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat2 = null;
            }
            Calendar calendar5 = this.calFrom;
            if (calendar5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar5 = null;
            }
            // Like today, yesterday shows only its start date.
            String format2 = simpleDateFormat2.format(calendar5.getTime());
            dateRangeView2.setText(format2);
        } else if (tabPosition == 2) {
            MapSettings.Companion companion3 = MapSettings.Companion;
            Calendar calendar7 = this.calTo;
            if (calendar7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calTo");
                calendar7 = null;
            }
            Date time5 = cal.getTime();
            Intrinsics.checkNotNullExpressionValue(time5, "cal.time");
            calendar7.setTime(companion3.endOfDay(time5, this));
            Calendar calendar6 = this.calFrom;
            if (calendar6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar6 = null;
            }
            Date time4 = cal.getTime();
            Intrinsics.checkNotNullExpressionValue(time4, "cal.time");
            calendar6.setTime(companion3.startOfDay(time4, this));
            Calendar calendar8 = this.calFrom;
            if (calendar8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar8 = null;
            }
            // The week starts on the day after the calendar's first day of week
            calendar8.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 1);
            // On the first day of week that day is still to come, so the week began a week earlier
            if (calendar8.after(cal)) {
                // Example with Sunday as the first day, so Monday is the target. On a Wednesday,
                // calFrom moves back to Monday and stays. On a Sunday it first lands on the next
                // day's Monday, which is after cal, and then goes back 7 days to the previous
                // Monday.
                calendar8.add(Calendar.DATE, -7);
            }
            ReportFragment reportFragment3 = this.weekFrag;
            if (reportFragment3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("weekFrag");
                reportFragment3 = null;
            }
            applyDateRange(reportFragment3, "Filter");
            this.filterVal = "Filter";
            TextView dateRangeView3 = getBinding().tvDateRange;
            SimpleDateFormat simpleDateFormat3 = this.sdfDisplay;
            if (simpleDateFormat3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat3 = null;
            }
            Calendar calendar9 = this.calFrom;
            if (calendar9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar9 = null;
            }
            String format3 = simpleDateFormat3.format(calendar9.getTime());
            SimpleDateFormat simpleDateFormat4 = this.sdfDisplay;
            if (simpleDateFormat4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat4 = null;
            }
            Calendar calendar10 = this.calTo;
            if (calendar10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calTo");
                calendar10 = null;
            }
            // The week and month tabs show both ends, joined by " - ".
            dateRangeView3.setText(format3 + " - " + simpleDateFormat4.format(calendar10.getTime()));
        } else if (tabPosition == 3) {
            // Month: calTo is endOfDay of now, and calFrom starts from startOfDay of now.
            MapSettings.Companion companion4 = MapSettings.Companion;
            Calendar calendar12 = this.calTo;
            if (calendar12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calTo");
                calendar12 = null;
            }
            Date time7 = cal.getTime();
            Intrinsics.checkNotNullExpressionValue(time7, "cal.time");
            calendar12.setTime(companion4.endOfDay(time7, this));
            Calendar calendar11 = this.calFrom;
            if (calendar11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar11 = null;
            }
            Date time6 = cal.getTime();
            Intrinsics.checkNotNullExpressionValue(time6, "cal.time");
            calendar11.setTime(companion4.startOfDay(time6, this));
            Calendar calendar13 = this.calFrom;
            if (calendar13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar13 = null;
            }
            // Moving to day 1 keeps the time of day, so on the 17th the range runs from the 1st at
            // the start-of-day time to the end of the 17th.
            calendar13.set(Calendar.DAY_OF_MONTH, 1);
            ReportFragment reportFragment4 = this.monthFrag;
            if (reportFragment4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monthFrag");
                reportFragment4 = null;
            }
            applyDateRange(reportFragment4, "Filter");
            this.filterVal = "Filter";
            TextView dateRangeView4 = getBinding().tvDateRange;
            SimpleDateFormat simpleDateFormat5 = this.sdfDisplay;
            if (simpleDateFormat5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat5 = null;
            }
            Calendar calendar14 = this.calFrom;
            if (calendar14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                calendar14 = null;
            }
            String format4 = simpleDateFormat5.format(calendar14.getTime());
            SimpleDateFormat simpleDateFormat6 = this.sdfDisplay;
            if (simpleDateFormat6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat6 = null;
            }
            Calendar calendar15 = this.calTo;
            if (calendar15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calTo");
                calendar15 = null;
            }
            dateRangeView4.setText(format4 + " - " + simpleDateFormat6.format(calendar15.getTime()));
        }

    }
}
