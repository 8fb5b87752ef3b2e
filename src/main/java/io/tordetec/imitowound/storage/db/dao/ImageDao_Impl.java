/*
 * Implements ImageDao on a RoomDatabase, exposing the images table through RxJava types: insert
 * and deleteAll return Completables, getAllImages an Observable that re-queries when the table
 * changes, and getImageById a Maybe. The insertion adapter and shared delete statement are made
 * once in the constructor and reused by every call. Each Rx type defers its database work to
 * subscription, so nothing touches the database until something subscribes. Rows map to
 * ImageEntity with null id and path kept as null, and wasDownloaded stored as 0 or 1.
 */
package io.tordetec.imitowound.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.tordetec.imitowound.data.pojo.image.entity.ImageEntity;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_Impl implements ImageDao {
  // Database each statement runs against; it also supplies the transactions and invalidation
  // tracking used below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ImageDao_Impl(final RoomDatabase db) {
    this.__db = db;
    // INSERT OR REPLACE makes an insert whose id already exists replace that row rather than fail,
    // so insert works as an upsert keyed by id.
    this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `images` (`id`,`path`,`wasDownloaded`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
        // Null strings bind as SQL NULL; for id this breaks the NOT NULL constraint, so such an
        // insert ends in an error rather than a stored row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        final int _tmp;
        // true is stored as 1 and false as 0; the read side treats any non-zero value as true.
        _tmp = value.getWasDownloaded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // A compiled DELETE that is reused; acquire and release in deleteAll hand out the shared
    // instance or a separate one when it is already in use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM images";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ImageEntity image) {
    // Each subscription runs the insert in its own transaction, so a thrown error rolls it back
    // and reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageEntity.insert(image);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<ImageEntity>> getAllImages() {
    final String _sql = "SELECT * FROM images";
    // One query object is acquired per call of getAllImages and reused for every re-query the
    // Observable makes; it is released only in finalize, when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createObservable re-runs the callable whenever the tracker reports a change to images and
    // emits the whole list each time; false means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"images"}, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up on each run, and a missing column throws instead of reading the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "wasDownloaded");
          // Capacity is the row count; an empty table gives an empty list, never null.
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final boolean _tmpWasDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWasDownloaded);
            _tmpWasDownloaded = _tmp != 0;
            _item = new ImageEntity(_tmpId,_tmpPath,_tmpWasDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ImageEntity> getImageById(final String id) {
    final String _sql = "SELECT * FROM images where id = ?";
    // The id is bound once, when getImageById is called, so every subscription to the returned
    // Maybe re-runs the query for that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, the Maybe then completes
    // empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<ImageEntity>() {
      @Override
      public ImageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "wasDownloaded");
          final ImageEntity _result;
          // Only the first row is read; id is the primary key, so there is at most one match.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final boolean _tmpWasDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWasDownloaded);
            _tmpWasDownloaded = _tmp != 0;
            _result = new ImageEntity(_tmpId,_tmpPath,_tmpWasDownloaded);
          } else {
            // Returning null from Maybe.fromCallable makes the Maybe complete without a value
            // rather than with an error, which is how an unknown id shows up to subscribers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // ImageDao needs no type converters, so its database registers an empty list for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
