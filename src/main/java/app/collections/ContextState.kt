package app.collections

/**
 * The thread-context state that FoldOperation's pass-through mode hands on; it holds nothing of
 * its own.
 */
class ContextState
