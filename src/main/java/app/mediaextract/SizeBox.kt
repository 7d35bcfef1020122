package app.mediaextract

import androidx.media3.common.util.ParsableByteArray

/** An MP4 leaf box (such as stsz) and its bytes. */
class SizeBox(val type: Int, val data: ParsableByteArray)
