package Na

/**
 * A class id that app.platform.mapping.PlatformMutabilityMapping pairs; it holds nothing of its own.
 */
class b_2
