/*
 * Binds the eyesline_dashboard layout to typed references for a pie chart, a total icon and six
 * status rows, each row having a container and a text view. inflate creates the tree and passes
 * its root to bind. bind checks every required child in a fixed order, stops at the first one
 * missing and reports that view's resource name through a NullPointerException. The root view
 * itself serves as the swipe-to-refresh layout, so getRoot and refreshLayout return the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.taltator.flitrack.vts.widgets.CircleView;
import com.taltator.flyinggps.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EyesLineDashboardBinding implements ViewBinding {
    /**
     * Each container field holds the view found under the matching vg_ id, and each text field the
     * one under the tv_ id. alertContainer is a LinearLayout while the other five containers are
     * RelativeLayouts, so bind's casts must match the types used in the layout file.
     */
    public final LinearLayout alertContainer;
    public final TextView alertText;
    public final RelativeLayout idleContainer;
    public final TextView idleText;
    public final RelativeLayout inactiveContainer;
    public final TextView inactiveText;
    public final RelativeLayout mainPanel;
    public final RelativeLayout noDataContainer;
    /**
     * noDataText comes from the id tvNoData, unlike the snake_case tv_ ids used for the other
     * texts; noDataContainer comes from vg_no_data.
     */
    public final TextView noDataText;
    /**
     * totalIcon, mainPanel and pieChart hold the views found under img_total, panelMain and
     * pie_chart.
     */
    public final PieChart pieChart;
    public final RelativeLayout runningContainer;
    public final TextView runningText;
    public final RelativeLayout stopContainer;
    public final TextView stopText;
    public final ImageView totalIcon;
    /**
     * bind assigns rootView and refreshLayout the same SwipeRefreshLayout instance.
     */
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout refreshLayout;

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * Receives every view bind located, in the order bind looked them up. The root argument
     * arrives twice, once as rootView and once as swipeRefresh.
     */
    private EyesLineDashboardBinding(SwipeRefreshLayout rootView, CircleView circle_idle, CircleView circle_inactive, CircleView circle_no_data, CircleView circle_running, CircleView circle_stop, FrameLayout container_chart, ImageView img_total, RelativeLayout panelMain, PieChart pieChart, SwipeRefreshLayout swipeRefresh, TextView tvAlert, TextView tvIdle, TextView tvInactive, TextView tvNoData, TextView tvRunning, TextView tvStop, LinearLayout vgAlert, RelativeLayout vgIdle, RelativeLayout vgInActive, RelativeLayout vgNoData, RelativeLayout vgRunning, RelativeLayout vgStop) {
        this.rootView = rootView;
        this.totalIcon = img_total;
        this.mainPanel = panelMain;
        this.pieChart = pieChart;
        this.refreshLayout = swipeRefresh;
        this.alertText = tvAlert;
        this.idleText = tvIdle;
        this.inactiveText = tvInactive;
        this.noDataText = tvNoData;
        this.runningText = tvRunning;
        this.stopText = tvStop;
        this.alertContainer = vgAlert;
        this.idleContainer = vgIdle;
        this.inactiveContainer = vgInActive;
        this.noDataContainer = vgNoData;
        this.runningContainer = vgRunning;
        this.stopContainer = vgStop;
    }

    /**
     * Inflates with attach set to false so parent only supplies layout params, then adds the root
     * by hand when asked; a true flag needs a non-null parent. There is no one-argument overload
     * here, so callers without a parent pass null and false.
     */
    public static EyesLineDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eyesline_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids in a fixed order, with each found view guarding the next check. The first null
     * therefore ends the walk, and id names exactly that view.
     */
    public static EyesLineDashboardBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.circle_idle;
        // A lookup returns null when no child of rootView carries the id, and the cast passes that
        // null through. A view of another class under the id makes the cast throw
        // ClassCastException instead of the missing-view error.
        CircleView circle_idle = (CircleView) ViewBindings.findChildViewById(rootView, R.id.circle_idle);
        if (circle_idle != null) {
            id = R.id.circle_inactive;
            CircleView circle_inactive = (CircleView) ViewBindings.findChildViewById(rootView, R.id.circle_inactive);
            if (circle_inactive != null) {
                id = R.id.circle_no_data;
                CircleView circle_no_data = (CircleView) ViewBindings.findChildViewById(rootView, R.id.circle_no_data);
                if (circle_no_data != null) {
                    id = R.id.circle_running;
                    CircleView circle_running = (CircleView) ViewBindings.findChildViewById(rootView, R.id.circle_running);
                    if (circle_running != null) {
                        id = R.id.circle_stop;
                        CircleView circle_stop = (CircleView) ViewBindings.findChildViewById(rootView, R.id.circle_stop);
                        if (circle_stop != null) {
                            id = R.id.container_chart;
                            FrameLayout container_chart = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_chart);
                            if (container_chart != null) {
                                id = R.id.img_total;
                                ImageView img_total = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_total);
                                if (img_total != null) {
                                    id = R.id.panelMain;
                                    RelativeLayout panelMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.panelMain);
                                    if (panelMain != null) {
                                        id = R.id.pie_chart;
                                        PieChart pie_chart = (PieChart) ViewBindings.findChildViewById(rootView, R.id.pie_chart);
                                        if (pie_chart != null) {
                                            // The root is cast here, after the first nine children
                                            // are found and before the text views are looked up. A
                                            // root that is not a SwipeRefreshLayout therefore
                                            // throws ClassCastException only once those nine
                                            // children exist.
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                                            id = R.id.tv_alert;
                                            TextView tv_alert = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_alert);
                                            if (tv_alert != null) {
                                                id = R.id.tv_idle;
                                                TextView tv_idle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_idle);
                                                if (tv_idle != null) {
                                                    id = R.id.tv_inactive;
                                                    TextView tv_inactive = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_inactive);
                                                    if (tv_inactive != null) {
                                                        id = R.id.tvNoData;
                                                        // tvNoData is checked between tv_inactive and
                                                        // tv_running, which decides which id a failure
                                                        // reports when several texts are missing.
                                                        TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoData);
                                                        if (tvNoData != null) {
                                                            id = R.id.tv_running;
                                                            TextView tv_running = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_running);
                                                            if (tv_running != null) {
                                                                id = R.id.tv_stop;
                                                                TextView tv_stop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stop);
                                                                if (tv_stop != null) {
                                                                    id = R.id.vg_alert;
                                                                    // vg_alert is cast to LinearLayout, unlike the
                                                                    // RelativeLayout casts used for the other five
                                                                    // containers.
                                                                    LinearLayout vg_alert = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vg_alert);
                                                                    if (vg_alert != null) {
                                                                        id = R.id.vg_idle;
                                                                        RelativeLayout vg_idle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vg_idle);
                                                                        if (vg_idle != null) {
                                                                            id = R.id.vg_in_active;
                                                                            RelativeLayout vg_in_active = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vg_in_active);
                                                                            if (vg_in_active != null) {
                                                                                id = R.id.vg_no_data;
                                                                                RelativeLayout vg_no_data = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vg_no_data);
                                                                                if (vg_no_data != null) {
                                                                                    id = R.id.vg_running;
                                                                                    RelativeLayout vg_running = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vg_running);
                                                                                    if (vg_running != null) {
                                                                                        id = R.id.vg_stop;
                                                                                        RelativeLayout vg_stop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vg_stop);
                                                                                        if (vg_stop != null) {
                                                                                            // swipeRefreshLayout is passed twice, so it fills
                                                                                            // both the root and the refreshLayout field.
                                                                                            return new EyesLineDashboardBinding(swipeRefreshLayout, circle_idle, circle_inactive, circle_no_data, circle_running, circle_stop, container_chart, img_total, panelMain, pie_chart, swipeRefreshLayout, tv_alert, tv_idle, tv_inactive, tvNoData, tv_running, tv_stop, vg_alert, vg_idle, vg_in_active, vg_no_data, vg_running, vg_stop);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if circle_stop is missing, id was last
        // set to R.id.circle_stop, so getResourceName yields a name ending in id/circle_stop and
        // none of the later lookups run.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
