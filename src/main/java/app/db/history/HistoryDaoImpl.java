/*
 * Room access to the galleryHistory table for HistoryEntry rows. The constructor builds an
 * insertion adapter that binds time, imagePath, width and height in that order. getAll reads every
 * row, newest first, into new HistoryEntry objects.
 */
package app.db.history;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HistoryEntry> __insertionAdapterOfHistoryEntry;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntry = new EntityInsertionAdapter<HistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row whose unique key clashes instead of failing the insert.
        return "INSERT OR REPLACE INTO `galleryHistory` (`time`,`imagePath`,`width`,`height`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        // time, width and height are primitives, so they are bound directly. imagePath is the only
        // field that can bind NULL.
        stmt.bindLong(1, value.time);
        if (value.imagePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imagePath);
        }
        stmt.bindLong(3, value.width);
        stmt.bindLong(4, value.height);
      }
    };
    new AtomicBoolean(false);
  }

  public List<HistoryEntry> getAll() {
    // Sorting by time descending returns the newest entries first; for example, times 300, 100 and
    // 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM galleryHistory ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntry _item;
        // The no-argument constructor sets time to the current clock, but the next line overwrites
        // it with the stored value.
        _item = new HistoryEntry();
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
