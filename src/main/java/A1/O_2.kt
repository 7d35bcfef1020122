package A1

/**
 * The frame that app.coroutines.internal.RelativeToFrame is relative to; it holds nothing of its own.
 */
class O_2
