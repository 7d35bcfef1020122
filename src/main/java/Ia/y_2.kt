package Ia

/**
 * The serialized function that ha.a_2 hands to the loader; it holds nothing of its own.
 */
class y_2
