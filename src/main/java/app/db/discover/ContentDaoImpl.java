/*
 * Reads and writes the cachedDiscoverContent table through Room for CachedContent rows. The
 * constructor builds two statement adapters that share the database handle. Each adapter binds the
 * object's eight fields to placeholders in the order of its SQL column list. getAll maps every row
 * back to a CachedContent. insertAll and update each wrap their adapter call in its own
 * transaction, so a failure commits nothing.
 */
package app.db.discover;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class ContentDaoImpl implements ContentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CachedContent> __insertionAdapterOfCachedContent;

  public final EntityDeletionOrUpdateAdapter<CachedContent> __updateAdapterOfCachedContent;

  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing unique key replaces that row
    // instead of failing.
    this.__insertionAdapterOfCachedContent = new EntityInsertionAdapter<CachedContent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cachedDiscoverContent` (`id`,`globalPath`,`localPath`,`author`,`appName`,`packageName`,`ar`,`isVideo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedContent value) {
        // Each nullable field binds an explicit NULL when null. Placeholder numbers 1 to 8 follow
        // the column list above, so reordering either side mismatches columns.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.globalPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.globalPath);
        }
        if (value.localPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.localPath);
        }
        if (value.author == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.author);
        }
        if (value.appName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.appName);
        }
        if (value.packageName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.packageName);
        }
        if (value.aspectRatio == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.aspectRatio);
        }
        final int _tmp;
        // isVideo is stored as the integer 1 or 0, and getAll reads any non-zero value back as
        // true.
        _tmp = value.isVideo ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfCachedContent = new EntityDeletionOrUpdateAdapter<CachedContent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement. The WHERE clause finds the row
        // by id.
        return "UPDATE OR ABORT `cachedDiscoverContent` SET `id` = ?,`globalPath` = ?,`localPath` = ?,`author` = ?,`appName` = ?,`packageName` = ?,`ar` = ?,`isVideo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedContent value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.globalPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.globalPath);
        }
        if (value.localPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.localPath);
        }
        if (value.author == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.author);
        }
        if (value.appName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.appName);
        }
        if (value.packageName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.packageName);
        }
        if (value.aspectRatio == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.aspectRatio);
        }
        final int _tmp;
        _tmp = value.isVideo ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Placeholder 9 is the WHERE id and repeats slot 1, so a row keeps its id and is matched
        // by it. A null id matches no row, because NULL = NULL is not true in SQL.
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.id);
        }
      }
    };
  }

  public List<CachedContent> getAll() {
    final String _sql = "SELECT * FROM cachedDiscoverContent";
    // The statement takes no arguments and is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and the lookup throws if a
      // column is missing. Column ar feeds aspectRatio.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGlobalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "globalPath");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ar");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<CachedContent> _result = new ArrayList<CachedContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedContent _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGlobalPath;
        _tmpGlobalPath = _cursor.getString(_cursorIndexOfGlobalPath);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final Double _tmpAspectRatio;
        // The NULL check keeps a missing aspect ratio as null instead of reading it as a number.
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getDouble(_cursorIndexOfAspectRatio);
        }
        final boolean _tmpIsVideo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp != 0;
        // Values go into the constructor in its parameter order: id, globalPath, localPath,
        // author, appName, packageName, aspect ratio, isVideo.
        _item = new CachedContent(_tmpId,_tmpGlobalPath,_tmpLocalPath,_tmpAuthor,_tmpAppName,_tmpPackageName,_tmpAspectRatio,_tmpIsVideo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its statement is released, even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All rows go in one transaction on one reused statement. If an insert throws,
   * setTransactionSuccessful is skipped before endTransaction runs. An empty list inserts nothing.
   */
  public void insertAll(List<CachedContent> contentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final EntityInsertionAdapter<CachedContent> _adapter = __insertionAdapterOfCachedContent;
      _adapter.insert(contentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void update(CachedContent content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final EntityDeletionOrUpdateAdapter<CachedContent> _adapter = __updateAdapterOfCachedContent;
      // handle returns the number of affected rows, which is discarded here, so an update that
      // matches no id completes silently.
      _adapter.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
