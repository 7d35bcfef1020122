package playerview;

import android.content.Context;

import androidx.media3.ui.PlayerView;

/** The preview fragment's player view type (media3's PlayerView). */
public class PlayerViewHolder extends PlayerView {
    public PlayerViewHolder(Context context) {
        super(context);
    }
}
