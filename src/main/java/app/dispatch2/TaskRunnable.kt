/*
 * Runs many unrelated deferred actions through one Runnable type, so work can be posted to a
 * handler or executor without a separate class per action. kind selects the branch, target is the
 * object acted on, and payload is its argument, each cast to the type the branch expects. Some
 * branches reach into player internals: sending analytics events, swapping video surfaces,
 * acquiring sessions or refreshing source info. Others run executor tasks, publish provider values
 * under locks, or record experiments. If the runtime types do not match kind, run() throws a
 * ClassCastException.
 */
package app.dispatch2

import analytics.TimedEvent
import analytics.TimedPayloadEvent
import analytics.VideoSizeEvent
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import app.executor.SerialExecutor
import audio.AudioCodecRenderer
import audio.AudioSinkConfig
import audio.DispatchTask
import backnav.BackAwareActivity
import backnav.BackPressDispatcher
import campaigns.ExperimentPayload
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.metrics.AppStartTrace
import components.CollectedSetProvider
import components.DeferredProvider
import coroutines.CoroutineHelpers
import drm.PreacquiredSession
import eventbridge.AudioEventDispatcher
import eventbridge.VideoEventDispatcher
import experiments.ExperimentRecord
import extractor.SeekIndex
import extractor.UnseekableIndex
import fonts.TypefaceCallback
import headless.ExperimentHandler
import inject.ValueProvider
import io.appmetrica.analytics.impl.A0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import logging.DebugLog
import mediacommon.TrackFormat
import mediacommon.VideoDimensions
import perfmetrics.MetricsLogger
import perfmetrics.PendingMetric
import perfproto.AppProcessState
import perfproto.TraceMetricBuilder
import perfproto.TraceMetricMessage
import player.PlayerComponentListener
import relay.RelayHolder
import rendering.RendererCallback
import requests.Request
import shimmer.BindTextViewTask
import shimmer.TextViewBinder
import source.ProgressivePeriod
import threading.TaskResult
import threading.ThreadSettings
import video.SurfaceTextureSource
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/** Runs one of several deferred actions, chosen by [kind], on [target] with [payload]. */
class TaskRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kinds 0, 7, 13 to 21, 28 and the final branch only hand target and payload to
            // another method and add no logic here.
            0 -> PlayerView.a(target as PlayerView, payload as Bitmap?)
            1 -> {
                val trace = target as AppStartTrace
                val metric = (payload as TraceMetricBuilder).build() as TraceMetricMessage
                // The metric builder is built only now, on the thread running this task, and
                // logged with the FOREGROUND_BACKGROUND process state.
                trace.b.log(metric, AppProcessState.FOREGROUND_BACKGROUND)
            }
            2 -> {
                val dispatcher = target as AudioEventDispatcher
                val collector = (dispatcher.listener as PlayerComponentListener).player.analyticsCollector
                // Kinds 2, 10 and 11 share one pattern: they take the event time from the
                // collector's reading position and send an event under a fixed id that wraps the
                // payload with that time.
                val eventTime = collector.readingEventTime()
                collector.sendEvent(eventTime, 1012, TimedEvent(eventTime, payload as String?, 19))
            }
            3 -> {
                val dispatcher = ((target as RendererCallback).renderer as AudioCodecRenderer).eventDispatcher
                val handler = dispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(DispatchTask(dispatcher, payload as AudioSinkConfig?, 1))
                }
            }
            4 -> {
                val session = target as PreacquiredSession
                val manager = session.manager
                // Both conditions are rechecked when the task runs, so nothing is acquired once
                // prepareCount has dropped to zero or the session has been released. The playback
                // looper must be set at that point, or the !! throws.
                if (manager.prepareCount != 0 && !session.released) {
                    val looper = manager.playbackLooper!!
                    session.session = manager.acquireSession(looper, session.eventDispatcher, payload as TrackFormat?, false)
                    manager.preacquiredSessions.add(session)
                }
            }
            5 -> {
                val logger = target as MetricsLogger
                val pending = payload as PendingMetric
                logger.log(pending.message, pending.processState)
            }
            6 -> {
                val period = target as ProgressivePeriod
                val headers = period.streamHeaders
                val seekIndex = payload as SeekIndex
                // -9223372036854775807L marks an unset time
                period.seekIndex = if (headers == null) seekIndex else UnseekableIndex(-9223372036854775807L)
                period.durationUs = seekIndex.getDurationUs()
                // A stream counts as live only when its length is unknown and the index has no set
                // duration. For example, lengthKnown false with an unset duration gives live true
                // and dataType 7; any other combination gives dataType 1.
                val live = !period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L
                period.isLive = live
                period.dataType = if (live) 7 else 1
                // Before preparation completes, this only tries to finish it. After that, the
                // listener is told the new duration, seekability and live state.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekIndex.isSeekable(), period.isLive)
                } else {
                    period.maybeFinishPrepare()
                }
            }
            7 -> (target as TypefaceCallback).deliverTypeface(payload as Typeface?)
            8 -> {
                val command = target as Runnable
                val executor = payload as SerialExecutor
                try {
                    // The finally block makes the serial executor schedule its next task even when
                    // this command throws, so one failing task does not stall the queue.
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            9 -> {
                val dispatcher = target as VideoEventDispatcher
                val player = (dispatcher.listener as PlayerComponentListener).player
                val size = payload as VideoDimensions?
                player.videoDimensions = size
                player.listeners.send(25, VideoSizeEvent(size))
            }
            10 -> {
                val dispatcher = target as VideoEventDispatcher
                val collector = (dispatcher.listener as PlayerComponentListener).player.analyticsCollector
                val eventTime = collector.readingEventTime()
                collector.sendEvent(eventTime, 1030, TimedPayloadEvent(eventTime, payload as Exception?, 4))
            }
            11 -> {
                val dispatcher = target as VideoEventDispatcher
                val collector = (dispatcher.listener as PlayerComponentListener).player.analyticsCollector
                val eventTime = collector.readingEventTime()
                collector.sendEvent(eventTime, 1019, TimedPayloadEvent(eventTime, payload as String?, 12))
            }
            12 -> {
                val source = target as SurfaceTextureSource
                val oldTexture = source.surfaceTexture
                val oldSurface = source.surface
                val texture = payload as SurfaceTexture
                // The new surface is set as video output on every listener's player before the
                // previous texture and surface are released, so the old ones are released only
                // after the players have switched away.
                val surface = Surface(texture)
                source.surfaceTexture = texture
                source.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // meanwhile do not disturb this loop.
                for (listener in source.listeners as CopyOnWriteArrayList<PlayerComponentListener>) {
                    listener.player.setVideoOutput(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            // Passing false tells the job scheduler that the finished job should not be
            // rescheduled.
            13 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            14 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity, payload as Long?)
            15 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, payload as MotionEvent?)
            16 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, payload as WebView?)
            17 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, payload as AppLovinAd?)
            18 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                payload as AppLovinNativeAdImpl?
            )
            19 -> ImageViewUtils.b(target as ImageView?, payload as Bitmap?)
            20 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, payload as AppLovinAd?)
            21 -> BackAwareActivity.addObserverForBackInvoker(target as BackAwareActivity, payload as BackPressDispatcher?)
            22 -> {
                val provider = target as DeferredProvider
                val value = payload as ValueProvider
                // The value can be provided only once. A second call finds the delegate already
                // replaced and throws before changing any state.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the provider's lock, the pending handler is taken and cleared and the
                // delegate is installed. The handler is then called outside the lock with the new
                // value.
                val handler = synchronized(provider) {
                    val pending = provider.handler
                    provider.handler = null
                    provider.delegate = value
                    pending
                }
                handler!!.handle(value)
            }
            23 -> {
                val set = target as CollectedSetProvider
                val value = payload as ValueProvider
                synchronized(set) {
                    // While values is null, providers are queued for later. Once values exists,
                    // each new provider's value is fetched at once, inside the lock.
                    if (set.values == null) {
                        set.providers.add(value)
                    } else {
                        set.values.add(value.get())
                    }
                }
            }
            24 -> {
                val textView = target as TextView
                CoroutineHelpers.launch(
                    CoroutineHelpers.scopeOf(textView),
                    BindTextViewTask(payload as TextViewBinder?, textView, null)
                )
            }
            25 -> {
                val settings = target as ThreadSettings
                // The priority and optional StrictMode policy are applied to the current thread
                // before the wrapped Runnable runs. They therefore affect that task and anything
                // run later on the same thread.
                Process.setThreadPriority(settings.priority)
                val policy = settings.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }
            26 -> {
                val callable = target as Callable<*>
                val holder = payload as com.google.android.material.datepicker.j_2
                try {
                    // Any Exception from the callable is stored in the task result instead of
                    // propagating; Errors are not caught.
                    val result = callable.call()
                    (holder.b as TaskResult).setResult(result)
                } catch (e: Exception) {
                    (holder.b as TaskResult).setException(e)
                }
            }
            27 -> {
                val experiment = payload as ExperimentPayload
                val handler = target as ExperimentHandler
                try {
                    DebugLog.log("Updating active experiment: " + experiment.toString())
                    val registry = handler.registry
                    val record = ExperimentRecord(
                        experiment.getExperimentId(),
                        experiment.getVariantId(),
                        experiment.getTriggerEvent(),
                        Date(experiment.getStartTimeMillis()),
                        experiment.getTriggerTimeoutMillis(),
                        experiment.getTimeToLiveMillis()
                    )
                    // An AbtException from this or any later step is logged under FIAM.Headless
                    // and skips the remaining steps, including addExperiments.
                    registry.requireAnalytics()
                    ExperimentRecord.validateMap(record.toStringMap())
                    val list = ArrayList<Any?>()
                    val map = record.toStringMap()
                    // The record is validated with triggerEvent present, but that entry is removed
                    // before the map is turned back into a record. As a result, the added
                    // experiment carries no trigger event.
                    map.remove("triggerEvent")
                    list.add(ExperimentRecord.fromMap(map))
                    registry.addExperiments(list)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }
            // The request is forwarded to the relay's video dispatcher with a fixed second
            // argument of 3.
            28 -> ((target as RelayHolder).dispatcher as VideoEventDispatcher).dispatchRequest(payload as Request?, 3)
            else -> A0_2.a(target as A0_2, payload as PluginErrorDetails?)
        }
    }
}
