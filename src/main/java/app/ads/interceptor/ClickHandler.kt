/*
 * Dispatches view clicks to one of several screen actions chosen by an integer kind, casting
 * target and extra to the types each branch expects. Kind 1 holds most of the logic. It resolves a
 * realtime database instance and builds a time-ordered 20-character push id under a shared lock.
 * It then submits non-blank feedback with a timestamp as a new child of feedbacks, and finally
 * opens either the store or an email chooser depending on the rating. The other branches copy a
 * placement id and handle update, onboarding, option, share and filter choices. A kind paired with
 * the wrong target or extra fails with ClassCastException at its first cast.
 */
package app.ads.interceptor

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.common.TaskListeners
import app.common.UpdateLauncher
import com.norletor.privarix.databinding.DialogRatingBinding
import app.binding.OnboardingBinding
import app.filter.FilterPopup
import app.filter.FilterType
import app.onboarding.OnboardingActions
import app.options.OptionPicker
import ui.dialogs.RatingDialog
import ui.dialogs.RatingResultCallback
import app.settings.UpdatePreferences
import app.success.SuccessActions
import app.tasks.SuccessListenerAdapter
import app.update.UpdateFlowTask
import app.util.SimpleCallbacks
import app.util.StoreUtils
import com.android.haki.update.HakiAppUpdateMainFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.DatabaseException
import com.norletor.privarix.MainActivity
import com.norletor.privarix.presentation.fragment.onboarding.OnboardingFragment
import com.norletor.privarix.presentation.fragment.success.SuccessFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener class shared by several screens; kind picks the branch and so fixes what target and
 * extra must be, since both are cast unchecked.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0: the TextView supplies only the context, and the DebugInterceptor's placement
            // id is copied as plain text under a fixed label.
            0 -> {
                val context = (target as TextView).context
                val text = (extra as DebugInterceptor).config.id
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
            }

            1 -> {
                val dialog = target as RatingDialog
                val binding = extra as DialogRatingBinding
                Analytics.logEvent("scDialogRating_Submit", RatingResultCallback(dialog, binding, 1))

                // Resolve the database URL of the default app
                val firebaseApp = W4.g_2.d()
                firebaseApp.b()
                var databaseUrl = firebaseApp.c.c
                // With no URL in the options, one is built from the fallback value in the default
                // realtime database host form; a null fallback throws instead.
                if (databaseUrl == null) {
                    firebaseApp.b()
                    if (firebaseApp.c.g == null) {
                        throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
                    }
                    firebaseApp.b()
                    databaseUrl = "https://" + firebaseApp.c.g + "-default-rtdb.firebaseio.com"
                }
                // Lookup happens under a class-wide lock; an empty URL, or one whose parsed form
                // carries a path below the root, throws DatabaseException first.
                val database = synchronized(x5.d_2::class.java) {
                    if (TextUtils.isEmpty(databaseUrl)) {
                        throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                    }
                    Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.")
                    val component = firebaseApp.c(x5.e_2::class.java)
                    Preconditions.checkNotNull(component, "Firebase Database component is not present.")
                    val parsedUrl = F5.n_2.d(databaseUrl)
                    if (!parsedUrl.b.isEmpty()) {
                        throw DatabaseException("Specified Database URL '" + databaseUrl
                                + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                                + parsedUrl.b.toString())
                    }
                    component.a(parsedUrl.a)
                }
                // The lock plus null check make this lazy creation happen at most once per
                // instance, even with concurrent submits.
                synchronized(database) {
                    if (database.c == null) {
                        database.c = C5.i_2.a(database.b, database.a)
                    }
                }
                val repo = database.c
                val root = C5.e_2.d
                if (root.isEmpty()) {
                    F5.o_2.b("feedbacks")
                } else {
                    F5.o_2.a("feedbacks")
                }
                val feedbacks = root.d(C5.e_2("feedbacks"))

                // Input that is blank after trimming writes nothing, yet the stored message is the
                // untrimmed text.
                if (dialog.requireBinding().feedbackInput.text.toString().trim().isNotEmpty()) {
                    val map = mapOf(
                        "message" to dialog.requireBinding().feedbackInput.text.toString(),
                        "timestamp" to System.currentTimeMillis(),
                    )

                    // Build a time-ordered push id for the new child
                    var time = repo.b.j()
                    val pushId: String
                    // The stored timestamp and 12 digits are shared across calls, so they are read
                    // and updated only inside this lock.
                    synchronized(F5.k::class.java) {
                        val sameTime = time == F5.k.b
                        F5.k.b = time
                        val timeChars = CharArray(8)
                        val builder = StringBuilder(20)
                        // Writes the time as 8 base-64 digits, most significant first: time 65
                        // gives alphabet[1] in the last two places and alphabet[0] elsewhere, so
                        // ------00. The time must fit in 48 bits for the loop to end at zero.
                        for (index in 7 downTo 0) {
                            timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"[(time % 64L).toInt()]
                            time /= 64L
                        }
                        F5.n_2.c(time == 0L)
                        builder.append(timeChars)
                        // In the same millisecond as the previous id, the 12 digits count up in
                        // base 64 from the right, with 63 carrying to 0, so the later id sorts
                        // after the earlier one. A new millisecond redraws them at random.
                        if (sameTime) {
                            for (index in 11 downTo 0) {
                                val randomChars = F5.k.c
                                val current = randomChars[index]
                                if (current != 63) {
                                    randomChars[index] = current + 1
                                    break
                                }
                                randomChars[index] = 0
                            }
                        } else {
                            for (index in 0 until 12) {
                                F5.k.c[index] = F5.k.a.nextInt(64)
                            }
                        }
                        for (index in 0 until 12) {
                            builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"[F5.k.c[index]])
                        }
                        // 8 time characters plus 12 counter characters give the 20-character id.
                        F5.n_2.c(builder.length == 20)
                        pushId = builder.toString()
                    }

                    val childKey = J5.c_2.b(pushId)
                    val child = feedbacks.e(childKey)
                    val reference = x5.b_2(repo, child)
                    val priority = g2.G_2.D(child, null)
                    val lastKey = child.m()
                    // A target whose last key starts with a dot is rejected before any value is
                    // built.
                    if (lastKey != null && lastKey.a.startsWith(".")) {
                        throw DatabaseException("Invalid write location: " + child.toString())
                    }

                    // Validate the value against the write path
                    val writePath = C5.v_2()
                    writePath.a = ArrayList()
                    writePath.b = 0
                    val segments = C5.d_2(child)
                    while (segments.hasNext()) {
                        val key = segments.next() as J5.c_2
                        writePath.a.add(key.a)
                    }
                    writePath.b = Math.max(1, writePath.a.size)
                    for (index in 0 until writePath.a.size) {
                        val length = writePath.b
                        writePath.b = C5.v_2.h(writePath.a[index] as CharSequence) + length
                    }
                    writePath.c()
                    writePath.i(map)
                    val plainValue = G5.b_2.a(map)
                    F5.o_2.c(plainValue)
                    val node = fa.J_2.b(plainValue, priority)

                    // Completion goes through a TaskCompletionSource, so the listeners chained
                    // below hang off its task and the click never waits for the write.
                    val source = TaskCompletionSource<Void>()
                    val completion = F5.m_2(source)
                    val task = source.task
                    val wrappedCompletion = F5.h_2(task, completion)
                    val write = F8.m_2(reference, node, wrappedCompletion, 9)
                    val repoContext = repo.h
                    (repoContext.g as y5.b_2).a.execute(write)
                    task.addOnSuccessListener(SuccessListenerAdapter(SimpleCallbacks(24)))
                        .addOnFailureListener(TaskListeners(10))
                        .addOnCompleteListener(TaskListeners(11))
                }

                // The rating event and onSubmit run whether or not feedback was written.
                Analytics.logEvent("scDialogRating_" + dialog.rating)
                dialog.onSubmit.invoke(dialog.rating, binding.feedbackInput.text.toString())
                // A rating of 5 opens the store and shows a toast only when hosted in
                // MainActivity; this branch does not dismiss the dialog.
                if (dialog.rating == 5) {
                    val context = dialog.context
                    if (context != null) {
                        StoreUtils.openStore(context)
                    }
                    val activity = dialog.activity as? MainActivity
                    if (activity != null) {
                        MainActivity.showToast(activity, 2132017692)
                    }
                } else {
                    // Any other rating opens an email chooser whose body is a device summary
                    // followed by the feedback text, and dismisses the dialog even without a
                    // context.
                    val context = dialog.context
                    if (context != null) {
                        val text = dialog.feedbackText.value
                        val intent = Intent("android.intent.action.SENDTO")
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra("android.intent.extra.EMAIL", arrayOf("contact@support.example"))
                        intent.putExtra(
                            "android.intent.extra.SUBJECT",
                            "Feedback to " + context.getString(2132017185)
                        )
                        val buffer = StringBuffer("Extra Info:\n")
                            .append("Model: " + Build.MODEL + "\n")
                            .append("Screen size: " + Resources.getSystem().displayMetrics.widthPixels
                                    + "x" + Resources.getSystem().displayMetrics.heightPixels + "\n")
                            .append("Screen density: " + Resources.getSystem().displayMetrics.density + "\n")
                        val manager = context.getSystemService("activity") as ActivityManager
                        val info = ActivityManager.MemoryInfo()
                        manager.getMemoryInfo(info)
                        // Byte counts are divided by 1024^3 and printed with two decimals, so
                        // 4294967296 bytes shows as 4.00GB.
                        val totalMem = info.totalMem / 1.073741824E09
                        val withTotal = buffer.append("Total MEM: " + String.format("%.2f", totalMem) + "GB\n")
                        val freeMem = info.availMem / 1.073741824E09
                        val extraInfo = withTotal.append("Free MEM: " + String.format("%.2f", freeMem) + "GB\n")
                            .append("====================================\n")
                            .toString()
                        intent.putExtra("android.intent.extra.TEXT", extraInfo + text)
                        context.startActivity(Intent.createChooser(intent, "Send feedback"))
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }

            // Kind 2: both branches save the update type as none before acting, so each stored
            // choice is consumed once.
            2 -> {
                val preferences = UpdatePreferences
                val isRealUpdate = preferences.updateType == "real"
                val fragment = target as HakiAppUpdateMainFragment
                // A real update launches the updater and then finishes the host activity; both
                // steps are skipped when the fragment has no activity.
                if (isRealUpdate) {
                    preferences.saveUpdateType("none")
                    val activity = fragment.activity
                    if (activity != null) {
                        UpdateLauncher.start(activity)
                    }
                    fragment.activity?.finish()
                } else {
                    preferences.saveUpdateType("none")
                    // Otherwise the update flow runs on the main dispatcher in the fragment's
                    // lifecycle scope, which cancels it with the fragment, and is handed
                    // PendingAction. With no updater nothing runs.
                    val onFinished = PendingAction(3, fragment, extra as FragmentActivity)
                    val updater = fragment.updater
                    if (updater != null) {
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = UpdateFlowTask(updater, fragment, onFinished)
                        )
                    }
                }
            }

            // Kind 3: premium users log the start click at once; others advance the pager, logging
            // only when it is already at index 2.
            3 -> {
                val fragment = target as OnboardingFragment
                val binding = extra as OnboardingBinding
                if (fragment.isPremium) {
                    Analytics.logClick(fragment, "scOnboarding_GetStart_CLICK", onLogged = OnboardingActions(fragment, 0))
                } else {
                    val viewPager = binding.viewPager
                    if (viewPager.currentItem == 2) {
                        Analytics.logClick(fragment, "scOnboarding_GetStart_CLICK", onLogged = OnboardingActions(fragment, 1))
                    } else {
                        viewPager.currentItem = viewPager.currentItem + 1
                    }
                }
            }

            // Kind 4: extra pairs the value to select with the analytics event name; a non-String
            // second element throws at the cast.
            4 -> {
                val picker = target as OptionPicker
                val item = extra as Pair<*, *>
                val value = item.first
                picker.selection.setValue(value)
                Analytics.logEvent(item.second as String)
            }

            // Kind 5: the optional share text goes with the fragment into SuccessActions, given as
            // the onLogged action of the click log.
            5 -> {
                val fragment = target as SuccessFragment
                Analytics.logClick(
                    "scSuccess_Share_CLICK",
                    onLogged = SuccessActions(1, fragment, extra as String?)
                )
            }

            else -> {
                // Every kind not matched above is a filter pick: the callback runs before the
                // popup is dismissed.
                val popup = target as FilterPopup
                val filterType = extra as FilterType
                popup.onSelected.invoke(filterType)
                popup.popupWindow.dismiss()
            }
        }
    }
}
