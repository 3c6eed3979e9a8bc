/*
 * Caches episode rows and serves them as LiveData by title, or by title and type code.
 */
package tv.cybenex.mobile.data.room.dao

import androidx.lifecycle.LiveData
import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.data.room.entity.EpisodeEntity

/**
 * tbEpisode: the cached episodes of VOD and creator titles.
 */
abstract class EpisodeDao {
    abstract fun insert(entity: EpisodeEntity)
    abstract fun insert(vararg item: EpisodeEntity)
    abstract fun delete(entity: EpisodeEntity)
    abstract fun update(entity: EpisodeEntity)
    abstract fun getLiveDataEpisodeListByVodNo(vodNo: String): LiveData<List<Episode>>
    abstract fun getLiveDataEpisodeListByVodNoAndType(vodNo: String, code: String): LiveData<List<Episode>>

    /**
     * Stores the given episodes, replacing those already stored under the same title and number.
     */
    open fun insertEpisodeList(episodeList: List<Episode>) {
        // Each Episode is wrapped as an EpisodeEntity, and all of them go to one vararg insert
        // call. An empty list calls insert with no rows.
        insert(*episodeList.map { EpisodeEntity(it) }.toTypedArray())
    }
}
