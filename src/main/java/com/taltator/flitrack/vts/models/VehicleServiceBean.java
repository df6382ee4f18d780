package com.taltator.flitrack.vts.models;

public final class VehicleServiceBean {
}
