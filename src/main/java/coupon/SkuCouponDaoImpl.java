/*
 * Stores, clears and looks up per-SKU check timestamps in the sku_coupon table through Room.
 * insert and deleteAll each run in their own transaction, which commits only if the statement
 * succeeds. findBySku reads at most one row into a SkuCoupon.
 */
package coupon;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SkuCouponDao over the sku_coupon table. The calls block and run on the caller's thread.
 */
public final class SkuCouponDaoImpl implements SkuCouponDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkuCoupon> __insertionAdapterOfSkuCoupon;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SkuCouponDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkuCoupon = new EntityInsertionAdapter<SkuCoupon>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a key or unique column instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `sku_coupon` (`sku`,`checkedDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuCoupon value) {
        // A null sku is bound as SQL NULL, while checkedDate is always bound as a long.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        stmt.bindLong(2, value.getCheckedDate());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sku_coupon";
      }
    };
  }

  @Override
  public void insert(SkuCoupon cep) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkuCoupon.insert(cep);
      // Without this mark endTransaction rolls the write back, which is what happens when insert
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool after the transaction ends, even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SkuCoupon findBySku(String sku) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sku_coupon WHERE sku = ? LIMIT 1", 1);
    // Binding NULL makes the WHERE clause compare with NULL, which matches no row, so a null sku
    // always yields null.
    if (sku == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, and the lookup throws if either column is missing.
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfCheckedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedDate");
      final SkuCoupon _result;
      if (_cursor.moveToFirst()) {
        _result = new SkuCoupon(_cursor.getString(_cursorIndexOfSku), _cursor.getLong(_cursorIndexOfCheckedDate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the query are released in finally, so they are freed even on failure.
      _statement.release();
    }
  }
}
