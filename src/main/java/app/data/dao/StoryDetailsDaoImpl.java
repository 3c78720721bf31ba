/*
 * Builds StoryDetails, each a story with its owner and media, either as a LiveData list ordered
 * newest download first that re-queries on table changes, or as one suspending lookup by story id.
 * Both paths work the same way inside one transaction. A first cursor pass collects owner
 * usernames and story ids as keys mapped to null. loadOwners and loadMedia then replace those
 * values with rows fetched by IN queries of at most 999 keys each, and a second pass builds the
 * results from each row and the filled maps. The loaders write values only for keys already
 * present, so the maps must be seeded before the loaders run and read only after they finish.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import uk.fenrator.saver.data.db.entities.Owner;
import uk.fenrator.saver.data.db.entities.Story;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import uk.fenrator.saver.data.db.entities.Media;
import uk.fenrator.saver.data.db.entities.StoryDetails;

/**
 * Reads stories from tbl_story and attaches each story's owner, matched by username, and its
 * media, matched by story id, as one StoryDetails.
 */
public final class StoryDetailsDaoImpl implements StoryDetailsDao {
   /**
    * Shared by every method: it supplies the invalidation tracker behind observeStories, the
    * transaction calls, and the connection the two loaders query.
    */
   public final RoomDatabase database;
   /**
    * Only stores the database; no statement is prepared until a method runs.
    */
   public StoryDetailsDaoImpl(RoomDatabase __db) {
      this.database = __db;
   }

