/*
 * Implements PostDetailsDao on Room's low-level query API. Each read selects tbl_post rows, then
 * loadOwners and loadMedia fill maps keyed by owner username and post id, and each row becomes a
 * PostDetails of its Post, the matching Owner and its media list. observePosts returns LiveData
 * that Room's invalidation tracker re-runs on table changes, while findDetailsById runs once
 * through CoroutinesRoom and resumes the caller's continuation. Both loaders split key sets larger
 * than RoomDatabase.MAX_BIND_PARAMETER_CNT into chunks and call themselves on each chunk.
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

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import uk.fenrator.saver.data.db.entities.Owner;
import uk.fenrator.saver.data.db.entities.Post;
import uk.fenrator.saver.data.db.entities.Media;
import uk.fenrator.saver.data.db.entities.PostDetails;

/**
 * Reads posts together with their owner and media rows. Each read holds a transaction, so a post
 * and its related rows come from one consistent snapshot.
 */
public final class PostDetailsDaoImpl implements PostDetailsDao {
  /**
   * The only state: every statement, transaction and LiveData here runs against this database.
   */
  public final RoomDatabase database;

  public PostDetailsDaoImpl(RoomDatabase __db) {
    this.database = __db;
  }

  @Override
  public LiveData<List<PostDetails>> observePosts() {
    // Newest downloads come first, ordered by the downloadedAt column.
    final String _sql = "SELECT * FROM tbl_post ORDER BY downloadedAt DESC";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches all three tables, not just tbl_post, so edits to owners or media also re-run the
    // query. The true flag runs each re-query inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"tbl_owner","tbl_media","tbl_post"}, true, new Callable<List<PostDetails>>() {
      @Override
      public List<PostDetails> call() {
        // Throws if this thread is inside a suspending transaction, where Room does not allow a
        // blocking query.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // Indexes are resolved once by column name and throw if a column is missing, since
            // both passes below read by index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
            final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
            // The first pass collects the distinct owner usernames and post ids. The second pass
            // builds results from the filled maps, so related rows cost two queries in total
            // rather than two per post.
            final ArrayMap<String, Owner> _collectionOwner = new ArrayMap<>();
            final ArrayMap<String, ArrayList<Media>> _collectionMedia = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              // A NULL ownerUsername gives a null key, which ArrayMap accepts; it binds as NULL in
              // loadOwners, matches nothing, and leaves that post's owner null.
              final String _key = _cursor.getString(_cursorIndexOfOwnerUsername);
              // The null value is a placeholder. ArrayMap keeps one entry per username, so posts
              // sharing an owner trigger a single lookup.
              _collectionOwner.put(_key, null);

              final String _key_1 = _cursor.getString(_cursorIndexOfId);
              // A list is created only for an unseen id, so duplicate ids share one list instead
              // of the second replacing the first.
              if (_collectionMedia.get(_key_1) == null) {
                _collectionMedia.put(_key_1, new ArrayList<Media>());
              }

            }
            // Rewind to before the first row so the second pass starts again at row zero.
            _cursor.moveToPosition(-1);
            // Both loaders run after the first pass so each sees the full key set at once; they
            // fill the maps in place and return nothing.
            loadOwners(_collectionOwner);
            loadMedia(_collectionMedia);
            // Sized to the row count, since the second pass adds exactly one entry per row,
            // all-NULL rows included.
            final List<PostDetails> _result = new ArrayList<PostDetails>(_cursor.getCount());
            // This pass walks the rows in the same downloadedAt DESC order, so _result is newest
            // first.
            while (_cursor.moveToNext()) {
              final PostDetails _item;
              final Post _tmpPost;
              final String _tmpId;
              // A Post is null only when every column is null. Any single non-null column yields a
              // Post, with the other columns as null.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShortcode) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfOwnerUsername) && _cursor.isNull(_cursorIndexOfDownloadedAt)) {
                // An all-NULL row still yields a PostDetails, only with a null post, so the list
                // always has one entry per cursor row.
                _tmpPost = null;
              } else {
                // Each text column keeps NULL as null rather than turning it into an empty string.
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpShortcode;
                if (_cursor.isNull(_cursorIndexOfShortcode)) {
                  _tmpShortcode = null;
                } else {
                  _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
                }
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                  _tmpLocation = null;
                } else {
                  _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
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
                // Unlike the text columns, downloadedAt is read without a null check.
                _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
                // Arguments follow Post's constructor order: id, shortcode, location, caption,
                // ownerUsername, downloadedAt.
                _tmpPost = new Post(_tmpId,_tmpShortcode,_tmpLocation,_tmpCaption,_tmpOwnerUsername,_tmpDownloadedAt);
              }
              final Owner _tmpOwner;
              final String _tmpKey_2;
              // The same raw username the first pass stored, so this lookup always finds its key,
              // even when the value there is null.
              _tmpKey_2 = _cursor.getString(_cursorIndexOfOwnerUsername);
              // This is null when no tbl_owner row has this username, because loadOwners leaves
              // unmatched keys with their null placeholder.
              _tmpOwner = _collectionOwner.get(_tmpKey_2);
              final ArrayList<Media> _tmpMediaCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              // Keyed by the raw _id string, which loadMedia matched against tbl_media.postId.
              _tmpMediaCollection = _collectionMedia.get(_tmpKey_3);
              // A null media list is never handed out; a post with no media gets an empty one.
              final ArrayList<Media> _tmpMedia = _tmpMediaCollection != null ? _tmpMediaCollection : new ArrayList<Media>();
              // Example: a post p1 by owner u1 with two tbl_media rows whose postId is p1 becomes
              // PostDetails of p1's Post, u1's Owner and both Media.
              _item = new PostDetails(_tmpPost,_tmpOwner,_tmpMedia);
              _result.add(_item);
            }
            // Marking success before returning lets endTransaction commit. An exception skips this
            // line, and the read is rolled back.
            database.setTransactionSuccessful();
            // The returned list becomes the LiveData's next value.
            return _result;
          } finally {
            // Closed on both normal return and exception, before the transaction ends.
            _cursor.close();
          }
        } finally {
          // Runs even when the callable throws, so no transaction is left open on the connection.
          database.endTransaction();
        }
      }

      // Every re-query of this LiveData reuses the statement, so it is released only when the
      // callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Resolves to null when no post has this id. A null id binds NULL, and "_id = NULL" is never
   * true in SQL, so that case also yields null.
   */
  @Override
  public Object findDetailsById(final String id, final Continuation<? super PostDetails> $completion) {
    // One placeholder, so acquire reserves one argument slot, filled at index 1 below.
    final String _sql = "SELECT * FROM tbl_post WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes start at 1, as in SQLite.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Hands the callable to Room's coroutine support with the transaction flag set; $completion is
    // resumed with its result or exception.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<PostDetails>() {
      @Override
      public PostDetails call() {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // Same column set as observePosts, since both select every column of tbl_post.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
            final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
            // Same key-collection pass as observePosts, so even one post costs one owner query and
            // one media query.
            final ArrayMap<String, Owner> _collectionOwner = new ArrayMap<>();
            final ArrayMap<String, ArrayList<Media>> _collectionMedia = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfOwnerUsername);
              _collectionOwner.put(_key, null);

              final String _key_1 = _cursor.getString(_cursorIndexOfId);
              if (_collectionMedia.get(_key_1) == null) {
                _collectionMedia.put(_key_1, new ArrayList<Media>());
              }

            }
            // Rewind so that moveToFirst below reads the same first row the key pass saw.
            _cursor.moveToPosition(-1);
            // For a single matched post each map holds one key, so each loader binds a single
            // placeholder.
            loadOwners(_collectionOwner);
            loadMedia(_collectionMedia);
            final PostDetails _result;
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
              final Post _tmpPost;
              final String _tmpId;
              // An all-NULL row yields a PostDetails with a null post, not a null result; null
              // comes only from an empty cursor.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShortcode) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfOwnerUsername) && _cursor.isNull(_cursorIndexOfDownloadedAt)) {
                _tmpPost = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpShortcode;
                if (_cursor.isNull(_cursorIndexOfShortcode)) {
                  _tmpShortcode = null;
                } else {
                  _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
                }
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                  _tmpLocation = null;
                } else {
                  _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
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
                _tmpPost = new Post(_tmpId,_tmpShortcode,_tmpLocation,_tmpCaption,_tmpOwnerUsername,_tmpDownloadedAt);
              }
              final Owner _tmpOwner;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfOwnerUsername);
              _tmpOwner = _collectionOwner.get(_tmpKey_2);
              final ArrayList<Media> _tmpMediaCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpMediaCollection = _collectionMedia.get(_tmpKey_3);
              final ArrayList<Media> _tmpMedia = _tmpMediaCollection != null ? _tmpMediaCollection : new ArrayList<Media>();
              // Assembled exactly as each row in observePosts is.
              _result = new PostDetails(_tmpPost,_tmpOwner,_tmpMedia);
            } else {
              // No row matched the id, so the caller gets null rather than an empty PostDetails.
              _result = null;
            }
            // Committed even for a null result, since finding nothing is still a successful read.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This is a one-shot query, so the statement goes back to the pool as soon as the
            // cursor is closed.
            _statement.release();
          }
        } finally {
          // Always runs, ending the transaction whether the read returned or threw.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Fills each list in the map with the tbl_media rows whose postId equals its key. Lists are
   * filled in place, and keys with no media keep an empty list.
   */
  public final void loadMedia(final ArrayMap<String, ArrayList<Media>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // No keys means no posts, so no query runs and the map is left as it is.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Capacity is preset to the chunk size, so filling a chunk never resizes the map.
      ArrayMap<String, ArrayList<Media>> _tmpInnerMap = new ArrayMap<String, ArrayList<Media>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // Taken once; the loop only reads _map by index, and the recursive calls change the lists it
      // holds, not its keys, so the size stays fixed.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the caller's own list objects, so media added during the recursive
        // call already lands in _map and nothing is copied back. With a limit of 999, 2,500 keys
        // go as chunks of 999, 999 and 502.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk of MAX_BIND_PARAMETER_CNT keys is loaded at once, and counting restarts for
        // the next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The chunk is at most the limit in size, so this recursive call takes the single-query
          // path and does not split again.
          loadMedia(_tmpInnerMap);
          // A fresh chunk map instead of clearing the old one; the lists it held already belong to
          // _map.
          _tmpInnerMap = new ArrayMap<String, ArrayList<Media>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flush the last partial chunk. When the size is an exact multiple of the limit, _tmpIndex
      // is zero and this is skipped.
      if (_tmpIndex > 0) {
        loadMedia(_tmpInnerMap);
      }
      // Every key was handled by some chunk, so the single-query path below is skipped.
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    // Selects all eight columns Media's constructor takes, filtered to the requested post ids.
    _stringBuilder.append("SELECT `_id`,`mediaId`,`thumbUrl`,`displayUrl`,`isVideo`,`videoUrl`,`postId`,`storyId` FROM `tbl_media` WHERE `postId` IN (");
    final int _inputSize = __mapKeys.size();
    // There is one placeholder per key, so the bind loop below must bind exactly _inputSize values
    // in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no others, so a chunk of 999 keys asks for exactly 999 slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      // A null key binds NULL, which IN never matches, so a post with a NULL _id keeps its empty
      // list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No extra transaction or cancellation signal here; the two read methods call this inside
    // their own transactions.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, unlike the OrThrow lookups below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      // Without a postId column no row can be matched to a key, so the lists are left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups throw if the table lacks a column Media needs, which fails the whole read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUrl");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // This is the caller's own list for that post id, so adding to it fills the caller's entry
        // directly.
        final ArrayList<Media> _tmpRelation = _map.get(_tmpKey);
        // Rows whose postId is not among the requested keys are skipped.
        if (_tmpRelation != null) {
          final Media _item_1;
          final String _tmpId;
          // NULL text columns become null fields; only mediaId and isVideo are read as primitives.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final long _tmpMediaId;
          // mediaId is a primitive long, so it is read without the null branch the text columns
          // use.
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
          // SQLite has no boolean type, so any non-zero integer counts as true.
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
          _item_1 = new Media(_tmpId,_tmpMediaId,_tmpThumbUrl,_tmpDisplayUrl,_tmpIsVideo,_tmpVideoUrl,_tmpPostId,_tmpStoryId);
          // Within a post's list, media keep the cursor's order; the SQL has no ORDER BY, so that
          // order is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed even if building a Media throws.
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in the map with the tbl_owner row whose username equals the
   * key. Usernames with no matching row keep null.
   */
  public final void loadOwners(final ArrayMap<String, Owner> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, Owner> _tmpInnerMap = new ArrayMap<String, Owner>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Unlike loadMedia, the results here are new Owner objects rather than shared ones, so
        // each chunk's results must be copied back with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadOwners(_tmpInnerMap);
          // The cast selects ArrayMap's putAll(Map) overload; the chunk's Owners overwrite the
          // caller's null placeholders, and unmatched keys copy back null, which changes nothing.
          _map.putAll((java.util.Map<String, Owner>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Owner>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOwners(_tmpInnerMap);
        _map.putAll((java.util.Map<String, Owner>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    // Selects the eight tbl_owner columns an Owner is built from, matched on username.
    _stringBuilder.append("SELECT `ownerId`,`pk`,`isVerified`,`profilePicUrl`,`username`,`fullName`,`isPrivate`,`_id` FROM `tbl_owner` WHERE `username` IN (");
    // For 1,000 usernames the path above sends a chunk of 999 and then one of 1, each arriving
    // here as its own IN query.
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Acquired with one slot per username, bound in key-set order below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the username column is absent no row can be keyed, so every placeholder stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "username");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUrl");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // If two rows share a username, the later row wins.
        if (_map.containsKey(_tmpKey)) {
          final Owner _item_1;
          final String _tmpOwnerId;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          }
          final Long _tmpPk;
          if (_cursor.isNull(_cursorIndexOfPk)) {
            _tmpPk = null;
          } else {
            // pk is a nullable Long, so NULL maps to null rather than a number.
            _tmpPk = _cursor.getLong(_cursorIndexOfPk);
          }
          final boolean _tmpIsVerified;
          final int _tmp;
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
          _item_1 = new Owner(_tmpOwnerId,_tmpPk,_tmpIsVerified,_tmpProfilePicUrl,_tmpUsername,_tmpFullName,_tmpIsPrivate);
          final int _tmpValue;
          // _id is read as an int, without a null check.
          _tmpValue = _cursor.getInt(_cursorIndexOfId);
          // _id is not a constructor argument of Owner, so it is set after construction.
          _item_1.id = _tmpValue;
          // Replaces this username's placeholder; with twelve posts by one owner, that one Owner
          // object then serves all twelve PostDetails.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed whether or not every row converts.
      _cursor.close();
    }
  }
}
