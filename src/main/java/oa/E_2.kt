package oa

/**
 * A package fragment, as ra.C_2 declares itself.
 */
interface E_2
