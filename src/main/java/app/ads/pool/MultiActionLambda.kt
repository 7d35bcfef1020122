/*
 * Implements a single UnaryFunction whose behaviour is chosen by the integer kind, with the three
 * captured values cast to whatever types that kind expects and the invoke argument as its input.
 * The branches attach a ContactWriter to an ad visitor, decide whether to show a consent form,
 * request consent, report ad-session results with debug labels, add an auth header to a request,
 * open a crop screen from the image picker, build language list models, or record unlocked
 * call-theme items. The casts are unchecked, so whoever builds the lambda must pass captures in
 * the order that kind reads them, or a ClassCastException is thrown. Kinds 1 and 2 hand their
 * continuations on to other function objects. Every branch returns Unit.
 */
package app.ads.pool

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.analytics.AdManager
import app.analytics.Analytics
import app.ads.ConsentFormCallback
import app.ads.ConsentManager
import app.ads.ConsentRequester
import app.ads.GdprStatus
import app.ads.interceptor.DebugInterceptor
import app.binding.LanguageFragmentBinding
import app.brasatra.CallThemeViewModel
import app.brasatra.ThemeState
import app.cropimage.FragmentResultHandler
import app.errors.ErrorLog
import app.functions.Producer0
import app.functions.UnaryFunction
import n7.ImagePickerSelectionLambda
import app.lifecycle.LifecycleObserver
import app.logging.Logger
import app.fragmentresult.FragmentResultBridge as FragmentResults
import app.network.RequestBuilder
import app.epoxy.getNavController
import io.ktor.client.request.header
import app.ringtone.ContactWriter
import app.session.SessionClient
import app.startup.ContextUtils
import app.util.AppPreferences
import app.util.BitmapUtils
import app.util.CollectionUtils
import app.util.LambdaDispatcher
import app.util.ResultHelper
import app.flowutil.Channel
import com.airbnb.epoxy.EpoxyController
import com.android.haki.ads.base.EmptyAd
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.norletor.privarix.R
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import com.norletor.privarix.presentation.fragment.language.LanguageFragment
import com.norletor.privarix.presentation.fragment.language.LanguageItemModel
import com.norletor.privarix.presentation.fragment.language.LanguageUtils
import timber.log.Timber

