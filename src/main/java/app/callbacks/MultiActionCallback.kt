/*
 * One object implements several callback interfaces, and each interface method reads `owner` and
 * `payload` as its own types. `apply` returns a copy of the owner `J_2` with an updated `G_2`
 * counter stored under a key. `onComplete` passes the payload `Intent` on to the owner.
 * `onGranted` branches on `kind` to pick a fragment view model or a function. `run` assigns the
 * client's `c`, and `then` drops a pending key from a locked registry. An instance must be built
 * with an owner and payload whose types match the method that will be called, or the casts throw.
 */
package app.callbacks

import android.content.Intent
import app.ringtone2.RingtoneModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.hjq.permissions.OnPermissionCallback
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.preview.fullscreen.CallFullscreenPreviewFragment
import app.callbacks.G_2
import app.callbacks.J_2
import app.callbacks.N_2

/** One callback object shared by several call sites; [kind] selects the behaviour where it differs. */
class MultiActionCallback(val kind: Int, val owner: Any?, val payload: Any?) :
    t9.c_2<Any?, Any?>, t9.a_2, OnPermissionCallback, OnCompleteListener<Any?>, Continuation<Any?, Any?> {

    /**
     * Sets `kind` 1, with the limits as `owner` and the client as `payload`, which are the types
     * `run` casts them to.
     */
    constructor(client: N_2, limits: J_2) : this(1, limits, client)

    /**
     * Works on builder copies, so neither the input counter nor the owner `J_2` is changed; `i()`
     * is called before each builder mutation.
     */
    override fun apply(input: Any?): Any? {
        val counter = input as G_2
        val counterBuilder = G_2.F(counter)
        counterBuilder.i()
        G_2.z(counterBuilder.b as G_2)
        // Reads the original input rather than the builder, so a count of 4 always yields 5
        // whatever `z` did to the builder.
        val nextValue: Long = counter.D() + 1L
        counterBuilder.i()
        G_2.y(counterBuilder.b as G_2, nextValue)
        val updated = counterBuilder.g() as G_2
        val limitsBuilder = J_2.B(owner as J_2)
        val key: String = (payload as l6.b_2).a
        limitsBuilder.i()
        // Stores the rebuilt counter under the payload's key `a`, then builds and returns the new
        // `J_2`.
        J_2.y(limitsBuilder.b as J_2).put(key, updated)
        return limitsBuilder.g() as J_2
    }

    override fun onComplete(task: Task<Any?>) {
        // The task's own result is not read; only the stored intent is forwarded.
        val obj: t6.h_2 = owner as t6.h_2
        obj.a(payload as Intent?)
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // Kind 3 forwards the items even when only some permissions are granted, while kind 4 and
        // every other kind act only when `allGranted` is true.
        when (kind) {
            3 -> {
                val brasaTraFragment: BrasaTraFragment = owner as BrasaTraFragment
                @Suppress("UNCHECKED_CAST")
                val items = payload as List<Nothing>
                brasaTraFragment.getViewModel().onPermissionsGranted(items)
            }
            4 -> {
                val callFullscreenPreviewFragment: CallFullscreenPreviewFragment = owner as CallFullscreenPreviewFragment
                @Suppress("UNCHECKED_CAST")
                val items = payload as List<Nothing>
                if (allGranted) {
                    callFullscreenPreviewFragment.getViewModel().onPermissionsGranted(items)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (Any?) -> Any?
                val ringtoneModel = payload as RingtoneModel
                if (allGranted) {
                    // The owner function receives the ringtone's file, not the model.
                    callback.invoke(ringtoneModel.ringtone.getFile())
                }
            }
        }
    }

    override fun run() {
        val client = payload as N_2
        // Runs with the instance made by the secondary constructor, whose owner and payload have
        // these two types.
        client.c = p9.g_2.a(owner as J_2?)
    }

    override fun then(task: Task<Any?>): Any? {
        val registry = owner as t6.i_2
        val key = payload as String?
        synchronized(registry) {
            @Suppress("UNCHECKED_CAST")
            val pending = registry.b as w.e_2<String?, Any?>
            pending.remove(key)
            // Returns the incoming task unchanged, so the next step in the chain sees the same
            // result.
            return task
        }
    }
}
