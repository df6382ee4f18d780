package com.taltator.flitrack.vts.models;

import java.util.ArrayList;

/**
 * One port property of a device model (MODELPORTSPECIFICATIONID, PROPERTYNAME, PROPERTYCATEGORY) with the ports it
 * can be allocated to (PORTALLOCATIONDATA). Checked when the device already has it allocated: then
 * devicePortSpeciId is its DEVICEPORTSPECIFICATIONID and selectedPortName the port it is on.
 */
public final class PortAllocationItem {
    private final boolean isChecked;
    private final String devicePortSpeciId;
    private final int propertyId;
    private final String propertyName;
    private final String propertyCategory;
    private final ArrayList<AddDeviceSpinnerItem> alPortData;
    private final String selectedPortName;

    public PortAllocationItem(boolean isChecked, String devicePortSpeciId, int propertyId, String propertyName,
                              String propertyCategory, ArrayList<AddDeviceSpinnerItem> alPortData, String selectedPortName) {
        this.isChecked = isChecked;
        this.devicePortSpeciId = devicePortSpeciId;
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.propertyCategory = propertyCategory;
        this.alPortData = alPortData;
        this.selectedPortName = selectedPortName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final String getDevicePortSpeciId() {
        return this.devicePortSpeciId;
    }

    public final int getPropertyId() {
        return this.propertyId;
    }

    public final String getPropertyName() {
        return this.propertyName;
    }

    public final String getPropertyCategory() {
        return this.propertyCategory;
    }

    public final ArrayList<AddDeviceSpinnerItem> getAlPortData() {
        return this.alPortData;
    }

    public final String getSelectedPortName() {
        return this.selectedPortName;
    }
}
