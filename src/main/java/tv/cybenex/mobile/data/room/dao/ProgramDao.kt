/*
 * Keeps the programme guide rows. update rebuilds the guide from a fresh list and then trims it by
 * start time.
 */
package tv.cybenex.mobile.data.room.dao

import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.data.room.entity.ProgramEntity

/**
 * tbProgram: the programme guide of every channel.
 */
abstract class ProgramDao {
    abstract fun deleteAllProgram()
    abstract fun deleteProgram(fdStartTime: Long)
    abstract fun getCount(): Int
    abstract fun insertAll(programs: List<ProgramEntity>)
    abstract fun delete(programEntity: ProgramEntity)
    abstract fun update(programEntity: ProgramEntity)
    abstract fun insert(programEntity: ProgramEntity)
    abstract fun insert(vararg programs: ProgramEntity)

    /**
     * Replaces the stored guide with the given programmes, keeping none that started at or before
     * [channelId], the cut-off time in milliseconds that the caller passes.
     */
    open fun update(channelId: Long, programs: List<Program>) {
        deleteAllProgram()
        insertAll(programs.map { ProgramEntity(it) })
        // This runs after the insert, so it also trims the new rows. With channelId 1000,
        // programmes starting at 900, 1000 and 1100 leave only the one at 1100.
        deleteProgram(channelId)
    }
}
