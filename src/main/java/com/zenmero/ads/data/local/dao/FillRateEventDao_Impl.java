/*
 * Stores and reads fill-rate records in SQLite through Room. Each record is an event row in
 * FillRateEvent plus any number of ad rows in FillRateAds that point back to it through
 * fillRateEventId. The constructor builds two insertion adapters, one per table, which hold the
 * INSERT text and copy an entity's getters into positional parameters. The write methods wrap
 * these adapters or a hand-built DELETE in a transaction on the shared RoomDatabase. The read
 * methods map cursor columns back into entity constructors, and the event date goes through
 * Converters in both directions.
 */
package com.zenmero.ads.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmero.ads.data.db.Converters;
import com.zenmero.ads.data.local.model.FillRateAdsEntity;
import com.zenmero.ads.data.local.model.FillRateEventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread against the one RoomDatabase passed to the
 * constructor, so callers choose the thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FillRateEventDao_Impl implements FillRateEventDao {
  // Database shared by every method; it supplies transactions, compiled statements and queries.
  private final RoomDatabase __db;

  // Built once and reused for each event insert; it compiles and binds the INSERT OR ABORT
  // statement below.
  private final EntityInsertionAdapter<FillRateEventEntity> __insertionAdapterOfFillRateEventEntity;

  // Converts between Date and the Long stored in the date column, on both the write path and the
  // read path.
  private final Converters __converters = new Converters();

  // Built once and reused for each ad insert; its SQL replaces conflicting rows instead of
  // failing.
  private final EntityInsertionAdapter<FillRateAdsEntity> __insertionAdapterOfFillRateAdsEntity;

  // Both adapters capture the database, so they are created here before any insert method can use
  // them.
  public FillRateEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFillRateEventEntity = new EntityInsertionAdapter<FillRateEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. An entity with
        // id 0 is stored with a new id, such as 1 in an empty table, while an entity with id 7
        // keeps 7. OR ABORT makes a constraint conflict throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `FillRateEvent` (`id`,`adRequestId`,`adResponseId`,`publisherId`,`channel`,`page`,`placement`,`date`,`referenceProductSku`,`referenceProductName`,`referenceProductSellerId`,`referenceProductCategory`,`referenceProductSubCategory`,`referenceProductBrand`,`referenceProductGender`,`searchTerm`,`adsMatchReason`,`zipCode`,`adsReturnedCount`,`adsRequestedCount`,`pageUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column order in the INSERT text above. Reordering either
      // one without the other writes values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, FillRateEventEntity value) {
        // The id, adsReturnedCount and adsRequestedCount are bound with bindLong and no null
        // check, while each String column maps a null getter result to SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAdRequestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdRequestId());
        }
        if (value.getAdResponseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdResponseId());
        }
        if (value.getPublisherId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublisherId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannel());
        }
        if (value.getPage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPage());
        }
        if (value.getPlacement() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlacement());
        }
        // When the converter yields null, the date column gets SQL NULL. Otherwise the Long it
        // returns is stored.
        final Long _tmp = __converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getReferenceProductSku() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReferenceProductSku());
        }
        if (value.getReferenceProductName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReferenceProductName());
        }
        if (value.getReferenceProductSellerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReferenceProductSellerId());
        }
        if (value.getReferenceProductCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReferenceProductCategory());
        }
        if (value.getReferenceProductSubCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferenceProductSubCategory());
        }
        if (value.getReferenceProductBrand() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReferenceProductBrand());
        }
        if (value.getReferenceProductGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReferenceProductGender());
        }
        if (value.getSearchTerm() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSearchTerm());
        }
        if (value.getAdsMatchReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAdsMatchReason());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getZipCode());
        }
        // Both counts are always written as numbers, so these columns never receive NULL from this
        // adapter.
        stmt.bindLong(19, value.getAdsReturnedCount());
        stmt.bindLong(20, value.getAdsRequestedCount());
        if (value.getPageUri() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPageUri());
        }
      }
    };
    this.__insertionAdapterOfFillRateAdsEntity = new EntityInsertionAdapter<FillRateAdsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that clashes on a unique or primary key and writes
        // the new one, so inserting the same ad again overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `FillRateAds` (`fillRateEventId`,`adId`,`campaignId`,`sellerId`,`sku`,`brand`,`category`,`subCategory`,`gender`,`productName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FillRateAdsEntity value) {
        // fillRateEventId, adId and campaignId are bound without null checks. Position 1 links the
        // ad row to its event by that event's id.
        stmt.bindLong(1, value.getFillRateEventId());
        stmt.bindLong(2, value.getAdId());
        stmt.bindLong(3, value.getCampaignId());
        if (value.getSellerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerId());
        }
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrand());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubCategory());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductName());
        }
      }
    };
  }

  // Returns an empty list, so no converter classes are reported as needing to be supplied from
  // outside. The Converters used here is created by its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertFillRateEvent(final FillRateEventEntity eventEntity) {
    // Room throws here if the calling thread is inside a coroutine-based transaction, which a
    // blocking call like this cannot join.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. An exception skips
    // it, and endTransaction in finally then rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned. With id 0 the value comes from nullif, otherwise it is
      // the id the entity already carried.
      final long _result = __insertionAdapterOfFillRateEventEntity.insertAndReturnId(eventEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every element of the varargs array in order within one transaction, so a failure on
  // any element rolls back all of them. An empty array inserts nothing and commits an empty
  // transaction.
  @Override
  public void insertFillRateAds(final FillRateAdsEntity... adsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFillRateAdsEntity.insert(adsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveFillRate(final FillRateEventEntity eventEntity, final List<FillRateAdsEntity> adsEntityList) {
    // Runs the interface's default implementation inside one transaction
    __db.beginTransaction();
    try {
      // The DAO calls the default implementation makes on this object open transactions nested
      // inside the outer one. They commit only when this outer transaction succeeds, and an inner
      // failure makes the whole unit roll back.
      FillRateEventDao.DefaultImpls.saveFillRate(this, eventEntity, adsEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads at most qtd events, one per distinct adRequestId, in ascending id order.
  @Override
  public List<FillRateEventEntity> getFillRateEventList(final int qtd) {
    // GROUP BY collapses all rows that share an adRequestId into one result row, and all rows with
    // a NULL adRequestId form one group. In SQLite a negative LIMIT means no limit, and 0 returns
    // an empty list.
    final String _sql = "SELECT * FROM FillRateEvent GROUP BY adRequestId ORDER BY id ASC LIMIT ?";
    // The query object comes from Room's pool and has one parameter slot. It is returned to the
    // pool in the finally block below, so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qtd);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread, with no cancellation signal supplied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. If a column is missing from
      // the result, this throws rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "adRequestId");
      final int _cursorIndexOfAdResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "adResponseId");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReferenceProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceProductSku");
      final int _cursorIndexOfReferenceProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceProductName");
      final int _cursorIndexOfReferenceProductSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceProductSellerId");
      final int _cursorIndexOfReferenceProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceProductCategory");
      final int _cursorIndexOfReferenceProductSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceProductSubCategory");
      final int _cursorIndexOfReferenceProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceProductBrand");
      final int _cursorIndexOfReferenceProductGender = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceProductGender");
      final int _cursorIndexOfSearchTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTerm");
      final int _cursorIndexOfAdsMatchReason = CursorUtil.getColumnIndexOrThrow(_cursor, "adsMatchReason");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfAdsReturnedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adsReturnedCount");
      final int _cursorIndexOfAdsRequestedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adsRequestedCount");
      final int _cursorIndexOfPageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUri");
      // The list is presized to the row count, so appending in the loop does not resize it.
      final List<FillRateEventEntity> _result = new ArrayList<FillRateEventEntity>(_cursor.getCount());
      // Each iteration reads one row. Every String column is checked with isNull first, so a
      // stored NULL becomes a Java null.
      while (_cursor.moveToNext()) {
        final FillRateEventEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getString(_cursorIndexOfPublisherId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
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
        // The date goes through a nullable Long so that a NULL column reaches fromTimestamp as
        // null rather than as 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        final Date _tmpDate = __converters.fromTimestamp(_tmp);
        final String _tmpReferenceProductSku;
        if (_cursor.isNull(_cursorIndexOfReferenceProductSku)) {
          _tmpReferenceProductSku = null;
        } else {
          _tmpReferenceProductSku = _cursor.getString(_cursorIndexOfReferenceProductSku);
        }
        final String _tmpReferenceProductName;
        if (_cursor.isNull(_cursorIndexOfReferenceProductName)) {
          _tmpReferenceProductName = null;
        } else {
          _tmpReferenceProductName = _cursor.getString(_cursorIndexOfReferenceProductName);
        }
        final String _tmpReferenceProductSellerId;
        if (_cursor.isNull(_cursorIndexOfReferenceProductSellerId)) {
          _tmpReferenceProductSellerId = null;
        } else {
          _tmpReferenceProductSellerId = _cursor.getString(_cursorIndexOfReferenceProductSellerId);
        }
        final String _tmpReferenceProductCategory;
        if (_cursor.isNull(_cursorIndexOfReferenceProductCategory)) {
          _tmpReferenceProductCategory = null;
        } else {
          _tmpReferenceProductCategory = _cursor.getString(_cursorIndexOfReferenceProductCategory);
        }
        final String _tmpReferenceProductSubCategory;
        if (_cursor.isNull(_cursorIndexOfReferenceProductSubCategory)) {
          _tmpReferenceProductSubCategory = null;
        } else {
          _tmpReferenceProductSubCategory = _cursor.getString(_cursorIndexOfReferenceProductSubCategory);
        }
        final String _tmpReferenceProductBrand;
        if (_cursor.isNull(_cursorIndexOfReferenceProductBrand)) {
          _tmpReferenceProductBrand = null;
        } else {
          _tmpReferenceProductBrand = _cursor.getString(_cursorIndexOfReferenceProductBrand);
        }
        final String _tmpReferenceProductGender;
        if (_cursor.isNull(_cursorIndexOfReferenceProductGender)) {
          _tmpReferenceProductGender = null;
        } else {
          _tmpReferenceProductGender = _cursor.getString(_cursorIndexOfReferenceProductGender);
        }
        final String _tmpSearchTerm;
        if (_cursor.isNull(_cursorIndexOfSearchTerm)) {
          _tmpSearchTerm = null;
        } else {
          _tmpSearchTerm = _cursor.getString(_cursorIndexOfSearchTerm);
        }
        final String _tmpAdsMatchReason;
        if (_cursor.isNull(_cursorIndexOfAdsMatchReason)) {
          _tmpAdsMatchReason = null;
        } else {
          _tmpAdsMatchReason = _cursor.getString(_cursorIndexOfAdsMatchReason);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        // Counts are read with getInt and no null check; on Android a NULL in these columns reads
        // as 0.
        final int _tmpAdsReturnedCount;
        _tmpAdsReturnedCount = _cursor.getInt(_cursorIndexOfAdsReturnedCount);
        final int _tmpAdsRequestedCount;
        _tmpAdsRequestedCount = _cursor.getInt(_cursorIndexOfAdsRequestedCount);
        final String _tmpPageUri;
        if (_cursor.isNull(_cursorIndexOfPageUri)) {
          _tmpPageUri = null;
        } else {
          _tmpPageUri = _cursor.getString(_cursorIndexOfPageUri);
        }
        // Constructor arguments follow the same field order as the INSERT column list.
        _item = new FillRateEventEntity(_tmpId,_tmpAdRequestId,_tmpAdResponseId,_tmpPublisherId,_tmpChannel,_tmpPage,_tmpPlacement,_tmpDate,_tmpReferenceProductSku,_tmpReferenceProductName,_tmpReferenceProductSellerId,_tmpReferenceProductCategory,_tmpReferenceProductSubCategory,_tmpReferenceProductBrand,_tmpReferenceProductGender,_tmpSearchTerm,_tmpAdsMatchReason,_tmpZipCode,_tmpAdsReturnedCount,_tmpAdsRequestedCount,_tmpPageUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the result set first. Both happen
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every ad row linked to the given event id, in whatever order SQLite yields. An id with
  // no ads gives an empty list.
  @Override
  public List<FillRateAdsEntity> getAllAdsByFillRateEventId(final long fillRateEventId) {
    // This query has no ORDER BY, so callers should not depend on the order of the ads.
    final String _sql = "SELECT * FROM FillRateAds WHERE fillRateEventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fillRateEventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the event query, a missing column throws here before any row is mapped.
      final int _cursorIndexOfFillRateEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillRateEventId");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerId");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final List<FillRateAdsEntity> _result = new ArrayList<FillRateAdsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FillRateAdsEntity _item;
        final long _tmpFillRateEventId;
        // adId and campaignId are read with getInt even though the insert bound them with
        // bindLong. A stored value outside the int range would not come back unchanged.
        _tmpFillRateEventId = _cursor.getLong(_cursorIndexOfFillRateEventId);
        final int _tmpAdId;
        _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
        final int _tmpCampaignId;
        _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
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
        // Argument order matches the column list of the FillRateAds INSERT.
        _item = new FillRateAdsEntity(_tmpFillRateEventId,_tmpAdId,_tmpCampaignId,_tmpSellerId,_tmpSku,_tmpBrand,_tmpCategory,_tmpSubCategory,_tmpGender,_tmpProductName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes only rows from FillRateEvent, in one statement run inside a transaction.
  @Override
  public void deleteById(final List<Long> conversionEventIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the list size, which
    // is why it cannot use a pooled query with a fixed parameter count.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM FillRateEvent WHERE id IN (");
    final int _inputSize = conversionEventIds.size();
    // Appends one comma-separated ? per element. Three ids give DELETE FROM FillRateEvent WHERE id
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled before the transaction begins and bound with 1-based indexes that
    // match the placeholder order.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : conversionEventIds) {
      // A null element is bound as SQL NULL, and since NULL equals nothing in an IN list it
      // deletes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction. If it throws, the success flag is never set
    // and the delete is rolled back.
    __db.beginTransaction();
    try {
      // Ids in the list with no matching row are ignored, and the number of rows affected is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
