package app.db.history;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import u.w.i;
import u.y.a.f.f;

public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  public final u.w.c<HistoryEntry> __insertionAdapterOfHistoryEntry;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntry = new u.w.c<HistoryEntry>(__db) {
      @Override
      public String b() {
        // A conflicting row is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `galleryHistory` (`time`,`imagePath`,`width`,`height`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(f stmt, HistoryEntry value) {
        stmt.a.bindLong(1, value.time);
        if (value.imagePath == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.imagePath);
        }
        stmt.a.bindLong(3, value.width);
        stmt.a.bindLong(4, value.height);
      }
    };
    new AtomicBoolean(false);
  }

  public List<HistoryEntry> getAll() {
    // Newest first. Rows with equal time come back in no guaranteed order.
    final String _sql = "SELECT * FROM galleryHistory ORDER BY time DESC";
    final i _statement = i.c(_sql, 0);
    __db.b();
    final Cursor _cursor = u.w.m.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = t.a.b.b.g.i.R(_cursor, "time");
      final int _cursorIndexOfImagePath = t.a.b.b.g.i.R(_cursor, "imagePath");
      final int _cursorIndexOfWidth = t.a.b.b.g.i.R(_cursor, "width");
      final int _cursorIndexOfHeight = t.a.b.b.g.i.R(_cursor, "height");
      final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntry _item;
        _item = new HistoryEntry();
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released even if reading a row throws.
      _cursor.close();
      _statement.d();
    }
  }
}
