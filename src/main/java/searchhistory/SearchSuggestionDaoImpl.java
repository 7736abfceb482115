/*
 * Room access to the search history table. insert replaces any row with the same key, deleteAll
 * and deleteSuggestion remove rows, and getLastSearchSuggestions reads the newest rows. Each
 * method returns a Completable or Single whose work runs only when it is subscribed, on whatever
 * thread the subscriber picks. Each write runs in its own transaction.
 */
package searchhistory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.searchhistory.SearchSuggestionDao;
import data.searchhistory.SearchSuggestionEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SearchSuggestionDao over the search_suggestion_history table that AppDatabase_Impl creates,
 * keyed by normalized_name.
 */
public final class SearchSuggestionDaoImpl implements SearchSuggestionDao {
  /**
   * The insertion adapter and the two delete statements are built once in the constructor. Each
   * delete acquires its statement before use and releases it afterwards.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchSuggestionEntity> __insertionAdapterOfSearchSuggestionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSuggestion;

  public SearchSuggestionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchSuggestionEntity = new EntityInsertionAdapter<SearchSuggestionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeated search overwrite the row with the same key, refreshing its
        // name and date, instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `search_suggestion_history` (`name`,`normalized_name`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchSuggestionEntity value) {
        // Bind indexes 1 to 3 follow the column order of the INSERT. Null strings are bound as SQL
        // NULL; the date is a primitive long.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getNormalizedName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNormalizedName());
        }
        stmt.bindLong(3, value.getDate());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_suggestion_history";
      }
    };
    this.__preparedStmtOfDeleteSuggestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_suggestion_history WHERE normalized_name = ?";
      }
    };
  }

  @Override
  public Completable insert(final SearchSuggestionEntity suggestion) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction commits only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction rolls back and the Completable emits the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchSuggestionEntity.insert(suggestion);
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
        // The statement is released in finally, so it goes back for reuse even when the delete
        // fails.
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
  public Completable deleteSuggestion(final String normalizedTerm) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuggestion.acquire();
        // A null term binds NULL, and "= NULL" matches no row in SQL, so nothing is deleted.
        if (normalizedTerm == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, normalizedTerm);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSuggestion.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<SearchSuggestionEntity>> getLastSearchSuggestions(int limit) {
    // The limit is bound once when the Single is created. With a limit of 5, the 5 rows with the
    // largest date come back, newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_suggestion_history ORDER BY date DESC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return Single.fromCallable(new Callable<List<SearchSuggestionEntity>>() {
      @Override
      public List<SearchSuggestionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, and the lookup throws if a column is
          // missing.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<SearchSuggestionEntity> _result = new ArrayList<SearchSuggestionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SearchSuggestionEntity(_cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfNormalizedName), _cursor.getLong(_cursorIndexOfDate)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released when this callable is finalized rather than after one run, so every
      // subscription to the Single can rerun the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
