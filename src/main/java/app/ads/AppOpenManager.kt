package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.ads.pool.AdSession
import app.ads.sdk.AdsSdk
import app.ads.sdk.AdsSdkOptions
import app.ads.unit.AdUnit
import app.analytics.Analytics
import app.common.applicationContext
import app.lifecycle.EventHandler
import app.lifecycle.LifecycleObserver
import app.logging.TagLogger
import app.util.WeakValue
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdActivity
import com.google.android.material.datepicker.j_2
import timber.log.Timber

/**
 * AppOpenManager lắng nghe vòng đời của toàn bộ app và hiển thị quảng cáo App Open
 * khi app nhận một Lifecycle.Event đã đăng ký.
 *
 *  Tính năng chính:
 *  - Tự động nhận biết Activity nào đang hiển thị
 *  - Tránh hiển thị quảng cáo ở các màn hình nằm trong danh sách bỏ qua
 */
class AppOpenManager(
    private val adManager: FlashBlinkTask,
) : LifecycleObserver {

    private val log by TagLogger("HakiAppOpenManager")

    /**
     * Danh sách các màn hình không nên hiển thị AppOpen.
     *
     * Mỗi phần tử có thể là:
     *   Class của Activity (ví dụ: SplashActivity::class.java)
     *   Class của Fragment/Dialog ở navigation destination hiện tại
     *   id của navigation destination hiện tại
     */
    val ignoredActivities = j_2(5)

    /**
     * Activity hiện tại được giữ dưới dạng WeakReference để tránh memory leak.
     */
    var activity: Activity? by WeakValue<Activity>()
        private set

    /** Bật/tắt toàn bộ tính năng AppOpen. */
    var enabled = true

    /**
     * Các Lifecycle.Event kích hoạt AppOpen.
     */
    private val registeredEvents = setOf(
        Lifecycle.Event.ON_START,
    )

    /**
     * Nếu true, lần kích hoạt AppOpen tiếp theo sẽ bị bỏ qua.
     * Flag này tự động set false sau khi bỏ qua một lần.
     */
    var skipNext: Boolean = false

    /**
     * Hiển thị AppOpen khi nhận một event đã đăng ký, trừ khi màn hình hiện tại bị bỏ qua.
     *
     * Một màn hình bị bỏ qua khi một phần tử của ignoredActivities:
     * - Trùng class Activity hoặc class name của nó
     * - Trùng class Fragment/Dialog ở destination hiện tại
     * - Bằng id của destination hiện tại
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Nothing runs until a non-ad activity has started, because only onActivityStarted assigns
        // activity.
        if (activity == null) {
            log.d("AppOpenManager không có activity nào")
            return
        }
        if (!enabled) {
            log.d("AppOpenManager is disabled")
            return
        }
        // Read once into a local so every ignore test below checks the same activity.
        val currentActivity = activity!!
        val isIgnored = try {
            // The labelled run lets a missing NavController end the whole check with false. With
            // no nav host, only the first element's Activity class test is ever made.
            run check@{
                (ignoredActivities.b as LinkedHashSet<*>).any {
                    // 1. Nếu là Class: kiểm tra trùng class Activity
                    if (it is Class<*> && (it.isInstance(currentActivity) || it.name == currentActivity.javaClass.name)) {
                        return@any true // trùng → bị ignore
                    }
                    // Lấy NavController của nav host; không có thì không bỏ qua
                    val navController = j_2.l(currentActivity)
                        ?.navController
                        ?: return@check false

                    // 2. Kiểm tra class của fragment/dialog ở destination hiện tại
                    val fragmentClassName = (navController.currentDestination as? FragmentNavigator.Destination)
                        ?.className
                        ?: (navController.currentDestination as? DialogFragmentNavigator.Destination)
                            ?.className
                    // fragmentClassName is null when the destination is neither a fragment nor a
                    // dialog destination. A Class name never equals null, so only the id
                    // comparison can still match.
                    if (it is Class<*> && it.name == fragmentClassName) {
                        return@any true // tìm thấy → bị ignore
                    }

                    // 3. So sánh với id của destination hiện tại
                    navController.currentDestination?.id == it
                }
            }
        } catch (e: Throwable) {
            // Any exception thrown by the check is reported and counted as not ignored, so the ad
            // can still be shown. The toast appears only in debug builds.
            if (AdsSdk.isDebug()) {
                Toast.makeText(applicationContext(), e.message, Toast.LENGTH_SHORT).show()
            }
            // The message embeds ignoredActivities so reports show which entries were being
            // tested.
            val message = "runFaulty $ignoredActivities"
            val bundle = Bundle()
            val details = Analytics.describe(bundle, message)
            com.bumptech.glide.c_2.p().a(details)
            Timber.v(details)
            Timber.e(e, message)
            com.bumptech.glide.c_2.p().b(e)
            // Every Analytics listener gets the same message, exception and bundle.
            for (listener in Analytics.listeners) {
                listener.onError(message, e, bundle)
            }
            false
        }
        // Ignored screens return before skipNext is read, so they never use up a pending skip.
        if (isIgnored) {
            log.d("AppOpenManager is ignored with $activity")
            return
        }

        // Only events listed in registeredEvents go on. With ON_START alone, this fires each time
        // the app returns to the foreground.
        registeredEvents.forEach { registeredEvent ->
            if (registeredEvent == event) {
                // Đã đăng ký sự kiện
                if (skipNext) {
                    // skipNext is cleared only here, so one skip is used up by the next eligible
                    // event and no ad is shown for it.
                    log.i("AppOpen skipped")
                    skipNext = false
                    return
                }
                log.i("AppOpen được kích hoạt bởi: $owner - $activity - $event")
                // The ad is requested only when the returned placement reports APP_OPEN. Either
                // way the method returns without reaching the final log.
                val placement = AdsSdk.adFor("scAppOpen_Return", AdType.APP_OPEN)
                if (placement.type() == AdType.APP_OPEN) {
                    adManager.showAppOpen(activity!!) { log.d("AppOpen shown: $placement") }
                }
                return
            }
        }
        // Reached only for events not in registeredEvents.
        log.d("AppOpenManager không đăng ký khi Lifecycle.Event $event, đăng ký bằng: ${registeredEvents.joinToString()}")
    }

    /**
     * Every callback except onActivityStarted is a no-op. This class needs only the last started
     * activity.
     */
    override fun onAdLoaded(unit: AdUnit?, session: AdSession) {}

    override fun onAdRequested(session: AdSession) {}

    override fun onSessionCreated(session: AdSession) {}

    override fun onAdFailedToLoad(unit: AdUnit?, session: AdSession) {}

    override fun onError(message: String?, error: Throwable?, bundle: Bundle?) {}

    override fun onHandlerRegistered(options: AdsSdkOptions?, handler: EventHandler) {}

    override fun onAdShown(unit: AdUnit?, session: AdSession) {}

    override fun onAdFailedToShow(unit: AdUnit?, session: AdSession) {}

    override fun onAdShowing(session: AdSession) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPostDestroyed(activity: Activity) {}

    override fun onActivityPostPaused(activity: Activity) {}

    override fun onActivityPostResumed(activity: Activity) {}

    override fun onActivityPostStarted(activity: Activity) {}

    override fun onActivityPostStopped(activity: Activity) {}

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPreDestroyed(activity: Activity) {}

    override fun onActivityPrePaused(activity: Activity) {}

    override fun onActivityPreResumed(activity: Activity) {}

    override fun onActivityPreStarted(activity: Activity) {}

    override fun onActivityPreStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        if (!enabled) return
        // AdActivity is skipped so a full-screen ad never becomes the tracked activity. Ignore
        // checks and the show target stay on the app's own screen.
        if (activity is AdActivity) return // Không track Activity quảng cáo
        log.v("AppOpenManager phát hiện activity mới: $activity")
        // Each later start replaces the previous activity, so the latest started non-ad activity
        // wins.
        this.activity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onAdClicked(session: AdSession) {}

    override fun onAdDismissed(session: AdSession) {}

    override fun onApplicationCreated(application: Application) {}

    override fun onAdRevenuePaid(unit: AdUnit?, session: AdSession) {}

    override fun onAdExpired(unit: AdUnit?, session: AdSession) {}

    override fun onAdImpression(session: AdSession) {}
}
