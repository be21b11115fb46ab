/*
 * Stores and reads three kinds of history record (generated codes, scans and cards), each kept in
 * its own SQLite table through Room. Writes go through insertion and update adapters or shared
 * statements that the constructor builds once, and each write runs in its own transaction that
 * commits only when the statement returns without throwing. Reads take a pooled query object, bind
 * any arguments, turn each cursor row into a new entity object, and release both cursor and query
 * in a finally block. The bookmark flag is written as 1 or 0 and read back as true for any nonzero
 * value. Queries with an IN list build their SQL text on each call to fit the number of arguments
 * given.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every helper is final and built once in the constructor against the single database passed in,
 * so one instance serves all later calls. The read methods keep no fields of their own and take a
 * pooled query object on each call instead.
 */
public final class HistoryDaoImpl implements HistoryDao {
  /**
   * The database given at construction. Every write method begins and ends its transaction on it,
   * and every read runs through DBUtil.query against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one GenerateData through an INSERT OR REPLACE statement; insertGenerate is its only
   * caller here.
   */
  private final EntityInsertionAdapter<GenerateData> __insertionAdapterOfGenerateData;

  /**
   * Plays the same role for ScanData rows in scan_data and is used by insertScan.
   */
  private final EntityInsertionAdapter<ScanData> __insertionAdapterOfScanData;

  /**
   * Plays the same role for CardData rows in card_data and is used by insertCard; its SQL adds a
   * special rule for a zero cardId.
   */
  private final EntityInsertionAdapter<CardData> __insertionAdapterOfCardData;

  /**
   * Rewrites a generate_data row found by its scannedCode; used by updateGenerate.
   */
  private final EntityDeletionOrUpdateAdapter<GenerateData> __updateAdapterOfGenerateData;

  /**
   * Rewrites a card_data row found by its cardId; used by updateCard.
   */
  private final EntityDeletionOrUpdateAdapter<CardData> __updateAdapterOfCardData;

  /**
   * Rewrites a scan_data row found by its scannedCode; used by updateScan.
   */
  private final EntityDeletionOrUpdateAdapter<ScanData> __updateAdapterOfScanData;

