/*
 * Runs one of many small actions behind a single Function0 by switching on kind and casting target
 * to the type that branch expects. Kind 0 is the default-dialer request for
 * SetDefaultDialerFragment; DialogButtonListener passes it to PermissionCallback, so it runs only
 * after the notification permission is granted. Other kinds forward item clicks, open shared
 * preferences or the work runtime, complete an await handle, update the add-contact title, cancel
 * and reschedule jobs, or register an image-picker result listener and then navigate to the crop
 * screen. Any kind outside 0 to 16 falls to the last branch, so target must then be a
 * ThemeCategoryWithSelectBackgroundFragment.
 */
package app.dialer

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import app.basket.BasketPreferences
import app.repository.CallRepository
import app.privarix.home.HomeV2ClickHandler
import app.privarix.seeall.SeeAllClickHandler
import app.context.AppContextHolder
import app.coroutines.AwaitHandle
import app.coroutines.AwaitHandleImpl
import app.crop.CallbackLambda
import app.cropimage.FragmentResultHandler
import app.dispatch2.RoleHelper
import app.epoxy.getNavController
import app.epoxy.getParentBaseFragment
import app.epoxy.getTopFragment
import app.work.context
import app.fragmentresult.FragmentResultBridge
import app.incall.DtmfBottomSheetFragment
import app.items.ButtonFullItem
import app.items.ButtonItem
import app.items.CallBackgroundItem
import app.items.SeeAllItem
import app.ringtone.RingtoneRepository
import app.startup.ContextUtils
import app.theme.MyThemeActions
import app.util.setGradientText
import app.work.SchedulerDispatch
import app.work.WorkOperation
import app.work.WorkRuntime
import app.work.WorkRuntimeProvider
import app.work.jobs.JobSchedulerAccess
import app.work.jobs.JobSchedulerHelper
import app.workutils.WorkCanceller
import com.android.haki.update.HakiAppUpdateActivity
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.databinding.AddContactFragmentBinding
import com.norletor.privarix.presentation.fragment.addcontact.AddContactFragment
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import com.norletor.privarix.presentation.fragment.homev2.HomeV2Fragment
import com.norletor.privarix.presentation.fragment.seeall.AvatarSeeAllFragment
import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment

/**
 * The type of target is checked only when invoke runs: a target that does not match its kind's
 * branch throws ClassCastException there, not at construction.
 */
