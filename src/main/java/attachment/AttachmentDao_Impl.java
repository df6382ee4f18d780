/*
 * Writes AttachmentItem rows into the attachment_detail table through a RoomDatabase. The
 * constructor builds one insertion adapter holding the INSERT statement and the code that copies
 * an item's twelve values into it. insertAll runs that adapter over a whole list inside a single
 * transaction, so the rows are kept together or not at all.
 */
package attachment;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem;

import java.util.Collections;
import java.util.List;

/** AttachmentDao over the table attachment_detail, in the form Room generates. */
public final class AttachmentDao_Impl implements AttachmentDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insertAll call; it prepares the statement
   * from createQuery and calls bind once per item.
   */
  private final EntityInsertionAdapter<AttachmentItem> __insertionAdapterOfAttachmentItem;

  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentItem = new EntityInsertionAdapter<AttachmentItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an item with no id yet is not stored with 0 as its
        // id. With OR ABORT, a constraint conflict stops the statement with an exception.
        return "INSERT OR ABORT INTO `attachment_detail` (`id`,`vehicle_id`,`company_id`,`attachment_id`,`attachment_type`,`attachment_document_type`,`document_name`,`attachment_name`,`attachment_path`,`attachment_issue_date`,`attachment_expire_date`,`is_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentItem value) {
        // Positions 1 to 12 follow the column list of createQuery; changing one order without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVehicleId());
        stmt.bindLong(3, value.getCompanyId());
        stmt.bindLong(4, value.getAttachmentId());
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getDocumentType());
        stmt.bindString(7, value.getDocumentName());
        stmt.bindString(8, value.getName());
        stmt.bindString(9, value.getPath());
        stmt.bindString(10, value.getIssueDate());
        stmt.bindString(11, value.getExpireDate());
        // The boolean is stored as 1 for true and 0 for false.
        stmt.bindLong(12, value.isSync() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertAll(final List<AttachmentItem> items) {
    // Room throws here if the call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentItem.insert(items);
      // Marked successful only after every item was inserted; if one insert throws, endTransaction
      // runs without this mark and the rows already written in this call are rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty: the DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
