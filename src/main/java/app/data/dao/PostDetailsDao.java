package app.data.dao;

import androidx.lifecycle.LiveData;

import coroutines.context.d_2;

import java.util.List;

import uk.fenrator.saver.data.db.entities.PostDetails;

/**
 * Read-only access. Unlike the EntityDao types, it declares no insert or delete.
 */
public interface PostDetailsDao {

    LiveData<List<PostDetails>> observePosts();

    Object findDetailsById(String id, d_2<? super PostDetails> continuation);

}