class ActionInvoker(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {
    /**
     * Most kinds return Unit. Kind 5 returns SharedPreferences, kinds 6 and 8 return the work
     * runtime, and kind 11 returns the result of p() on the NavHostFragment.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val `this$0`: SetDefaultDialerFragment = target as SetDefaultDialerFragment

                // If the app is already the default dialer, the request is skipped and the else
                // branch runs onSetDefault.
                if (!ContextUtils.isDefaultDialer()) {
                    try {
                        // A missing telecom service shows a message and dismisses the dialog. No
                        // other failure path in this branch closes the dialog.
                        if (Analytics.context.getSystemService(
                                Context.TELECOM_SERVICE
                            ) as TelecomManager? == null
                        ) {
                            val dialerActivity =
                                `this$0`.activity as? MainActivity
                            if (dialerActivity != null) {
                                MainActivity.showMessage(dialerActivity, 2132017698)
                            }
                            `this$0`.dismissAllowingStateLoss()
                            return Unit
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val roleManager: RoleManager =
                                Analytics.context
                                    .getSystemService(RoleManager::class.java) as RoleManager
                            // The intent is launched only when the dialer role exists and is not
                            // held yet. Otherwise the method returns and leaves the dialog open.
                            if (!RoleHelper.isRoleHeld(roleManager)
                                && RoleHelper.isRoleAvailable(roleManager)
                            ) {
                                val intent: Intent =
                                    RoleHelper.createRoleIntent(roleManager)
                                `this$0`.roleLauncher.launch(intent)
                            }
                            return Unit
                        } else {
                            try {
                                val intent: Intent =
                                    Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                // The package-name extra is null when the fragment has no context.
                                val context: Context? = `this$0`.context
                                intent.putExtra(
                                    TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                    if (context != null) context.packageName else null
                                )
                                // The outcome is delivered to the LauncherCallback that
                                // SetDefaultDialerFragment registered for roleLauncher.
                                `this$0`.roleLauncher.launch(intent)
                                return Unit
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                                val dialerActivity =
                                    `this$0`.activity as? MainActivity
                                if (dialerActivity != null) {
                                    MainActivity.showMessage(dialerActivity, 2132017698)
                                }
                                return Unit
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        val dialerActivity = `this$0`.activity as? MainActivity
                        if (dialerActivity != null) {
                            MainActivity.showMessage(dialerActivity, 2132017537)
                        }
                    }
                } else {
                    // onSetDefault runs before the dialog is dismissed.
                    `this$0`.onSetDefault.invoke()
                    `this$0`.dismissAllowingStateLoss()
                }
                return Unit
            }

            1 -> {
                val item = target as ButtonFullItem
                item.onClick.invoke(item.button)
                return Unit
            }

            2 -> {
                val item = target as ButtonItem
                item.onClick.invoke(item.button)
                return Unit
            }

            3 -> {
                val item = target as CallBackgroundItem
                val theme = item.theme
                val isBackground = item.isBackground
                // Background items keep the theme's button and avatar in the copy. For any other
                // item, both are null in the copy passed to onClick.
                item.onClick.invoke(
                    theme.copy(
                        button = if (isBackground) theme.button else null,
                        avatar = if (isBackground) item.theme.avatar else null
                    )
                )
                return Unit
            }

            4 -> {
                (target as SeeAllItem).onClick.invoke()
                return Unit
            }

            5 -> {
                // This throws if AppContextHolder has no context yet. Mode 0 is
                // Context.MODE_PRIVATE.
                val context: Context = AppContextHolder.context
                    ?: throw IllegalStateException("Haki has not been initialized.")
                return context.getSharedPreferences((target as BasketPreferences).fileName, 0)
            }

            6 -> {
                // Gets the work runtime for the repository's context. Kind 8 does the same from
                // RingtoneRepository's context.
                return WorkRuntimeProvider.getInstance(
                    (target as CallRepository).context as Context
                )
            }

            // Completes the handle with true. The cast throws for any AwaitHandle that is not an
            // AwaitHandleImpl.
            7 -> {
                ((target as AwaitHandle) as AwaitHandleImpl).complete(java.lang.Boolean.TRUE)
                return Unit
            }

            8 -> {
                return WorkRuntimeProvider.getInstance(
                    (target as RingtoneRepository).context
                )
            }

            9 -> {
                val fragment = target as AddContactFragment
                // hasText becomes true only for a non-empty nameInput; a null binding or input
                // leaves it false. For example, an empty name gives a disabled title at alpha
                // 0.45, while "A" gives an enabled title at alpha 1.0.
                var hasText = false
                val binding = fragment.binding as AddContactFragmentBinding?
                if (binding != null) {
                    val input = binding.nameInput
                    if (input != null) {
                        val text: CharSequence? = input.text
                        if (text != null && text.length > 0) {
                            hasText = true
                        }
                    }
                }
                // The binding is read again before each update, so each update is skipped on its
                // own when the binding is null.
                val title = (fragment.binding as AddContactFragmentBinding?)?.title
                if (title != null) {
                    setGradientText(title, hasText)
                }
                val title2 = (fragment.binding as AddContactFragmentBinding?)?.title
                if (title2 != null) {
                    title2.setEnabled(hasText)
                }
                val title3 = (fragment.binding as AddContactFragmentBinding?)?.title
                if (title3 != null) {
                    title3.setAlpha(if (hasText) 1.0f else 0.45f)
                }
                return Unit
            }

            10 -> {
                (target as InCallFragment).showDialog(DtmfBottomSheetFragment())
                return Unit
            }

            // The cast is to a non-null type, so this throws if no fragment has that id or if it
            // is not a NavHostFragment.
            11 -> return ((target as HakiAppUpdateActivity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_homeFragment) as NavHostFragment).p()

            12 -> {
                WorkCanceller.run(target as WorkOperation)
                return Unit
            }

            // Resets job scheduling in three steps: it cancels the app's pending jobs, clears the
            // stored scheduled state in one transaction, and then hands the work to the schedulers
            // again.
            13 -> {
                val runtime = target as WorkRuntime
                val i: Int = Build.VERSION.SDK_INT
                val tag: String = JobSchedulerHelper.tag
                val context: Context = runtime.context
                // On API 34 and later, all jobs are also cancelled through JobSchedulerAccess
                // before the per-job loop below.
                if (i >= 34) {
                    JobSchedulerAccess.getScheduler(context).cancelAll()
                }
                // Cancel every pending job of this app.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs: List<JobInfo>? = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                // A null or empty job list skips the cancel loop.
                if (jobs != null && !jobs.isEmpty()) {
                    for (jobInfo in jobs) {
                        JobSchedulerHelper.cancelJob(jobScheduler, jobInfo.id)
                    }
                }
                // Reset the scheduled state of the stored work in one transaction.
                val workDatabase = runtime.workDatabase
                val workSpecHolder = workDatabase.w()
                val database = workSpecHolder.database
                // This throws if called inside a suspending transaction.
                database.assertNotSuspendingTransaction()
                val statementPool = workSpecHolder.resetStatement
                // The outer finally returns the statement to the pool even when the transaction
                // throws.
                val statement = statementPool.acquire()
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        // Without this call, endTransaction rolls the update back.
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statementPool.release(statement)
                }
                // Scheduling runs after the reset has committed, so it sees the cleared state.
                SchedulerDispatch.schedule(
                    runtime.configuration,
                    workDatabase,
                    runtime.schedulers
                )
                return Unit
            }

            14 -> {
                val fragment = target as HomeV2Fragment
                // Logs the search click event and passes HomeV2ClickHandler(fragment, 0) with it.
                Analytics.logEvent("scTheme_Search_CLICK", null, HomeV2ClickHandler(fragment, 0), 2)
                return Unit
            }

            15 -> {
                val `this$0`: AvatarSeeAllFragment = target as AvatarSeeAllFragment

                val topFragment = `this$0`.getTopFragment()
                val callback = SeeAllClickHandler(`this$0`, 1)
                // The listener is registered before navigating, so a result posted under
                // KEY_IMAGE_PICKER after navigation reaches SeeAllClickHandler.
                FragmentResultBridge.setResultListener(
                    topFragment,
                    "KEY_IMAGE_PICKER",
                    FragmentResultHandler(callback, topFragment, 1)
                )
                val navController = topFragment.getNavController()
                // Without a NavController there is no navigation, but the listener stays
                // registered.
                if (navController != null) {
                    navController.navigate(R.id.action_uploadAvatarFragment_to_bgCropFragment, null, null)
                }
                return Unit
            }

            16 -> {
                val `this$0`: MyThemeFragment = target as MyThemeFragment
                Analytics.logEvent(
                    "scMyTheme_SeeAll_CLICK",
                    null,
                    MyThemeActions(`this$0`, 1),
                    2
                )
                return Unit
            }

            else -> {
                val `this$0`: ThemeCategoryWithSelectBackgroundFragment =
                    target as ThemeCategoryWithSelectBackgroundFragment
                // Same flow as kind 15, but on the parent base fragment. When there is no parent
                // base fragment, neither the listener nor the navigation is set up.
                val baseFragment = `this$0`.getParentBaseFragment()
                if (baseFragment != null) {
                    val callback = CallbackLambda(`this$0`, 16)
                    FragmentResultBridge.setResultListener(
                        baseFragment,
                        "KEY_IMAGE_PICKER",
                        FragmentResultHandler(callback::invoke, baseFragment, 1)
                    )
                    val navController = baseFragment.getNavController()
                    if (navController != null) {
                        navController.navigate(R.id.action_uploadAvatarFragment_to_bgCropFragment,
                            null,
                            null)
                    }
                }
                return Unit
            }
        }
    }
}
