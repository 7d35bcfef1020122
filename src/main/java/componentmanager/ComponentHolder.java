package componentmanager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.incall.FolderItem;

/** The in-call fragment's component holder (Hilt's FragmentComponentManager). */
public final class ComponentHolder {
    public final Fragment fragment;
    private final FolderItem component = new FolderItem() { };

    public ComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        return component;
    }

    /** The activity under the context's wrappers, or null. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
