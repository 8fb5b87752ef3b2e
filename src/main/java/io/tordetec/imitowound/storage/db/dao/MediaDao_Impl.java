/*
 * Reads and writes draft assessment rows in the draft_assessment_entity table of a Room database.
 * Writes use two adapters built once in the constructor. One binds all seventeen entity fields for
 * an insert-or-replace, and the other binds only the id for a delete. Reads run a SELECT, look up
 * each column index by name, and rebuild one DraftAssessmentEntity per row, turning SQL NULL into
 * Java null and passing the metadata and type text through two converter fields shared by reads
 * and writes. Every query and write runs inside a transaction that ends in a finally block, so a
 * thrown exception rolls the work back. The five methods at the end hand off to the interface's
 * default bodies.
 */
package io.tordetec.imitowound.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.tordetec.common.data.pojo.assessment.Metadata;
import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity;
import io.tordetec.common.data.pojo.wound.WoundContentUi;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  // Database that supplies the statements, the transactions and the table-change tracking the
  // observable query relies on; every method below goes through it.
  private final RoomDatabase __db;

  // Holds the insert statement together with its binding, so each insert only rebinds values
  // instead of rebuilding the SQL.
  private final EntityInsertionAdapter<DraftAssessmentEntity> __insertionAdapterOfDraftAssessmentEntity;

  // Delete adapter keyed on id alone; the other fields of the entity passed to it are never read.
  private final EntityDeletionOrUpdateAdapter<DraftAssessmentEntity> __deletionAdapterOfDraftAssessmentEntity;

  // Turns Metadata to and from the single text value kept in the metadata column. The same
  // instance serves binding and reading, so both directions use one conversion.
  private final Metadata.Converter metadataConverter = new Metadata.Converter();

  // Turns WoundContentUi.Type to and from the text kept in the type column; like the metadata
  // converter, it is used for both writes and reads.
  private final WoundContentUi.Type.Converter typeConverter = new WoundContentUi.Type.Converter();

  public MediaDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDraftAssessmentEntity = new EntityInsertionAdapter<DraftAssessmentEntity>(db) {
      @Override
      public String createQuery() {
        // An id of 0 reaches SQLite as nullif(0, 0), which is NULL, so a new entity with id 0 gets
        // its key from the database instead of storing 0. OR REPLACE means a row that clashes on a
        // unique key is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `draft_assessment_entity` (`id`,`userId`,`patientId`,`width_cm`,`datetime`,`metadata`,`area_cm_sq`,`wound_id`,`circumference_cm`,`original_image_id`,`length_cm`,`depth_cm`,`created_by_user_id`,`created_by`,`observationsJson`,`image`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftAssessmentEntity value) {
        // Position 1 takes the id as a plain long because the getter yields a primitive with no
        // null case. The nullif in the SQL handles the 0 value.
        stmt.bindLong(1, value.getId());
        // Each nullable field binds NULL explicitly when absent. Positions 2 to 17 follow the
        // column list in createQuery one for one, so reordering either side shifts values into the
        // wrong columns.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        // Measurements are nullable Doubles bound as REAL. A missing width is stored as NULL, not
        // 0.0, and reads it back as null.
        if (value.getWidthCm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getWidthCm());
        }
        if (value.getDatetime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDatetime());
        }
        final String _tmp;
        // Metadata is stored as whatever text the converter produces. If the converter returns
        // null, the column gets NULL rather than a string.
        _tmp = MediaDao_Impl.this.metadataConverter.fromMetadata(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getAreaCmSq() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAreaCmSq());
        }
        if (value.getWoundId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWoundId());
        }
        if (value.getCircumferenceCm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCircumferenceCm());
        }
        if (value.getOriginalImageId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalImageId());
        }
        if (value.getLengthCm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLengthCm());
        }
        if (value.getDepthCm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getDepthCm());
        }
        if (value.getCreatedByUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedByUserId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedBy());
        }
        if (value.getObservationsJson() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getObservationsJson());
        }
        // The image path is written to the column named image. The read loops map that same column
        // back to the image path.
        if (value.getImagePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImagePath());
        }
        final String _tmp_1;
        // The type is stored as converter text. A null result from fromType binds NULL, and on
        // read toType receives that null.
        _tmp_1 = MediaDao_Impl.this.typeConverter.fromType(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfDraftAssessmentEntity = new EntityDeletionOrUpdateAdapter<DraftAssessmentEntity>(db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. An id with no matching row
        // deletes nothing and raises no error.
        return "DELETE FROM `draft_assessment_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftAssessmentEntity value) {
        // Only the id is bound, so a caller can delete with an entity whose other fields are stale
        // or empty.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insertAssessmentQuery(final DraftAssessmentEntity assessment) {
    // Room check that refuses to run this blocking call on a thread that is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction groups the insert so that it either commits whole or rolls back whole.
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id of the inserted row. For an entity with id 0, that
      // value comes from the database rather than from the entity.
      long _result = __insertionAdapterOfDraftAssessmentEntity.insertAndReturnId(assessment);
      // Marks the work to commit. If the insert throws, this line is skipped and endTransaction in
      // the finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is never left open after the method
      // returns.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAssessmentQuery(final DraftAssessmentEntity assessment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete. The count of affected rows is not
      // returned to the caller.
      __deletionAdapterOfDraftAssessmentEntity.handle(assessment);
      // Reached only if the delete did not throw, so a failed delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<DraftAssessmentEntity>> getAssessmentsObservable(final String userId) {
    final String _sql = "SELECT * FROM draft_assessment_entity WHERE userId == ?";
    // Takes a pooled statement with one argument slot. It is bound once here and reused by every
    // re-run of the callable below, so it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL. In SQL, userId == NULL is never true, so a null argument
    // yields an empty list rather than the rows with a null userId.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The callable runs for each subscriber and again whenever a write touches
    // draft_assessment_entity, emitting a fresh full list each time. The table name array tells
    // Room which table changes trigger a re-run.
    return RxRoom.createObservable(__db, true, new String[]{"draft_assessment_entity"}, new Callable<List<DraftAssessmentEntity>>() {
      @Override
      public List<DraftAssessmentEntity> call() throws Exception {
        // Reading inside a transaction means every row in one emission comes from a single
        // consistent state of the table.
        __db.beginTransaction();
        try {
          // The cursor is read directly rather than copied into memory first. It must be closed in
          // the inner finally block.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up by column name once per run because SELECT * does not promise
            // an order. getColumnIndexOrThrow throws if a column is missing, so a table lacking
            // any of the seventeen columns fails here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
            final int _cursorIndexOfWidthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_cm");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            final int _cursorIndexOfAreaCmSq = CursorUtil.getColumnIndexOrThrow(_cursor, "area_cm_sq");
            final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
            final int _cursorIndexOfCircumferenceCm = CursorUtil.getColumnIndexOrThrow(_cursor, "circumference_cm");
            final int _cursorIndexOfOriginalImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_id");
            final int _cursorIndexOfLengthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "length_cm");
            final int _cursorIndexOfDepthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "depth_cm");
            final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user_id");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
            final int _cursorIndexOfObservationsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observationsJson");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is presized to the row count. When no rows match, it stays empty and is
            // still emitted.
            final List<DraftAssessmentEntity> _result = new ArrayList<DraftAssessmentEntity>(_cursor.getCount());
            // Each step of the loop reads one row. Columns with no value become null, except id,
            // which has no null branch.
            while (_cursor.moveToNext()) {
              final DraftAssessmentEntity _item;
              final long _tmpId;
              // The id is read without an isNull check. A NULL id would come back as 0 from
              // getLong.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
              }
              final Double _tmpWidthCm;
              if (_cursor.isNull(_cursorIndexOfWidthCm)) {
                _tmpWidthCm = null;
              } else {
                _tmpWidthCm = _cursor.getDouble(_cursorIndexOfWidthCm);
              }
              final String _tmpDatetime;
              if (_cursor.isNull(_cursorIndexOfDatetime)) {
                _tmpDatetime = null;
              } else {
                _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
              }
              final Metadata _tmpMetadata;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMetadata);
              }
              // toMetadata receives null when the column is NULL, so the converter decides what an
              // absent metadata value becomes.
              _tmpMetadata = metadataConverter.toMetadata(_tmp);
              final Double _tmpAreaCmSq;
              if (_cursor.isNull(_cursorIndexOfAreaCmSq)) {
                _tmpAreaCmSq = null;
              } else {
                _tmpAreaCmSq = _cursor.getDouble(_cursorIndexOfAreaCmSq);
              }
              final String _tmpWoundId;
              if (_cursor.isNull(_cursorIndexOfWoundId)) {
                _tmpWoundId = null;
              } else {
                _tmpWoundId = _cursor.getString(_cursorIndexOfWoundId);
              }
              final Double _tmpCircumferenceCm;
              if (_cursor.isNull(_cursorIndexOfCircumferenceCm)) {
                _tmpCircumferenceCm = null;
              } else {
                _tmpCircumferenceCm = _cursor.getDouble(_cursorIndexOfCircumferenceCm);
              }
              final String _tmpOriginalImageId;
              if (_cursor.isNull(_cursorIndexOfOriginalImageId)) {
                _tmpOriginalImageId = null;
              } else {
                _tmpOriginalImageId = _cursor.getString(_cursorIndexOfOriginalImageId);
              }
              final Double _tmpLengthCm;
              if (_cursor.isNull(_cursorIndexOfLengthCm)) {
                _tmpLengthCm = null;
              } else {
                _tmpLengthCm = _cursor.getDouble(_cursorIndexOfLengthCm);
              }
              final Double _tmpDepthCm;
              if (_cursor.isNull(_cursorIndexOfDepthCm)) {
                _tmpDepthCm = null;
              } else {
                _tmpDepthCm = _cursor.getDouble(_cursorIndexOfDepthCm);
              }
              final String _tmpCreatedByUserId;
              if (_cursor.isNull(_cursorIndexOfCreatedByUserId)) {
                _tmpCreatedByUserId = null;
              } else {
                _tmpCreatedByUserId = _cursor.getString(_cursorIndexOfCreatedByUserId);
              }
              final String _tmpCreatedBy;
              if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              }
              final String _tmpObservationsJson;
              if (_cursor.isNull(_cursorIndexOfObservationsJson)) {
                _tmpObservationsJson = null;
              } else {
                _tmpObservationsJson = _cursor.getString(_cursorIndexOfObservationsJson);
              }
              final String _tmpImagePath;
              if (_cursor.isNull(_cursorIndexOfImagePath)) {
                _tmpImagePath = null;
              } else {
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
              }
              final WoundContentUi.Type _tmpType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfType);
              }
              // toType likewise receives null for a NULL type column.
              _tmpType = typeConverter.toType(_tmp_1);
              // The constructor arguments follow the column order used by the insert binding.
              // Changing the entity's constructor means changing this call in all three read
              // methods.
              _item = new DraftAssessmentEntity(_tmpId,_tmpUserId,_tmpPatientId,_tmpWidthCm,_tmpDatetime,_tmpMetadata,_tmpAreaCmSq,_tmpWoundId,_tmpCircumferenceCm,_tmpOriginalImageId,_tmpLengthCm,_tmpDepthCm,_tmpCreatedByUserId,_tmpCreatedBy,_tmpObservationsJson,_tmpImagePath,_tmpType);
              _result.add(_item);
            }
            // Marks this read transaction as successful before returning, so endTransaction ends
            // it as committed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed each run, but the statement is kept because the next
            // invalidation re-runs this same callable with it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to the pool only once the callable is garbage-collected.
        // Until then, the statement stays held by this observable.
        _statement.release();
      }
    });
  }

  @Override
  public List<DraftAssessmentEntity> getAssessments(final String userId) {
    final String _sql = "SELECT * FROM draft_assessment_entity WHERE userId == ?";
    // This statement is used for this single call only, and the finally block below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The thread check comes after binding, so a rejected call still holds an acquired statement
    // that is never released.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each call resolves column indexes by name, just as the observable query does, and throws
        // if a column is missing.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
        final int _cursorIndexOfWidthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_cm");
        final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
        final int _cursorIndexOfAreaCmSq = CursorUtil.getColumnIndexOrThrow(_cursor, "area_cm_sq");
        final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
        final int _cursorIndexOfCircumferenceCm = CursorUtil.getColumnIndexOrThrow(_cursor, "circumference_cm");
        final int _cursorIndexOfOriginalImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_id");
        final int _cursorIndexOfLengthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "length_cm");
        final int _cursorIndexOfDepthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "depth_cm");
        final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user_id");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
        final int _cursorIndexOfObservationsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observationsJson");
        final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        // The capacity is the row count. With no matching rows, the method returns an empty list,
        // not null.
        final List<DraftAssessmentEntity> _result = new ArrayList<DraftAssessmentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DraftAssessmentEntity _item;
          final long _tmpId;
          // A missing id reads as 0, since getLong has no null case.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
          }
          final Double _tmpWidthCm;
          if (_cursor.isNull(_cursorIndexOfWidthCm)) {
            _tmpWidthCm = null;
          } else {
            _tmpWidthCm = _cursor.getDouble(_cursorIndexOfWidthCm);
          }
          final String _tmpDatetime;
          if (_cursor.isNull(_cursorIndexOfDatetime)) {
            _tmpDatetime = null;
          } else {
            _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
          }
          final Metadata _tmpMetadata;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMetadata);
          }
          // The metadata text, or null, is passed to the same converter instance used when
          // writing.
          _tmpMetadata = metadataConverter.toMetadata(_tmp);
          final Double _tmpAreaCmSq;
          if (_cursor.isNull(_cursorIndexOfAreaCmSq)) {
            _tmpAreaCmSq = null;
          } else {
            _tmpAreaCmSq = _cursor.getDouble(_cursorIndexOfAreaCmSq);
          }
          final String _tmpWoundId;
          if (_cursor.isNull(_cursorIndexOfWoundId)) {
            _tmpWoundId = null;
          } else {
            _tmpWoundId = _cursor.getString(_cursorIndexOfWoundId);
          }
          final Double _tmpCircumferenceCm;
          if (_cursor.isNull(_cursorIndexOfCircumferenceCm)) {
            _tmpCircumferenceCm = null;
          } else {
            _tmpCircumferenceCm = _cursor.getDouble(_cursorIndexOfCircumferenceCm);
          }
          final String _tmpOriginalImageId;
          if (_cursor.isNull(_cursorIndexOfOriginalImageId)) {
            _tmpOriginalImageId = null;
          } else {
            _tmpOriginalImageId = _cursor.getString(_cursorIndexOfOriginalImageId);
          }
          final Double _tmpLengthCm;
          if (_cursor.isNull(_cursorIndexOfLengthCm)) {
            _tmpLengthCm = null;
          } else {
            _tmpLengthCm = _cursor.getDouble(_cursorIndexOfLengthCm);
          }
          final Double _tmpDepthCm;
          if (_cursor.isNull(_cursorIndexOfDepthCm)) {
            _tmpDepthCm = null;
          } else {
            _tmpDepthCm = _cursor.getDouble(_cursorIndexOfDepthCm);
          }
          final String _tmpCreatedByUserId;
          if (_cursor.isNull(_cursorIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null;
          } else {
            _tmpCreatedByUserId = _cursor.getString(_cursorIndexOfCreatedByUserId);
          }
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          final String _tmpObservationsJson;
          if (_cursor.isNull(_cursorIndexOfObservationsJson)) {
            _tmpObservationsJson = null;
          } else {
            _tmpObservationsJson = _cursor.getString(_cursorIndexOfObservationsJson);
          }
          final String _tmpImagePath;
          if (_cursor.isNull(_cursorIndexOfImagePath)) {
            _tmpImagePath = null;
          } else {
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
          }
          final WoundContentUi.Type _tmpType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
          }
          // The type text, or null, is passed to the same converter used when writing.
          _tmpType = typeConverter.toType(_tmp_1);
          // The argument order is the same as in the observable query's loop.
          _item = new DraftAssessmentEntity(_tmpId,_tmpUserId,_tmpPatientId,_tmpWidthCm,_tmpDatetime,_tmpMetadata,_tmpAreaCmSq,_tmpWoundId,_tmpCircumferenceCm,_tmpOriginalImageId,_tmpLengthCm,_tmpDepthCm,_tmpCreatedByUserId,_tmpCreatedBy,_tmpObservationsJson,_tmpImagePath,_tmpType);
          _result.add(_item);
        }
        // Only a fully built list reaches this point. An exception in any row's conversion skips
        // it, and the transaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes before the statement is released, so the pooled statement is never
        // returned while a cursor is still reading from it.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DraftAssessmentEntity getAssessmentWithMediaByIdQuery(final long assessmentId) {
    final String _sql = "SELECT * FROM draft_assessment_entity WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive, so there is no null branch. Passing 0 looks for a row whose id is 0.
    _statement.bindLong(_argIndex, assessmentId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The same seventeen columns are resolved by name, so this method shares the column-name
        // dependency of the list queries.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
        final int _cursorIndexOfWidthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_cm");
        final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
        final int _cursorIndexOfAreaCmSq = CursorUtil.getColumnIndexOrThrow(_cursor, "area_cm_sq");
        final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
        final int _cursorIndexOfCircumferenceCm = CursorUtil.getColumnIndexOrThrow(_cursor, "circumference_cm");
        final int _cursorIndexOfOriginalImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_id");
        final int _cursorIndexOfLengthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "length_cm");
        final int _cursorIndexOfDepthCm = CursorUtil.getColumnIndexOrThrow(_cursor, "depth_cm");
        final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user_id");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
        final int _cursorIndexOfObservationsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observationsJson");
        final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final DraftAssessmentEntity _result;
        // Only the first row is read. For example, if the bound id is 42 and no row has id 42,
        // moveToFirst is false and the method returns null.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
          }
          final Double _tmpWidthCm;
          if (_cursor.isNull(_cursorIndexOfWidthCm)) {
            _tmpWidthCm = null;
          } else {
            _tmpWidthCm = _cursor.getDouble(_cursorIndexOfWidthCm);
          }
          final String _tmpDatetime;
          if (_cursor.isNull(_cursorIndexOfDatetime)) {
            _tmpDatetime = null;
          } else {
            _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
          }
          final Metadata _tmpMetadata;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMetadata);
          }
          // The metadata converter receives null when the column is NULL, as in the list queries.
          _tmpMetadata = metadataConverter.toMetadata(_tmp);
          final Double _tmpAreaCmSq;
          if (_cursor.isNull(_cursorIndexOfAreaCmSq)) {
            _tmpAreaCmSq = null;
          } else {
            _tmpAreaCmSq = _cursor.getDouble(_cursorIndexOfAreaCmSq);
          }
          final String _tmpWoundId;
          if (_cursor.isNull(_cursorIndexOfWoundId)) {
            _tmpWoundId = null;
          } else {
            _tmpWoundId = _cursor.getString(_cursorIndexOfWoundId);
          }
          final Double _tmpCircumferenceCm;
          if (_cursor.isNull(_cursorIndexOfCircumferenceCm)) {
            _tmpCircumferenceCm = null;
          } else {
            _tmpCircumferenceCm = _cursor.getDouble(_cursorIndexOfCircumferenceCm);
          }
          final String _tmpOriginalImageId;
          if (_cursor.isNull(_cursorIndexOfOriginalImageId)) {
            _tmpOriginalImageId = null;
          } else {
            _tmpOriginalImageId = _cursor.getString(_cursorIndexOfOriginalImageId);
          }
          final Double _tmpLengthCm;
          if (_cursor.isNull(_cursorIndexOfLengthCm)) {
            _tmpLengthCm = null;
          } else {
            _tmpLengthCm = _cursor.getDouble(_cursorIndexOfLengthCm);
          }
          final Double _tmpDepthCm;
          if (_cursor.isNull(_cursorIndexOfDepthCm)) {
            _tmpDepthCm = null;
          } else {
            _tmpDepthCm = _cursor.getDouble(_cursorIndexOfDepthCm);
          }
          final String _tmpCreatedByUserId;
          if (_cursor.isNull(_cursorIndexOfCreatedByUserId)) {
            _tmpCreatedByUserId = null;
          } else {
            _tmpCreatedByUserId = _cursor.getString(_cursorIndexOfCreatedByUserId);
          }
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          final String _tmpObservationsJson;
          if (_cursor.isNull(_cursorIndexOfObservationsJson)) {
            _tmpObservationsJson = null;
          } else {
            _tmpObservationsJson = _cursor.getString(_cursorIndexOfObservationsJson);
          }
          final String _tmpImagePath;
          if (_cursor.isNull(_cursorIndexOfImagePath)) {
            _tmpImagePath = null;
          } else {
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
          }
          final WoundContentUi.Type _tmpType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = typeConverter.toType(_tmp_1);
          // The entity is built from the first row with the same argument order as the list
          // queries.
          _result = new DraftAssessmentEntity(_tmpId,_tmpUserId,_tmpPatientId,_tmpWidthCm,_tmpDatetime,_tmpMetadata,_tmpAreaCmSq,_tmpWoundId,_tmpCircumferenceCm,_tmpOriginalImageId,_tmpLengthCm,_tmpDepthCm,_tmpCreatedByUserId,_tmpCreatedBy,_tmpObservationsJson,_tmpImagePath,_tmpType);
        } else {
          // No match is reported as null, not as an exception, so callers must check the result.
          _result = null;
        }
        // Marks the read successful even when nothing was found, since an empty result is not an
        // error.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Releasing the statement after the cursor is closed makes it available to the next
        // acquire call.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAssessment(final DraftAssessmentEntity assessment) {
    // Delegates to the interface's default body, passing this DAO so that body can use the methods
    // defined here.
    return MediaDao.DefaultImpls.insertAssessment(this, assessment);
  }

  @Override
  public Observable<List<DraftAssessmentEntity>> getAssessmentListObservable(final String userId) {
    // Hands the userId to the interface's default body along with this DAO. This class does not
    // run a query for it directly.
    return MediaDao.DefaultImpls.getAssessmentListObservable(this, userId);
  }

  @Override
  public List<DraftAssessmentEntity> getAssessmentList(final String userId) {
    // Delegates the blocking list lookup to the interface's default body.
    return MediaDao.DefaultImpls.getAssessmentList(this, userId);
  }

  @Override
  public void deleteAssessment(final DraftAssessmentEntity assessment) {
    // Delegates deletion to the interface's default body, passing this DAO and the entity
    // unchanged.
    MediaDao.DefaultImpls.deleteAssessment(this, assessment);
  }

  @Override
  public DraftAssessmentEntity getAssessmentById(final long id) {
    // Delegates the lookup by id to the interface's default body, passing this DAO and the id.
    return MediaDao.DefaultImpls.getAssessmentById(this, id);
  }

  // Reports that the database supplies no converters for this DAO. The two converters used here
  // are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
