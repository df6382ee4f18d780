/*
 * Models a device status response with two sub-statuses, immobilize and security, each read by
 * Gson into the nested Status. Neither Status field has an initializer, so each stays null when
 * its key is absent and must be checked before use. Status carries the current state, and
 * sendNewCommandStatus turns it into the state a toggle command requests.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusCommandBean {
    @Expose
    @SerializedName("status_immobilize")
    private Status statusImmobilize;
    @Expose
    @SerializedName("status_security")
    private Status statusSecurity;

    public static final class Status {
        @Expose
        @SerializedName("current_status")
        private String currentStatus = "";
        @Expose
        @SerializedName("last_action")
        private String lastAction = "";
        @Expose
        @SerializedName("message")
        private String message = "";
        @Expose
        @SerializedName("status")
        private String status = "";
        /**
         * Primitive boolean, so it is false when the key is missing.
         */
        @Expose
        @SerializedName("switch_enable")
        private boolean isSwitchEnable;

        public final String getCurrentStatus() {
            return this.currentStatus;
        }

        public final String getLastAction() {
            return this.lastAction;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getStatus() {
            return this.status;
        }

        public final boolean isSwitchEnable() {
            return this.isSwitchEnable;
        }

        /** The status a new command asks for: the opposite of the current one ("on" or "off"). */
        public final String sendNewCommandStatus() {
            // Calls equalsIgnoreCase on the literal, so a null currentStatus returns "on" without
            // a NullPointerException; "ON" gives "off", while "off", "" or any other text gives
            // "on".
            return "on".equalsIgnoreCase(this.currentStatus) ? "off" : "on";
        }
    }

    public final Status getStatusImmobilize() {
        return this.statusImmobilize;
    }

    public final Status getStatusSecurity() {
        return this.statusSecurity;
    }
}
