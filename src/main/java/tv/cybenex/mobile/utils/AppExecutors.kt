/*
 * Bundles three executors, one each for disk work, network work and main-thread work, which
 * callers pick by the kind of task.
 */
package tv.cybenex.mobile.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
open class AppExecutors(
        private val diskIO: Executor,
        private val networkIO: Executor,
        val mainThread: Executor
) {
    fun mainThread(): Executor = mainThread

    /**
     * Defaults are one thread for disk, so disk tasks run one after another in submit order, three
     * threads for network, and a main-looper handler that queues tasks onto the UI thread.
     */
    constructor() : this(
            Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(3),
            MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

}
