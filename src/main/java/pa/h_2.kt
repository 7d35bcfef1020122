package pa

/**
 * The annotations of a declaration.
 */
interface h_2
