package componentapi;

/** A holder of a generated component (what Hilt's GeneratedComponentManager was): the preview base. */
public interface ComponentProvider {
    Object getComponent();
}
