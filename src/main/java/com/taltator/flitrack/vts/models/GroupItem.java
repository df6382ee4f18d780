/*
 * Gson-mapped group entry read from the GROUPID and GROUPNAME keys, plus a checked flag used for
 * selection.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GroupItem {
    @Expose
    @SerializedName("GROUPID")
    private int groupId;
    @SerializedName("GROUPNAME")
    @Expose
    private String groupName = "";
    /**
     * Unlike the two fields above, this has no SerializedName. It starts false and changes only
     * through setChecked, which records the checked state.
     */
    private boolean isChecked;

    public final int getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
