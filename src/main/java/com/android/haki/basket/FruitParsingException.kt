package com.android.haki.basket

/** A stored or remote preference value that could not be read or written; [cause] says why. */
class FruitParsingException(cause: Throwable) : Exception(cause.message, cause)
