/*
 * Runs the DocumentDao update that marks a parked object's parking as violated or not. It uses one
 * compiled UPDATE statement that Room shares across calls: each call acquires it, binds the flag
 * and the id, executes it inside a transaction and then hands it back for reuse.
 */
package parking;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** DocumentDao over the table parking_object_detail, in the form Room generates. */
public final class ParkingObjectDao_Impl implements DocumentDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfSetParkingViolated;

  public ParkingObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetParkingViolated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE parking_object_detail SET violate_status = ? WHERE object_id = ?";
      }
    };
  }

  @Override
  public void setParkingViolated(final int objectId, final boolean violated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetParkingViolated.acquire();
    // SQLite has no boolean type, so the flag is bound as 1 or 0. Positions follow the order of
    // the ? marks in the query, so the flag goes first and the id second.
    _stmt.bindLong(1, violated ? 1 : 0);
    _stmt.bindLong(2, objectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetParkingViolated.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
