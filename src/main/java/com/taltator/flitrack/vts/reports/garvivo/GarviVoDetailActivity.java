package com.taltator.flitrack.vts.reports.garvivo;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltator.flitrack.vts.models.GarviVoDetailItemNew;

import app.common.AppConfig;
import app.common.MapSettings;
import app.ui.BaseActivity;
import app.ui.binding.GarviVoDetailBinding2;
import garvivo.GarviVoDetailFragment;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The open and close events of one digital port of a vehicle over the range of the port summary
 * (PortSummaryFragment hands over the vehicle, the port, the range and the port's events), shown by
 * GarviVoDetailFragment under a tab named after the port.
 */
public final class GarviVoDetailActivity extends BaseActivity<GarviVoDetailBinding2> {
    private GarviVoDetailFragment detailFragment;
    private String portName;

    public GarviVoDetailActivity() {
        super(GarviVoDetailBinding2::inflate);
    }

    /**
     * A single page whose tab title is the port name.
     */
    private final class PortPagerAdapter extends FragmentPagerAdapter {
        PortPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return portName;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            return detailFragment;
        }

        /**
         * After the activity is recreated the fragment manager hands back the restored fragment,
         * not the one from getItem. Reassigning keeps detailFragment pointing at the page that is
         * shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            detailFragment = (GarviVoDetailFragment) super.instantiateItem(container, position);
            return detailFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        enableHomeUp();

        Intent intent = getIntent();
        portName = intent.getStringExtra("name");
        setActionBarSubtitle(intent.getStringExtra("vehicleNo"));
        Calendar fromCalendar = MapSettings.Companion.getUserCalendar(this);
        // A missing range extra falls back to the current time in the user's calendar.
        fromCalendar.setTimeInMillis(intent.getLongExtra(AppConfig.INSTANCE.fromDateKey(), fromCalendar.getTimeInMillis()));
        Calendar toCalendar = MapSettings.Companion.getUserCalendar(this);
        toCalendar.setTimeInMillis(intent.getLongExtra(AppConfig.INSTANCE.toDateKey(), toCalendar.getTimeInMillis()));
        setActionBarTitle(MapSettings.Companion.formatDateRange(this, fromCalendar, toCalendar));

        // Null when the extra is missing; the posted call then shows an empty list.
        ArrayList<GarviVoDetailItemNew.Events> events =
                (ArrayList<GarviVoDetailItemNew.Events>) intent.getSerializableExtra("events");
        // A fresh fragment on each create; instantiateItem replaces it when a restored one exists.
        detailFragment = GarviVoDetailFragment.companion.create();
        getBinding().viewPager.setAdapter(new PortPagerAdapter(getSupportFragmentManager()));
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // The pager adds the fragment when it is first laid out; its list exists from then on
        getBinding().viewPager.post(() -> detailFragment.showEvents(events != null ? events : new ArrayList<>()));
    }
}
