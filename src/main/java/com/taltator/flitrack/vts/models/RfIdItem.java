/*
 * Builds an immutable value from six strings handed to the constructor, with no JSON mapping
 * declared. All fields are final and set once. The constructor checks nothing, so the getters
 * return each value unchanged, null included.
 */
package com.taltator.flitrack.vts.models;

/** One RF-ID scan: the weapon (the tracked object, VEHICLE_ID), the tag read, where and when. */
public final class RfIdItem {
    private final String weaponId;
    private final String rfId;
    private final String weaponType;
    private final String company;
    private final String branch;
    /**
     * Kept as the text given; no date parsing or format check happens here.
     */
    private final String dateTime;

    public RfIdItem(String weaponId, String rfId, String weaponType, String company, String branch, String dateTime) {
        this.weaponId = weaponId;
        this.rfId = rfId;
        this.weaponType = weaponType;
        this.company = company;
        this.branch = branch;
        this.dateTime = dateTime;
    }

    public final String getWeaponId() {
        return this.weaponId;
    }

    public final String getRfId() {
        return this.rfId;
    }

    public final String getWeaponType() {
        return this.weaponType;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final String getDateTime() {
        return this.dateTime;
    }
}
