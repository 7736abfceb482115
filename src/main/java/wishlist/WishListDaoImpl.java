/*
 * Stores a wish list as rows that hold only an sku. One insertion adapter serves both the single
 * and the batch insert. A shared DELETE statement empties the table, and getAll reads every row
 * back, sorted by sku regardless of case. Each method returns an RxJava source, so nothing touches
 * the database until subscription, and every subscription runs the work again.
 */
package wishlist;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wishlist.local.WishListDao;
import app.wishlist.local.WishListProduct;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * WishListDao over the wish_list_product table that AppDatabase_Impl creates. Every write runs in
 * its own transaction once the Completable is subscribed.
 */
public final class WishListDaoImpl implements WishListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WishListProduct> __insertionAdapterOfWishListProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WishListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWishListProduct = new EntityInsertionAdapter<WishListProduct>(__db) {
      @Override
      public String createQuery() {
        // ABORT, so an sku already stored fails the insert.
        return "INSERT OR ABORT INTO `wish_list_product` (`sku`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WishListProduct value) {
        // A null sku is bound as SQL NULL, since the framework's bindString does not accept null.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    // The DELETE is compiled once and lent out through acquire and release, so repeated deleteAll
    // calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM wish_list_product";
      }
    };
  }

  @Override
  public Completable insertAll(final List<WishListProduct> products) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers the whole list. A failure on any product, such as an ABORT
        // conflict on the third of five, rolls back the ones inserted before it. An empty list
        // commits nothing and completes.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWishListProduct.insert(products);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final WishListProduct product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A single product gets its own transaction, and a conflict reaches the subscriber as
          // the Completable's error.
          __insertionAdapterOfWishListProduct.insert(product);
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
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count is dropped, so an already empty table still completes normally.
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
  public Single<List<WishListProduct>> getAll() {
    // COLLATE NOCASE compares ASCII letters without case. So "abc-2" sorts before "ABD-1", where a
    // plain binary order would put "ABD-1" first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wish_list_product ORDER BY sku COLLATE NOCASE ASC", 0);
    return Single.fromCallable(new Callable<List<WishListProduct>>() {
      @Override
      public List<WishListProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          // The list is sized from getCount. An empty table gives an empty list rather than null,
          // which Single could not emit.
          final List<WishListProduct> _result = new ArrayList<WishListProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new WishListProduct(_cursor.getString(_cursorIndexOfSku)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This returns the query to Room's pool only once the callable is garbage-collected, so
        // the Single can be subscribed repeatedly until then.
        _statement.release();
      }
    });
  }
}
