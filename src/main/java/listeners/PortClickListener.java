package listeners;

import com.taltator.flitrack.vts.models.GarviVoSummaryItem;

// Told when a port of a vehicle's summary card is clicked (GarviVoSummaryAdapter -> PortSummaryFragment)
public interface PortClickListener {
    void onItemClick(int position, GarviVoSummaryItem.Ports port);
}
