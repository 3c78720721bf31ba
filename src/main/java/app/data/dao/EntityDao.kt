/*
 * Shared suspend insert and delete that each entity's DAO inherits for its own type.
 */
package app.data.dao

/**
 * Base interface for DAOs.
 * @param <T> type of entity
 */
interface EntityDao<T> {
    /**
     * Insert completes with the row id and delete with Unit.
     */
    suspend fun insert(entity: T): Long

    suspend fun delete(entity: T)
}
