package managers;

/** A holder of a generated component (what Hilt's GeneratedComponentManager was): the finish base. */
public interface ComponentManager {
    Object generatedComponent();
}
