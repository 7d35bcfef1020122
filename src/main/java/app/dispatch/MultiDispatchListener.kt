/*
 * Routes many unrelated callbacks through one class: each instance holds a payload and an integer
 * kind, and most methods cast the payload to the type they need and, where a method serves several
 * uses, branch on kind to pick the behaviour. The kind given at construction must fit both the
 * interface the instance is handed to and the payload type, or the cast fails with a
 * ClassCastException when the callback runs. Some paths chain inside the class: the old-event
 * cleanup in execute builds a kind-28 instance whose apply records each dropped group. The
 * failed-load constructor fixes kind 2, so invoke copies that load's data type into the metrics
 * listener.
 */
package app.dispatch

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ads.AdsInitializer
import ads.rewarded.RewardedAdSession
import app.analytics.Analytics
import app.basket.syncPrefs
import android.content.ClipData
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import arch.Mapper
import billing.BillingOutcome
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import codecs.CodecScoreProvider
import com.google.common.collect.ImmutableList
import com.applovin.impl.y4_2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.google.firebase.components.ComponentContainer
import components.ComponentCreator
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.media3.exoplayer.DecoderCounters
import app.dialer.SetDefaultDialerFragment
import com.google.android.material.navigation.NavigationBarView
import eventstore.LocalEventStore
import eventstore.StoreFunction
import flac.TimestampConverter
import androidx.media3.extractor.FlacStreamMetadata
import guard.GuardedSection
import helpers.DroppedEventsCursorHandler
import helpers.KeySetHolder
import imagepicker.ImageSourcePicker
import ime.InputContentHolder
import inapp.MessagingController
import inapp.callbacks.MessageCallbacks
import inapp.model.TriggeredMessage
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import metrics.MetricsAccumulator
import payloads.SharedPayload
import prefs.SyncedPreferences
import queries.StoreQuery
import reactive.ItemConsumer
import scheduling.StartupRescheduler
import scheduling.UploadWorker
import timber.log.Timber
import tokens.TokenResult
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import trackselection.TrackCandidate
import trackselection.TrackInfoFactory
import transport.ClientMetricsReport
import transport.DropReason
import transportapi.PayloadTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.HashMap
import java.util.HashSet

/**
 * Callback shared by many call sites; [kind] selects which behaviour a callback runs
 * and [payload] holds the object that behaviour works on.
 */
