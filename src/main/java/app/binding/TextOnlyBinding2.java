package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding2 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public TextOnlyBinding2(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @SuppressWarnings("UnnecessaryLocalVariable")
    public static TextOnlyBinding2 bind(@NonNull View view) {
        // @NonNull is not enforced at runtime, so a null view is rejected here with the message
        // "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The whole layout is a single TextView. Any other view type throws ClassCastException.
        TextView rootView = (TextView) view;
        return new TextOnlyBinding2(rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
