/*
 * Maps the Vod list from a JsonReader into Room entities: one VodEntity per Vod, and one
 * DramaCategoryEntity per category entry of each Vod. Each getter asks for prePopulateVods anew,
 * so reading both properties means two separate reads of the source.
 */
package tv.cybenex.mobile.data.local

import tv.cybenex.mobile.data.room.entity.DramaCategoryEntity
import tv.cybenex.mobile.data.room.entity.VodEntity

class LocalDataSource (val jsonReader: JsonReader) : LocalData  {

    override val dramaCategorys: List<DramaCategoryEntity>
        get()  {
            val dramaCategoryEntities : ArrayList<DramaCategoryEntity> = ArrayList<DramaCategoryEntity>()
            for (vod in jsonReader.prePopulateVods) {
                // A Vod whose lstTYPE is null or empty adds no rows, while one with three
                // categories adds three rows that share its vodNo.
                if (vod.lstTYPE != null) {
                    if (vod.lstTYPE!!.size > 0) {
                        for(category in vod.lstTYPE!!){
                            dramaCategoryEntities.add(
                                DramaCategoryEntity(
                                vodNo = vod.vodNo,
                                code = category.code,
                                name = category.name
                            )
                            )
                        }
                    }
                }
            }
            return dramaCategoryEntities
        }

    override val vods: List<VodEntity>
        get() {
            val vodEntities : ArrayList<VodEntity> = ArrayList<VodEntity>()
            for (vod in jsonReader.prePopulateVods) {
                // The Vod fields are passed by position, so their order must match the VodEntity
                // constructor's parameter order.
                vodEntities.add(VodEntity(vod.vodNo, vod.title, vod.channelType, vod.isFinal, vod.episode, vod.isFree, vod.frame, vod.date, vod.newOrder, vod.hotOrder, vod.overseas, vod.videoFrom))
            }
            return vodEntities
        }
}
