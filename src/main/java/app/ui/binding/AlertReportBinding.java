/*
 * Binds the activity_alert_report layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first one missing. The resulting object keeps
 * the coordinator root, the list, the empty-state text and the refresh layout, plus nested
 * bindings for the date and search panels.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.flyinggps.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertReportBinding implements ViewBinding {
    /**
     * Field names differ from the layout ids: alertList holds the view found under rvAlert,
     * refreshLayout the one under swipeRefresh, and noDataText the one under txtNodata.
     */
    public final RecyclerView alertList;
    public final TextView noDataText;
    public final DateLayoutBinding panelDate;
    public final SearchBarBinding panelSearch;
    public final SwipeRefreshLayout refreshLayout;
    private final CoordinatorLayout rootView;

    private AlertReportBinding(CoordinatorLayout rootView, FrameLayout mainAlertReport, DateLayoutBinding panelDate, SearchBarBinding panelSearch, RecyclerView rvAlert, SwipeRefreshLayout swipeRefresh, TextView txtNodata) {
        this.rootView = rootView;
        this.panelDate = panelDate;
        this.panelSearch = panelSearch;
        this.alertList = rvAlert;
        this.refreshLayout = swipeRefresh;
        this.noDataText = txtNodata;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static AlertReportBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AlertReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params.
        // Attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true, and bind then receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_alert_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertReportBinding bind(View rootView) {
        View panelDate;
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.mainAlertReport;
        FrameLayout mainAlertReport = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.mainAlertReport);
        // Short-circuit order matters here. If mainAlertReport is null, the assignment to id
        // inside the condition never runs, so id still names mainAlertReport when the error is
        // built.
        if (mainAlertReport != null && (panelDate = ViewBindings.findChildViewById(rootView, (id = R.id.panel_date))) != null) {
            // The date panel is wrapped in its own binding before the search panel is looked up.
            DateLayoutBinding panelDateBinding = DateLayoutBinding.bind(panelDate);
            id = R.id.panel_search;
            View panelSearch = ViewBindings.findChildViewById(rootView, R.id.panel_search);
            if (panelSearch != null) {
                SearchBarBinding panelSearchBinding = SearchBarBinding.bind(panelSearch);
                id = R.id.rvAlert;
                RecyclerView rvAlert = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAlert);
                if (rvAlert != null) {
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                    if (swipeRefresh != null) {
                        id = R.id.txtNodata;
                        TextView txtNodata = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNodata);
                        if (txtNodata != null) {
                            // The cast to CoordinatorLayout throws ClassCastException if the
                            // layout's top view has another type, even when every child was found.
                            return new AlertReportBinding((CoordinatorLayout) rootView, mainAlertReport, panelDateBinding, panelSearchBinding, rvAlert, swipeRefresh, txtNodata);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with rvAlert absent, id still
        // holds R.id.rvAlert, and the message ends with that resource name in the form
        // package:id/rvAlert.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
