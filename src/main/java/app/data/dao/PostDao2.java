package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;
import uk.fenrator.saver.data.db.entities.StoryDetails;

/**
 * Both methods yield StoryDetails rather than post entities.
 */
public interface PostDao2{
    LiveData<List<StoryDetails>> observePosts();

    Object getPost(String postId , Continuation<? super StoryDetails> continuation);
}