class MultiDispatchListener(@JvmField val payload: Any?, @JvmField val kind: Int) :
    ListenerSet.Event<Any>,
    ActivityResultCallback<ActivityResult>,
    ItemConsumer,
    CodecScoreProvider,
    SuccessContinuation<Any?, Any?>,
    TrackInfoFactory,
    OnUserEarnedRewardListener,
    PayloadTransformer,
    AppLovinSdk.SdkInitializationListener,
    TimestampConverter,
    OnCompleteListener<Any?>,
    NavigationBarView.OnItemSelectedListener,
    ComponentCreator,
    GuardedSection,
    StoreFunction,
    Mapper {

    /**
     * Kind 15 matches no when-branch in this class, so a no-argument instance always takes each
     * method's else branch, with the shared payload singleton as its payload.
     */
    constructor() : this(SharedPayload.instance, 15)

    // Records the data type of a failed load.
    constructor(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(mediaLoadData, 2)

    /**
     * The event time is discarded; only payload and kind are kept.
     */
    constructor(eventTime: AnalyticsListener.EventTime, payload: Any?, kind: Int) : this(payload, kind)

    /**
     * Kind 5 performs bottom-bar navigation on a NavController payload; any other kind treats the
     * payload as MainActivity, logs a click event and navigates.
     */
    override fun onNavigationItemSelected(it: MenuItem): Boolean {
        when (kind) {
            5 -> {
                val navController = payload as NavController
                // Both the current destination and its parent graph must exist; the !! assertions
                // throw otherwise.
                val currentDestination = navController.currentDestination!!
                val parent = currentDestination.parent!!
                val enterAnim: Int
                val exitAnim: Int
                val popEnterAnim: Int
                val popExitAnim: Int
                // Activity destinations get the anim resources, while fragment and other
                // destinations get the animator resources of the same names.
                if (parent.findNode(it.itemId) is ActivityNavigator.Destination) {
                    enterAnim = androidx.navigation.ui.R.anim.nav_default_enter_anim
                    exitAnim = androidx.navigation.ui.R.anim.nav_default_exit_anim
                    popEnterAnim = androidx.navigation.ui.R.anim.nav_default_pop_enter_anim
                    popExitAnim = androidx.navigation.ui.R.anim.nav_default_pop_exit_anim
                } else {
                    enterAnim = androidx.navigation.ui.R.animator.nav_default_enter_anim
                    exitAnim = androidx.navigation.ui.R.animator.nav_default_exit_anim
                    popEnterAnim = androidx.navigation.ui.R.animator.nav_default_pop_enter_anim
                    popExitAnim = androidx.navigation.ui.R.animator.nav_default_pop_exit_anim
                }
                val popUpTo: Int
                val saveState: Boolean
                // Items whose order has none of the bits 0x30000 set pop back to the graph's start
                // destination and save its state; any other item pops nothing (-1) and saves
                // nothing.
                if ((it.order and 0x30000) == 0) {
                    popUpTo = navController.graph.findStartDestination().id
                    saveState = true
                } else {
                    popUpTo = -1
                    saveState = false
                }
                // Single-top stops a second copy of the same destination stacking up, and
                // restoreState brings back state saved by an earlier pop.
                val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).setPopUpTo(popUpTo, false, saveState)
                    .setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build()
                try {
                    navController.navigate(it.itemId, null, options)
                    val destination = navController.currentDestination
                    // Success is reported only when the destination reached is the item itself or
                    // lies inside it, so the bar highlights the item only when navigation really
                    // arrived there.
                    if (destination != null && destination.hierarchy.any { d -> d.id == it.itemId }) {
                        return true
                    }
                } catch (e: IllegalArgumentException) {
                    val itemId = it.itemId
                    Log.i(
                        "NavigationUI",
                        "Ignoring onNavDestinationSelected for MenuItem " +
                            NavDestination.getDisplayName(navController.context, itemId) +
                            " as it cannot be found from the current destination " +
                            navController.currentDestination,
                        e
                    )
                }
                return false
            }
            else -> {
                val activity = payload as MainActivity
                val currentDestination = activity.navController.currentDestination
                // Reselecting the current destination returns false before any logging or
                // navigation, so a repeated tap has no effect.
                if (currentDestination != null && currentDestination.id == it.itemId) return false

                // Only these four ids log an event; any other id still navigates, without a log.
                when (it.itemId) {
                    R.id.menuLiveData -> Analytics.logEvent("scMain_Theme_CLICK")
                    R.id.menuCustom -> Analytics.logEvent("scMain_Customize_CLICK")
                    R.id.myThemeFragment -> Analytics.logEvent("scMain_MyTheme_CLICK")
                    R.id.menuSetting -> Analytics.logEvent("scMain_Setting_CLICK")
                }

                // All four animation slots and popUpTo are left unset (-1), so this navigation runs
                // without animations and pops nothing.
                val anim = NavOptions.Builder().setLaunchSingleTop(true).build()
                activity.navController.navigate(it.itemId, null, anim)
                return true
            }
        }
    }

    /**
     * A message is shown only when the controller has a display attached; with none it is dropped
     * silently.
     */
    override fun accept(decoratedMsg: Any?) {
        val holder = decoratedMsg as TriggeredMessage
        val p = payload as MessagingController
        val display = p.display
        if (display != null) {
            val trigger = holder.message
            val factory = p.callbacksFactory
            // Each message gets its own callbacks object, built from the shared factory's fields
            // plus this message and the event that triggered it.
            display.displayMessage(
                trigger,
                MessageCallbacks(
                    factory.impressionStore,
                    factory.clock,
                    factory.schedulers,
                    factory.rateLimiter,
                    factory.rateLimit,
                    factory.metricsLogger,
                    factory.dataCollection,
                    trigger,
                    holder.triggeringEvent
                )
            )
        }
    }

    /**
     * Kind 13 encodes a session event, kind 28 walks a cursor of dropped-event counts, and any
     * other kind passes the payload and argument to the library call in the else branch.
     */
    override fun apply(session: Any?): Any? {
        when (kind) {
            13 -> {
                val s = session as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(s)
                // The log text is fixed and does not depend on the event being encoded.
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                return encoded.toByteArray(Charsets.UTF_8)
            }
            28 -> {
                val cursor = session as Cursor
                val m = payload as LocalEventStore
                while (cursor.moveToNext()) {
                    // Each cursor row holds a count in column 0 and a transport name in column 1;
                    // each group is recorded as dropped for being too old. An empty cursor records
                    // nothing.
                    m.recordDropped(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1))
                }
                return null
            }
            else -> {
                return com.applovin.impl.sdk.ad.b_2.a(payload as com.applovin.impl.sdk.ad.e_2, session as y4_2)
            }
        }
    }

    override fun scaleAndClamp(value: Long): Long {
        val s = payload as FlacStreamMetadata
        // The value is multiplied by the sample rate and divided by 1,000,000, then clamped to the
        // valid sample indexes 0 through totalSamples - 1. For example, 2,000,000 at 44,100 Hz
        // gives 88,200, which becomes 49,999 if the stream has 50,000 samples.
        return Util.constrainValue(value * s.sampleRate / 1000000L, 0L, s.totalSamples - 1L)
    }

    override fun matches(obj: Any?): Int {
        val codec = obj as MediaCodecInfo
        val format = payload as Format
        // A codec counts as a match on the format's own MIME type or on the alternative type the
        // codec utility offers for it.
        val mimeMatches = codec.mimeType == format.sampleMimeType ||
            codec.mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)
        // The match must also pass the codec's own format-support check; the result is 1 for a
        // full match and 0 otherwise.
        return if (mimeMatches && codec.isFormatSupported(format)) 1 else 0
    }

    override fun registerComponents(container: ComponentContainer): Any? {
        // Kind 21 builds components through the messaging registrar; any other kind uses the
        // display registrar, so the payload must be that type.
        return if (kind == 21) {
            FirebaseInAppMessagingRegistrar.a(payload as FirebaseInAppMessagingRegistrar, container)
        } else {
            FirebaseInAppMessagingDisplayRegistrar.a(payload as FirebaseInAppMessagingDisplayRegistrar, container)
        }
    }

    fun logAcknowledgement(billingResult: BillingOutcome) {
        // Only a response code of 0 is logged; every other outcome passes silently.
        if (billingResult.responseCode == 0) {
            Timber.i("$payload acknowledged success")
        }
    }

    override fun execute(): Any? {
        val x = payload
        when (kind) {
            // Loads the dropped-event metrics.
            22 -> {
                val store = x as LocalEventStore
                val accumulator = MetricsAccumulator(7)
                val droppedBySource = HashMap<Any?, Any?>()
                val database = store.database()
                // The transaction is marked successful only after the cursor handler returns, so a
                // throw from the query or handler skips that step and endTransaction then rolls
                // everything back.
                database.beginTransaction()
                val report: ClientMetricsReport = try {
                    val result = LocalEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        DroppedEventsCursorHandler(store, droppedBySource, accumulator, 7)
                    ) as ClientMetricsReport
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return report
            }
            // Deletes events older than the configured age and records them as dropped.
            23 -> {
                val store = x as LocalEventStore
                val cut = store.clock.time() - store.config.maxEventAge
                val database = store.database()
                database.beginTransaction()
                val deleted: Int = try {
                    val args = arrayOf(cut.toString())
                    // The old events are counted per transport before the delete, inside the same
                    // transaction, so the dropped counts describe exactly the rows removed next.
                    // Reversing the order would find nothing left to count.
                    LocalEventStore.withCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        MultiDispatchListener(store, 28)
                    )
                    // This uses the same cutoff argument as the count query, so the two statements
                    // select the same rows.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            // Clears the dropped-event metrics after an upload.
            24 -> {
                val store = (x as UploadWorker).eventStore as LocalEventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // The clear and the timestamp update share one transaction, so either both
                    // take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            // Reschedules work for every active context.
            else -> {
                val initializer = x as StartupRescheduler
                // Each transport context the query returns is scheduled once; when there are none,
                // nothing is scheduled.
                for (transportContext in (initializer.store as LocalEventStore).inTransaction(StoreQuery(8))) {
                    initializer.workScheduler.schedule(transportContext, 1, false)
                }
                return null
            }
        }
    }

    fun commitInputContent(payload: InputContentHolder, i1: Int, bundle: Bundle?): Boolean {
        var tempBundle = bundle
        val sdkInt = Build.VERSION.SDK_INT
        // Only on API 25 and newer, and only when bit 1 of the flags is set, is read permission
        // requested first; if that request throws, the insert is refused with false.
        if (sdkInt >= 25 && (i1 and 1) != 0) {
            try {
                (payload.content as InputContentInfoCompat).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val cacheFile = (payload.content as InputContentInfoCompat).unwrap() as Parcelable?
            tempBundle = if (tempBundle == null) {
                Bundle()
            } else {
                Bundle(tempBundle)
            }
            tempBundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", cacheFile)
        }

        val iface = payload.content as InputContentInfoCompat
        val data = ClipData(iface.description, ClipData.Item(iface.contentUri))
        // The builder picks the platform or the legacy form by API level; source 2 either way.
        val b = ContentInfoCompat.Builder(data, 2)
        b.setLinkUri(iface.linkUri)
        b.setExtras(tempBundle)
        val info = b.build()
        // performReceiveContent returns whatever the view did not consume, so a null result means
        // all content was accepted and the method reports true.
        return ViewCompat.performReceiveContent(this.payload as View, info) == null
    }

    override fun createTrackInfos(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ImmutableList<TrackCandidate> {
        val builder = ImmutableList.builder<TrackCandidate>()
        // One candidate is made per track, paired with that track's support flags; formatSupport
        // must therefore have at least trackGroup.length entries. An empty group yields an empty
        // list.
        for (trackIndex in 0 until trackGroup.length) {
            val support = formatSupport[trackIndex]
            val parameters = payload as DefaultTrackSelector.Parameters
            builder.add(TrackCandidate(rendererIndex, trackGroup, trackIndex, parameters, support))
        }
        return builder.build()
    }

    override fun onComplete(it: Task<Any?>) {
        // A failed task does nothing; on success every synced-preferences instance gets its own IO
        // coroutine that syncs the holder's key set.
        if (it.isSuccessful) {
            for (preferences in SyncedPreferences.instances.values) {
                val keys = (payload as KeySetHolder).keys as HashSet<*>
                @Suppress("UNCHECKED_CAST")
                CoroutineScope(Dispatchers.IO).launch { preferences.syncPrefs(keys as Set<String>) }
            }
        }
    }

    override fun invoke(listener: Any) {
        val metrics = listener as PlaybackMetricsListener
        when (kind) {
            // Kind 0 records the player error, kind 1 adds decoder counters, and any other kind,
            // including the failed-load constructor's kind 2, records the failed load's data type.
            0 -> metrics.playerError = payload as PlaybackException
            1 -> {
                val counters = payload as DecoderCounters
                // These counts accumulate across calls; for example, 3 dropped frames already
                // recorded plus a counter of 2 gives 5.
                metrics.droppedFrames = metrics.droppedFrames + counters.droppedBufferCount
                metrics.playedFrames += counters.renderedOutputBufferCount
            }
            else -> metrics.ioErrorType = (payload as MediaLoadData).dataType
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        when (kind) {
            3 -> {
                val dialog = payload as SetDefaultDialerFragment
                // A result code of -1 (RESULT_OK) runs the set-default action and then closes the
                // dialog; state loss is allowed, so this also works after the host has saved its
                // state. Any other result leaves the dialog open.
                if (activityResult.resultCode == -1) {
                    dialog.onSetDefault.invoke()
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                val picker = payload as ImageSourcePicker
                val callback = picker.callback
                if (activityResult.resultCode == -1) {
                    // Falls back to the camera output when the result carries no uri.
                    val uri = activityResult.data?.data ?: picker.cameraUri
                    // The crop activity's callback cancels on no uri, else shows the picked image.
                    if (uri == null) {
                        callback.onCancelled()
                    } else {
                        callback.onSuccess(uri)
                    }
                } else {
                    // Any result other than OK, including a back press, is reported as cancelled.
                    callback.onCancelled()
                }
            }
        }
    }

    override fun then(param: Any?): Task<Any?> {
        // The argument is ignored; the continuation returns an already-completed task carrying the
        // payload's token result.
        return Tasks.forResult<Any?>(payload as TokenResult)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        (payload as AdsInitializer).logger().debug("Applovin started: $configuration")
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val self = payload as RewardedAdSession
        // The reward is stored before the listener is told, so the listener can read it from the
        // session; with no listener it is only stored.
        self.earnedReward = item
        self.listener?.onRewardEarned(self)
    }
}
