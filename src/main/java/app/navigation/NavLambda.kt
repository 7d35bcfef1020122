/*
 * A one-argument callback that uses variant to pick one of nine behaviours, casting firstArg and
 * secondArg to whatever that branch needs, so a mismatched argument throws ClassCastException.
 * Most branches return Unit. Variant 1 returns the resolved entry or null, and variant 6 returns
 * whatever b_2.o returns. The secondary constructor fixes variant 6, with LinkDefaults.NO_OP as
 * the second argument.
 */
package app.navigation

import android.os.CancellationSignal
import android.support.v4.media.session.b_2
import androidx.work.impl.WorkerStoppedException
import app.concurrent.Completer
import app.coroutines.AdJob
import app.coroutines.JobHolder
import app.dispatch.CrashHandler
import app.entries.EntryFactory
import app.futures.ResultFuture
import app.http.HeaderEntry
import app.http.HttpRequestBuilder
import app.http.content.ContentSource
import app.support.StoppableWorker
import app.ui.LinkDefaults
import app.ui.LinkItem
import app.ui.LinkSource
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class NavLambda(val variant: Int, val firstArg: Any?, val secondArg: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
  constructor(source: LinkSource) : this(6, source, LinkDefaults.NO_OP)

  override fun invoke(value: Any?): Any? = when (variant) {
    0 -> {
      val options = value as SimpleEntry
      // Enter and exit animations are set to 0 and both pop animations to -1, before any pop-up
      // decision is made.
      options.builder.apply {
        enterAnim = 0
        exitAnim = 0
        popEnterAnim = -1
        popExitAnim = -1
      }

      val node = firstArg as HomeViewModel
      if (node is HomeItem) {
        val controller = secondArg as Logger
        // Pop up to the start destination only when no ancestor of the node is the current destination's parent.
        val changingGraphs = generateSequence<HomeViewModel>(node, NetworkDisconnected.parentOf)
          .none { it == controller.currentDestination()?.parent }
        // generateSequence stops when parentOf yields null. When there is no current destination,
        // the compared parent is null, so no ancestor matches and the pop-up is applied.
        if (changingGraphs) {
          // Follows startNodeOf from the graph root until it yields null, then pops inclusively up
          // to the last node reached.
          options.popUpToId = generateSequence<HomeViewModel>(controller.graph(), NetworkDisconnected.startNodeOf).last().id
          options.popUpToInclusive = true
        }
      }
      Unit
    }
    1 -> {
      val entry = value as CallStateUpdater
      // The result is null if the entry's destination is not a HomeViewModel or the navigator
      // returns null. It is the same entry if the navigator returns that destination. Otherwise it
      // is a new entry for the target, built from the entry's arguments plus the target's
      // defaults.
      var result: CallStateUpdater? = null
      val destination = entry.destination as? HomeViewModel
      if (destination != null) {
        val arguments = entry.arguments()
        val options = secondArg as RecurrenceRule?
        val navigator = firstArg as AccountSnapshot
        val target = navigator.navigate(destination, arguments, options)
        if (target != null) {
          if (target == destination) {
            result = entry
          } else {
            val state = navigator.state()
            val targetArgs = target.addDefaultArgs(entry.arguments())
            val controller = state.controller
            result = EntryFactory.create(
              controller.context, target, targetArgs, controller.hostLifecycleState(), controller.viewModel
            )
          }
        }
      }
      result
    }
    2 -> {
      (firstArg as ((Any?) -> Any?)?)?.invoke(value)
      (secondArg as (Any?) -> Any?).invoke(value)
      Unit
    }
    3 -> {
      val error = value as Throwable?
      val completer = firstArg as Completer
      if (error != null) {
        if (error is CancellationException) {
          completer.attemptedSetting = true
          val future = completer.future
          // Cancelling interrupts the delegate. The completer's references are cleared only if
          // that cancel succeeds.
          if (future != null && future.delegate.cancel(true)) {
            completer.tag = null
            completer.future = null
            completer.cancellationFuture = null
          }
        } else {
          completer.setException(error)
        }
      } else {
        completer.set((secondArg as JobHolder).completedValue())
      }
      Unit
    }
    4 -> {
      val builder = value as HttpRequestBuilder
      // The captured header entry is appended before the content's own headers.
      builder.appendAll(firstArg as HeaderEntry)
      builder.appendAll((secondArg as ContentSource).headers())
      Unit
    }
    5 -> {
      (firstArg as CancellationSignal?)?.cancel()
      (secondArg as AdJob).cancel(null)
      Unit
    }
    6 -> b_2.o(
      firstArg as LinkSource,
      value as LinkItem,
      secondArg as () -> Any?
    )
    7 -> {
      // Only a WorkerStoppedException stops the worker, using its reason. The future is cancelled
      // without interruption for any value.
      if (value is WorkerStoppedException) {
        (firstArg as StoppableWorker).stop(value.reason)
      }

      (secondArg as ResultFuture).cancel(false)
      Unit
    }
    else -> {
      (firstArg as CrashHandler).handler.removeCallbacks(secondArg as Runnable)
      Unit
    }
  }
}
