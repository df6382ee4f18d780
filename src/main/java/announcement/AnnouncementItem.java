/*
 * Holds one announcement as Gson reads it from the server's JSON: date, time, detail text, image
 * URL and priority. The string fields start as "", so a key absent from the reply leaves "" rather
 * than null, and an absent priority stays 0.
 */
package announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AnnouncementItem {
    @Expose
    @SerializedName("date")
    private String date = "";
    @Expose
    @SerializedName("detail")
    private String detail = "";
    @Expose
    @SerializedName("image_url")
    private String imageUrl = "";
    @Expose
    @SerializedName("priority")
    private int priority;
    @Expose
    @SerializedName("time")
    private String time = "";

    public final String getDate() {
        return this.date;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getTime() {
        return this.time;
    }
}
