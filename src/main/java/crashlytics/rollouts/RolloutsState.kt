package crashlytics.rollouts

import analytics.event.RolloutEvent
import crashlytics.core.CrashReportingController

/** The rollout assignments that remote config reports. */
class RolloutsState(val rolloutAssignments: List<RolloutAssignment>)

class RolloutAssignment(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)

/** Disk-write task: records [events] as the controller's written rollout list. */
class RolloutTask(val kind: Int, val controller: CrashReportingController, val events: List<RolloutEvent>) : Runnable {
    override fun run() {
        controller.writtenRollouts = events
    }
}
