package app.db.discover;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import u.w.i;
import u.y.a.f.f;

public final class ContentDaoImpl implements ContentDao {
  public final RoomDatabase __db;

  public final u.w.c<CachedContent> __insertionAdapterOfCachedContent;

  public final u.w.b<CachedContent> __updateAdapterOfCachedContent;

  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedContent = new u.w.c<CachedContent>(__db) {
      @Override
      public String b() {
        // A row that conflicts on a unique key replaces the stored one instead of failing.
        return "INSERT OR REPLACE INTO `cachedDiscoverContent` (`id`,`globalPath`,`localPath`,`author`,`appName`,`packageName`,`ar`,`isVideo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f stmt, CachedContent value) {
        if (value.id == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.id);
        }
        if (value.globalPath == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.globalPath);
        }
        if (value.localPath == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.localPath);
        }
        if (value.author == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.author);
        }
        if (value.appName == null) {
          stmt.a.bindNull(5);
        } else {
          stmt.a.bindString(5, value.appName);
        }
        if (value.packageName == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindString(6, value.packageName);
        }
        if (value.aspectRatio == null) {
          stmt.a.bindNull(7);
        } else {
          stmt.a.bindDouble(7, value.aspectRatio);
        }
        final int _tmp;
        _tmp = value.isVideo ? 1 : 0;
        stmt.a.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfCachedContent = new u.w.b<CachedContent>(__db) {
      @Override
      public String b() {
        // Both placeholder 1 and placeholder 9 take value.id, so this can never change a row's id.
        // If no row has that id, nothing changes.
        return "UPDATE OR ABORT `cachedDiscoverContent` SET `id` = ?,`globalPath` = ?,`localPath` = ?,`author` = ?,`appName` = ?,`packageName` = ?,`ar` = ?,`isVideo` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f stmt, CachedContent value) {
        if (value.id == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.id);
        }
        if (value.globalPath == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.globalPath);
        }
        if (value.localPath == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.localPath);
        }
        if (value.author == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.author);
        }
        if (value.appName == null) {
          stmt.a.bindNull(5);
        } else {
          stmt.a.bindString(5, value.appName);
        }
        if (value.packageName == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindString(6, value.packageName);
        }
        if (value.aspectRatio == null) {
          stmt.a.bindNull(7);
        } else {
          stmt.a.bindDouble(7, value.aspectRatio);
        }
        final int _tmp;
        _tmp = value.isVideo ? 1 : 0;
        stmt.a.bindLong(8, _tmp);
        // Placeholder 9 is the WHERE id.
        if (value.id == null) {
          stmt.a.bindNull(9);
        } else {
          stmt.a.bindString(9, value.id);
        }
      }
    };
  }

  public List<CachedContent> getAll() {
    final String _sql = "SELECT * FROM cachedDiscoverContent";
    final i _statement = i.c(_sql, 0);
    __db.b();
    final Cursor _cursor = u.w.m.b.b(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so the column order of SELECT * does not matter.
      final int _cursorIndexOfId = t.a.b.b.g.i.R(_cursor, "id");
      final int _cursorIndexOfGlobalPath = t.a.b.b.g.i.R(_cursor, "globalPath");
      final int _cursorIndexOfLocalPath = t.a.b.b.g.i.R(_cursor, "localPath");
      final int _cursorIndexOfAuthor = t.a.b.b.g.i.R(_cursor, "author");
      final int _cursorIndexOfAppName = t.a.b.b.g.i.R(_cursor, "appName");
      final int _cursorIndexOfPackageName = t.a.b.b.g.i.R(_cursor, "packageName");
      final int _cursorIndexOfAspectRatio = t.a.b.b.g.i.R(_cursor, "ar");
      final int _cursorIndexOfIsVideo = t.a.b.b.g.i.R(_cursor, "isVideo");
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
        // A NULL ar comes back as null rather than 0.0.
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getDouble(_cursorIndexOfAspectRatio);
        }
        final boolean _tmpIsVideo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        // Any nonzero stored value reads as true.
        _tmpIsVideo = _tmp != 0;
        _item = new CachedContent(_tmpId,_tmpGlobalPath,_tmpLocalPath,_tmpAuthor,_tmpAppName,_tmpPackageName,_tmpAspectRatio,_tmpIsVideo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * All rows go in one transaction on one reused statement. If an insert throws, l() is skipped
   * before g() runs. An empty list inserts nothing.
   */
  public void insertAll(List<CachedContent> contentList) {
    __db.b();
    __db.c();
    try {
      final u.w.c<CachedContent> _adapter = __insertionAdapterOfCachedContent;
      final f _stmt = _adapter.a();
      try {
        final Iterator<CachedContent> _iterator = contentList.iterator();
        while (_iterator.hasNext()) {
          _adapter.d(_stmt, _iterator.next());
          _stmt.b.executeInsert();
        }
      } finally {
        // The statement is handed back even when an insert throws.
        _adapter.c(_stmt);
      }
      __db.l();
    } finally {
      __db.g();
    }
  }

  public void update(CachedContent content) {
    __db.b();
    __db.c();
    try {
      final u.w.b<CachedContent> _adapter = __updateAdapterOfCachedContent;
      final f _stmt = _adapter.a();
      try {
        _adapter.d(_stmt, content);
        _stmt.b.executeUpdateDelete();
      } catch (Throwable _error) {
        // The statement is handed back before the error propagates.
        _adapter.c(_stmt);
        throw _error;
      }
      // hand the shared statement back after a successful update
      if (_stmt == _adapter.c) {
        _adapter.a.set(false);
      }
      __db.l();
    } finally {
      __db.g();
    }
  }
}
