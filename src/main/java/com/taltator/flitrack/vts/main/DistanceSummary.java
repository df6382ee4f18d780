package com.taltator.flitrack.vts.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.v_2;
import androidx.viewpager.widget.ViewPager;

import com.taltator.flyinggps.vts.R;

import app.collections.Checks;

import app.common.AppUtils;
import app.common.DateFormatter;

import app.core.NoWhenBranchException;

import app.dashboard.ReportFragment;

import app.ui.BaseActivity;
import app.ui.binding.DistanceSummaryBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DistanceSummary extends BaseActivity<DistanceSummaryBinding> implements ViewPager.OnPageChangeListener {
    private Calendar calFrom;
    private Calendar calTo;
    private SimpleDateFormat sdfDisplay;
    private String filterVal = "Open";
    private ReportFragment todayFrag;
    private ReportFragment yestFrag;
    private ReportFragment weekFrag;
    private ReportFragment monthFrag;
    private String[] tabTitle;


    public DistanceSummary() {
        super(DistanceSummaryInflater.INSTANCE);
    }

    private static final void onCreate$lambda$0(DistanceSummary this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.s(0);
    }


    private final class TabPagerAdapter extends v_2 {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            Checks.checkNotNullParameter(DistanceSummary.this, "this$0");
            Checks.checkNotNullParameter(fm, "fm");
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
            if (position != 3) {
                Checks.checkNotNull(null);
                throw new NoWhenBranchException();
            }
            return DistanceSummary.this.monthFrag;
        }
    }

    private final void applyDateRange(ReportFragment fragment, String filter) {
        DateFormatter.DateFormatterCompanion dateFormatterCompanion = DateFormatter.companion;
        Calendar calendar = calFrom;
        if (calendar == null) {
            Checks.throwUninitializedPropertyAccessException("calFrom");
            calendar = null;
        }
        String format = dateFormatterCompanion.format(calendar);
        Calendar calendar2 = calTo;
        if (calendar2 == null) {
            Checks.throwUninitializedPropertyAccessException("calTo");
            calendar2 = null;
        }
        String format2 = dateFormatterCompanion.format(calendar2);
        Checks.checkNotNull(fragment);
        fragment.setDateRange(format, format2, filter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void o(int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        enableHomeUp();

        setActionBarSubtitle(getString(R.string.DISTANCE_SUMMARY));

        String[] strArr = new String[4];
        String string = getString(R.string.today);
        Checks.checkNotNullExpressionValue(string, "getString(R.string.today)");
        strArr[0] = string;
        String string2 = getString(R.string.yestrd);
        Checks.checkNotNullExpressionValue(string2, "getString(R.string.yestrd)");
        strArr[1] = string2;
        String string3 = getString(R.string.week);
        Checks.checkNotNullExpressionValue(string3, "getString(R.string.week)");
        strArr[2] = string3;
        String string4 = getString(R.string.month);
        Checks.checkNotNullExpressionValue(string4, "getString(R.string.month)");
        strArr[3] = string4;
        tabTitle = strArr;
        this.calFrom = AppUtils.INSTANCE.getUserCalendar(this);
        this.calTo = AppUtils.INSTANCE.getUserCalendar(this);
        AppUtils.INSTANCE.getUserDateFormat2(this, "dd-MM-yyyy HH:mm:ss");
        this.sdfDisplay = AppUtils.INSTANCE.getUserDateFormat2(this, getPrefs().getDateFormat());
        Calendar calendar = this.calFrom;
        if (calendar == null) {
            Checks.throwUninitializedPropertyAccessException("calFrom");
            calendar = null;
        }
        calendar.set(13, 0);
        Calendar calendar2 = this.calFrom;
        if (calendar2 == null) {
            Checks.throwUninitializedPropertyAccessException("calFrom");
            calendar2 = null;
        }
        calendar2.set(12, 0);
        Calendar calendar3 = this.calFrom;
        if (calendar3 == null) {
            Checks.throwUninitializedPropertyAccessException("calFrom");
            calendar3 = null;
        }
        calendar3.set(11, 0);
        TextView dateRangeView = ((DistanceSummaryBinding) getBinding()).tvDateRange;
        SimpleDateFormat simpleDateFormat = this.sdfDisplay;
        if (simpleDateFormat == null) {
            Checks.throwUninitializedPropertyAccessException("sdfDisplay");
            simpleDateFormat = null;
        }
        Calendar calendar4 = this.calFrom;
        if (calendar4 == null) {
            Checks.throwUninitializedPropertyAccessException("calFrom");
            calendar4 = null;
        }
        dateRangeView.setText(simpleDateFormat.format(calendar4.getTime()));
        ((DistanceSummaryBinding) getBinding()).viewPager.setOffscreenPageLimit(1);
        ViewPager viewPager = ((DistanceSummaryBinding) getBinding()).viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Checks.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        viewPager.setAdapter(new TabPagerAdapter(supportFragmentManager));
        ((DistanceSummaryBinding) getBinding()).tabLayout.setupWithViewPager(((DistanceSummaryBinding) getBinding()).viewPager);
        ((DistanceSummaryBinding) getBinding()).viewPager.c(this);
        ReportFragment.ReportFragmentCompanion reportFragmentCompanion = ReportFragment.companion;
        this.todayFrag = reportFragmentCompanion.newInstance();
        this.yestFrag = reportFragmentCompanion.newInstance();
        this.weekFrag = reportFragmentCompanion.newInstance();
        this.monthFrag = reportFragmentCompanion.newInstance();

        final DistanceSummary this_ = this;
        ((DistanceSummaryBinding) getBinding()).viewPager.post(() -> onCreate$lambda$0(this_));
    }

    @Override
    public void s(int tabPosition) {
        try {
            AppUtils.INSTANCE.hideKeyboard(getApplicationContext(), ((DistanceSummaryBinding) getBinding()).tvDateRange);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar cal = new GregorianCalendar();
        if (tabPosition == 0) {
            Calendar calendar = this.calFrom;
            if (calendar == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar = null;
            }
            AppUtils.Companion companion = AppUtils.INSTANCE;
            Date time = cal.getTime();
            Checks.checkNotNullExpressionValue(time, "cal.time");
            calendar.setTime(companion.startOfDay(time, this));
            this.calTo = cal;
            ReportFragment reportFragment = this.todayFrag;
            if (reportFragment == null) {
                Checks.throwUninitializedPropertyAccessException("todayFrag");
                reportFragment = null;
            }
            applyDateRange(reportFragment, this.filterVal);
            TextView dateRangeView = ((DistanceSummaryBinding) getBinding()).tvDateRange;
            SimpleDateFormat simpleDateFormat = this.sdfDisplay;
            if (simpleDateFormat == null) {
                Checks.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat = null;
            }
            Calendar calendar2 = this.calFrom;
            if (calendar2 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar2 = null;
            }
            String format = simpleDateFormat.format(calendar2.getTime());
            dateRangeView.setText(format);
        } else if (tabPosition == 1) {
            cal.add(5, -1);
            Calendar calendar3 = this.calFrom;
            if (calendar3 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar3 = null;
            }
            AppUtils.Companion companion2 = AppUtils.INSTANCE;
            Date time2 = cal.getTime();
            Checks.checkNotNullExpressionValue(time2, "cal.time");
            calendar3.setTime(companion2.startOfDay(time2, this));
            Calendar calendar4 = this.calTo;
            if (calendar4 == null) {
                Checks.throwUninitializedPropertyAccessException("calTo");
                calendar4 = null;
            }
            Date time3 = cal.getTime();
            Checks.checkNotNullExpressionValue(time3, "cal.time");
            calendar4.setTime(companion2.endOfDay(time3, this));
            ReportFragment reportFragment2 = this.yestFrag;
            if (reportFragment2 == null) {
                Checks.throwUninitializedPropertyAccessException("yestFrag");
                reportFragment2 = null;
            }
            applyDateRange(reportFragment2, "Filter");
            this.filterVal = "Filter";
            TextView dateRangeView2 = ((DistanceSummaryBinding) getBinding()).tvDateRange;
            SimpleDateFormat simpleDateFormat2 = this.sdfDisplay;
            if (simpleDateFormat2 == null) {
                Checks.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat2 = null;
            }
            Calendar calendar5 = this.calFrom;
            if (calendar5 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar5 = null;
            }
            String format2 = simpleDateFormat2.format(calendar5.getTime());
            dateRangeView2.setText(format2);
        } else if (tabPosition == 2) {
            AppUtils.Companion companion3 = AppUtils.INSTANCE;
            Calendar calendar7 = this.calTo;
            if (calendar7 == null) {
                Checks.throwUninitializedPropertyAccessException("calTo");
                calendar7 = null;
            }
            Date time5 = cal.getTime();
            Checks.checkNotNullExpressionValue(time5, "cal.time");
            calendar7.setTime(companion3.endOfDay(time5, this));
            Calendar calendar6 = this.calFrom;
            if (calendar6 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar6 = null;
            }
            Date time4 = cal.getTime();
            Checks.checkNotNullExpressionValue(time4, "cal.time");
            calendar6.setTime(companion3.startOfDay(time4, this));
            Calendar calendar8 = this.calFrom;
            if (calendar8 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar8 = null;
            }
            // The week starts on the day after the calendar's first day of week
            calendar8.set(7, cal.getFirstDayOfWeek() + 1);
            ReportFragment reportFragment3 = this.weekFrag;
            if (reportFragment3 == null) {
                Checks.throwUninitializedPropertyAccessException("weekFrag");
                reportFragment3 = null;
            }
            applyDateRange(reportFragment3, "Filter");
            this.filterVal = "Filter";
            TextView dateRangeView3 = ((DistanceSummaryBinding) getBinding()).tvDateRange;
            SimpleDateFormat simpleDateFormat3 = this.sdfDisplay;
            if (simpleDateFormat3 == null) {
                Checks.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat3 = null;
            }
            Calendar calendar9 = this.calFrom;
            if (calendar9 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar9 = null;
            }
            String format3 = simpleDateFormat3.format(calendar9.getTime());
            SimpleDateFormat simpleDateFormat4 = this.sdfDisplay;
            if (simpleDateFormat4 == null) {
                Checks.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat4 = null;
            }
            Calendar calendar10 = this.calTo;
            if (calendar10 == null) {
                Checks.throwUninitializedPropertyAccessException("calTo");
                calendar10 = null;
            }
            dateRangeView3.setText(format3 + " - " + simpleDateFormat4.format(calendar10.getTime()));
        } else if (tabPosition == 3) {
            AppUtils.Companion companion4 = AppUtils.INSTANCE;
            Calendar calendar12 = this.calTo;
            if (calendar12 == null) {
                Checks.throwUninitializedPropertyAccessException("calTo");
                calendar12 = null;
            }
            Date time7 = cal.getTime();
            Checks.checkNotNullExpressionValue(time7, "cal.time");
            calendar12.setTime(companion4.endOfDay(time7, this));
            Calendar calendar11 = this.calFrom;
            if (calendar11 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar11 = null;
            }
            Date time6 = cal.getTime();
            Checks.checkNotNullExpressionValue(time6, "cal.time");
            calendar11.setTime(companion4.startOfDay(time6, this));
            Calendar calendar13 = this.calFrom;
            if (calendar13 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar13 = null;
            }
            calendar13.set(5, 1);
            ReportFragment reportFragment4 = this.monthFrag;
            if (reportFragment4 == null) {
                Checks.throwUninitializedPropertyAccessException("monthFrag");
                reportFragment4 = null;
            }
            applyDateRange(reportFragment4, "Filter");
            this.filterVal = "Filter";
            TextView dateRangeView4 = ((DistanceSummaryBinding) getBinding()).tvDateRange;
            SimpleDateFormat simpleDateFormat5 = this.sdfDisplay;
            if (simpleDateFormat5 == null) {
                Checks.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat5 = null;
            }
            Calendar calendar14 = this.calFrom;
            if (calendar14 == null) {
                Checks.throwUninitializedPropertyAccessException("calFrom");
                calendar14 = null;
            }
            String format4 = simpleDateFormat5.format(calendar14.getTime());
            SimpleDateFormat simpleDateFormat6 = this.sdfDisplay;
            if (simpleDateFormat6 == null) {
                Checks.throwUninitializedPropertyAccessException("sdfDisplay");
                simpleDateFormat6 = null;
            }
            Calendar calendar15 = this.calTo;
            if (calendar15 == null) {
                Checks.throwUninitializedPropertyAccessException("calTo");
                calendar15 = null;
            }
            dateRangeView4.setText(format4 + " - " + simpleDateFormat6.format(calendar15.getTime()));
        }

    }
}
