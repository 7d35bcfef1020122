package ma

/**
 * A function declaration, the owner that ra.S_2 copies a parameter to.
 */
interface f_2 : oa.b_2
