package transport

/** The dropped-event counts by log source. */
class ClientMetricsReport(val droppedBySource: Map<Any?, Any?>)
