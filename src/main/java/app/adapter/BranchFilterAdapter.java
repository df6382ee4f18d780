/*
 * Binds the generic checkable list to BranchItem: the branch id feeds the comma-joined selection,
 * the branch name labels the row, and the check state is kept on each item.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.BranchItem;

// The branches of the tracking filter dialog
public final class BranchFilterAdapter extends CheckedFilterAdapter<BranchItem> {

    @Override
    int idOf(BranchItem item) {
        return item.getBranchId();
    }

    @Override
    String nameOf(BranchItem item) {
        return item.getBranchName();
    }

    @Override
    boolean isChecked(BranchItem item) {
        return item.isChecked();
    }

    @Override
    void setChecked(BranchItem item, boolean checked) {
        item.setChecked(checked);
    }
}
