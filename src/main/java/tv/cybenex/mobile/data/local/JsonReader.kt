/*
 * Contract for a source that supplies the Vod list used for prepopulation.
 */
package tv.cybenex.mobile.data.local

import tv.cybenex.mobile.data.model.Vod

interface JsonReader {
    val prePopulateVods: List<Vod>
}
