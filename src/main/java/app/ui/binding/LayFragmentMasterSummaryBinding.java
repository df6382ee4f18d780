/*
 * Exposes the views of a screen rooted at a RelativeLayout: four buttons, three ListViews, a
 * filter panel with a progress bar, a FixTableLayout, overlay images and two included sub-layouts.
 * bind checks sixteen children in a fixed order, stops at the first missing one and throws with
 * its resource name. The two included layouts are wrapped by their own binding classes, so their
 * inner views are reached through layDate and laySearch. Only the three-argument inflate exists
 * here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.FixTableLayout;
import com.taltator.flyinggps.vts.R;

public final class LayFragmentMasterSummaryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBranch;

    @NonNull
    public final Button btnCompany;

    @NonNull
    public final Button btnFilterApply;

    @NonNull
    public final Button btnFuelConsumption;

    @NonNull
    public final LinearLayout filterPanel;

    @NonNull
    public final FixTableLayout fixTableLayout;

    @NonNull
    public final AppCompatImageView ivOverlay;

    /**
     * Wraps the child found under R.id.layDate. It is a binding object rather than a view, so
     * callers go through its members to reach the views of the included layout.
     */
    @NonNull
    public final DateLayoutBinding layDate;

    @NonNull
    public final SearchBarBinding laySearch;

    @NonNull
    public final ListView lvBranch;

    @NonNull
    public final ListView lvCompany;

    @NonNull
    public final ListView lvFuelConsumption;

    @NonNull
    public final ProgressBar pbFilter;

    @NonNull
    public final LinearLayout travelReportMain;

    /**
     * ivOverlay and ivOverlay2 are separate parameters because the layout carries two distinct
     * IDs, R.id.ivOverlay and R.id.iv_overlay, and bind requires both.
     */
    private LayFragmentMasterSummaryBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBranch, @NonNull Button btnCompany, @NonNull Button btnFilterApply,
            @NonNull Button btnFuelConsumption, @NonNull LinearLayout filterPanel,
            @NonNull FixTableLayout fixTableLayout, @NonNull AppCompatImageView ivOverlay,
            @NonNull ImageView ivOverlay2, @NonNull DateLayoutBinding layDate,
            @NonNull SearchBarBinding laySearch, @NonNull ListView lvBranch,
            @NonNull ListView lvCompany, @NonNull ListView lvFuelConsumption,
            @NonNull ProgressBar pbFilter, @NonNull LinearLayout travelReportMain,
            @NonNull TextView txtNoDataAvalable) {
        this.rootView = rootView;
        this.btnBranch = btnBranch;
        this.btnCompany = btnCompany;
        this.btnFilterApply = btnFilterApply;
        this.btnFuelConsumption = btnFuelConsumption;
        this.filterPanel = filterPanel;
        this.fixTableLayout = fixTableLayout;
        this.ivOverlay = ivOverlay;
        this.layDate = layDate;
        this.laySearch = laySearch;
        this.lvBranch = lvBranch;
        this.lvCompany = lvCompany;
        this.lvFuelConsumption = lvFuelConsumption;
        this.pbFilter = pbFilter;
        this.travelReportMain = travelReportMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayFragmentMasterSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The sixteen lookups run in declaration order, and id always tracks the current one. If
        // the branch and company lists are both absent, only R.id.lvBranch is reported, because
        // the block is left at the first failure.
        missingId: {
            id = R.id.btnBranch;
            Button btnBranch = ViewBindings.findChildViewById(rootView, id);
            if (btnBranch == null) {
                break missingId;
            }

            id = R.id.btnCompany;
            Button btnCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnCompany == null) {
                break missingId;
            }

            id = R.id.btnFilterApply;
            Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterApply == null) {
                break missingId;
            }

            id = R.id.btnFuelConsumption;
            Button btnFuelConsumption = ViewBindings.findChildViewById(rootView, id);
            if (btnFuelConsumption == null) {
                break missingId;
            }

            id = R.id.filterPanel;
            LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
            if (filterPanel == null) {
                break missingId;
            }

            id = R.id.fixTableLayout;
            FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (fixTableLayout == null) {
                break missingId;
            }

            id = R.id.ivOverlay;
            AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivOverlay == null) {
                break missingId;
            }

            // A second overlay with the underscore ID is looked up as a plain ImageView. It must
            // be present too, even though only ivOverlay is exposed as a field.
            id = R.id.iv_overlay;
            ImageView ivOverlay2 = ViewBindings.findChildViewById(rootView, id);
            if (ivOverlay2 == null) {
                break missingId;
            }

            id = R.id.layDate;
            // Included layouts are found as plain views and then wrapped, so the wrapping call
            // happens right after the presence check and before any later ID is examined.
            View layDate = ViewBindings.findChildViewById(rootView, id);
            if (layDate == null) {
                break missingId;
            }
            // The nested bind treats the included view as its own root. Nothing here catches what
            // it raises, so any such exception leaves this bind unchanged.
            DateLayoutBinding binding_layDate = DateLayoutBinding.bind(layDate);

            id = R.id.laySearch;
            View laySearch = ViewBindings.findChildViewById(rootView, id);
            if (laySearch == null) {
                break missingId;
            }
            // Follows the same pattern as layDate: the search bar view gets its own binding,
            // stored in laySearch.
            SearchBarBinding binding_laySearch = SearchBarBinding.bind(laySearch);

            id = R.id.lvBranch;
            ListView lvBranch = ViewBindings.findChildViewById(rootView, id);
            if (lvBranch == null) {
                break missingId;
            }

            id = R.id.lvCompany;
            ListView lvCompany = ViewBindings.findChildViewById(rootView, id);
            if (lvCompany == null) {
                break missingId;
            }

            id = R.id.lvFuelConsumption;
            ListView lvFuelConsumption = ViewBindings.findChildViewById(rootView, id);
            if (lvFuelConsumption == null) {
                break missingId;
            }

            id = R.id.pbFilter;
            ProgressBar pbFilter = ViewBindings.findChildViewById(rootView, id);
            if (pbFilter == null) {
                break missingId;
            }

            id = R.id.travelReportMain;
            LinearLayout travelReportMain = ViewBindings.findChildViewById(rootView, id);
            if (travelReportMain == null) {
                break missingId;
            }

            id = R.id.txtNoDataAvalable;
            TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
            if (txtNoDataAvalable == null) {
                break missingId;
            }

            // The RelativeLayout cast is the last requirement; it is checked only after all
            // sixteen children were found.
            return new LayFragmentMasterSummaryBinding((RelativeLayout) rootView, btnBranch,
                    btnCompany, btnFilterApply, btnFuelConsumption, filterPanel, fixTableLayout,
                    ivOverlay, ivOverlay2, binding_layDate, binding_laySearch, lvBranch, lvCompany,
                    lvFuelConsumption, pbFilter, travelReportMain, txtNoDataAvalable);
        }
        // Only the break paths arrive here, so id holds the first missing child's ID and the
        // message names its resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayFragmentMasterSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This class offers only this inflate variant, so callers must always give a parent and an
        // attach flag. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.lay_fragment_master_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
