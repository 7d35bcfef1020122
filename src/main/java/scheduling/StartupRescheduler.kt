package scheduling

/** Reschedules the uploads of the stored events at start-up. */
interface StartupRescheduler {
    val store: Any?
    val workScheduler: WorkScheduler

    fun interface WorkScheduler {
        fun schedule(transportContext: Any?, attempt: Int, force: Boolean)
    }
}
