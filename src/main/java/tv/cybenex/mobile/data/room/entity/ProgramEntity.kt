/*
 * Stores one scheduled program as a channel ID, start and end Dates and a name, and can be filled
 * from a Program model.
 */
package tv.cybenex.mobile.data.room.entity

import tv.cybenex.mobile.data.model.Program
import java.util.Date

class ProgramEntity(
    open var _id: Long = 0,
    open var channelId: String = "",
    open var fdStartTime: Date = Date(),
    open var fdEndTime: Date = Date(),
    open var programName: String = ""
) {
    /**
     * channelId takes the Program's assetId, and the current-time Date defaults are replaced by
     * the Program's times, while _id stays 0.
     */
    constructor(program: Program) : this() {
        channelId = program.assetId
        fdStartTime = program.startTime
        fdEndTime = program.endTime
        programName = program.title
    }

}
