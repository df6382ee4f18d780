/*
 * A generic envelope that Gson fills from each JSON reply, the payload typed by T; the fields
 * other than status stay null when their keys are absent, so callers check isSuccess before
 * reading data.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's answer to a mobileservice call: its status, its data and, where there is one, its message. */
public final class ApiResponse<T> {
    @Expose
    @SerializedName("status")
    private String status = "";
    @Expose
    @SerializedName("data")
    private T data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("update_link")
    private String updateLink;
    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Only the exact upper-case "SUCCESS" counts: "success" or a missing status is a failure, and
     * with the constant on the left a null status gives false instead of throwing.
     */
    public final boolean isSuccess() {
        return "SUCCESS".equals(this.status);
    }

    public final String getStatus() {
        return this.status;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUpdateLink() {
        return this.updateLink;
    }

    public final String getLink() {
        return this.link;
    }
}
