package codecs

/** Scores a codec for a format: higher is better. */
fun interface CodecScoreProvider {
    fun matches(obj: Any?): Int
}
