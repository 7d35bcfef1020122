/*
 * Handles telecom call events and mirrors them into the companion's callState flow. That flow
 * holds the tracked call, its audio route, mute state, volume and elapsed time for observers.
 * onCreate creates the helpers, the notification channel and a settings observer, and registers
 * the service with CallManager; onDestroy undoes these steps. Every added call gets the shared
 * CallStateCallback, the first one becomes the tracked call and MainActivity is brought up, while
 * removal switches off the torch, stops vibration and clears the tracked call if it matches.
 * Routing uses call endpoints on Android 14 and later and CallAudioState below that, and
 * notification actions arrive as intents in onStartCommand.
 */
package com.norletor.privarix.service

import app.analytics.AdManager
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.Ringtone
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.CallEndpoint
import android.telecom.VideoProfile
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.navigation.NavDeepLinkBuilder
import callcore.AudioRouteState
import callcore.CallAudioRoute
import callcore.CallEndpointCallback
import app.call.CallSession
import app.call.CallStateCallback
import callcore.CallUiState
import callcore.CameraFlashHelper
import callcore.SettingsObserver
import app.contacts.model.CallRecord
import app.call.CallManager
import com.norletor.privarix.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.ringtone.RingtoneRepository
import app.service.VibrationHelper

class CallService : CallSession() {
    /**
     * A SupervisorJob keeps one failing child from cancelling the others; cancelling it in
     * onDestroy ends everything in serviceScope.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)


    companion object {
        // A static reference to the live service, which is why the leak warning is suppressed.
        @SuppressLint("StaticFieldLeak")
        var instance: CallService? = null

        // CallManager.setService keeps instance and callState.service in step.
        @JvmField
        val callState = MutableStateFlow(CallUiState(instance, null))
        // Contact details of the current caller, or null when they are unknown; getCallerInfo
        // falls back from it.
        val callerInfoState = MutableStateFlow<CallRecord?>(null)

    }


    var ringtone: Ringtone? = null
    var soundUtils: RingtoneRepository? = null
    lateinit var cameraUtils: CameraFlashHelper

    lateinit var audioManager: AudioManager
    /**
     * Cancelled and set to null by clearCallState.
     */
    var stateJob: Job? = null
    lateinit var vibrationUtils: VibrationHelper
    /**
     * Empty until the system first reports endpoints, and while it is empty changeAudioRoute on
     * Android 14+ does nothing.
     */
    private var availableEndpoints: List<CallEndpoint> = ArrayList()
    /**
     * One instance is shared by all calls, so onCallRemoved must unregister this same object.
     */
    private val callCallback = CallStateCallback(this)
    private lateinit var mSettingsContentObserver: SettingsObserver



    /**
     * Cancels every notification this package shows, not only the call one, then leaves the
     * foreground state and removes its notification.
     */
    fun cancelNotifications() {
        val notis = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).activeNotifications

        val myNotis = notis.filter { it.packageName == packageName }
        myNotis.forEach { NotificationManagerCompat.from(this).cancel(it.id) }

