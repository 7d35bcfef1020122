package analytics.event

/** One rollout assignment as the crash reporter records it. */
data class RolloutEvent(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)
