package com.taltator.flitrack.vts.models;

/** The answer of sendLocationOfMultipleVehicle; no caller reads a field of it yet. */
public final class ShareLocationItem {
}