  /**
   * Three separate shared statements back the three unbookmark methods, one per table. Each caches
   * one statement, which is reused when it is not already in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUnbookmarkGenerate;

  private final SharedSQLiteStatement __preparedStmtOfUnbookmarkScan;

  private final SharedSQLiteStatement __preparedStmtOfUnbookmarkCard;

  /**
   * Each of the three delete-all statements takes no arguments, so it is acquired and run without
   * a binding step.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScans;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGenerates;

  /**
   * No SQL runs here. Each helper only holds its query text, which is prepared the first time that
   * helper's statement is acquired.
   */
  public HistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenerateData = new EntityInsertionAdapter<GenerateData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The five placeholders are filled by bind in this column order. OR REPLACE means a new
        // row that clashes with an existing key or unique value deletes the old row and takes its
        // place, so saving the same record twice overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `generate_data` (`generateImgPath`,`scannedCode`,`scannedType`,`time`,`isBookMark`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final GenerateData entity) {
        // bindString cannot take a Java null, so each nullable text field is checked and written
        // as SQL NULL when absent. The index numbers must match the placeholder order in the query
        // above.
        if (entity.getGenerateImgPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGenerateImgPath());
        }
        if (entity.getScannedCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScannedCode());
        }
        if (entity.getScannedType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScannedType());
        }
        // time is a primitive long, so it is bound directly with no null path.
        statement.bindLong(4, entity.getTime());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The isBookMark = 1
        // filters in the bookmark read methods depend on this.
        final int _tmp = entity.isBookMark() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfScanData = new EntityInsertionAdapter<ScanData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The indices 1 to 6 in bind below must stay in step with this column list. Adding a
        // column here without shifting those indices would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `scan_data` (`result`,`scannedCode`,`scannedImg`,`scannedType`,`time`,`isBookMark`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ScanData entity) {
        // Four fields can be null here (result, scannedCode, scannedImg and scannedType), and each
        // one gets bindNull at its own index instead.
        if (entity.getResult() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResult());
        }
        if (entity.getScannedCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScannedCode());
        }
        if (entity.getScannedImg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScannedImg());
        }
        if (entity.getScannedType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getScannedType());
        }
        statement.bindLong(5, entity.getTime());
        // The flag goes to index 6, after time at 5, which matches the last two columns of the
        // insert list.
        final int _tmp = entity.isBookMark() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfCardData = new EntityInsertionAdapter<CardData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The cardId placeholder is wrapped in nullif(?, 0). A CardData whose cardId is 0 is
        // written with NULL in that column, which leaves the column's own rule to choose the
        // value. A cardId of 7 is written as 7.
        return "INSERT OR REPLACE INTO `card_data` (`bPathImg`,`cardId`,`cardName`,`cardNumber`,`cardType`,`fPathImg`,`time`,`isBookMark`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final CardData entity) {
        if (entity.getBPathImg() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBPathImg());
        }
        // cardId is always bound as a number here; the zero check happens in SQL through nullif,
        // not in Java.
        statement.bindLong(2, entity.getCardId());
        if (entity.getCardName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCardName());
        }
        // cardNumber is a primitive, so it is bound as a long with no null path; index 4 follows
        // cardName at 3.
        statement.bindLong(4, entity.getCardNumber());
        if (entity.getCardType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardType());
        }
        if (entity.getFPathImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFPathImg());
        }
        // time and the flag take the last two of the eight indices, 7 and 8.
        statement.bindLong(7, entity.getTime());
        final int _tmp = entity.isBookMark() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfGenerateData = new EntityDeletionOrUpdateAdapter<GenerateData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on scannedCode, and index 6 gets the same value as index 2, so this
        // update rewrites the other columns but keeps the row under its code. OR ABORT makes a
        // constraint clash undo only this statement and throw.
        return "UPDATE OR ABORT `generate_data` SET `generateImgPath` = ?,`scannedCode` = ?,`scannedType` = ?,`time` = ?,`isBookMark` = ? WHERE `scannedCode` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final GenerateData entity) {
        // Indices 1 to 5 fill the SET list in the same order the insert adapter uses; only index
        // 6, the WHERE value, is extra.
        if (entity.getGenerateImgPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGenerateImgPath());
        }
        if (entity.getScannedCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScannedCode());
        }
        if (entity.getScannedType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScannedType());
        }
        statement.bindLong(4, entity.getTime());
        final int _tmp = entity.isBookMark() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // A null scannedCode binds NULL here. Because scannedCode = NULL is never true in SQL,
        // such an entity updates no row.
        if (entity.getScannedCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getScannedCode());
        }
      }
    };
    this.__updateAdapterOfCardData = new EntityDeletionOrUpdateAdapter<CardData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the insert, this matches on cardId without nullif, so a CardData with cardId 0
        // only updates a row whose stored id is 0. Index 9 repeats the id bound at index 2.
        return "UPDATE OR ABORT `card_data` SET `bPathImg` = ?,`cardId` = ?,`cardName` = ?,`cardNumber` = ?,`cardType` = ?,`fPathImg` = ?,`time` = ?,`isBookMark` = ? WHERE `cardId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final CardData entity) {
        if (entity.getBPathImg() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBPathImg());
        }
        // The new cardId at index 2 equals the match value at index 9, so the key column is
        // written back unchanged.
        statement.bindLong(2, entity.getCardId());
        if (entity.getCardName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCardName());
        }
        statement.bindLong(4, entity.getCardNumber());
        if (entity.getCardType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardType());
        }
        if (entity.getFPathImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFPathImg());
        }
        statement.bindLong(7, entity.getTime());
        final int _tmp = entity.isBookMark() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // Binds the same cardId as index 2, used only by the WHERE clause.
        statement.bindLong(9, entity.getCardId());
      }
    };
    this.__updateAdapterOfScanData = new EntityDeletionOrUpdateAdapter<ScanData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seven placeholders: six for the SET list and a seventh for the scannedCode match, which
        // repeats index 2.
        return "UPDATE OR ABORT `scan_data` SET `result` = ?,`scannedCode` = ?,`scannedImg` = ?,`scannedType` = ?,`time` = ?,`isBookMark` = ? WHERE `scannedCode` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ScanData entity) {
        if (entity.getResult() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResult());
        }
        if (entity.getScannedCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScannedCode());
        }
        if (entity.getScannedImg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScannedImg());
        }
        if (entity.getScannedType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getScannedType());
        }
        // time at 5 and the flag at 6 close the SET list, and the WHERE value follows at 7.
        statement.bindLong(5, entity.getTime());
        final int _tmp = entity.isBookMark() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // A null code binds NULL, which the equality in the WHERE clause never matches, so no scan
        // row changes.
        if (entity.getScannedCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getScannedCode());
        }
      }
    };
    this.__preparedStmtOfUnbookmarkGenerate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching uses LIKE on a bound pattern, so one call can change several rows. A bound
        // "abc%" reaches every code starting with abc, and a plain "abc" reaches codes equal to
        // abc, ignoring ASCII letter case.
        final String _query = "UPDATE generate_data SET isBookMark = 'false' WHERE scannedCode LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnbookmarkScan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses the same LIKE matching as the generate statement, applied to scan_data.
        final String _query = "UPDATE scan_data SET isBookMark = 'false' WHERE scannedCode LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnbookmarkCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // cardId is compared with LIKE against a string, so SQLite compares the id as text. A
        // pattern of "12" reaches id 12, while "1%" reaches 1, 10 and 125.
        final String _query = "UPDATE card_data SET isBookMark = 'false' WHERE cardId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScans = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of scan_data is removed; on an empty table the
        // statement changes nothing and does not fail.
        final String _query = "DELETE FROM scan_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCards = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every card_data row in a single statement.
        final String _query = "DELETE FROM card_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGenerates = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every generate_data row in a single statement.
        final String _query = "DELETE FROM generate_data";
        return _query;
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList gives a shared immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }

  @Override
  public void insertGenerate(final GenerateData generateData) {
    // This is Room's guard against running a blocking write while a coroutine-based transaction is
    // open that this thread is not part of. It throws instead of writing outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert acquires the adapter's statement, binds the entity with the bind method above, runs
      // it and releases the statement.
      __insertionAdapterOfGenerateData.insert(generateData);
      // This line is reached only if insert returned. If insert throws, endTransaction in finally
      // runs without this mark and rolls the insert back before the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertScan(final ScanData scanData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same commit-or-roll-back pattern as insertGenerate, for one scan row.
      __insertionAdapterOfScanData.insert(scanData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCard(final CardData cardData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A CardData with cardId 0 passes through nullif in the adapter's SQL, so 0 itself is never
      // written as the id.
      __insertionAdapterOfCardData.insert(cardData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGenerate(final GenerateData generateData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the number of changed rows. That
      // number is dropped here, so an entity that matches no row leaves the table as it was and
      // the method returns normally.
      __updateAdapterOfGenerateData.handle(generateData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCard(final CardData cardData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by cardId, so a card that was never inserted, or one whose id differs from the
      // stored one, changes nothing.
      __updateAdapterOfCardData.handle(cardData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScan(final ScanData scanData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by scannedCode and commits only if handle returns without throwing.
      __updateAdapterOfScanData.handle(scanData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unbookmarkGenerate(final String scannedCode) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and handed back by release in finally.
    // acquire gives the cached statement, or a new one while the cached one is busy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnbookmarkGenerate.acquire();
    int _argIndex = 1;
    // A null code binds NULL, and LIKE NULL is never true, so nothing is changed.
    if (scannedCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scannedCode);
    }
    // Binding happens before the transaction starts. release comes after endTransaction in the
    // same finally block, so the statement goes back even if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which this method drops, so callers cannot tell
      // whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnbookmarkGenerate.release(_stmt);
    }
  }

  @Override
  public void unbookmarkScan(final String scannedCode) {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, bind, execute and release sequence as unbookmarkGenerate, against
    // scan_data.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnbookmarkScan.acquire();
    int _argIndex = 1;
    if (scannedCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scannedCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnbookmarkScan.release(_stmt);
    }
  }

  @Override
  public void unbookmarkCard(final String cardId) {
    __db.assertNotSuspendingTransaction();
    // cardId arrives as a String and is bound as text, so the statement's LIKE compares ids as
    // text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnbookmarkCard.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which LIKE never matches, so no card changes.
    if (cardId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnbookmarkCard.release(_stmt);
    }
  }

  @Override
  public void deleteAllScans() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind, so the statement goes straight into the transaction once
    // acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScans.acquire();
    __db.beginTransaction();
    try {
      // Deletes every scan row in one statement. If it throws, the transaction rolls back and no
      // row is lost.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllScans.release(_stmt);
    }
  }

  @Override
  public void deleteAllCards() {
    __db.assertNotSuspendingTransaction();
    // Same sequence for card_data: acquire, run inside a transaction, then release after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCards.release(_stmt);
    }
  }

  @Override
  public void deleteAllGenerates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGenerates.acquire();
    __db.beginTransaction();
    try {
      // Clears generate_data. Its commit depends only on this one statement returning.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGenerates.release(_stmt);
    }
  }

  @Override
  public List<GenerateData> getAllGenerates() {
    // Rows come newest first by time; rows with equal time have no defined order among them.
    final String _sql = "SELECT * from generate_data order by time DESC";
    // Takes a pooled query object sized for zero arguments. release in finally returns it to the
    // pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned instead of being copied into memory first; null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a named column is missing, so a schema mismatch fails here
      // rather than inside the loop.
      final int _cursorIndexOfGenerateImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "generateImgPath");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      // Capacity comes from the row count, so the list does not need to grow while rows are added.
      final List<GenerateData> _result = new ArrayList<GenerateData>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty table skips the loop and returns an
      // empty list, never null.
      while (_cursor.moveToNext()) {
        final GenerateData _item;
        _item = new GenerateData();
        final String _tmpGenerateImgPath;
        // Each nullable text column is checked so that a NULL column becomes a null field on the
        // new object.
        if (_cursor.isNull(_cursorIndexOfGenerateImgPath)) {
          _tmpGenerateImgPath = null;
        } else {
          _tmpGenerateImgPath = _cursor.getString(_cursorIndexOfGenerateImgPath);
        }
        _item.setGenerateImgPath(_tmpGenerateImgPath);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item.setScannedCode(_tmpScannedCode);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item.setScannedType(_tmpScannedType);
        final long _tmpTime;
        // time is read with no null check, so a NULL time would read back as 0.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        // Any nonzero value reads as true: a stored 1 gives true and 0 gives false, the reverse of
        // what the adapters write.
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or setter throws, so
      // neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanData> getAllScans() {
    // Same newest-first order as getAllGenerates, over scan_data.
    final String _sql = "SELECT * from scan_data order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread once the guard above has passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up six column positions, one for each ScanData field filled below.
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedImg");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<ScanData> _result = new ArrayList<ScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanData _item;
        _item = new ScanData();
        final String _tmpResult;
        // result, scannedCode, scannedImg and scannedType each map a NULL column to a null field.
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(_tmpResult);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item.setScannedCode(_tmpScannedCode);
        final String _tmpScannedImg;
        if (_cursor.isNull(_cursorIndexOfScannedImg)) {
          _tmpScannedImg = null;
        } else {
          _tmpScannedImg = _cursor.getString(_cursorIndexOfScannedImg);
        }
        _item.setScannedImg(_tmpScannedImg);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        // Nonzero means bookmarked, so a scan written with true through either adapter comes back
        // as true.
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, the same order as in getAllGenerates.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardData> getAllCards() {
    // Returns all cards with the newest time first; cardId plays no part in the order here.
    final String _sql = "SELECT * from card_data order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "bPathImg");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfFPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fPathImg");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<CardData> _result = new ArrayList<CardData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CardData _item;
        _item = new CardData();
        final String _tmpBPathImg;
        if (_cursor.isNull(_cursorIndexOfBPathImg)) {
          _tmpBPathImg = null;
        } else {
          _tmpBPathImg = _cursor.getString(_cursorIndexOfBPathImg);
        }
        _item.setBPathImg(_tmpBPathImg);
        final int _tmpCardId;
        // cardId and cardNumber come back as Java int even though the adapters bind them as long,
        // so stored values must fit the int range to read back unchanged.
        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        _item.setCardId(_tmpCardId);
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item.setCardName(_tmpCardName);
        final int _tmpCardNumber;
        // cardNumber uses the same int read with no null check, so a NULL would read back as 0.
        _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
        _item.setCardNumber(_tmpCardNumber);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item.setCardType(_tmpCardType);
        final String _tmpFPathImg;
        if (_cursor.isNull(_cursorIndexOfFPathImg)) {
          _tmpFPathImg = null;
        } else {
          _tmpFPathImg = _cursor.getString(_cursorIndexOfFPathImg);
        }
        _item.setFPathImg(_tmpFPathImg);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        // The card's flag follows the same nonzero-is-true rule as the other tables.
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GenerateData> getBookmarkedGenerates() {
    // Returns only rows whose isBookMark equals 1, the value the adapters write for true, newest
    // first.
    final String _sql = "SELECT * from generate_data where isBookMark = 1 order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGenerateImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "generateImgPath");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      // Sized from the filtered cursor, so the capacity counts only bookmarked rows.
      final List<GenerateData> _result = new ArrayList<GenerateData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GenerateData _item;
        _item = new GenerateData();
        final String _tmpGenerateImgPath;
        if (_cursor.isNull(_cursorIndexOfGenerateImgPath)) {
          _tmpGenerateImgPath = null;
        } else {
          _tmpGenerateImgPath = _cursor.getString(_cursorIndexOfGenerateImgPath);
        }
        _item.setGenerateImgPath(_tmpGenerateImgPath);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item.setScannedCode(_tmpScannedCode);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        // Every row here passed the isBookMark = 1 filter, so this yields true for every result.
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanData> getBookmarkedScans() {
    // Uses the same bookmark filter as the other two tables but orders by time ascending, so the
    // oldest bookmarked scan comes first.
    final String _sql = "SELECT * from scan_data WHERE isBookMark = 1 order by time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedImg");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      // Sized from the bookmarked scan rows only.
      final List<ScanData> _result = new ArrayList<ScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanData _item;
        _item = new ScanData();
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(_tmpResult);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item.setScannedCode(_tmpScannedCode);
        final String _tmpScannedImg;
        if (_cursor.isNull(_cursorIndexOfScannedImg)) {
          _tmpScannedImg = null;
        } else {
          _tmpScannedImg = _cursor.getString(_cursorIndexOfScannedImg);
        }
        _item.setScannedImg(_tmpScannedImg);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        // A row reaching this point has flag 1, so each scan in the result is marked as
        // bookmarked.
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardData> getBookmarkedCards() {
    // Returns bookmarked cards, newest time first.
    final String _sql = "SELECT * from card_data where isBookMark = 1 order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "bPathImg");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfFPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fPathImg");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      // Sized from the bookmarked card rows only.
      final List<CardData> _result = new ArrayList<CardData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CardData _item;
        _item = new CardData();
        final String _tmpBPathImg;
        if (_cursor.isNull(_cursorIndexOfBPathImg)) {
          _tmpBPathImg = null;
        } else {
          _tmpBPathImg = _cursor.getString(_cursorIndexOfBPathImg);
        }
        _item.setBPathImg(_tmpBPathImg);
        final int _tmpCardId;
        // The id is read as an int with no null check, the same as in getAllCards.
        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        _item.setCardId(_tmpCardId);
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item.setCardName(_tmpCardName);
        final int _tmpCardNumber;
        _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
        _item.setCardNumber(_tmpCardNumber);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item.setCardType(_tmpCardType);
        final String _tmpFPathImg;
        if (_cursor.isNull(_cursorIndexOfFPathImg)) {
          _tmpFPathImg = null;
        } else {
          _tmpFPathImg = _cursor.getString(_cursorIndexOfFPathImg);
        }
        _item.setFPathImg(_tmpFPathImg);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GenerateData> getBookmarkedGeneratesByCode(final String keyword) {
    // keyword goes straight into LIKE, so the caller supplies any wildcards. "%12%" finds codes
    // containing 12, while a plain "12" needs a whole-value match, apart from ASCII letter case.
    // There is no ORDER BY, so row order is left to SQLite.
    final String _sql = "SELECT * from generate_data where scannedCode LIKE ? and isBookMark = 1";
    // One argument slot for the single placeholder; this count must match the placeholders in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, and LIKE NULL is never true, so the result is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The guard runs after binding but before any SQL runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGenerateImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "generateImgPath");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<GenerateData> _result = new ArrayList<GenerateData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GenerateData _item;
        _item = new GenerateData();
        final String _tmpGenerateImgPath;
        if (_cursor.isNull(_cursorIndexOfGenerateImgPath)) {
          _tmpGenerateImgPath = null;
        } else {
          _tmpGenerateImgPath = _cursor.getString(_cursorIndexOfGenerateImgPath);
        }
        _item.setGenerateImgPath(_tmpGenerateImgPath);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item.setScannedCode(_tmpScannedCode);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanData> getBookmarkedScansByCode(final String keyword) {
    // Runs the same pattern search as getBookmarkedGeneratesByCode, applied to scan_data's
    // scannedCode and limited to bookmarked rows.
    final String _sql = "SELECT * from scan_data where scannedCode LIKE ? and isBookMark = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword gives an empty list, for the same LIKE NULL reason as above.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedImg");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<ScanData> _result = new ArrayList<ScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanData _item;
        _item = new ScanData();
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(_tmpResult);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item.setScannedCode(_tmpScannedCode);
        final String _tmpScannedImg;
        if (_cursor.isNull(_cursorIndexOfScannedImg)) {
          _tmpScannedImg = null;
        } else {
          _tmpScannedImg = _cursor.getString(_cursorIndexOfScannedImg);
        }
        _item.setScannedImg(_tmpScannedImg);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardData> getBookmarkedCardsById(final String keyword) {
    // The id column is matched with LIKE against a text keyword, so SQLite compares ids as text:
    // "3%" returns bookmarked cards with ids 3, 31 or 305.
    final String _sql = "SELECT * from card_data where cardId LIKE ? and isBookMark = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL and matches no card.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "bPathImg");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfFPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fPathImg");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<CardData> _result = new ArrayList<CardData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CardData _item;
        _item = new CardData();
        final String _tmpBPathImg;
        if (_cursor.isNull(_cursorIndexOfBPathImg)) {
          _tmpBPathImg = null;
        } else {
          _tmpBPathImg = _cursor.getString(_cursorIndexOfBPathImg);
        }
        _item.setBPathImg(_tmpBPathImg);
        final int _tmpCardId;
        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        _item.setCardId(_tmpCardId);
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item.setCardName(_tmpCardName);
        final int _tmpCardNumber;
        _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
        _item.setCardNumber(_tmpCardNumber);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item.setCardType(_tmpCardType);
        final String _tmpFPathImg;
        if (_cursor.isNull(_cursorIndexOfFPathImg)) {
          _tmpFPathImg = null;
        } else {
          _tmpFPathImg = _cursor.getString(_cursorIndexOfFPathImg);
        }
        _item.setFPathImg(_tmpFPathImg);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GenerateData> getBookmarkedGeneratesByTypes(final List<String> types) {
    // The SQL text depends on how many types are passed, so it is built on each call instead of
    // being held as a constant.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from generate_data where scannedType IN (");
    // types.size() is read with no null check, so a null list throws NullPointerException. An
    // empty list gives IN (), which SQLite accepts and which matches no row.
    final int _inputSize = types.size();
    // appendPlaceholders writes one ? per element, separated by commas: two types give IN (?,?)
    // and three give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and isBookMark = 1 order by time DESC");
    final String _sql = _stringBuilder.toString();
    // One argument slot per type, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind in list order from index 1, lining up with the placeholders. A null element
    // binds NULL, which IN never matches, and a repeated type matches the same rows without
    // returning them twice.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor opens only after every element is bound, so the built SQL runs with all its
    // arguments in place.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGenerateImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "generateImgPath");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<GenerateData> _result = new ArrayList<GenerateData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GenerateData _item_1;
        _item_1 = new GenerateData();
        final String _tmpGenerateImgPath;
        if (_cursor.isNull(_cursorIndexOfGenerateImgPath)) {
          _tmpGenerateImgPath = null;
        } else {
          _tmpGenerateImgPath = _cursor.getString(_cursorIndexOfGenerateImgPath);
        }
        _item_1.setGenerateImgPath(_tmpGenerateImgPath);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item_1.setScannedCode(_tmpScannedCode);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item_1.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item_1.setBookMark(_tmpIsBookMark);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanData> getBookmarkedScansByTypes(final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the same kind of list query over scan_data's scannedType.
    _stringBuilder.append("SELECT * from scan_data where scannedType IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Returns bookmarked scans only, newest first, unlike getBookmarkedScans, which lists oldest
    // first.
    _stringBuilder.append(") and isBookMark = 1 order by time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each type to its placeholder in order; the count equals _argCount, so no slot is left
    // unbound.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedImg");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<ScanData> _result = new ArrayList<ScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanData _item_1;
        _item_1 = new ScanData();
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item_1.setResult(_tmpResult);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item_1.setScannedCode(_tmpScannedCode);
        final String _tmpScannedImg;
        if (_cursor.isNull(_cursorIndexOfScannedImg)) {
          _tmpScannedImg = null;
        } else {
          _tmpScannedImg = _cursor.getString(_cursorIndexOfScannedImg);
        }
        _item_1.setScannedImg(_tmpScannedImg);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item_1.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item_1.setBookMark(_tmpIsBookMark);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardData> getBookmarkedCardsByTypes(final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters cards on their cardType column against the given list.
    _stringBuilder.append("SELECT * from card_data where cardType IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Returns bookmarked cards only, newest time first.
    _stringBuilder.append(") and isBookMark = 1 order by time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each type in order; a null element binds NULL and can match no card.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "bPathImg");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfFPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fPathImg");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<CardData> _result = new ArrayList<CardData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CardData _item_1;
        _item_1 = new CardData();
        final String _tmpBPathImg;
        if (_cursor.isNull(_cursorIndexOfBPathImg)) {
          _tmpBPathImg = null;
        } else {
          _tmpBPathImg = _cursor.getString(_cursorIndexOfBPathImg);
        }
        _item_1.setBPathImg(_tmpBPathImg);
        final int _tmpCardId;
        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        _item_1.setCardId(_tmpCardId);
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item_1.setCardName(_tmpCardName);
        final int _tmpCardNumber;
        _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
        _item_1.setCardNumber(_tmpCardNumber);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item_1.setCardType(_tmpCardType);
        final String _tmpFPathImg;
        if (_cursor.isNull(_cursorIndexOfFPathImg)) {
          _tmpFPathImg = null;
        } else {
          _tmpFPathImg = _cursor.getString(_cursorIndexOfFPathImg);
        }
        _item_1.setFPathImg(_tmpFPathImg);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item_1.setBookMark(_tmpIsBookMark);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanData> getScansByCode(final String manualCode) {
    // Searches every scan, bookmarked or not, with the caller's LIKE pattern. There is no ORDER
    // BY, so row order is left to SQLite.
    final String _sql = "SELECT * FROM scan_data where scannedCode LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL and returns an empty list.
    if (manualCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, manualCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedImg");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<ScanData> _result = new ArrayList<ScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanData _item;
        _item = new ScanData();
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(_tmpResult);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item.setScannedCode(_tmpScannedCode);
        final String _tmpScannedImg;
        if (_cursor.isNull(_cursorIndexOfScannedImg)) {
          _tmpScannedImg = null;
        } else {
          _tmpScannedImg = _cursor.getString(_cursorIndexOfScannedImg);
        }
        _item.setScannedImg(_tmpScannedImg);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every generate row whose scannedType is in the list, bookmarked or not, newest first.
   */
  @Override
  public List<GenerateData> getGenerateByTypes(final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from generate_data where scannedType IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only ORDER BY follows the list here; the bookmarked variant adds isBookMark = 1 before it.
    _stringBuilder.append(") order by time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each type in order from index 1, one per placeholder.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGenerateImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "generateImgPath");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<GenerateData> _result = new ArrayList<GenerateData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GenerateData _item_1;
        _item_1 = new GenerateData();
        final String _tmpGenerateImgPath;
        if (_cursor.isNull(_cursorIndexOfGenerateImgPath)) {
          _tmpGenerateImgPath = null;
        } else {
          _tmpGenerateImgPath = _cursor.getString(_cursorIndexOfGenerateImgPath);
        }
        _item_1.setGenerateImgPath(_tmpGenerateImgPath);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item_1.setScannedCode(_tmpScannedCode);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item_1.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item_1.setBookMark(_tmpIsBookMark);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanData> getScansByTypes(final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns every scan whose scannedType is in the list, with no bookmark filter.
    _stringBuilder.append("SELECT * from scan_data where scannedType IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each type in list order; an empty list binds nothing and the query returns no rows.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfScannedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedCode");
      final int _cursorIndexOfScannedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedImg");
      final int _cursorIndexOfScannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<ScanData> _result = new ArrayList<ScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanData _item_1;
        _item_1 = new ScanData();
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item_1.setResult(_tmpResult);
        final String _tmpScannedCode;
        if (_cursor.isNull(_cursorIndexOfScannedCode)) {
          _tmpScannedCode = null;
        } else {
          _tmpScannedCode = _cursor.getString(_cursorIndexOfScannedCode);
        }
        _item_1.setScannedCode(_tmpScannedCode);
        final String _tmpScannedImg;
        if (_cursor.isNull(_cursorIndexOfScannedImg)) {
          _tmpScannedImg = null;
        } else {
          _tmpScannedImg = _cursor.getString(_cursorIndexOfScannedImg);
        }
        _item_1.setScannedImg(_tmpScannedImg);
        final String _tmpScannedType;
        if (_cursor.isNull(_cursorIndexOfScannedType)) {
          _tmpScannedType = null;
        } else {
          _tmpScannedType = _cursor.getString(_cursorIndexOfScannedType);
        }
        _item_1.setScannedType(_tmpScannedType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item_1.setBookMark(_tmpIsBookMark);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardData> getCardsByTypes(final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns every card whose cardType is in the list, newest time first, with no bookmark
    // filter.
    _stringBuilder.append("SELECT * from card_data where cardType IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each type in list order to the placeholders built above.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "bPathImg");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfFPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fPathImg");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final List<CardData> _result = new ArrayList<CardData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CardData _item_1;
        _item_1 = new CardData();
        final String _tmpBPathImg;
        if (_cursor.isNull(_cursorIndexOfBPathImg)) {
          _tmpBPathImg = null;
        } else {
          _tmpBPathImg = _cursor.getString(_cursorIndexOfBPathImg);
        }
        _item_1.setBPathImg(_tmpBPathImg);
        final int _tmpCardId;
        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        _item_1.setCardId(_tmpCardId);
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item_1.setCardName(_tmpCardName);
        final int _tmpCardNumber;
        _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
        _item_1.setCardNumber(_tmpCardNumber);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item_1.setCardType(_tmpCardType);
        final String _tmpFPathImg;
        if (_cursor.isNull(_cursorIndexOfFPathImg)) {
          _tmpFPathImg = null;
        } else {
          _tmpFPathImg = _cursor.getString(_cursorIndexOfFPathImg);
        }
        _item_1.setFPathImg(_tmpFPathImg);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item_1.setBookMark(_tmpIsBookMark);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardData> getLatestCard() {
    // Picks the card with the highest cardId, not the latest time. LIMIT 1 makes the list hold
    // zero or one card, and an empty table gives an empty list.
    final String _sql = "SELECT * FROM card_data ORDER BY cardId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "bPathImg");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfFPathImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fPathImg");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      // The row count here is 0 or 1, so the list is sized for at most one card.
      final List<CardData> _result = new ArrayList<CardData>(_cursor.getCount());
      // The loop runs at most once because of LIMIT 1.
      while (_cursor.moveToNext()) {
        final CardData _item;
        _item = new CardData();
        final String _tmpBPathImg;
        if (_cursor.isNull(_cursorIndexOfBPathImg)) {
          _tmpBPathImg = null;
        } else {
          _tmpBPathImg = _cursor.getString(_cursorIndexOfBPathImg);
        }
        _item.setBPathImg(_tmpBPathImg);
        final int _tmpCardId;
        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        _item.setCardId(_tmpCardId);
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item.setCardName(_tmpCardName);
        final int _tmpCardNumber;
        _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
        _item.setCardNumber(_tmpCardNumber);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item.setCardType(_tmpCardType);
        final String _tmpFPathImg;
        if (_cursor.isNull(_cursorIndexOfFPathImg)) {
          _tmpFPathImg = null;
        } else {
          _tmpFPathImg = _cursor.getString(_cursorIndexOfFPathImg);
        }
        _item.setFPathImg(_tmpFPathImg);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpIsBookMark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _item.setBookMark(_tmpIsBookMark);
        _result.add(_item);
      }
      // Callers must check that the list is not empty before taking element 0.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
