/*
 * Wraps an O_2 value as relativeTo inside a J_2 subclass.
 */
package app.coroutines.internal

import A1.O_2
import fa.J_2

public class RelativeToFrame(public val relativeTo: O_2) : J_2()
