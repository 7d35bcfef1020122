/*
 * Converts a rollout state into RolloutEvent records and stores them in the controller's rollouts
 * store. When the store reports a change, it queues the store's current assignments on the
 * disk-write worker. Parameter values are truncated before the store sees them, and a debug line
 * is logged when that log level is enabled.
 */
package crashlytics.rollouts

import android.util.Log
import crashlytics.core.CrashReportingController
import analytics.event.RolloutEvent

class RolloutStateUpdater(
    val controller: CrashReportingController
) {
    fun updateRolloutState(rolloutsState: RolloutsState) {
        val eventList = rolloutsState.rolloutAssignments.map { assignment ->
            // Parameter values are capped at 256 characters
            val cappedParameterValue = if (assignment.parameterValue.length > 256) {
                // For example, a 300-character value keeps its first 256 characters, while values
                // of 256 or fewer pass through unchanged.
                assignment.parameterValue.take(256)
            } else {
                assignment.parameterValue
            }

            RolloutEvent(
                assignment.rolloutId,
                assignment.parameterKey,
                cappedParameterValue,
                assignment.variantId,
                assignment.templateVersion
            )
        }

        // Holding the store's lock makes the update and the read that follows a single step, so no
        // other code locking the same store can change the assignments between them.
        synchronized(controller.rolloutsStore) {
            val shouldSend = controller.rolloutsStore.updateAssignments(eventList)

            if (shouldSend) {
                val rolloutEvents = controller.rolloutsStore.getAssignments()

                controller.workers.diskWrite.submit(RolloutTask(3, controller, rolloutEvents))
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State")
        }
    }
}
