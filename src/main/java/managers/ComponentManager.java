package managers;

/** A holder of a generated component (what Hilt's GeneratedComponentManager was): the Hilt fragment bases. */
public interface ComponentManager {
    Object generatedComponent();
}
