package metrics

/** Collects upload metrics; [kind] tells which. */
class MetricsAccumulator(val kind: Int)
