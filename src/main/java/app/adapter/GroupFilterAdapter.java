/*
 * Binds the generic checkable list to GroupItem: the group id goes into the comma-joined
 * selection, the group name labels the row, and each item holds its own check state.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.GroupItem;

// The groups of the tracking filter dialog
public final class GroupFilterAdapter extends CheckedFilterAdapter<GroupItem> {

    @Override
    int idOf(GroupItem item) {
        return item.getGroupId();
    }

    @Override
    String nameOf(GroupItem item) {
        return item.getGroupName();
    }

    @Override
    boolean isChecked(GroupItem item) {
        return item.isChecked();
    }

    @Override
    void setChecked(GroupItem item, boolean checked) {
        item.setChecked(checked);
    }
}
