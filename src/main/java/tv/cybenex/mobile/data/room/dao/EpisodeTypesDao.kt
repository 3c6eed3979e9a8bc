/*
 * Keeps the type rows of each episode, which updateData rebuilds episode by episode from each
 * episode's lstTYPE.
 */
package tv.cybenex.mobile.data.room.dao

import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.data.room.entity.EpisodeTypesEntity

/**
 * tbEpisodeTypes: the types (tabs) each episode belongs to.
 */
abstract class EpisodeTypesDao {
    abstract fun insert(entity: EpisodeTypesEntity)
    abstract fun insert(vararg item: EpisodeTypesEntity)
    abstract fun delete(entity: EpisodeTypesEntity)
    abstract fun update(entity: EpisodeTypesEntity)
    abstract fun insertAll(episodeTypesList: List<EpisodeTypesEntity>)
    abstract fun deleteTypeByVodNo(vodNo: String, seq: Int)

    /**
     * Replaces the stored types of each given episode with its current ones.
     */
    open fun updateData(episodeList: List<Episode>) {
        for (episode in episodeList) {
            // Rows are selected by title and episode number, so only this episode's types are
            // removed. A null lstTYPE leaves the episode with no types.
            deleteTypeByVodNo(episode.vodNo, episode.seq)
            insertAll(episode.lstTYPE.orEmpty().map { EpisodeTypesEntity(episode.vodNo, episode.seq, it.code, it.name) })
        }
    }
}
