package agreement2

/**
 * Base of the hand-written Room DAOs: suspend insert and delete of one entity. Inserts replace a
 * row with the same primary key, so [insertOrUpdate] is an insert.
 */
abstract class BaseDao {
    abstract suspend fun insert(entity: Any?): Any?

    abstract suspend fun delete(entity: Any?): Any?

    suspend fun insertOrUpdate(entity: Any?): Any? = insert(entity)
}
