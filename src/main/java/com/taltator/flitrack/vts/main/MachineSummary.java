/*
 * Shows a machine report for one of four date ranges, today, yesterday, this week and this month,
 * picked through the tabs of a ViewPager. The activity keeps one start Calendar and one end
 * Calendar as shared state. Each tab selection rewrites them in onPageSelected and updates the
 * date label, and applyFilter then hands both to that tab's fragment through loadMachineReport.
 * The pager adapter reads the four tab fragments from fields and writes back whichever fragment
 * the pager actually instantiates, so each field and its page stay the same object. onCreate must
 * fill those fields before the first page request, and it posts an explicit selection of tab 0.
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

import app.common.MapSettings;
import app.gartedor.MachineSummaryFragment;
import app.ui.binding.DistanceSummaryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class MachineSummary extends BaseActivity<DistanceSummaryBinding> implements ViewPager.OnPageChangeListener {
    private SimpleDateFormat dateFormat;
    /**
     * End of the selected range. Tab 0 replaces this field with its fresh calendar holding the
     * current moment, while the other tabs mutate whatever object the field holds at that time.
     */
    private Calendar endCalendar;
    private Calendar startCalendar;
    private MachineSummaryFragment todayFragment;
    private MachineSummaryFragment yesterdayFragment;
    private MachineSummaryFragment weekFragment;
    private MachineSummaryFragment monthFragment;
    /**
     * This filter is passed only when tab 0 loads. It starts as "Open" and becomes "Filter" once
     * any other tab is selected, so revisiting tab 0 later loads with "Filter".
     */
    private String filterLabel = "Open";
    /**
     * Filled in onCreate. Its length, 4, is the page count, and its order must match the position
     * switches in the adapter and in onPageSelected.
     */
    private String[] tabTitles;

    public MachineSummary() {
        super(MachineSummaryBindingInflater.INSTANCE);
    }

    // ================= ViewPager Adapter =================
    private final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may hand back a fragment already held by the FragmentManager
            // instead of calling getItem. The returned object is therefore stored in the matching
            // field, so later loads reach the fragment that is really attached.
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    todayFragment = (MachineSummaryFragment) item;
                    break;
                case 1:
                    yesterdayFragment = (MachineSummaryFragment) item;
                    break;
                case 2:
                    weekFragment = (MachineSummaryFragment) item;
                    break;
                case 3:
                    monthFragment = (MachineSummaryFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built fragment for positions 0 to 3. checkNotNull throws if that
            // field is still null, so the fields must be set before the pager first asks for a
            // page. Any other position yields a blank Fragment, although getCount reports 4.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = todayFragment;
                    Intrinsics.checkNotNull(fragment);
                    break;
                case 1:
                    fragment = yesterdayFragment;
                    Intrinsics.checkNotNull(fragment);
                    break;
                case 2:
                    fragment = weekFragment;
                    Intrinsics.checkNotNull(fragment);
                    break;
                case 3:
                    fragment = monthFragment;
                    Intrinsics.checkNotNull(fragment);
                    break;
                default:
                    fragment = new Fragment();
            }

            return fragment;
        }
    }

    // ================= Lifecycle =================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
        enableHomeUp();
        setActionBarSubtitle(getString(R.string.MACHINE_SUMMARY));

        // Tabs

        tabTitles = new String[4];
        tabTitles[0] = getString(R.string.today);  // from strings.xml
        tabTitles[1] = getString(R.string.yestrd);
        tabTitles[2] = getString(R.string.week);
        tabTitles[3] = getString(R.string.month);


        MapSettings.Companion utils = MapSettings.Companion;
        this.startCalendar = utils.getUserCalendar(this);
        this.endCalendar = utils.getUserCalendar(this);

        this.dateFormat = utils.getUserDateFormat2(this, "dd-MM-yyyy");


        // Moves the start to midnight of its day by zeroing seconds, minutes and hours;
        // milliseconds are left as they were. The label below shows only this start date,
        // formatted with the format obtained for the "dd-MM-yyyy" pattern.
        Calendar calendar = this.startCalendar;
        Intrinsics.checkNotNull(calendar);
        calendar.set(Calendar.SECOND, 0);
        calendar = this.startCalendar;
        Intrinsics.checkNotNull(calendar);
        calendar.set(Calendar.MINUTE, 0);
        calendar = this.startCalendar;
        Intrinsics.checkNotNull(calendar);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        TextView dateText = this.getBinding().tvDateRange;
        SimpleDateFormat format = this.dateFormat;
        Intrinsics.checkNotNull(format);
        Calendar start = this.startCalendar;
        Intrinsics.checkNotNull(start);
        String dateLabel = format.format(start.getTime());
        dateText.setText(dateLabel);

        this.getBinding().viewPager.setOffscreenPageLimit(1);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        MachineSummary.TabPagerAdapter adapter = new MachineSummary.TabPagerAdapter(fragmentManager);
        this.getBinding().viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle, so tabTitles must already be
        // filled at this point.
        this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
        this.getBinding().viewPager.addOnPageChangeListener(this);


        // getItem depends on these four fields being non-null. They must therefore be assigned
        // before the pager's first page request.
        MachineSummaryFragment fragment = MachineSummaryFragment.Companion.createFragment();
        this.todayFragment = fragment;
        fragment = MachineSummaryFragment.Companion.createFragment();
        this.yesterdayFragment = fragment;
        fragment = MachineSummaryFragment.Companion.createFragment();
        this.weekFragment = fragment;
        fragment = MachineSummaryFragment.Companion.createFragment();
        this.monthFragment = fragment;

        // Tab 0 is loaded by calling onPageSelected(0) directly, because the listener is not told
        // about the page shown first. Posting defers that call until after onCreate has returned.
        this.getBinding().viewPager.post(new Runnable() {
            public final void run() {
                MachineSummary.this.onPageSelected(0);
            }
        });
    }

    // ================= ViewPager callbacks =================
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {


        // Keyboard hiding is wrapped so that a failure there is only printed and the range update
        // below still runs.
        try {
            MapSettings.Companion.hideKeyboard(this.getApplicationContext(), this.getBinding().tvDateRange);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh calendar for the current moment. Each case builds its range from it together
        // with the startOfDay and endOfDay helpers in MapSettings.
        Calendar cal = new GregorianCalendar();
        MapSettings.Companion utils = MapSettings.Companion;
        TextView dateText;
        StringBuilder builder;
        Calendar calendar;
        Date time;
        SimpleDateFormat format;
        String label;
        switch (position) {
            case 0:
                // Today: the start becomes the start of the current day, and the end is the
                // current moment itself, because endCalendar is replaced by cal rather than set to
                // end of day. The filter comes from filterLabel, so the very first load passes
                // "Open".
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                time = cal.getTime();
                calendar.setTime(utils.startOfDay(time, this));
                this.endCalendar = cal;
                this.applyFilter(this.todayFragment, this.filterLabel);
                dateText = this.getBinding().tvDateRange;
                format = this.dateFormat;
                Intrinsics.checkNotNull(format);
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                label = format.format(calendar.getTime());
                dateText.setText(label);
                break;
            case 1:
                // Yesterday: cal moves back one day, with Calendar rolling over month and year
                // bounds, and the range covers that whole day from startOfDay to endOfDay.
                // applyFilter runs before filterLabel is updated, but it is given "Filter"
                // directly.
                cal.add(Calendar.DATE, -1);
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                time = cal.getTime();
                calendar.setTime(utils.startOfDay(time, this));
                calendar = this.endCalendar;
                Intrinsics.checkNotNull(calendar);
                time = cal.getTime();
                calendar.setTime(utils.endOfDay(time, this));
                this.applyFilter(this.yesterdayFragment, "Filter");
                this.filterLabel = "Filter";
                dateText = this.getBinding().tvDateRange;
                format = this.dateFormat;
                Intrinsics.checkNotNull(format);
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                label = format.format(calendar.getTime());
                dateText.setText(label);
                break;
            case 2:
                // This week: the end becomes the end of today. The start first becomes the start
                // of today and is then moved within its week to the day after getFirstDayOfWeek.
                calendar = this.endCalendar;
                Intrinsics.checkNotNull(calendar);
                time = cal.getTime();
                calendar.setTime(utils.endOfDay(time, this));
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                time = cal.getTime();
                calendar.setTime(utils.startOfDay(time, this));
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                int firstDayOfWeek = cal.getFirstDayOfWeek();
                // Worked example with a Sunday-first calendar, where firstDayOfWeek is 1: the
                // start is set to day 2, Monday. On a Wednesday that gives Monday 00:00 two days
                // back, so the range runs from Monday to the end of Wednesday. On a Sunday the set
                // Monday lies after now, and the check below yields the Monday six days earlier.
                calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + 1);
                // On the first day of week that day is still to come, so the week began a week earlier
                if (calendar.after(cal)) {
                    calendar.add(Calendar.DATE, -7);
                }
                this.applyFilter(this.weekFragment, "Filter");
                this.filterLabel = "Filter";
                dateText = this.getBinding().tvDateRange;
                builder = new StringBuilder();
                format = this.dateFormat;
                Intrinsics.checkNotNull(format);
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                // The week and month labels show both ends as "start - end", while today and
                // yesterday show a single date.
                builder.append(format.format(calendar.getTime())).append(" - ");
                format = this.dateFormat;
                Intrinsics.checkNotNull(format);
                calendar = this.endCalendar;
                Intrinsics.checkNotNull(calendar);
                label = builder.append(format.format(calendar.getTime())).toString();
                dateText.setText(label);
                break;
            case 3:
                // This month: the end is the end of today, and the start is midnight on day 1 of
                // the current month. On the 1st itself the range covers only today.
                calendar = this.endCalendar;
                Intrinsics.checkNotNull(calendar);
                time = cal.getTime();
                calendar.setTime(utils.endOfDay(time, this));
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                time = cal.getTime();
                calendar.setTime(utils.startOfDay(time, this));
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                this.applyFilter(this.monthFragment, "Filter");
                this.filterLabel = "Filter";
                dateText = this.getBinding().tvDateRange;
                builder = new StringBuilder();
                format = this.dateFormat;
                Intrinsics.checkNotNull(format);
                calendar = this.startCalendar;
                Intrinsics.checkNotNull(calendar);
                builder.append(format.format(calendar.getTime())).append(" - ");
                format = this.dateFormat;
                Intrinsics.checkNotNull(format);
                calendar = this.endCalendar;
                Intrinsics.checkNotNull(calendar);
                label = builder.append(format.format(calendar.getTime())).toString();
                dateText.setText(label);
                break;
        }
    }

    /**
     * Passes the shared start and end calendars to the given fragment together with the filter. A
     * null fragment or calendar fails at checkNotNull before loadMachineReport is reached, so
     * callers must set both calendars first, as every branch of onPageSelected does.
     */
    private final void applyFilter(MachineSummaryFragment fragment, String filter) {
        Intrinsics.checkNotNull(fragment);

        Calendar start = this.startCalendar;
        Intrinsics.checkNotNull(start);
        Calendar end = this.endCalendar;
        Intrinsics.checkNotNull(end);
        fragment.loadMachineReport(start, end, filter);
    }
}
