/*
 * Stores and reads ad event rows in the SQLite table Event through Room. The constructor builds
 * two reusable statement adapters: one inserts all twenty columns of an EventEntity in a fixed
 * order, the other deletes by uuid. Write methods wrap their statement in a transaction that
 * commits only if no exception escapes. Read methods bind arguments into a pooled query, copy the
 * cursor rows into a list, then close the cursor and release the query in a finally block. A
 * shared Converters instance turns the entity's Date into a long timestamp on write and back into
 * a Date on read.
 */
package com.zenmero.ads.data.local.dao;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmero.ads.data.db.Converters;
import com.zenmero.ads.data.local.model.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class EventDao_Impl implements EventDao {
  /**
   * Database handle used by every method for transactions, statement compilation and queries.
   */
  private final RoomDatabase __db;

  /**
   * Built from the INSERT text below; its bind method fills each entity's fields into the matching
   * column placeholders.
   */
  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  /**
   * Matches rows on uuid alone, so the other fields of the entity passed to delete play no part.
   */
  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  /**
   * One instance serves both directions, so a date written through dateToTimestamp is read back
   * through fromTimestamp in getByTypeAndRequestId.
   */
  private final Converters __converters = new Converters();

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint fail with an exception instead of
        // being skipped or replaced; inside insertAll that failure rolls back the whole batch.
        return "INSERT OR ABORT INTO `Event` (`uuid`,`adRequestId`,`adResponseId`,`adType`,`campaignId`,`adId`,`sellerId`,`sku`,`brand`,`category`,`subCategory`,`page`,`placement`,`type`,`date`,`gender`,`productName`,`userId`,`trackId`,`userZipCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getAdRequestId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAdRequestId());
        }
        if (entity.getAdResponseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdResponseId());
        }
        if (entity.getAdType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdType());
        }
        // campaignId and adId have no null branch and are bound as integers, while every text
        // field may be stored as SQL NULL.
        statement.bindLong(5, entity.getCampaignId());
        statement.bindLong(6, entity.getAdId());
        if (entity.getSellerId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSellerId());
        }
        if (entity.getSku() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSku());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBrand());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
        if (entity.getSubCategory() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubCategory());
        }
        if (entity.getPage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPage());
        }
        if (entity.getPlacement() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPlacement());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getType());
        }
        // The Date goes through the converter first; when the converter returns null, the column
        // is stored as NULL rather than a number.
        final Long _tmp = __converters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        if (entity.getGender() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getGender());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getProductName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUserId());
        }
        if (entity.getTrackId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTrackId());
        }
        if (entity.getUserZipCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getUserZipCode());
        }
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the uuid placeholder is bound, so a missing uuid deletes nothing and raises no
        // error.
        return "DELETE FROM `Event` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventEntity entity) {
        // A null uuid binds NULL, and since `uuid = NULL` is never true in SQL, no row is removed.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAll(final EventEntity... events) {
    // Room check that throws if this call is made from a coroutine context that inherited a
    // suspending transaction it does not hold.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // the second of three events fails, it rolls back, so none of the three is stored.
    __db.beginTransaction();
    try {
      // Runs the one compiled insert statement once per element of the varargs array.
      __insertionAdapterOfEventEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventEntity event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the event's uuid and executes the delete; the number of rows removed is not returned
      // to the caller.
      __deletionAdapterOfEventEntity.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllAdRequestIds(final String eventType) {
    // Grouping on both ids yields one row per distinct (adRequestId, adResponseId) pair, but only
    // adRequestId is selected. Rows (A,r1), (A,r2) and (B,r1) therefore give [A, A, B]. There is
    // no ORDER BY, so the order is not fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT adRequestId FROM Event WHERE type = ? GROUP BY adRequestId, adResponseId", 1);
    int _argIndex = 1;
    // A null eventType binds NULL, and `type = NULL` matches nothing, so the list comes back
    // empty.
    if (eventType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count, so it never grows while rows are added.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column; a NULL adRequestId becomes a null element rather
        // than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object returns to Room's shared pool here, so it must not be touched after
      // release.
      _statement.release();
    }
  }

  @Override
  public void deleteByAdRequestIdAndType(final List<String> adRequestIds,
      final List<Integer> adIds, final String type) {
    __db.assertNotSuspendingTransaction();
    // The SQL text depends on the list sizes. With 2 request ids and 3 ad ids it becomes `DELETE
    // FROM Event WHERE adRequestId IN(?,?) AND adId IN(?,?,?)AND type = ?` with 6 placeholders. A
    // null list throws at size().
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Event WHERE adRequestId IN(");
    final int _inputSize = adRequestIds.size();
    // An empty list produces `IN()`, which SQLite accepts and treats as matching no row, so the
    // delete removes nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND adId IN(");
    final int _inputSize_1 = adIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")AND type = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because its placeholder count changes with the
    // inputs.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : adRequestIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The ad ids start right after the last request id. With 2 request ids they occupy indexes 3
    // to 5.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : adIds) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The type placeholder is always last. In the 2-and-3 example it is index 6, so 1 + 2 + 3.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Binding happens before the transaction and only execution runs inside it; a row is deleted
    // only when all three conditions hold for it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventEntity> getByTypeAndRequestId(final String eventType, final String adRequestId,
      final int limit) {
    // Returns the oldest events first, at most limit of them. SQLite sorts NULL dates before any
    // value in ascending order, and a negative LIMIT means no limit. The SQL names adRequestId
    // before type, the reverse of the parameter order, which is why index 1 gets adRequestId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Event WHERE adRequestId = ? AND type = ? ORDER BY date ASC LIMIT ?", 3);
    int _argIndex = 1;
    if (adRequestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adRequestId);
    }
    _argIndex = 2;
    if (eventType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAdRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "adRequestId");
      final int _cursorIndexOfAdResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "adResponseId");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerId");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
      final int _cursorIndexOfUserZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userZipCode");
      // Each cursor row becomes one EventEntity, and the list keeps the query's date order.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventEntity _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpAdRequestId;
        if (_cursor.isNull(_cursorIndexOfAdRequestId)) {
          _tmpAdRequestId = null;
        } else {
          _tmpAdRequestId = _cursor.getString(_cursorIndexOfAdRequestId);
        }
        final String _tmpAdResponseId;
        if (_cursor.isNull(_cursorIndexOfAdResponseId)) {
          _tmpAdResponseId = null;
        } else {
          _tmpAdResponseId = _cursor.getString(_cursorIndexOfAdResponseId);
        }
        final String _tmpAdType;
        if (_cursor.isNull(_cursorIndexOfAdType)) {
          _tmpAdType = null;
        } else {
          _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
        }
        final int _tmpCampaignId;
        // The two integer columns are read with getInt and given no null check, matching how they
        // are written.
        _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
        final int _tmpAdId;
        _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
        final String _tmpSellerId;
        if (_cursor.isNull(_cursorIndexOfSellerId)) {
          _tmpSellerId = null;
        } else {
          _tmpSellerId = _cursor.getString(_cursorIndexOfSellerId);
        }
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpSubCategory;
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _tmpSubCategory = null;
        } else {
          _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        }
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        final String _tmpPlacement;
        if (_cursor.isNull(_cursorIndexOfPlacement)) {
          _tmpPlacement = null;
        } else {
          _tmpPlacement = _cursor.getString(_cursorIndexOfPlacement);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // The date is read as a nullable Long and passed to fromTimestamp, the reverse of
        // dateToTimestamp in bind.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = __converters.fromTimestamp(_tmp);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpUserZipCode;
        if (_cursor.isNull(_cursorIndexOfUserZipCode)) {
          _tmpUserZipCode = null;
        } else {
          _tmpUserZipCode = _cursor.getString(_cursorIndexOfUserZipCode);
        }
        // The arguments follow the EventEntity constructor's parameter order, which matches the
        // table's column order. Swapping two String arguments would compile but mix the fields up.
        _item = new EventEntity(_tmpUuid,_tmpAdRequestId,_tmpAdResponseId,_tmpAdType,_tmpCampaignId,_tmpAdId,_tmpSellerId,_tmpSku,_tmpBrand,_tmpCategory,_tmpSubCategory,_tmpPage,_tmpPlacement,_tmpType,_tmpDate,_tmpGender,_tmpProductName,_tmpUserId,_tmpTrackId,_tmpUserZipCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes that must be supplied from outside; the Converters used here is
   * created directly in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
