package app.workutils

import app.work.WorkOperation

/** Runs a cancel-work task on the calling thread. */
object WorkCanceller {
    @JvmStatic
    fun run(operation: WorkOperation) = operation.run()
}
