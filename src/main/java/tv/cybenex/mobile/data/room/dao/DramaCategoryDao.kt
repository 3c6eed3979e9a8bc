/*
 * Keeps each VOD title's category rows, which are rebuilt title by title from the titles' lstTYPE
 * lists.
 */
package tv.cybenex.mobile.data.room.dao

import tv.cybenex.mobile.data.model.Vod
import tv.cybenex.mobile.data.room.entity.DramaCategoryEntity

/**
 * tbDramaCategory: the categories (types) of each VOD title.
 */
abstract class DramaCategoryDao {
    abstract fun deleteCategoryByVodNo(vodNo: String)
    abstract fun insertAll(dramaCategoryEntity: List<DramaCategoryEntity>)
    abstract fun delete(item: DramaCategoryEntity)
    abstract fun update(item: DramaCategoryEntity)
    abstract fun insert(item: DramaCategoryEntity)
    abstract fun insert(vararg items: DramaCategoryEntity)

    /**
     * Replaces the stored categories of each given title with its current ones.
     */
    open fun updateData(addItems: ArrayList<Vod>) {
        for (vod in addItems) {
            deleteCategoryByVodNo(vod.vodNo)
            // A title whose lstTYPE is null has its old categories deleted and none added. Each
            // category becomes one row of vodNo, code and name.
            insertAll(vod.lstTYPE.orEmpty().map { DramaCategoryEntity(vod.vodNo, it.code, it.name) })
        }
    }
}
