/*
 * Contract that exposes VOD rows and their drama category rows as Room entities.
 */
package tv.cybenex.mobile.data.local

import tv.cybenex.mobile.data.room.entity.DramaCategoryEntity
import tv.cybenex.mobile.data.room.entity.VodEntity

interface LocalData  {
    val vods : List<VodEntity>
    val dramaCategorys : List<DramaCategoryEntity>
}
