/*
 * Room's concrete implementation of ScanDatabase for schema version 1, with three tables:
 * scan_data, generate_data and card_data. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks create, drop and validate these tables and pass lifecycle events on to any registered
 * callbacks. The helper factory from the configuration then builds the actual SQLite helper.
 * clearAllTables empties all three tables in one transaction, createInvalidationTracker watches
 * the same three, and scanDataDao lazily creates one HistoryDaoImpl that all callers share.
 */
package com.app.base.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.HistoryDao;
import unnamed.HistoryDaoImpl;

public final class ScanDatabase_Impl extends ScanDatabase {
  /**
   * volatile, so that the unlocked first check in scanDataDao sees a DAO fully built by another
   * thread.
   */
  public volatile HistoryDao scanDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version these create and validate callbacks
    // describe.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // scannedCode is the primary key, so a second row with the same code conflicts with the
        // existing row instead of being added beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data` (`result` TEXT, `scannedCode` TEXT NOT NULL, `scannedImg` TEXT, `scannedType` TEXT, `time` INTEGER NOT NULL, `isBookMark` INTEGER NOT NULL, PRIMARY KEY(`scannedCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generate_data` (`generateImgPath` TEXT, `scannedCode` TEXT NOT NULL, `scannedType` TEXT, `time` INTEGER NOT NULL, `isBookMark` INTEGER NOT NULL, PRIMARY KEY(`scannedCode`))");
        // cardId is AUTOINCREMENT, so SQLite assigns the ids and never reuses the id of a deleted
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card_data` (`bPathImg` TEXT, `cardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardName` TEXT, `cardNumber` INTEGER NOT NULL, `cardType` TEXT, `fPathImg` TEXT, `time` INTEGER NOT NULL, `isBookMark` INTEGER NOT NULL)");
        // room_master_table stores the schema identity hash under the fixed id 42. The same hash
        // is passed as the first string after this delegate, and Room compares the two when the
        // database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f927dc86bb362953714d59af7e2ea88a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `scan_data`");
        _db.execSQL("DROP TABLE IF EXISTS `generate_data`");
        _db.execSQL("DROP TABLE IF EXISTS `card_data`");
        // Callbacks are told of the destructive migration only after all three tables are dropped,
        // and only if any callbacks are registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database for the base class and starts change tracking before any user
        // callback receives onOpen.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration. This schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected column set for each table and compares it with the live table. The
        // first mismatch returns an invalid result naming that table with both descriptions, and
        // the tables after it are not checked.
        final HashMap<String, TableInfo.Column> _columnsScanData = new HashMap<String, TableInfo.Column>(6);
        // Each Column gives the name, the type, the NOT NULL flag, the position in the primary key
        // (0 means not part of the key), the default value and the origin flag.
        _columnsScanData.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        // NOT NULL with key position 1, matching PRIMARY KEY(scannedCode) in createAllTables.
        _columnsScanData.put("scannedCode", new TableInfo.Column("scannedCode", "TEXT", true, 1, null, 1));
        _columnsScanData.put("scannedImg", new TableInfo.Column("scannedImg", "TEXT", false, 0, null, 1));
        _columnsScanData.put("scannedType", new TableInfo.Column("scannedType", "TEXT", false, 0, null, 1));
        _columnsScanData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanData.put("isBookMark", new TableInfo.Column("isBookMark", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanData = new TableInfo("scan_data", _columnsScanData, _foreignKeysScanData, _indicesScanData);
        // TableInfo.read inspects the table as it exists on disk. A missing table or a different
        // column set makes equals fail.
        final TableInfo _existingScanData = TableInfo.read(_db, "scan_data");
        if (!_infoScanData.equals(_existingScanData)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data(com.app.base.database.ScanDataEntity).\n"
                  + " Expected:\n" + _infoScanData + "\n"
                  + " Found:\n" + _existingScanData);
        }
        final HashMap<String, TableInfo.Column> _columnsGenerateData = new HashMap<String, TableInfo.Column>(5);
        _columnsGenerateData.put("generateImgPath", new TableInfo.Column("generateImgPath", "TEXT", false, 0, null, 1));
        _columnsGenerateData.put("scannedCode", new TableInfo.Column("scannedCode", "TEXT", true, 1, null, 1));
        _columnsGenerateData.put("scannedType", new TableInfo.Column("scannedType", "TEXT", false, 0, null, 1));
        _columnsGenerateData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsGenerateData.put("isBookMark", new TableInfo.Column("isBookMark", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenerateData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenerateData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenerateData = new TableInfo("generate_data", _columnsGenerateData, _foreignKeysGenerateData, _indicesGenerateData);
        final TableInfo _existingGenerateData = TableInfo.read(_db, "generate_data");
        if (!_infoGenerateData.equals(_existingGenerateData)) {
          return new RoomOpenHelper.ValidationResult(false, "generate_data(com.app.base.database.GenerateDataEntity).\n"
                  + " Expected:\n" + _infoGenerateData + "\n"
                  + " Found:\n" + _existingGenerateData);
        }
        final HashMap<String, TableInfo.Column> _columnsCardData = new HashMap<String, TableInfo.Column>(8);
        _columnsCardData.put("bPathImg", new TableInfo.Column("bPathImg", "TEXT", false, 0, null, 1));
        // cardId is card_data's only key column, at position 1, matching its AUTOINCREMENT
        // declaration.
        _columnsCardData.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 1, null, 1));
        _columnsCardData.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, 1));
        _columnsCardData.put("cardNumber", new TableInfo.Column("cardNumber", "INTEGER", true, 0, null, 1));
        _columnsCardData.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
        _columnsCardData.put("fPathImg", new TableInfo.Column("fPathImg", "TEXT", false, 0, null, 1));
        _columnsCardData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsCardData.put("isBookMark", new TableInfo.Column("isBookMark", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardData = new TableInfo("card_data", _columnsCardData, _foreignKeysCardData, _indicesCardData);
        final TableInfo _existingCardData = TableInfo.read(_db, "card_data");
        if (!_infoCardData.equals(_existingCardData)) {
          return new RoomOpenHelper.ValidationResult(false, "card_data(com.app.base.database.CardDataEntity).\n"
                  + " Expected:\n" + _infoCardData + "\n"
                  + " Found:\n" + _existingCardData);
        }
        // Reached only when all three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "f927dc86bb362953714d59af7e2ea88a", "5a715ab4d4d04c2258fd5e4ec484d735");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // The file name comes from the configuration, which ScanDatabase.buildDatabase sets to
    // scan_database.
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openHelper);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three deletes share one transaction. If any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls all of them back.
    super.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `scan_data`");
      _db.execSQL("DELETE FROM `generate_data`");
      _db.execSQL("DELETE FROM `card_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only the three plain tables
    // are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scan_data","generate_data","card_data");
  }

  @Override
  public HistoryDao scanDataDao() {
    // Double-checked creation: once the DAO exists, callers skip the lock. The second check inside
    // the lock stops two racing threads from each building their own instance.
    if (scanDataDao != null) {
      return scanDataDao;
    } else {
      synchronized(this) {
        if(scanDataDao == null) {
          scanDataDao = new HistoryDaoImpl(this);
        }
        return scanDataDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the type converters that HistoryDaoImpl reports it needs, keyed by the DAO
    // interface.
    _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
