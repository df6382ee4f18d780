package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.VerticalTextView;
import com.taltator.flyinggps.vts.R;

public final class DashboardBinding2 implements ViewBinding {
    /**
     * Refers to the same SwipeRefreshLayout as swipeRefresh, because bind passes one cast view for
     * both.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /** The root view itself, exposed as the swipe-to-refresh control. */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Bound from tv_support_no; its container ll_support must exist but is not kept.
     */
    @NonNull
    public final VerticalTextView supportNo;

    /**
     * The six txt* fields are filled from ids of the same name. findChildViewById casts to the
     * declared type unchecked, so an id whose layout type differs fails with ClassCastException at
     * the assignment inside bind.
     */
    @NonNull
    public final TextView txtDasAlert;

    @NonNull
    public final TextView txtIdle;

    @NonNull
    public final TextView txtInactive;

    @NonNull
    public final TextView txtRunning;

    @NonNull
    public final TextView txtStop;

    @NonNull
    public final TextView txtTotal;

    /**
     * Bound from view_alert. Each of the six status views has a *_bg partner in the layout that
     * bind requires but the binding does not store.
     */
    @NonNull
    public final View alertView;

    @NonNull
    public final View idleView;

    @NonNull
    public final View inactiveView;

    @NonNull
    public final View runningView;

    @NonNull
    public final View stopView;

    @NonNull
    public final View totalView;

    /**
     * Takes twenty-six views: the root twice (as rootView and swipeDash) plus the twenty-four
     * found by id. The three guidelines, the logo, the support container and the six *_bg views
     * are only required to exist; none of them becomes a field.
     */
    private DashboardBinding2(@NonNull SwipeRefreshLayout rootView,
            @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
            @NonNull Guideline guidelineVertical1, @NonNull ImageView imgLogo,
            @NonNull LinearLayout llSupport, @NonNull SwipeRefreshLayout swipeDash,
            @NonNull VerticalTextView tvSupportNo, @NonNull TextView txtDasAlert,
            @NonNull TextView txtIdle, @NonNull TextView txtInactive, @NonNull TextView txtRunning,
            @NonNull TextView txtStop, @NonNull TextView txtTotal, @NonNull View viewAlert,
            @NonNull View viewAlertBg, @NonNull View viewIdle, @NonNull View viewIdleBg,
            @NonNull View viewInactive, @NonNull View viewInactiveBg, @NonNull View viewRunning,
            @NonNull View viewRunningBg, @NonNull View viewStop, @NonNull View viewStopBg,
            @NonNull View viewTotal, @NonNull View viewTotalBg) {
        this.rootView = rootView;
        this.swipeRefresh = swipeDash;
        this.supportNo = tvSupportNo;
        this.txtDasAlert = txtDasAlert;
        this.txtIdle = txtIdle;
        this.txtInactive = txtInactive;
        this.txtRunning = txtRunning;
        this.txtStop = txtStop;
        this.txtTotal = txtTotal;
        this.alertView = viewAlert;
        this.idleView = viewIdle;
        this.inactiveView = viewInactive;
        this.runningView = viewRunning;
        this.stopView = viewStop;
        this.totalView = viewTotal;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        // Returns the same instance as swipeRefresh, so a caller can use either one.
        return rootView;
    }

