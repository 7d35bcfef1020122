/*
 * Sets the shared handled flag, then asks the controller to push an entry for the captured
 * destination and arguments onto the back stack.
 */
package app.navigation

import android.os.Bundle

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NavEntryAction(
  val handled: Ref.BooleanRef,
  val controller: Logger,
  val destination: HomeViewModel,
  val args: Bundle?
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    val entry = value as CallStateUpdater
    handled.element = true
    controller.addEntryToBackStack(destination, args, entry, emptyList())
    return Unit
  }
}
