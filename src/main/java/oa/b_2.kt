package oa

/**
 * A callable declaration: the owner of a ra.S_2 value parameter.
 */
interface b_2
