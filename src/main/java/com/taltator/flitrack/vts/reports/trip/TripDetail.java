/*
 * Shows the trips of one vehicle over a date range. onCreate sets up the toolbar.
 * readIntentAndLoad then reads the vehicle id, time range and vehicle number from the launching
 * intent, shows the range, attaches the adapter and passes the range as Calendars to loadTrips.
 * loadTrips requests the trip list with RxJava on an IO thread and handles the response on the
 * main thread. It joins the trip data of every returned item into one consecutively numbered list
 * for the adapter, and it toggles the progress bar and the no-data text as the request moves
 * along.
 */
package com.taltator.flitrack.vts.reports.trip;

import android.os.Bundle;
import android.view.View;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import api.ApiResponse;

import app.adapter.TripDetailAdapter;
import app.common.AppConfig;
import app.common.DateFormatter;
import app.ui.BaseActivity;

import app.ui.binding.ActivityTripDetailBinding;
import com.taltator.flitrack.vts.models.TripListItem;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class TripDetail extends BaseActivity<ActivityTripDetailBinding> {

    /**
     * Attached to the recycler view in readIntentAndLoad before any request starts, so results can
     * simply be submitted to it later.
     */
    private TripDetailAdapter adapter = new TripDetailAdapter();

    /**
     * Holds the handle of the trip request, set in onSubscribe; each new request overwrites it.
     */
    private Disposable disposable;

    public TripDetail() {
        super(TripDetailBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<TripListItem.TripData> tripDataList = new ArrayList<>();
        initToolbar();
        enableHomeUp();
        readIntentAndLoad();
    }

    /**
     * Sends a request only when the network is available. Otherwise it hides the progress bar that
     * readIntentAndLoad showed and shows the no-internet message instead. Both Calendars are
     * formatted with DateFormatter and sent along with the user id and sub-action read from
     * preferences.
     */
    private void loadTrips(int vehicleId, Calendar fromDateTime, Calendar toDateTime) {
        if (isNetworkAvailable()) {
            getBinding().progressBar.setVisibility(View.VISIBLE);
            try {
                // The request runs on the IO scheduler and results are observed on the Android
                // main thread, which onNext and onError need because they change views. An
                // exception thrown while the call is being built is caught below and only printed.
                getVtsService().getTripList(
                        "getTripDetail",
                        getPrefs().getUserId(),
                        vehicleId,
                        DateFormatter.Companion.format(fromDateTime),
                        DateFormatter.Companion.format(toDateTime), "Open", "1229",
                        "Overview", 0, getPrefs().getSubAction()
                )
                        .subscribeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread()
                        ).subscribe(new Observer<ApiResponse<ArrayList<TripListItem>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(ApiResponse<ArrayList<TripListItem>> arrayListApiResponse) {

                                // Every response, successful or not, first hides the progress bar,
                                // resets the stored sub-action to an empty string and empties the
                                // adapter.
                                getBinding().progressBar.setVisibility(View.INVISIBLE);
                                getPrefs().setSubAction("");
                                adapter.clearItems();
                                if (arrayListApiResponse.isSuccess()) {
                                    ArrayList<TripListItem> value = arrayListApiResponse.getData();
                                    // A successful response whose data is null leaves the adapter
                                    // empty and the no-data text unchanged.
                                    if (value != null) {
                                        if (value.size() > 0) {
                                            getBinding().noDataText.setVisibility(View.GONE);
                                            // trips are numbered consecutively across all items
                                            int tripCount = 1;

                                            // Example: two items holding 2 and 3 trips give one
                                            // list of five trips, numbered 1 and 2 for the first
                                            // item and 3 to 5 for the second. setTripNo changes
                                            // each trip object before it is added.
                                            ArrayList<TripListItem.TripData> tripDataList = new ArrayList<>();
                                            for (TripListItem item : value) {
                                                int size = item.getTripData().size();
                                                for (int i = 0; i < size; i++) {
                                                    item.getTripData().get(i).setTripNo(tripCount++);
                                                    tripDataList.add(item.getTripData().get(i));
                                                }
                                            }
                                            adapter.submitList(tripDataList);
                                        } else {
                                            // A successful but empty list shows the no-data
                                            // message.
                                            getBinding().noDataText.setText(getString(R.string.no_data));
                                            getBinding().noDataText.setVisibility(View.VISIBLE);
                                        }
                                    }


                                } else {
                                    // The server reported failure, so the list stays empty and
                                    // only the error message is shown, not the no-data text.
                                    showMessage(getString(R.string.oops_something_wrong_server));
                                    getBinding().noDataText.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Stream errors hide the progress bar and show the same server
                                // error message as a failed response, but they do not clear the
                                // adapter.
                                e.printStackTrace();
                                getBinding().progressBar.setVisibility(View.INVISIBLE);
                                showMessage(getString(R.string.oops_something_wrong_server));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getBinding().progressBar.setVisibility(View.INVISIBLE);
            showNoInternet();
        }
    }


    /**
     * Shows the progress bar before reading anything. Missing extras fall back to vehicle id 1 and
     * to from and to times of 0 milliseconds. When the intent is null no request is made.
     */
    private void readIntentAndLoad() {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            int vehicleId = getIntent().getIntExtra("vehicleId", 1);
            long fromDateTime = getIntent().getLongExtra(AppConfig.INSTANCE.fromDateKey(), 0L);
            long toDateTime = getIntent().getLongExtra(AppConfig.INSTANCE.toDateKey(), 0L);
            String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
            getIntent().getStringExtra(AppConfig.INSTANCE.speedUnitKey());
            setActionBarSubtitle(vehicleNumber);
            getBinding().dateRangeView.setDateRange(
                    fromDateTime,
                    toDateTime
            );
            getBinding().recyclerView.setAdapter(adapter);
            // The millisecond extras become Calendars in the device's default time zone, which is
            // what DateFormatter then formats.
            Calendar from = Calendar.getInstance();
            from.setTimeInMillis(fromDateTime);
            Calendar to = Calendar.getInstance();
            to.setTimeInMillis(toDateTime);
            loadTrips(
                    vehicleId,
                    from,
                    to);
        }
    }


}
