package app.mediaextract

/** The sample sizes of an MP4 track: one fixed size (-1 if they vary), their count, and each in turn. */
interface SampleSizeReader {
    fun getFixedSampleSize(): Int

    fun getSampleCount(): Int

    fun readNextSampleSize(): Int
}
