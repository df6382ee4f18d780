package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the user may do on one screen: an entry of the login's "screen_rights", which LoginViewModel keeps in
 * FlitrackPrefs.restrictScreenRights and ScreenRightsTypeToken reads back as a list.
 */
public final class ScreenRightsItem {
    @Expose
    @SerializedName("screen_id")
    private int screenId;
    @Expose
    @SerializedName("is_add_delete")
    private boolean isAddDelete;
    @Expose
    @SerializedName("is_modify")
    private boolean isModify;

    public final int getScreenId() {
        return this.screenId;
    }

    public final boolean isAddDelete() {
        return this.isAddDelete;
    }

    public final boolean isModify() {
        return this.isModify;
    }
}
