package app.di;

import java.util.function.Supplier;

import app.brasatra.FragmentComponent;

/**
 * The preview fragment's component (what Hilt generated): reaches the app's singletons. The app
 * holds no shared player view, so the preview's player view stays unset until its screen binds one.
 */
public final class FragmentComponentImpl implements FragmentComponent {
    public final SingletonComponent singletonComponent = new SingletonComponent();

    public static final class SingletonComponent {
        public final Supplier<Object> playerViewProvider = () -> null;
    }
}
