/*
 * Holds the details of one GPS tracking device with the company, location and vehicle it is linked
 * to, mostly as plain strings set through the single all-field constructor and changed afterwards
 * through setters. It has no JSON mapping annotations, so whatever builds it must pass every value
 * in the constructor's order. It implements Serializable, and its attached documents list is set
 * separately after construction. Apart from getActivationDate, which substitutes a placeholder,
 * every getter returns the stored value unchanged, including null.
 */
package com.taltator.flitrack.vts.models;

import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem;

import java.io.Serializable;
import java.util.ArrayList;

public class GpsDeviceItem implements Serializable {

    private String gpsDeviceId;
    private String gpsDeviceName;
    private String companyId;
    private String company;
    private String locationId;
    private String location;
    private String deviceModel;
    private String deviceModelId;
    private String imeiNumber;
    private String vehicleId;
    private String vehicleNo;
    private String vehicleName;
    private String simNumber;
    /**
     * Dates are kept as text exactly as supplied, and nothing in this class parses or checks their
     * format, so a caller that compares or sorts them must parse them itself.
     */
    private String createdDate;
    private String activationDate;
    private String status;
    /**
     * The port count is text, not a number, so code that needs arithmetic on it has to parse it
     * and handle a non-numeric or null value.
     */
    private String totalPort;
    private String portSpecification;
    private String expireDate;
    private String timeZone;

    /**
     * These initial values never survive construction, because the only constructor assigns both
     * fields from its arguments. A caller passing null leaves null here, and unboxing the getter's
     * result would then throw.
     */
    private Boolean installationDateMandatory=false;

    private Long installationDate=0L;

    /**
     * Takes twenty-two parameters, all but the last two of them Strings, so swapping two
     * neighbouring arguments still compiles. Keep every call site in step with this order when a
     * field is added or removed.
     */
    public GpsDeviceItem(String gpsDeviceId,String gpsDeviceName,String companyId,String company,String locationId,String location,String deviceModel,String deviceModelId,
                         String imeiNumber,
                         String vehicleId,String vehicleNo,String vehicleName,
                         String simNumber,String createdDate,String activationDate,String status,
                         String totalPort,String portSpecification,String expireDate,String timeZone,Boolean installationDateMandatory,Long installationDate){
        this.gpsDeviceId=gpsDeviceId;
        this.gpsDeviceName=gpsDeviceName;
        this.companyId=companyId;
        this.company=company;
        this.locationId=locationId;
        this.location=location;
        this.deviceModel=deviceModel;
        this.deviceModelId=deviceModelId;
        this.imeiNumber=imeiNumber;
        this.vehicleId=vehicleId;
        this.vehicleNo=vehicleNo;
        this.vehicleName=vehicleName;
        this.simNumber=simNumber;
        this.createdDate=createdDate;
        this.activationDate=activationDate;
        this.status=status;
        this.totalPort=totalPort;
        this.portSpecification=portSpecification;
        this.expireDate=expireDate;
        this.timeZone=timeZone;
        this.installationDateMandatory=installationDateMandatory;
        this.installationDate=installationDate;
    }

    /**
     * The constructor does not set this, so it stays null until setDocuments is called and callers
     * must check for null before iterating. The list is stored by reference, so later changes to
     * the caller's list show up here.
     */
    private ArrayList<AttachmentItem> documents;

    public ArrayList<AttachmentItem> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentItem> documents) {
        this.documents = documents;
    }

    public String getActivationDate() {
        // Null and an empty string both come back as "--", so the value can be displayed directly,
        // and any non-empty value is returned untouched. Because of this substitution, a caller
        // cannot tell a missing date from one actually stored as "--".
        return activationDate == null || activationDate.equalsIgnoreCase("") ? "--" : activationDate;
    }

    public String getStatus() {
        return status;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public String getGpsDeviceName() {
        return gpsDeviceName;
    }

    public void setGpsDeviceName(String gpsDeviceName) {
        this.gpsDeviceName = gpsDeviceName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTotalPort() {
        return totalPort;
    }

    public void setTotalPort(String totalPort) {
        this.totalPort = totalPort;
    }

    public String getPortSpecification() {
        return portSpecification;
    }

    public void setPortSpecification(String portSpecification) {
        this.portSpecification = portSpecification;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getInstallationDateMandatory() {
        return installationDateMandatory;
    }

    public void setInstallationDateMandatory(Boolean installationDateMandatory) {
        this.installationDateMandatory = installationDateMandatory;
    }

    public Long getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(Long installationDate) {
        this.installationDate = installationDate;
    }

    public String getGpsDeviceId() {
        return gpsDeviceId;
    }

    public void setGpsDeviceId(String gpsDeviceId) {
        this.gpsDeviceId = gpsDeviceId;
    }
}
