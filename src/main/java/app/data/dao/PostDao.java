package app.data.dao;

import app.model.Post;
import coroutines.context.d_2;

public interface PostDao extends EntityDao<Post> {

    /**
     * Completes with null when no row has this _id.
     */
    Object findById(String id, d_2<? super Post> continuation);

}
