package components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.FragmentComponentImpl;

/**
 * A Hilt fragment's component holder (Hilt's FragmentComponentManager): it hands out one component
 * that every fragment's injector cast accepts.
 */
public final class ComponentHolder {
    public final Fragment fragment;
    private final FragmentComponentImpl component = new FragmentComponentImpl();

    public ComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object getComponent() {
        return component;
    }

    /** The same component, under the name the preview base asks for it by. */
    public Object createComponent() {
        return component;
    }

    public static Activity unwrapActivity(Context context) {
        return baseContextOf(context);
    }

    /** The activity under the context's wrappers, or null. */
    public static Activity baseContextOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
