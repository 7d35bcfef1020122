/*
 * Implements many unrelated callback and factory interfaces in one class, so an instance can be
 * passed wherever any of them is expected. The type given at construction picks the behaviour only
 * in apply, extract and onApplyWindowInsets; the other methods ignore it and act the same for
 * every instance. apply turns a database, a cursor or a y4_2 input into a result, extract reports
 * a string about the device or app, and the listener methods only log, do nothing or set padding.
 */
package app.startup

import R0.n_2
import R0.q_2
import X0.b_2
import a4.g_2
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Base64
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.applovin.impl.d3_2
import com.applovin.impl.k3_2
import com.applovin.impl.m3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent
import f1.h_2
import s.a_2
import timber.log.Timber

/**
 * Các callback và factory dùng chung; hành vi được chọn theo [type].
 */
class CallbackHandler(private val type: Int) : LibraryVersionComponent.VersionExtractor<Context>, q_2,
    OnSuccessListener<String>, ComponentFactory<Any>, OnAdInspectorClosedListener, OnApplyWindowInsetsListener,
    g_2, OnFailureListener, OnCompleteListener<Any?>, a_2, k3_2.a_2, h_2 {

    /**
     * The input must be a Long; anything else throws ClassCastException.
     */
    override fun a(input: Any?): Any? {
        return m3_2.c(input as Long)
    }

    override fun apply(input: Any?): Any? {
        // Every type without its own branch falls to the last one, which casts the input to y4_2;
        // an input of the wrong class throws.
        return when (type) {
            8 -> {
                // Type 8 joins contexts to events, so only transport contexts with at least one
                // stored event come back, each one once.
                val cursor = (input as SQLiteDatabase)
                    .rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                // The finally block closes the cursor even when building a row throws.
                try {
                    val list = ArrayList<TransportContext>()
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        // The integer column is turned back into a Priority through
                        // PriorityMapping.
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                        val extras = cursor.getString(3)
                        // Extras are stored as Base64 text; a null column gives null extras
                        // instead of a decode error.
                        builder.setExtras(if (extras == null) null else Base64.decode(extras, Base64.DEFAULT))
                        list.add(builder.build())
                    }
                    list
                } finally {
                    cursor.close()
                }
            }
            // Type 9 reports whether the cursor has any rows; the cursor is not closed here.
            9 -> (input as Cursor).count > 0
            12 -> d3_2.i(input as y4_2)
            14 -> com.applovin.impl.sdk.ad.b_2.O(input as y4_2)
            15 -> com.applovin.impl.sdk.ad.b_2.J(input as y4_2)
            16 -> com.applovin.impl.sdk.ad.b_2.P(input as y4_2)
            17 -> com.applovin.impl.sdk.ad.b_2.I(input as y4_2)
            18 -> com.applovin.impl.sdk.ad.b_2.B(input as y4_2)
            19 -> com.applovin.impl.sdk.ad.b_2.u(input as y4_2)
            20 -> com.applovin.impl.sdk.ad.b_2.z(input as y4_2)
            21 -> AppLovinNativeAdImpl.u(input as y4_2)
            22 -> u2_2.t(input as y4_2)
            23 -> u2_2.w(input as y4_2)
            24 -> u2_2.v(input as y4_2)
            25 -> u2_2.x(input as y4_2)
            26 -> u2_2.z(input as y4_2)
            else -> u2_2.u(input as y4_2)
        }
    }

    override fun extract(context: Context): String {
        return when (type) {
            // Type 0 gives the app's minSdkVersion as text, or an empty string when there is no
            // application info.
            0 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            1 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The checks run in this order, so a device reporting several features gets the
                // first match; embedded is checked only on API 26 and up, and no match gives an
                // empty string.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                else ""
            }
            else -> {
                // Every other type reports the installer package; when none is recorded the result
                // is an empty string.
                val installerPackageName = context.packageManager
                    .getInstallerPackageName(context.packageName)
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    /**
     * Returns false for every combination of arguments.
     */
    override fun c(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return false
    }

    override fun create(container: ComponentContainer): Any {
        return AbtRegistrar.a(container)
    }

    /**
     * A new one-element array is built on each call.
     */
    override fun e(): Array<n_2> {
        return arrayOf(b_2())
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both branches replace the view's padding with the system bar insets and return the
        // insets as received rather than consumed.
        when (type) {
            7 -> {
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            else -> {
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
        }
    }

    /**
     * Closing the ad inspector does nothing, with or without an error.
     */
    override fun onAdInspectorClosed(error: AdInspectorError?) {}

    /**
     * The task is not inspected; only a debug line is logged.
     */
    override fun onComplete(task: Task<Any?>) {
        Timber.d("Feedback added successfully!")
    }

    override fun onFailure(exception: Exception) {
        Timber.d("Error adding feedback: " + exception.message)
    }

    override fun onSuccess(id: String) {
        kc.d_2.I("Starting InAppMessaging runtime with Installation ID $id")
    }
}
