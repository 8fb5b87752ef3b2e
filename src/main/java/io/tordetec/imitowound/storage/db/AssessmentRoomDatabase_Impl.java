/*
 * Builds and runs the Room database behind AssessmentRoomDatabase, which holds one table,
 * draft_assessment_entity, at schema version 1. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens that table, then passes the callback to the SQLite open
 * helper factory from the caller's configuration. createInvalidationTracker registers the same
 * table so observers hear about writes, clearAllTables empties it, and mediaDao lazily builds one
 * MediaDao bound to this database. The delegate's onOpen stores the opened connection in mDatabase
 * and starts invalidation tracking, so DAO work depends on the database having been opened through
 * this helper first.
 */
package io.tordetec.imitowound.storage.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.tordetec.imitowound.storage.db.dao.MediaDao;
import io.tordetec.imitowound.storage.db.dao.MediaDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssessmentRoomDatabase_Impl extends AssessmentRoomDatabase {
  // Cached DAO; volatile so the unlocked read in mediaDao sees an instance fully built by another
  // thread's synchronized write.
  private volatile MediaDao _mediaDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 is what RoomOpenHelper compares with the file's stored version to
    // choose between create, migrate and destroy; the two hash strings passed after the delegate
    // are compared with the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns and types here must match the TableInfo built in onValidateSchema exactly, or
        // validation fails. Only id is NOT NULL, and AUTOINCREMENT makes SQLite assign ids that
        // are never reused, even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_assessment_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `patientId` TEXT, `width_cm` REAL, `datetime` TEXT, `metadata` TEXT, `area_cm_sq` REAL, `wound_id` TEXT, `circumference_cm` REAL, `original_image_id` TEXT, `length_cm` REAL, `depth_cm` REAL, `created_by_user_id` TEXT, `created_by` TEXT, `observationsJson` TEXT, `image` TEXT, `type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema hash so later opens can spot a file written with a different schema;
        // INSERT OR REPLACE keeps one row under the fixed id instead of adding duplicates.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '028af370537b11fcf049f0118ed2b525')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs during destructive migration; once the table is gone, every registered callback
        // gets onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `draft_assessment_entity`");
        // mCallbacks is read into a local once, so the null check and the loop use the same list
        // reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is published before the tracker is set up and callbacks run, so anything
        // a callback triggers already sees an open database.
        mDatabase = db;
        // Prepares invalidation tracking on this connection, which the change notifications set up
        // in createInvalidationTracker depend on.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work after migration: with no FTS tables there are no sync triggers to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of draft_assessment_entity (17 columns, no foreign keys, no
        // indices) and compares it with what TableInfo.read finds in the file. On a mismatch it
        // returns a failed result carrying both descriptions, which RoomOpenHelper reports as an
        // error.
        final HashMap<String, TableInfo.Column> _columnsDraftAssessmentEntity = new HashMap<String, TableInfo.Column>(17);
        // For id, notNull is true and primary key position 1 makes it the only key column; every
        // other column is nullable with position 0, meaning it is not part of the key.
        _columnsDraftAssessmentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("width_cm", new TableInfo.Column("width_cm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("area_cm_sq", new TableInfo.Column("area_cm_sq", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("wound_id", new TableInfo.Column("wound_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("circumference_cm", new TableInfo.Column("circumference_cm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("original_image_id", new TableInfo.Column("original_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("length_cm", new TableInfo.Column("length_cm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("depth_cm", new TableInfo.Column("depth_cm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("created_by_user_id", new TableInfo.Column("created_by_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("observationsJson", new TableInfo.Column("observationsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAssessmentEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftAssessmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftAssessmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftAssessmentEntity = new TableInfo("draft_assessment_entity", _columnsDraftAssessmentEntity, _foreignKeysDraftAssessmentEntity, _indicesDraftAssessmentEntity);
        final TableInfo _existingDraftAssessmentEntity = TableInfo.read(db, "draft_assessment_entity");
        // TableInfo equality covers name, columns, foreign keys and indices, so a single changed
        // affinity, for example width_cm stored as TEXT instead of REAL, fails validation.
        if (!_infoDraftAssessmentEntity.equals(_existingDraftAssessmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_assessment_entity(io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity).\n"
                  + " Expected:\n" + _infoDraftAssessmentEntity + "\n"
                  + " Found:\n" + _existingDraftAssessmentEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "028af370537b11fcf049f0118ed2b525", "028af370537b11fcf049f0118ed2b525");
    // config.name picks the database file and config.sqliteOpenHelperFactory picks the SQLite
    // implementation; the RoomOpenHelper callback drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker watches only draft_assessment_entity, and each
    // write to it notifies that table's observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "draft_assessment_entity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, because the
    // delete, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction, so if it throws, endTransaction in finally rolls it back
      // instead of leaving the table half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `draft_assessment_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes committed changes into the main
      // file, and VACUUM then reclaims the freed pages. VACUUM cannot run inside a transaction, so
      // it is skipped while an outer transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the type converters it requires, which Room checks against the
    // converters given to the builder; MediaDao is the only DAO listed.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so Room has none to instantiate or match.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The specs argument is ignored and an empty list returned, so Room adds no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MediaDao mediaDao() {
    // Double-checked lazy creation: once the DAO is set, callers skip the lock, and the second
    // check inside the lock stops two threads that both saw null from creating two MediaDao
    // instances.
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }
}
