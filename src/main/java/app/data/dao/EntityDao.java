package app.data.dao;

import coroutines.context.d_2;

/**
 * Base interface for DAOs.
 * @param <T> type of entity
 */

public interface EntityDao<T> {
    /**
     * Results arrive through the continuation. Insert completes with a Long and delete with
     * m4.j_2.
     */
    Object insert(T entity, d_2<? super Long> continuation);

    Object delete(T entity, d_2<? super m4.j_2> continuation);

}
