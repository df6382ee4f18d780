/*
 * Holds one entry of a command history as Gson reads it: the command text, the user name, the
 * time, its status, a remark and a failure reason. All six values are strings that default to "",
 * so an entry without fail_reason reads as an empty reason, not null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HistoryBean {
    @Expose
    @SerializedName("command")
    private String command = "";
    @Expose
    @SerializedName("fail_reason")
    private String failReason = "";
    @Expose
    @SerializedName("remark")
    private String remark = "";
    @Expose
    @SerializedName("status")
    private String status = "";
    @Expose
    @SerializedName("time")
    private String time = "";
    @Expose
    @SerializedName("user_name")
    private String userName = "";

    public final String getCommand() {
        return this.command;
    }

    public final String getFailReason() {
        return this.failReason;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getUserName() {
        return this.userName;
    }
}
