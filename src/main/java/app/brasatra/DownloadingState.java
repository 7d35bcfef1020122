/*
 * Load state that carries a download progress value; equality and hash depend on progress alone,
 * so two instances with equal progress compare equal. No range is enforced on progress.
 */
package app.brasatra;

public final class DownloadingState extends VideoLoadState {
    public final int progress;

    public DownloadingState(int progress) {
        this.progress = progress;
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + this.progress + ')';
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof DownloadingState)) {
            return false;
        }
        DownloadingState that = (DownloadingState) other;
        return this.progress == that.progress;
    }
}
