package component;

/** A holder of a generated component (what Hilt's GeneratedComponentManager was): the in-call base. */
public interface ComponentProvider {
    Object generatedComponent();
}
