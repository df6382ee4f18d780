/*
 * Immutable menu entry whose id, name and image text are fixed in the constructor with no setters,
 * and which can be passed around as a Serializable.
 */
package com.taltator.flitrack.vts.models;

import java.io.Serializable;

public final class OptionMenuItem implements Serializable {
    private final int id;
    private final String image;

    private final String name;

    public OptionMenuItem(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }
}
