package com.taltator.flitrack.vts.models;

/** A saved login offered by the user-name field of the login screen. */
public final class AutoCorrectItem {
    private final String userName;
    private final String password;

    public AutoCorrectItem(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getPassword() {
        return this.password;
    }
}
