package com.taltator.flitrack.vts.models;

/**
 * One row of the permission screen: the permission's name, its state as ContextCompat.checkSelfPermission gives it
 * (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED) and what the app uses it for.
 */
public final class PermissionItem {
    private final String title;
    private final int status;
    private final String description;

    public PermissionItem(String title, int status, String description) {
        this.title = title;
        this.status = status;
        this.description = description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getDescription() {
        return this.description;
    }
}
