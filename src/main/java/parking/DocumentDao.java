package parking;

import androidx.room.Dao;
import androidx.room.Query;

/** The parked vehicles kept on the device (table parking_object_detail), and which of them broke their parking. */
@Dao
public interface DocumentDao {
    @Query("UPDATE parking_object_detail SET violate_status = :violated WHERE object_id = :objectId")
    void setParkingViolated(int objectId, boolean violated);
}
