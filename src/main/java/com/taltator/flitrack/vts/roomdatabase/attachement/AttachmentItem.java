/*
 * A vehicle document record that serves as both a Room row and a Gson model. Each @Expose field
 * carries its JSON key in @SerializedName and its column in @ColumnInfo. The key and the column
 * name are not always the same. Fields without @SerializedName never come from the server; the
 * transient ones are stored neither by Room (@Ignore) nor by Java serialization.
 */
package com.taltator.flitrack.vts.roomdatabase.attachement;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A document of a vehicle (an image or a file), as the server lists it and as the table attachment_detail keeps it. */
@Entity(tableName = "attachment_detail")
public final class AttachmentItem implements Serializable {
    /**
     * Has no JSON key. With autoGenerate, Room treats 0 as unset and assigns the next row id on
     * insert, so server ids belong in attachmentId, not here.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @Expose
    @SerializedName("vehicle_id")
    @ColumnInfo(name = "vehicle_id")
    private int vehicleId;
    @Expose
    @SerializedName("company_id")
    @ColumnInfo(name = "company_id")
    private int companyId;
    @Expose
    @SerializedName("attachment_id")
    @ColumnInfo(name = "attachment_id")
    private int attachmentId;
    /**
     * Read from attachment_type and stored in the column of the same name; the mapping of the int
     * values is not defined in this class.
     */
    @Expose
    @SerializedName("attachment_type")
    @ColumnInfo(name = "attachment_type")
    private int type;
    /**
     * The JSON key document_type_id is stored in the column attachment_document_type, so renaming
     * either name must leave the other unchanged.
     */
    @Expose
    @SerializedName("document_type_id")
    @ColumnInfo(name = "attachment_document_type")
    private int documentType;
    /**
     * The string fields start as "" so that a freshly constructed item has no null text.
     */
    @Expose
    @SerializedName("document_name")
    @ColumnInfo(name = "document_name")
    private String documentName = "";
    @Expose
    @SerializedName("attachment_name")
    @ColumnInfo(name = "attachment_name")
    private String name = "";
    @Expose
    @SerializedName("attachment_path")
    @ColumnInfo(name = "attachment_path")
    private String path = "";
    /**
     * Issue and expiry dates are kept as the server's strings and are never parsed in this class,
     * so any formatting happens where they are shown.
     */
    @Expose
    @SerializedName("issue_date")
    @ColumnInfo(name = "attachment_issue_date")
    private String issueDate = "";
    @Expose
    @SerializedName("expiry_date")
    @ColumnInfo(name = "attachment_expire_date")
    private String expireDate = "";
    @ColumnInfo(name = "is_sync")
    private boolean isSync;
    // Marked for deletion on the document screen; sent as deleted_document_ids when the device is saved.
    @Ignore
    private transient boolean isSelected;
    // 1 when the document is a file the device opens (not an image shown in the list).
    @Ignore
    private transient int downloadStatus;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final int getAttachmentId() {
        return this.attachmentId;
    }

    public final void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getDocumentType() {
        return this.documentType;
    }

    public final void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public final String getDocumentName() {
        return this.documentName;
    }

    public final void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getIssueDate() {
        return this.issueDate;
    }

    public final void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public final boolean isSync() {
        return this.isSync;
    }

    public final void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    /**
     * Being transient, the flag is false again once an item has gone through Java serialization,
     * for instance as an Intent extra.
     */
    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Only a status of exactly 1 counts. Status 0 is the default, which is also the value after
     * deserialization because the field is transient, so it reads as false, as does any other
     * number.
     */
    public final boolean isDownloaded() {
        return this.downloadStatus == 1;
    }

    public final void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
