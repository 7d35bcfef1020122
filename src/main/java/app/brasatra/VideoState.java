/*
 * Immutable snapshot of a video's theme id and its playing, live and rewarded flags, compared
 * field by field. copy builds a new state from a mask, keeping the selected old fields and taking
 * the rest from its arguments.
 */
package app.brasatra;

import hashing.HashUtils;

public final class VideoState {
    public final long themeId;
    public final boolean isPlaying;
    public final boolean isLive;
    public final boolean isRewarded;

    public VideoState(long themeId, boolean isPlaying, boolean isLive, boolean isRewarded) {
        this.themeId = themeId;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.isRewarded = isRewarded;
    }

    // A set bit in mask keeps the old themeId (1), isPlaying (2) or isLive (4); isRewarded is always kept.
    public static VideoState copy(VideoState state, long themeId, boolean isPlaying, boolean isLive, int mask) {
        // Example: mask 6 keeps the old isPlaying and isLive and takes the new themeId; mask 0
        // takes all three arguments.
        long newThemeId = (mask & 1) != 0 ? state.themeId : themeId;
        boolean newIsPlaying = (mask & 2) != 0 ? state.isPlaying : isPlaying;
        boolean newIsLive = (mask & 4) != 0 ? state.isLive : isLive;
        boolean isRewarded = state.isRewarded;
        return new VideoState(newThemeId, newIsPlaying, newIsLive, isRewarded);
    }

    @Override
    public final String toString() {
        return new StringBuilder("VideoState(themeId=").append(this.themeId).append(", isPlaying=")
                .append(this.isPlaying).append(", isLive=").append(this.isLive).append(", isRewarded=").append(this.isRewarded).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares goes into the hash: themeId first and isRewarded added
        // last.
        int result = HashUtils.combine(HashUtils.combine(Long.hashCode(this.themeId) * 31, 31, this.isPlaying), 31, this.isLive);
        return Boolean.hashCode(this.isRewarded) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoState)) {
            return false;
        }
        VideoState that = (VideoState) other;
        // Fields are compared in declaration order, stopping at the first difference.
        if (this.themeId != that.themeId) {
            return false;
        }
        if (this.isPlaying != that.isPlaying) {
            return false;
        }
        if (this.isLive != that.isLive) {
            return false;
        }
        return this.isRewarded == that.isRewarded;
    }
}
