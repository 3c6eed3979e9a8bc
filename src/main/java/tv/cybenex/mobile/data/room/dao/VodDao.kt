/*
 * Stores, changes and removes cached title rows, one at a time or several at once; no read query
 * is declared here.
 */
package tv.cybenex.mobile.data.room.dao

import tv.cybenex.mobile.data.room.entity.VodEntity

/**
 * tbVOD: cached VOD titles.
 */
abstract class VodDao {
    abstract fun delete(vodEntity: VodEntity)
    abstract fun update(vodEntity: VodEntity)
    abstract fun insert(vodEntity: VodEntity)
    abstract fun insert(vararg vodEntity: VodEntity)
}
