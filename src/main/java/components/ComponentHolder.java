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

    /** The preview fragment's component (the finish fragment's is {@link #getComponent}). */
    public Object createComponent() {
        return new app.di.FragmentComponentImpl();
    }

    public static Activity unwrapActivity(Context context) {
        return baseContextOf(context);
    }

    /** The activity under the context's wrappers, or null. */
    public static Activity baseContextOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