        @Suppress("DEPRECATION")
        stopForeground(true)
    }

    /**
     * Only elapsed is reset to 0; every other callState field is kept.
     */
    fun clearCallState() {
        stateJob?.cancel()
        callState.update {
            it.copy(
                elapsed = 0
            )
        }
        stateJob = null
    }



    /**
     * Opens two destinations of the graph in order, so going back from the second lands on the
     * first; it is sent each time a call is added.
     */
    fun createPendingIntent(): PendingIntent {
        return NavDeepLinkBuilder(this@CallService)
            .setGraph(2131820545)
            .addDestination(2131362206, null)
            .addDestination(2131362236, null)
            .createPendingIntent()
    }

    /**
     * All actions share request code 0, but the action makes each intent distinct, so
     * FLAG_UPDATE_CURRENT does not overwrite one action's PendingIntent with another's.
     */
    fun getServicePendingIntent(action: String): PendingIntent {
        val intent = Intent(this, CallService::class.java)
        intent.action = action
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Picks the name in order: the stored caller name, then the scheme-specific part of the active
     * call's handle (tel:555 gives 555), then a string resource.
     */
    fun getCallerInfo(): Person {
        val state = callerInfoState.value
        var name = state?.name
        if (state == null || name == null) {
            // A failure while reading the call is printed, and the string resource is used
            // instead.
            try {
                name = CallManager.getInstance().call?.details?.handle?.schemeSpecificPart
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (name == null)
                name = getString(2132017678)
        }
        return Person.Builder()
            .setName(name)
            .setImportant(true)
            .build()
    }

    fun changeAudioRoute(route: CallAudioRoute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val r = when (route) {
                CallAudioRoute.WIRED_EARPIECE -> CallEndpoint.TYPE_WIRED_HEADSET
                CallAudioRoute.SPEAKER -> CallEndpoint.TYPE_SPEAKER
            }
            // The earpiece stands in for a missing wired headset; with neither reported, the
            // change is silently dropped.
            (availableEndpoints.find { it.endpointType == r }
                ?: availableEndpoints.find { r == CallEndpoint.TYPE_WIRED_HEADSET && it.endpointType == CallEndpoint.TYPE_EARPIECE })?.run {
                // The result goes to a fresh CallEndpointCallback on the main executor.
                requestCallEndpointChange(
                    this, mainExecutor, CallEndpointCallback()
                )
            }
        } else {
            val r = when (route) {
                // This route lets the system use a plugged-in headset and the earpiece otherwise.
                CallAudioRoute.WIRED_EARPIECE -> CallAudioState.ROUTE_WIRED_OR_EARPIECE
                CallAudioRoute.SPEAKER -> CallAudioState.ROUTE_SPEAKER
            }
            @Suppress("DEPRECATION")
            setAudioRoute(r)
        }
    }


    override fun onAvailableCallEndpointsChanged(availableEndpoints: List<CallEndpoint>) {
        super.onAvailableCallEndpointsChanged(availableEndpoints)
        // Stored after super, so later changeAudioRoute calls search this list.
        this.availableEndpoints = availableEndpoints
    }

    override fun onCallAdded(call: Call?) {
        super.onCallAdded(call)
        println("Get call:" + call?.details)

        // Registered first, so later state changes also reach callCallback, and then the current
        // state is pushed once by hand.
        call?.registerCallback(callCallback)
        // On Android 12+ the state is read from details, because Call.getState is deprecated
        // there.
        call?.let { added ->
            callCallback.onStateChanged(
                added,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) added.state else added.details.state
            )
            // Only the first call becomes the tracked one
            if (callState.value.call == null)
                callState.update { it.copy(call = added, callerName = "") }
        }

        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service, and the deep link
        // then opens its destinations.
        AdManager.instance().appOpenManager.enabled = true
        startActivity(Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        createPendingIntent().send()

    }

    override fun onCallAudioStateChanged(state: CallAudioState?) {
        super.onCallAudioStateChanged(state)
        // Anything other than speaker, a null state included, maps to WIRED_EARPIECE; for example,
        // Bluetooth shows as WIRED_EARPIECE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            callState.update {
                it.copy(
                    route = AudioRouteState(
                        when (state?.route) {
                            CallAudioState.ROUTE_SPEAKER -> CallAudioRoute.SPEAKER
                            else -> CallAudioRoute.WIRED_EARPIECE
                        }
                    )
                )
            }
        }
    }

    override fun onCallEndpointChanged(callEndpoint: CallEndpoint) {
        super.onCallEndpointChanged(callEndpoint)
        // From Android 14 the endpoint is the source of the route, and every non-speaker type,
        // Bluetooth included, becomes WIRED_EARPIECE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            callState.update {
                it.copy(
                    route = AudioRouteState(
                        when (callEndpoint.endpointType) {
                            CallEndpoint.TYPE_SPEAKER -> CallAudioRoute.SPEAKER
                            else -> CallAudioRoute.WIRED_EARPIECE
                        }
                    )
                )
            }
        }
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)

        // The torch is switched off only when a flash id was found; a rejected id is logged so the
        // rest of the cleanup still runs, leaving cameraManager set.
        cameraUtils.run {
            if (cameraId.isNotEmpty()) {
                try {
                    cameraManager?.setTorchMode(cameraId, false)
                    cameraManager = null
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            stop()
            callback = null
        }

        // Unregisters the shared callback, stops vibration and drops the ringtone reference for
        // every removed call.
        call.unregisterCallback(callCallback)
        vibrationUtils.vibrator().cancel()
        ringtone = null

        // Only the tracked call clears the state; status -1 and the current microphone mute are
        // written with it.
        if (call == callState.value.call)
            callState.update { it.copy(call = null, status = -1, isMuted = audioManager.isMicrophoneMute) }

        // Runs for every removed call, whether it was tracked or not.
        cancelNotifications()


    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is the package name, and channels exist only from Android 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                applicationContext.packageName,
                getString(2132017185),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }


        // The lateinit helpers below must be set before any call callback runs, since
        // onCallRemoved uses cameraUtils and vibrationUtils.
        CallManager.setService(this)
        cameraUtils = CameraFlashHelper(this)
        vibrationUtils = VibrationHelper(this)
        soundUtils = app.di.AppContainer.ringtoneRepository

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val mHandler: Handler = Handler(Looper.getMainLooper())
        // Runs on the main looper, watches all of Settings.System and its descendants, and is
        // unregistered in onDestroy.
        mSettingsContentObserver = SettingsObserver(this, mHandler)
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true,
            mSettingsContentObserver
        )


        // Seeds volume and maxVolume of the voice-call stream, so observers have values before any
        // settings change.
        val audio = getSystemService(AUDIO_SERVICE) as AudioManager
        val current = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)

        callState.update { it.copy(volume = current, maxVolume = max) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the caller info and the observer, cancels scope work, resets elapsed time and
        // drops the tracked call before the service is unpublished.
        callerInfoState.update { null }
        contentResolver.unregisterContentObserver(mSettingsContentObserver)

        serviceJob.cancel()
        clearCallState()
        callState.update {
            callState.value.copy(
                call = null
            )
        }

        CallManager.setService(null)
    }

    override fun onMuteStateChanged(isMuted: Boolean) {
        super.onMuteStateChanged(isMuted)
        callState.update { it.copy(isMuted = isMuted) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.run {
            // Accept and reject act on the tracked call in callState, while hangup uses
            // CallManager's current call; a null intent or an unknown action does nothing here.
            when (action) {
                "ACTION_ACCEPT" -> callState.value.call?.answer(VideoProfile.STATE_AUDIO_ONLY)
                "ACTION_REJECT" -> {
                    callState.value.call?.apply {
                        // Call.reject(int) exists from Android 11; older versions use
                        // reject(false, "") with no message.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            reject(Call.REJECT_REASON_DECLINED)
                        } else {
                            reject(false, "")
                        }
                    }
                }

                "ACTION_HANGUP" -> CallManager.getInstance().call?.disconnect()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


}
