package components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.callfinish.CallFinishFragmentInjector;

/** The finish fragment's component holder (Hilt's FragmentComponentManager). */
public final class ComponentHolder {
    public final Fragment fragment;
    private final CallFinishFragmentInjector component = new CallFinishFragmentInjector() { };

    public ComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object getComponent() {
        return component;
    }

    /** The activity under the context's wrappers, or null. */
    public static Activity baseContextOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
