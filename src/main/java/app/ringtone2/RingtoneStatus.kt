package app.ringtone2

/**
 * State of one row of the ringtone picker. The two download states have their own icon (by
 * ordinal); the selected and unselected rows share one icon that shows its selected state.
 */
enum class RingtoneStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    SELECTED,
    UNSELECTED,
}