// Holds up to three captured values and runs the action selected by kind.
class MultiActionLambda(val firstCapture: Any?, val secondCapture: Any?, val thirdCapture: Any?, val kind: Int) : UnaryFunction {
    /**
     * The captures are copied into locals and then dispatched on kind; any kind outside 0 to 6
     * falls through to the else branch, which expects a CallThemeViewModel and two producers.
     */
    override fun invoke(input: Any?): Any? {
        val third = thirdCapture
        val second = secondCapture
        val first = firstCapture
        when (kind) {
            0 -> {
                val visitor = input as AdVisitor
                val slot: AdSlot = first as AdSlot
                val pool: AdPool = second as AdPool
                val request: AdRequest = third as AdRequest
                // Kind 0 creates a fresh ContactWriter on every invocation from the visitor and
                // the three captures, and assigns it to the visitor's writer in place of any
                // earlier one.
                visitor.writer = ContactWriter(visitor, slot, pool, request)
                return Unit
            }
            1 -> {
                // Kind 1 receives the consent form result; a non-null FormError means the form
                // cannot be shown, and onResult receives a GdprStatus of false carrying that
                // error.
                val error: FormError? = input as FormError?
                val manager: ConsentManager = first as ConsentManager
                val logDelegate: Logger = manager.logDelegate
                val onResult: UnaryFunction = second as UnaryFunction
                if (error != null) {
                    logDelegate.getValue(manager, ConsentManager.propertyRefs[0]).i("Hiện tại không thể hiển thị form")
                    onResult.invoke(GdprStatus(false, error))
                } else {
                    val propertyRefs = ConsentManager.propertyRefs
                    logDelegate.getValue(manager, propertyRefs[0]).i("Chuẩn bị hiển thị form")
                    // consentRequested stops the form from being shown twice; a later call while
                    // it is set reports GdprStatus(false, null) instead of loading the form again.
                    if (manager.consentRequested) {
                        logDelegate.getValue(manager, propertyRefs[0]).i("Form đang được hiển thị, không hiển thị lại")
                        onResult.invoke(GdprStatus(false, null))
                    } else {
                        // The flag is set before the load call so that any re-entry meets the
                        // guard above; this path does not call onResult itself, because the result
                        // goes through the ConsentFormCallback.
                        manager.consentRequested = true
                        // Only on this path must onResult be a MultiActionLambda; both reporting
                        // paths above accept any UnaryFunction.
                        val next: MultiActionLambda = onResult as MultiActionLambda
                        val activity: Activity = third as Activity
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormCallback(manager, next, activity))
                    }
                }
                return Unit
            }
            2 -> {
                val status: GdprStatus = input as GdprStatus
                val requester: ConsentRequester = first as ConsentRequester
                requester.getLogger().d("Consent requested")
                val onStatus: UnaryFunction = third as UnaryFunction
                // Kind 2 passes the status to requestConsent together with the third capture,
                // wrapped in a LambdaDispatcher, using the second capture as the activity.
                val dispatcher: LambdaDispatcher = LambdaDispatcher(5, onStatus, status)
                requester.requestConsent(second as Activity, dispatcher)
                return Unit
            }
            3 -> {
                val session: AdSession = input as AdSession
                val context: Context? = first as Context?
                val result = session.result
                // Kind 3 first shows a toast of the result and detail, but only when both the
                // session result and a context exist.
                if (result != null && context != null) {
                    ContextUtils.showToast(context, "${session.result} - ${session.detail}")
                }
                (second as UnaryFunction).invoke(session)
                val adView: View? = session.adView
                val interceptor: DebugInterceptor = third as DebugInterceptor
                val ad = interceptor.ad
                try {
                    // When AdManager is not initialized, an error is recorded and all labelling is
                    // skipped, though the callback has already run.
                    if (!AdManager.isInitialized()) {
                        Timber.Forest.i("Debug mode is disabled")
                        ResultHelper.recordError(java.lang.Exception("Debug mode is disabled"))
                        return Unit
                    }
                    // The checks below are independent ifs. For example, a RemoteDisabled ad with
                    // an ad view gets two showMessage calls: first the generic placement, format
                    // and unit label, then the activation-flag label.
                    val isEmpty: Boolean = ad is EmptyAd
                    val info = interceptor.info
                    // Label the ad view (or toast) with the reason the ad is not shown
                    if (isEmpty && adView != null) {
                        interceptor.showMessage(adView, "${info.placement} - ${info.format} - ${info.unitId}")
                    }
                    // Each disabled subtype falls back to a toast when there is no ad view but
                    // there is a context; with neither, nothing is shown.
                    if (ad is EmptyAd.LocalDisabled) {
                        if (adView != null) {
                            interceptor.showMessage(adView, "${info.placement} - ${info.format} - HakiOS enable: false")
                        } else if (context != null) {
                            ContextUtils.showToast(context, "Dev đã tắt Ad!")
                        }
                    }
                    if (ad is EmptyAd.RemoteDisabled) {
                        if (adView != null) {
                            interceptor.showMessage(adView, "${info.placement} - ${info.format} - Haki_ads_activate: false")
                        } else if (context != null) {
                            ContextUtils.showToast(context, "haki_ads_activate đang tắt phiên bản này")
                        }
                    }
                    if (ad is EmptyAd.PlacementDisabled) {
                        if (adView != null) {
                            interceptor.showMessage(adView, "${info.placement} - ${info.format} - enable: false")
                        } else if (context != null) {
                            ContextUtils.showToast(context, "Placement disabled!")
                        }
                    }
                    return Unit
                } catch (th: Throwable) {
                    // Any throwable from the labelling is shown in a short toast (duration 0 is
                    // Toast.LENGTH_SHORT) when AdManager is initialized. It is then sent to
                    // Crashlytics, Timber, each ErrorLog observer and ResultHelper, and is never
                    // rethrown.
                    if (AdManager.isInitialized()) {
                        Toast.makeText(Analytics.appContext(), th.message, 0).show()
                    }
                    // The tag includes the interceptor's string form, and ErrorLog.describe
                    // combines it with a fresh empty Bundle that is also handed to the observers.
                    val tag: String = "runFaulty " + interceptor
                    val bundle: Bundle = Bundle()
                    val message: String = ErrorLog.describe(bundle, tag)
                    CrashReporter.getInstance().log(message)
                    val forest: Timber.Forest = Timber.Forest
                    forest.v(message)
                    forest.e(th, tag)
                    CrashReporter.getInstance().recordError(th)
                    for (observer: LifecycleObserver in ErrorLog.observers) {
                        observer.onError(tag, th, bundle)
                    }
                    ResultHelper.recordError(th)
                    return Unit
                }
            }
            4 -> {
                val request: RequestBuilder = input as RequestBuilder
                val accessToken: String = first as String
                val builder: UnaryFunction = second as UnaryFunction
                val client: SessionClient = third as SessionClient
                // Kind 4 prefixes the token, so abc becomes "Bearer abc". The caller's builder
                // then runs, and the client's optional requestConfig runs last, so it sees both
                // the header and the builder's changes.
                request.header("Authorization", "Bearer ".plus(accessToken))
                builder.invoke(request)
                val requestConfig = client.requestConfig
                requestConfig?.invoke(request)
                return Unit
            }
            5 -> {
                val session: AdSession = input as AdSession
                // Kind 5 ignores the session input; the crop URL comes from the second capture,
                // while the third capture's theme goes to the selection lambda.
                val url: String = (second as Theme).url
                val theme: Theme = third as Theme
                val fragment: ImagePickerFragment = first as ImagePickerFragment
                val selection = ImagePickerSelectionLambda(fragment, theme, 1)
                // The KEY_CROP listener is registered before navigating, so a result sent back
                // under that key reaches the selection lambda. The listener stays registered even
                // if no nav controller is found.
                FragmentResults.setResultListener(fragment, "KEY_CROP", FragmentResultHandler(selection, fragment, 0))
                val navController = fragment.getNavController()
                if (navController != null) {
                    navController.navigate(R.id.action_imagePickerFragment_to_customLoopFragment, BitmapUtils.bundleOf(Pair("KEY_CROP", url)), null)
                }
                return Unit
            }
            6 -> {
                val controller: EpoxyController = input as EpoxyController
                // Kind 6 adds one LanguageItemModel per language, in list order, each with its own
                // dispatcher holding the fragment and binding; an empty list adds nothing.
                for (model in first as List<LanguageUtils.LanguageModel>) {
                    val fragment: LanguageFragment = second as LanguageFragment
                    val binding: LanguageFragmentBinding = third as LanguageFragmentBinding
                    val dispatcher: LambdaDispatcher = LambdaDispatcher(19, fragment, binding)
                    controller.add(LanguageItemModel(model, dispatcher))
                }
                return Unit
            }
            else -> {
                val session: AdSession = input as AdSession
                val viewModel: CallThemeViewModel = first as CallThemeViewModel
                val reloadCallback: Producer0 = second as Producer0
                val callback: Producer0 = third as Producer0
                // The else branch ignores its session input; the state value must be a ThemeState,
                // and a null theme skips all unlocking but still resets the premium state and runs
                // both callbacks.
                val theme: CallTheme? = (viewModel.callThemeState.value as ThemeState).theme
                if (theme != null) {
                    val prefs: AppPreferences = AppPreferences
                    // The button id is saved twice: as a comma-joined preference string and as the
                    // in-memory list, so the two stay in step.
                    val list = CollectionUtils.append(prefs.unlockedButtonIds, theme.buttonId)
                    val joined = CollectionUtils.join(CollectionUtils.snapshot(list), ",", null, null, null, 62)
                    val buttonPref = AppPreferences.unlockedButtonPref
                    val delegates = AppPreferences.propertyDelegates
                    buttonPref.setValue(prefs, delegates[8], joined)
                    AppPreferences.unlockedButtonIds = list
                    // Only themes whose absolute id is below 1,000,000 unlock the theme itself,
                    // stored by absolute value. For example, id -42 is stored as 42, while id
                    // 1,500,000 unlocks only its button.
                    if (Math.abs(theme.id) < 1000000L) {
                        val themeList = CollectionUtils.append(prefs.unlockedThemeIds, Math.abs(theme.id))
                        val themeJoined = CollectionUtils.join(CollectionUtils.snapshot(themeList), ",", null, null, null, 62)
                        AppPreferences.unlockedThemePref.setValue(prefs, delegates[7], themeJoined)
                        AppPreferences.unlockedThemeIds = themeList
                    }
                }
                // Atomically reset the premium state to false
                val premiumState: Channel<Boolean> = viewModel.premiumState
                // When compareAndSet fails because the value changed after it was read, the loop
                // reads the value again and retries, so the reset to false is not lost to a
                // concurrent write.
                do {
                    val current: Boolean = premiumState.value
                } while (!premiumState.compareAndSet(current, false))
                // Both callbacks run only after the premium state is false, with the reload
                // callback first.
                reloadCallback.invoke()
                callback.invoke()
                return Unit
            }
        }
    }
}