   /**
    * The second argument, true, asks Room to run the callable on its transaction executor, which
    * fits the transaction the callable opens itself. Each invalidation re-runs the whole story
    * query and both relation loads and emits a new list.
    */
   @Override
   public LiveData<List<StoryDetails>> observeStories() {
      // Acquired once and reused on every re-run of the LiveData query. It is released only when
      // the callable is finalized.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_story ORDER BY downloadedAt DESC", 0);
      // All three tables are listed, so the LiveData re-queries when an owner or media row
      // changes, not only a story row. The result embeds all three.
      return this.database.getInvalidationTracker().createLiveData(new String[] {"tbl_owner","tbl_media","tbl_story"}, true, new Callable<List<StoryDetails>>() {
         // Builds a new ArrayList on every run, so a list already delivered to observers is never
         // changed afterwards.
         @Override
         public List<StoryDetails> call() {
            // Throws if called within a suspending transaction, where the blocking
            // beginTransaction below is not allowed.
            database.assertNotSuspendingTransaction();
            // The story query and both relation loads share one transaction, so owners and media
            // are read from the same state as the stories.
            database.beginTransaction();
            try {
               // The cursor is closed in the inner finally and the transaction is ended in the
               // outer one, so both are released even if mapping throws.
               final Cursor _cursor = DBUtil.query(database, _statement, true, null);
               try {
                  // Columns are found by name, so the column order that SELECT * returns does not
                  // matter; a column missing from tbl_story throws here instead of reading the
                  // wrong data.
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                  final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                  final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
                  final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
                  // Every key starts mapped to null, and loadOwners and loadMedia replace the
                  // value for each key that has a row. Duplicate keys collapse, so ten stories by
                  // one user cost one owner lookup.
                  final ArrayMap<String, Owner> _collectionOwner = new ArrayMap<String, Owner>();
                  final ArrayMap<String, Media> _collectionMedia = new ArrayMap<String, Media>();
                  // The first pass reads only the two key columns, so all owners and media can be
                  // fetched in bulk before any StoryDetails is built. A NULL username or id
                  // becomes a null key.
                  while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfOwnerUsername);
                    _collectionOwner.put(_tmpKey, null);
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _collectionMedia.put(_tmpKey_1, null);
                  }
                  // Rewinds to before the first row so the second pass's moveToNext starts at row
                  // 0. Without this, that loop would see no rows.
                  _cursor.moveToPosition(-1);
                  // The two loaders write to separate maps, so their order does not matter, but
                  // both must finish before the second pass reads the maps.
                  loadOwners(_collectionOwner);
                  loadMedia(_collectionMedia);
                  // Presized to the row count, and filled in the query's downloadedAt DESC order.
                  final List<StoryDetails> _result = new ArrayList<StoryDetails>(_cursor.getCount());
                  // In the second pass every row adds exactly one StoryDetails, so the list size
                  // equals the row count even when a story, owner or media is null.
                  while (_cursor.moveToNext()) {
                    final Story _item;
                    // A row whose four columns are all null yields a null Story. A StoryDetails is
                    // still added, holding whatever owner and media match.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfOwnerUsername) && _cursor.isNull(_cursorIndexOfDownloadedAt)) {
                      _item = null;
                    } else {
                      final String _tmpId;
                      // Each text column is tested with isNull before it is read, so a SQL NULL
                      // becomes a Kotlin null in the Story.
                      if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                      } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                      }
                      final String _tmpCaption;
                      if (_cursor.isNull(_cursorIndexOfCaption)) {
                        _tmpCaption = null;
                      } else {
                        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                      }
                      final String _tmpOwnerUsername;
                      if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
                        _tmpOwnerUsername = null;
                      } else {
                        _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
                      }
                      final long _tmpDownloadedAt;
                      // downloadedAt has no isNull check, so a NULL value reads as 0 from getLong.
                      _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
                      _item = new Story(_tmpId,_tmpCaption,_tmpOwnerUsername,_tmpDownloadedAt);
                    }
                    // A username with no tbl_owner row leaves the owner null. Likewise, a story id
                    // with no tbl_media row leaves the media null.
                    Owner _tmpOwner = null;
                    // Lookup keys are re-read from the row, not taken from _item, so they still
                    // resolve when _item is null. A null username looks up the null key, which
                    // loadOwners never fills, so that owner stays null.
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfOwnerUsername);
                    _tmpOwner = _collectionOwner.get(_tmpKey_2);
                    Media _tmpMedia = null;
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                    _tmpMedia = _collectionMedia.get(_tmpKey_3);
                    _result.add(new StoryDetails(_item,_tmpOwner,_tmpMedia));
                  }
                  // Without this mark, endTransaction rolls back. It is reached only after every
                  // row has been mapped without an exception.
                  database.setTransactionSuccessful();
                  return _result;
                } finally {
                  // Closed before endTransaction runs in the outer finally, so the cursor never
                  // outlives the transaction.
                  _cursor.close();
                }
            } finally {
              // Runs on both success and failure, so the transaction is never left open on this
              // thread.
              database.endTransaction();
            }
          }

         @Override
         public void finalize() {
            // Returns the pooled statement only once the callable is collected, because every
            // re-run of the query shares it.
            _statement.release();
          }
        });
   }

   /**
    * Implements the suspending findDetailsById with its Continuation passed explicitly.
    * CoroutinesRoom.execute either returns the StoryDetails directly or suspends, later resuming
    * the continuation with the result or the thrown exception.
    */
   @Override
   public Object findDetailsById(final String id, final Continuation<? super StoryDetails> continuation) {
      final String _sql = "SELECT * FROM tbl_story WHERE _id = ?";
      // A pooled statement with one bind slot, acquired fresh on every call.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null id binds SQL NULL, and "_id = NULL" never matches, so the call resumes with null.
      if (id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, id);
      }
      // Lets coroutine cancellation interrupt the running query.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // true makes Room run the callable on its transaction executor, since the callable opens its
      // own transaction with the blocking beginTransaction.
      return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<StoryDetails>() {
        @Override
        public StoryDetails call() {
          database.assertNotSuspendingTransaction();
          database.beginTransaction();
          try {
               // Same query and mapping steps as observeStories, but the statement is bound with
               // the id and runs only once.
               final Cursor _cursor = DBUtil.query(database, _statement, true, null);
               try {
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                  final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                  final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
                  final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
                  final ArrayMap<String, Owner> _collectionOwner = new ArrayMap<String, Owner>();
                  final ArrayMap<String, Media> _collectionMedia = new ArrayMap<String, Media>();
                  // Same seeding as observeStories. An id with no tbl_story row leaves both maps
                  // empty, so neither loader issues a query.
                  while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfOwnerUsername);
                    _collectionOwner.put(_tmpKey, null);
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _collectionMedia.put(_tmpKey_1, null);
                  }
                  _cursor.moveToPosition(-1);
                  loadOwners(_collectionOwner);
                  loadMedia(_collectionMedia);
                  final StoryDetails _result;
                  // Keys were gathered from every row, but only the first row becomes the result.
                  if (_cursor.moveToFirst()) {
                    final Story _item;
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfOwnerUsername) && _cursor.isNull(_cursorIndexOfDownloadedAt)) {
                      _item = null;
                    } else {
                      final String _tmpId;
                      if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                      } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                      }
                      final String _tmpCaption;
                      if (_cursor.isNull(_cursorIndexOfCaption)) {
                        _tmpCaption = null;
                      } else {
                        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                      }
                      final String _tmpOwnerUsername;
                      if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
                        _tmpOwnerUsername = null;
                      } else {
                        _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
                      }
                      final long _tmpDownloadedAt;
                      _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
                      _item = new Story(_tmpId,_tmpCaption,_tmpOwnerUsername,_tmpDownloadedAt);
                    }
                    Owner _tmpOwner = null;
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfOwnerUsername);
                    _tmpOwner = _collectionOwner.get(_tmpKey_2);
                    Media _tmpMedia = null;
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                    _tmpMedia = _collectionMedia.get(_tmpKey_3);
                    _result = new StoryDetails(_item,_tmpOwner,_tmpMedia);
                  } else {
                    // An empty cursor gives null, which the caller receives as the StoryDetails?
                    // result.
                    _result = null;
                  }
                  // Marked successful only once the single result is built; an exception before
                  // this point makes endTransaction roll back.
                  database.setTransactionSuccessful();
                  return _result;
                } finally {
                  _cursor.close();
                  // Released here rather than in a finalizer because this statement runs exactly
                  // once.
                  _statement.release();
                }
          } finally {
            database.endTransaction();
          }
        }
      }, continuation);
   }

   /**
    * Fills each value with the Media whose storyId equals its key; keys without a row stay null.
    * An empty map issues no query.
    */
   public final void loadMedia(final ArrayMap<String, Media> map) {
      // The key set is a live view of the map's keys. It drives the empty check, the placeholder
      // count and the binding order.
      final Set<String> __mapKeySet = map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Load the keys in batches of 999 and merge each batch back into the map
      if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        // Each batch map holds at most 999 keys, so the recursive call below always takes the
        // single-query path and the recursion is only one level deep.
        ArrayMap<String, Media> __tmpInnerMap = new ArrayMap<String, Media>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        int __tmpIndex = 0;
        int __mapIndex = 0;
        while (__mapIndex < map.size()) {
          final String __key = map.keyAt(__mapIndex);
          __tmpInnerMap.put(__key, null);
          __tmpIndex++;
          // With 2,500 keys this fires after keys 999 and 1,998, loading two full batches; the
          // other 502 are flushed after the loop.
          if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            loadMedia(__tmpInnerMap);
            // Only keys already in the map are overwritten, so map.size() and the keyAt positions
            // stay stable while the loop walks them.
            map.putAll((java.util.Map) __tmpInnerMap);
            // A new map is started rather than clearing the old one, whose values have just been
            // copied into map.
            __tmpInnerMap = new ArrayMap<String, Media>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            __tmpIndex = 0;
          }
          __mapIndex++;
        }
        // Flushes the final partial batch, such as the 502 leftover keys from 2,500.
        if (__tmpIndex > 0) {
          // The leftover batch has fewer than 999 keys, so it also goes through the single-query
          // path.
          loadMedia(__tmpInnerMap);
          map.putAll((java.util.Map) __tmpInnerMap);
        }
        return;
      }
      // Single-query path, reached with 1 to 999 keys, so the whole key set fits in one statement.
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `_id`,`mediaId`,`thumbUrl`,`displayUrl`,`isVideo`,`videoUrl`,`postId`,`storyId` FROM `tbl_media` WHERE `storyId` IN (");
      final int _inputSize = __mapKeySet.size();
      // One placeholder per key, so the argument count equals the key count, at most 999 on this
      // path.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount + 0);
      int _argIndex = 1;
      // Parameters are 1-based. Bind order follows key-set iteration, which does not matter for
      // IN.
      for (String _item : __mapKeySet) {
        // A null key binds NULL, which IN never matches, so that key keeps a null value.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // No transaction is opened here. The two queries above call this inside their own
      // transaction.
      final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storyId");
        // Without a storyId column no row can be matched to a key, so every value stays null.
        if (_itemKeyIndex == -1) {
          return;
        }
        // The other columns are required: getColumnIndexOrThrow fails at once rather than letting
        // a row map from the wrong index.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
        final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
        final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUrl");
        final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
        final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
        final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
        // The query has no ORDER BY, so rows arrive in no guaranteed order. This matters only when
        // several rows share a storyId.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // The IN filter already limits rows to requested keys, and the containsKey check below
          // still guards every write into map.
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only keys the caller asked for receive a value.
          if (map.containsKey(_tmpKey)) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpMediaId;
            // mediaId has no isNull check, so a NULL value reads as 0.
            _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpDisplayUrl;
            if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
              _tmpDisplayUrl = null;
            } else {
              _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
            }
            final boolean _tmpIsVideo;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
            // isVideo is stored as an integer, and any non-zero value reads as true.
            _tmpIsVideo = _tmp != 0;
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            final String _tmpStoryId;
            if (_cursor.isNull(_cursorIndexOfStoryId)) {
              _tmpStoryId = null;
            } else {
              _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
            }
            // The Media also keeps its own storyId, which equals the key it is stored under.
            final Media _item_1 = new Media(_tmpId,_tmpMediaId,_tmpThumbUrl,_tmpDisplayUrl,_tmpIsVideo,_tmpVideoUrl,_tmpPostId,_tmpStoryId);
            // Only one Media is kept per story. If several rows share a storyId, each one
            // overwrites the previous, so the last row read wins.
            map.put(_tmpKey, _item_1);
          }
        }
      } finally {
        // Closed on every exit, including the early return when the key column is missing.
        _cursor.close();
      }
   }

   /**
    * Works like loadMedia, but matches keys against username in tbl_owner and sets each value to
    * that Owner.
    */
   public final void loadOwners(final ArrayMap<String, Owner> map) {
      // Same early return as loadMedia: an empty key set, such as from a tbl_story with no rows,
      // sends no query.
      final Set<String> __mapKeySet = map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Load the keys in batches of 999 and merge each batch back into the map
      if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        ArrayMap<String, Owner> __tmpInnerMap = new ArrayMap<String, Owner>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        int __tmpIndex = 0;
        int __mapIndex = 0;
        while (__mapIndex < map.size()) {
          final String __key = map.keyAt(__mapIndex);
          __tmpInnerMap.put(__key, null);
          __tmpIndex++;
          if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            loadOwners(__tmpInnerMap);
            map.putAll((java.util.Map) __tmpInnerMap);
            __tmpInnerMap = new ArrayMap<String, Owner>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            __tmpIndex = 0;
          }
          __mapIndex++;
        }
        if (__tmpIndex > 0) {
          loadOwners(__tmpInnerMap);
          map.putAll((java.util.Map) __tmpInnerMap);
        }
        return;
      }
      final StringBuilder _stringBuilder = new StringBuilder();
      // Matches on username, the value each story row stored in ownerUsername and the first pass
      // used as the key.
      _stringBuilder.append("SELECT `ownerId`,`pk`,`isVerified`,`profilePicUrl`,`username`,`fullName`,`isPrivate`,`_id` FROM `tbl_owner` WHERE `username` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount + 0);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        // A null username binds NULL, which IN never matches, so a story without an owner username
        // keeps a null owner.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // No transaction is opened here either; the callers hold one, as with loadMedia.
      final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
      try {
        // username serves both as the match key, found here, and as an Owner field, found again
        // below for the constructor.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "username");
        if (_itemKeyIndex == -1) {
          return;
        }
        // All eight columns are required. The query lists them explicitly, so a lookup fails only
        // if that column list and these names disagree.
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
        final int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUrl");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        // As in loadMedia, rows come in no set order, so with duplicate usernames the Owner that
        // is kept cannot be predicted.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows for usernames not in map are skipped, and each matching row gets a newly built
          // Owner.
          if (map.containsKey(_tmpKey)) {
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final Long _tmpPk;
            // pk may be null, so it is read into a boxed Long. The isNull check keeps a missing
            // value apart from 0.
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getLong(_cursorIndexOfPk);
            }
            final boolean _tmpIsVerified;
            final int _tmp;
            // isVerified and isPrivate are stored as integers: any non-zero value reads as true,
            // and a NULL reads as 0, so false.
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
            final String _tmpProfilePicUrl;
            if (_cursor.isNull(_cursorIndexOfProfilePicUrl)) {
              _tmpProfilePicUrl = null;
            } else {
              _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            // pk is passed as the boxed Long, so a null pk stays null in the Owner.
            final Owner _item_1 = new Owner(_tmpOwnerId,_tmpPk,_tmpIsVerified,_tmpProfilePicUrl,_tmpUsername,_tmpFullName,_tmpIsPrivate);
            // _id is not a constructor argument, so it is assigned after construction.
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            // If a username occurs in several tbl_owner rows, the last row read wins.
            map.put(_tmpKey, _item_1);
          }
        }
      } finally {
        // Closed on every exit, including the early return when the username column is missing.
        _cursor.close();
      }
   }
}
