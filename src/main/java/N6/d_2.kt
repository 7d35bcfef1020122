package N6

/**
 * The state that app.task.ActionRunnable hands to its target.
 */
class d_2
