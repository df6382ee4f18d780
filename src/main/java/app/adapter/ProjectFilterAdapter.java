/*
 * Shows projects as a single-choice list of checkboxes and reports the picked row to a listener.
 * The selected project id starts as the one saved in preferences, and onBindViewHolder checks the
 * box whose project id equals it. A change on any box makes that project the selected one, calls
 * the listener with the row position and rebinds every row so the other boxes clear.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flitrack.vts.models.ProjectFilterItem;

import java.util.ArrayList;

import app.common.FlitrackPrefs;
import app.ui.binding.ProjectFilterItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectFilterAdapter extends RecyclerView.Adapter<ProjectFilterAdapter.ProjectViewHolder> {

    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final ProjectFilterItemBinding binding;

        public ProjectViewHolder(ProjectFilterItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(ProjectFilterAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ProjectFilterItemBinding getBinding() {
            return this.binding;
        }
    }

    public interface ProjectSelectListener {
        void onProjectSelected(int i);
    }

    private ArrayList<ProjectFilterItem> projects = new ArrayList<>();
    private final ProjectSelectListener clickListener;
    private FlitrackPrefs prefs;
    /**
     * This id is compared in each bind and may be null, in which case only projects whose id is
     * also null show as checked.
     */
    private String selectedProjectId;

    public ProjectFilterAdapter(ProjectSelectListener clickIntegration, Context c) {
        Intrinsics.checkNotNullParameter(clickIntegration, "clickIntegration");
        Intrinsics.checkNotNullParameter(c, "c");
        prefs = FlitrackPrefs.get(c);
        clickListener = clickIntegration;
        selectedProjectId = prefs.getProjectId();
    }

    /**
     * Appends to the existing list rather than replacing it, so calling twice with the same list
     * shows each project twice. A null list throws.
     */
    public final void addProjects(ArrayList<ProjectFilterItem> list) {
        ArrayList<ProjectFilterItem> arrayList = projects;
        Intrinsics.checkNotNull(list);
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    public final ProjectFilterItem getProject(int i) {
        ProjectFilterItem projectModel = projects.get(i);
        Intrinsics.checkNotNullExpressionValue(projectModel, "arrayList[position]");
        return projectModel;
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProjectFilterItem item = projects.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
        ProjectFilterItem item2 = item;
        holder.getBinding().checkBox.setText(item2.getProjectName());
        // The listener is removed before setChecked because a recycled holder still carries the
        // listener of its previous item. That listener would otherwise fire during binding and
        // change the selection.
        holder.getBinding().checkBox.setOnCheckedChangeListener(null);
        holder.getBinding().checkBox.setChecked(Intrinsics.areEqual(item2.getProjectId(), selectedProjectId));
        holder.getBinding().checkBox.setOnCheckedChangeListener((view, z) -> onProjectChecked(this, item2, holder, view, z));
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProjectFilterItemBinding inflate = ProjectFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        return new ProjectViewHolder(inflate);
    }

    private static final void onProjectChecked(
            ProjectFilterAdapter this$0,
            ProjectFilterItem $item,
            ProjectViewHolder $holder,
            CompoundButton compoundButton,
            boolean isChecked) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        // Ignores changes on a row that has no position, for example one being removed.
        if ($holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The id is taken whether the box was checked or unchecked, so unchecking the selected
        // project leaves it selected, and the rebind below checks it again.
        this$0.selectedProjectId = $item.getProjectId();
        this$0.clickListener.onProjectSelected($holder.getAdapterPosition());
        // Rebinds all rows so the previously selected box is unchecked; this runs inside the
        // checked-change callback.
        this$0.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }
}
