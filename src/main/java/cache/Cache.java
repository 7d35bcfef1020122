package cache;

/** The in-app models' shared defaults: inapp.model.Defaults creates the one instance. */
public final class Cache {
    public Cache(int size) {
    }
}
