package trackselection

import androidx.media3.common.TrackGroup
import com.google.common.collect.ImmutableList

/** Makes the selectable track infos of one track group of one renderer. */
fun interface TrackInfoFactory {
    fun createTrackInfos(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ImmutableList<TrackCandidate>
}
