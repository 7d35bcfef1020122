/*
 * Immutable pair of flags for the setting screen with value equality: states with the same flags
 * are equal.
 */
package app.setting;

public final class UiState {
    public final boolean isFlashOn;
    public final boolean isVibrate;

    public UiState(final boolean isFlashOn, final boolean isVibrate) {
        this.isFlashOn = isFlashOn;
        this.isVibrate = isVibrate;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof UiState && this.isFlashOn == ((UiState)o).isFlashOn && this.isVibrate == ((UiState)o).isVibrate);
    }

    @Override
    public final int hashCode() {
        // The hash is the flash hash times 31 plus the vibrate hash, which is consistent with
        // equals.
        return ((Object)this.isVibrate).hashCode() + ((Object)this.isFlashOn).hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("UIState(isFlashOn=");
        sb.append(this.isFlashOn);
        sb.append(", isVibrate=");
        sb.append(this.isVibrate);
        sb.append(')');
        return sb.toString();
    }
}