    /**
     * Only this three-argument form exists here; callers that want no parent pass null and false.
     */
    @NonNull
    public static DashboardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching is done by the explicit addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.samtracker_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are kept separate so that bind can also wrap a view that was
        // inflated elsewhere.
        return bind(root);
    }

    @NonNull
    public static DashboardBinding2 bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        // When any lookup returns null, control jumps past the return with id still holding the
        // failed id, and the code after the block turns it into the exception message.
        missingId: {
            // Lookups run in this fixed order, so when several ids are missing only the earliest
            // one is reported. For example, if both guideline_vertical and txtIdle are absent, the
            // message names guideline_vertical.
            id = R.id.guideline_horizontal;
            Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontal == null) {
                break missingId;
            }

            id = R.id.guideline_vertical;
            Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVertical == null) {
                break missingId;
            }

            id = R.id.guideline_vertical1;
            Guideline guidelineVertical1 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVertical1 == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ll_support;
            LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
            if (llSupport == null) {
                break missingId;
            }

            // The root is cast, not searched for, because findChildViewById looks only below the
            // root. Here the cast runs after the five checks before it, so a missing guideline or
            // logo is reported before a wrong root type.
            SwipeRefreshLayout swipeDash = (SwipeRefreshLayout) rootView;

            id = R.id.tv_support_no;
            VerticalTextView tvSupportNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportNo == null) {
                break missingId;
            }

            id = R.id.txtDasAlert;
            TextView txtDasAlert = ViewBindings.findChildViewById(rootView, id);
            if (txtDasAlert == null) {
                break missingId;
            }

            id = R.id.txtIdle;
            TextView txtIdle = ViewBindings.findChildViewById(rootView, id);
            if (txtIdle == null) {
                break missingId;
            }

            id = R.id.txtInactive;
            TextView txtInactive = ViewBindings.findChildViewById(rootView, id);
            if (txtInactive == null) {
                break missingId;
            }

            id = R.id.txtRunning;
            TextView txtRunning = ViewBindings.findChildViewById(rootView, id);
            if (txtRunning == null) {
                break missingId;
            }

            id = R.id.txtStop;
            TextView txtStop = ViewBindings.findChildViewById(rootView, id);
            if (txtStop == null) {
                break missingId;
            }

            id = R.id.txtTotal;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            // For each status, the foreground view is checked before its *_bg partner, so if both
            // are missing the foreground id is the one named.
            id = R.id.view_alert;
            View viewAlert = ViewBindings.findChildViewById(rootView, id);
            if (viewAlert == null) {
                break missingId;
            }

            id = R.id.view_alert_bg;
            View viewAlertBg = ViewBindings.findChildViewById(rootView, id);
            if (viewAlertBg == null) {
                break missingId;
            }

            id = R.id.view_idle;
            View viewIdle = ViewBindings.findChildViewById(rootView, id);
            if (viewIdle == null) {
                break missingId;
            }

            id = R.id.view_idle_bg;
            View viewIdleBg = ViewBindings.findChildViewById(rootView, id);
            if (viewIdleBg == null) {
                break missingId;
            }

            id = R.id.view_inactive;
            View viewInactive = ViewBindings.findChildViewById(rootView, id);
            if (viewInactive == null) {
                break missingId;
            }

            id = R.id.view_inactive_bg;
            View viewInactiveBg = ViewBindings.findChildViewById(rootView, id);
            if (viewInactiveBg == null) {
                break missingId;
            }

            id = R.id.view_running;
            View viewRunning = ViewBindings.findChildViewById(rootView, id);
            if (viewRunning == null) {
                break missingId;
            }

            id = R.id.view_running_bg;
            View viewRunningBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRunningBg == null) {
                break missingId;
            }

            id = R.id.view_stop;
            View viewStop = ViewBindings.findChildViewById(rootView, id);
            if (viewStop == null) {
                break missingId;
            }

            id = R.id.view_stop_bg;
            View viewStopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewStopBg == null) {
                break missingId;
            }

            id = R.id.view_total;
            View viewTotal = ViewBindings.findChildViewById(rootView, id);
            if (viewTotal == null) {
                break missingId;
            }

            id = R.id.view_total_bg;
            View viewTotalBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTotalBg == null) {
                break missingId;
            }

            // swipeDash is passed twice, first as the root and again as the swipe field, which is
            // why rootView and swipeRefresh are identical.
            return new DashboardBinding2(swipeDash, guidelineHorizontal,
                    guidelineVertical, guidelineVertical1, imgLogo, llSupport, swipeDash,
                    tvSupportNo, txtDasAlert, txtIdle, txtInactive, txtRunning, txtStop, txtTotal,
                    viewAlert, viewAlertBg, viewIdle, viewIdleBg, viewInactive, viewInactiveBg,
                    viewRunning, viewRunningBg, viewStop, viewStopBg, viewTotal, viewTotalBg);
        }
        // getResourceName resolves the id that was left over from the failed lookup into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
