package eb

/**
 * A type, as a ra.S_2 value parameter has one.
 */
interface w_2
