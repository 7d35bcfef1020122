/*
 * Groups one Java class identifier with its read-only and mutable Kotlin counterparts.
 */
package app.platform.mapping

data class PlatformMutabilityMapping(
    val javaClass: Na.b_2,
    val kotlinReadOnly: Na.b_2,
    val kotlinMutable: Na.b_2
)
