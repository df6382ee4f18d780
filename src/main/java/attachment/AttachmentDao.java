package attachment;

import androidx.room.Dao;
import androidx.room.Insert;

import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem;

import java.util.List;

/** The documents kept on the device until they are uploaded. */
@Dao
public interface AttachmentDao {
    @Insert
    void insertAll(List<AttachmentItem> items);
}
