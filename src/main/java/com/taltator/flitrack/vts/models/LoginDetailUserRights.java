/*
 * Holds user rights as Gson reads them from a login detail: vehicle rights text, a numeric rights
 * level and a date format pattern.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginDetailUserRights {
    @Expose
    @SerializedName("VEHICLERIGHTS")
    private String sVehiclerights = "";
    /**
     * A level of 5 and the day-month-year pattern stand whenever the JSON omits these keys.
     */
    @Expose
    @SerializedName("USERLEVELRIGHTS")
    private int sUserLevelRights = 5;
    @Expose
    @SerializedName("USERDATEFORMAT")
    private String sUserDateFormate = "dd-MM-yyyy";

    public final String getsVehiclerights() {
        return this.sVehiclerights;
    }

    public final int getsUserLevelRights() {
        return this.sUserLevelRights;
    }

    public final String getsUserDateFormate() {
        return this.sUserDateFormate;
    }
}
