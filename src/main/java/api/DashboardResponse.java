/*
 * Gson fills it from replies whose rows have no fixed model: each row stays a JsonObject that the
 * caller reads by key.
 */
package api;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The server's answer to the form-posted mobileservice calls: a status, a message and rows of plain JSON. */
public final class DashboardResponse {
    @Expose
    @SerializedName("status")
    private String status = "";
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("message_alt")
    private String messageAlt;
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * Null when the reply has no data key; of all the fields only status starts non-null, as "".
     */
    @Expose
    @SerializedName("data")
    private ArrayList<JsonObject> data;

    /**
     * Returned as sent: this class has no success test, so callers compare the status text
     * themselves.
     */
    public final String getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageAlt() {
        return this.messageAlt;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final ArrayList<JsonObject> getData() {
        return this.data;
    }
}
