package app.dashboard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.models.DistanceSummaryItem;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import api.DashboardResponse;
import app.adapter.DistanceSummaryAdapter;
import app.ui.BaseBindingFragment;
import app.ui.binding.ReportFragmentBinding;
import app.util.DateUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the distance summary (com.taltator.flitrack.vts.main.DistanceSummary: today, yesterday, this week, this
 * month): the distance each vehicle covered over the range the tab is handed, the longest first. The search of the
 * action bar filters the vehicles by number.
 */
public final class ReportFragment extends BaseBindingFragment<ReportFragmentBinding> {
    public static final ReportFragmentCompanion companion = new ReportFragmentCompanion();

    /** The distance summary's screen id: DistanceSummary is offered to the users with the travel summary (1228). */
    private static final String SCREEN_ID = "1228";

    private DistanceSummaryAdapter adapter;
    private String fromDate;
    private String toDate;
    private String action = "Open";

    public ReportFragment() {
        super(ReportFragmentBinding::inflate);
    }

    public static final class ReportFragmentCompanion {
        private ReportFragmentCompanion() {
        }

        public final ReportFragment newInstance() {
            return new ReportFragment();
        }
    }

    /**
     * The range of the tab ("dd-MM-yyyy HH:mm:ss") and the request's Action ("Open" the first time, then "Filter").
     * DistanceSummary calls it when the tab is selected, maybe before the tab's view exists: it is then loaded once
     * the view is made.
     */
    public final void setDateRange(String from, String to, String action) {
        this.fromDate = from;
        this.toDate = to;
        this.action = action;
        if (getView() != null) {
            loadDistanceReport();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        adapter = new DistanceSummaryAdapter(requireContext());
        getBinding().rvDistanceSummary.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvDistanceSummary.setAdapter(adapter);
        if (fromDate != null) {
            loadDistanceReport();
        }
    }

    private void loadDistanceReport() {
        if (!isConnected()) {
            showNoInternet();
            return;
        }
        adapter.clearItems();
        showProgress();
        getApiService().getDistanceReport("getDistanceReport", getHelper().getUserId(), fromDate, toDate, "0", action,
                SCREEN_ID, "Overview", 0, getHelper().getSubAction()).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                if (getView() == null) {
                    return;
                }
                DashboardResponse body = response.body();
                if (body == null || !"SUCCESS".equals(body.getStatus())) {
                    String message = body == null ? null : body.getMessage();
                    showError(message == null ? "" : message);
                    return;
                }
                ArrayList<DistanceSummaryItem> items = new ArrayList<>();
                if (body.getData() != null) {
                    Gson gson = new Gson();
                    for (JsonObject row : body.getData()) {
                        items.add(gson.fromJson(row, DistanceSummaryItem.class));
                    }
                }
                adapter.setItems(items);
                getBinding().tvNoData.setVisibility(DateUtils.toVisibility(items.size()));
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                showServerError();
            }
        });
        // The SubAction ("From Tree" when the drawer opened the screen) goes with one request only.
        getHelper().setSubAction("");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText == null ? "" : newText,
                        count -> getBinding().tvNoData.setVisibility(DateUtils.toVisibility(count)));
                return true;
            }
        });
    }
}
