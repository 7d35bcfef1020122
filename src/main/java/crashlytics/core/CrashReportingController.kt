package crashlytics.core

import analytics.event.RolloutEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The crash reporter's state that rollout updates touch: the rollout store and the disk-write worker. */
class CrashReportingController {
    val rolloutsStore = RolloutsStore()
    val workers = Workers()
    /** The rollout list last written out by a disk-write task. */
    @Volatile var writtenRollouts: List<RolloutEvent> = emptyList()

    class Workers {
        val diskWrite: ExecutorService = Executors.newSingleThreadExecutor()
    }
}

/** The current rollout assignments. */
class RolloutsStore {
    private var assignments: List<RolloutEvent> = emptyList()

    /** Keeps [events] and says whether they differ from the ones held before. */
    fun updateAssignments(events: List<RolloutEvent>): Boolean {
        if (events == assignments) return false
        assignments = events.toList()
        return true
    }

    fun getAssignments(): List<RolloutEvent> = assignments
}
