package cluster;

import com.google.maps.android.clustering.ClusterItem;

/** A vehicle drawn on a map and gathered into clusters: where it is, what it is and where it heads. */
public interface VehicleClusterItem extends ClusterItem {
    int getAngle();

    int getType();

    int getVehicleId();

    String getVehicleNumber();

    String getVehicleStatus();

    String getVehicleType();
}
