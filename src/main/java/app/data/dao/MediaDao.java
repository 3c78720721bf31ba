package app.data.dao;

import coroutines.context.d_2;

import java.util.List;

import uk.fenrator.saver.data.db.entities.Media;

public interface MediaDao extends EntityDao<Media> {

    /**
     * Returns every row whose postId equals id. The list may be empty.
     */
    Object findByPostId(String id, d_2<? super List<Media>> continuation);
}
