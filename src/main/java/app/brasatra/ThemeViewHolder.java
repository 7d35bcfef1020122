/*
 * Holder for four views of one theme row: the container layout, thumbnail image, selection radio
 * button and title text. All four are set once in the constructor and never reassigned.
 */
package app.brasatra;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public final class ThemeViewHolder {
    public final LinearLayout layout;
    public final ImageView thumbnail;
    public final RadioButton radioButton;
    public final TextView titleView;

    public ThemeViewHolder(LinearLayout layout, ImageView thumbnail, RadioButton radioButton, TextView titleView) {
        this.layout = layout;
        this.thumbnail = thumbnail;
        this.radioButton = radioButton;
        this.titleView = titleView;
    }
}
