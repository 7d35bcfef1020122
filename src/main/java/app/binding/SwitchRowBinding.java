/*
 * Binds a LinearLayout-rooted row made of two icons, a title and a SwitchMaterial toggle. bind
 * looks up each child by id and stops at the first absent one with the exception from missing. It
 * then casts the root and passes all four children to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView iconStart;
    @NonNull public final ImageView iconEnd;
    @NonNull public final TextView title;
    @NonNull public final SwitchMaterial toggle;

    public SwitchRowBinding(@NonNull LinearLayout root, @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull TextView title, @NonNull SwitchMaterial toggle) {
        this.root = root;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.title = title;
        this.toggle = toggle;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * Lookups run in the same order as the constructor parameters; if the title and the toggle
     * were both absent, only the title's id appears in the message.
     */
    public static @NonNull SwitchRowBinding bind(@NonNull View view) {
        ImageView iconStart = (ImageView) ContextUtils.findChild(2131361925, view);
        if (iconStart == null) throw missing(view, 2131361925);
        ImageView iconEnd = (ImageView) ContextUtils.findChild(2131362218, view);
        if (iconEnd == null) throw missing(view, 2131362218);
        TextView title = (TextView) ContextUtils.findChild(2131362650, view);
        if (title == null) throw missing(view, 2131362650);
        SwitchMaterial toggle = (SwitchMaterial) ContextUtils.findChild(2131362758, view);
        if (toggle == null) throw missing(view, 2131362758);
        return new SwitchRowBinding((LinearLayout) view, iconStart, iconEnd, title, toggle);
    }

    /**
     * The message comes from getResourceName, which needs the view's Resources to know the id; an
     * unknown id throws Resources.NotFoundException instead of this NullPointerException.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
