package flac

/** Converts a time in microseconds to the target value a binary-search seek looks for. */
fun interface TimestampConverter {
    fun scaleAndClamp(value: Long): Long
}
