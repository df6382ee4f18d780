/*
 * Holds one selectable entry of an expiry filter list: a type name, an integer id and a checked
 * flag that can be toggled in place.
 */
package com.taltator.flitrack.vts.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryFilterItem {

    private int id;
    private boolean isChecked;
    private String typeName;

    public ExpiryFilterItem() {
        // Mask 7 sets bits 1, 2 and 4 together, so all three arguments take defaults: typeName "",
        // id -1, isChecked false.
        this(null, 0, false, 7, null);
    }

    public ExpiryFilterItem(String typeName, int id, boolean isChecked) {
        // Only typeName is null-checked; id and isChecked are primitives.
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        this.typeName = typeName;
        this.id = id;
        this.isChecked = isChecked;
    }

    // Bits of defaultsMask select the default value of each argument
    public ExpiryFilterItem(String typeName, int id, boolean isChecked, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 2 with ("A", 5, true) keeps "A" and true but sets id to -1.
        this((defaultsMask & 1) != 0 ? "" : typeName,
                (defaultsMask & 2) != 0 ? -1 : id,
                (defaultsMask & 4) != 0 ? false : isChecked);
    }

    public final int getId() {
        return this.id;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTypeName(String typeName) {
        Intrinsics.checkNotNullParameter(typeName, "<set-?>");
        this.typeName = typeName;
    }
}
