/*
 * Holds one project choice for a filter as Gson reads it: an id and a name, both strings that
 * default to "" when the JSON lacks them.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProjectFilterItem {
    @Expose
    @SerializedName("project_id")
    private String projectId = "";
    @Expose
    @SerializedName("project_name")
    private String projectName = "";

    public final String getProjectId() {
        return this.projectId;
    }

    public final String getProjectName() {
        return this.projectName;
    }
}
