/*
 * Routes many callbacks through one function object. Each instance stores a case number and two
 * captured values, and invoke picks the branch for that number, casting the captured values and
 * the call argument to the types that branch expects. The branches cover ad lifecycle steps, Epoxy
 * list building for several screens, navigation and fragment results, Supabase query filters and
 * client setup, an app restart and a ringtone download. Every branch returns Unit except the
 * plugin-install branch, which returns what the plugin returns. Callers must pair each case number
 * with values of the right types, because a mismatch fails with ClassCastException only when
 * invoke runs.
 */
package app.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.actions.FragmentActionDispatcher
import app.ads.AppOpenManager
import app.ads.GdprStatus
import app.ads.interceptor.AdAnalyticsInterceptor
import app.ads.pool.Ad
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.ads.show.AdShowHelper
import app.analytics.AdManager
import app.binding.LanguageFragmentBinding
import app.call.CallSession
import callcore.CallUiState
import app.brasatra.CallThemeViewModel
import app.brasatra.CallTypeBottomSheet
import app.brasatra.PreviewActionHandler
import app.brasatra.RecipientType
import app.privarix.home.HomeTabFragment
import app.privarix.seeall.SeeAllFragment
import app.contacts.ContactHeaderItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.epoxy.CustomLayoutConfig
import app.epoxy.NativeAdModel
import app.epoxy.NativeAdStyle
import app.events.EventParamsLambda
import n7.ImagePickerSelectionLambda
import app.incall.InCallButtonItem
import app.incall.InCallSessionAction
import app.logging.Logger
import app.network.NetworkClient
import app.network.config.NetworkClientConfig
import app.network.plugin.NetworkPlugin
import app.ringtone2.RingtoneDownloadCoroutine
import app.ringtone2.RingtoneFragmentAction
import app.ringtone2.RingtoneModel
import app.ringtone2.RingtoneStatus
import app.ringtone2.RingtoneViewItem
import app.search.SearchBindingItem
import app.search.SearchTitleItem
import app.search.ThemeClickHandler
import app.supabase.SupabaseClientConfig
import app.tracking.Analytics
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.Tag
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import com.norletor.privarix.presentation.fragment.contact.ContactFragment
import com.norletor.privarix.presentation.fragment.crop.CropImageFragment
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import com.norletor.privarix.presentation.fragment.language.LanguageFragment
import com.norletor.privarix.presentation.fragment.language.LanguageUtils.LanguageModel
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.ringtone.RingtoneFragment
import com.norletor.privarix.presentation.fragment.search.SearchFragment
import app.items.ButtonItem
import app.items.CallBackgroundItem
import app.items.ContactDividerItem
import app.items.ContactItem
import app.items.FakeButtonItem
import app.items.UIContactModel
import customize.ui.CustomizeSectionLambda
import customize.ui.DataState
import customize.ui.SpanSizeLambda
import home.SearchModelBase
import home.SearchQuery
import io.github.jan.supabase.postgrest.query.filter.PostgrestFilterBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import kotlin.jvm.internal.Ref

/** One lambda body per [caseId], sharing the two captured values [secondary] and [primary]. */
class LambdaDispatcher(
    @JvmField val caseId: Int,
    @JvmField val secondary: Any?,
    @JvmField val primary: Any?
) : (Any?) -> Any? {

    /**
     * Takes the function-typed value before the other captured value and swaps them into the
     * primary constructor, so primary still ends up holding the function. A call whose second
     * argument has a function type resolves to this overload.
     */
    constructor(caseId: Int, primary: (Any?) -> Any?, secondary: Any?) : this(caseId, secondary, primary as Any?)

    /**
     * Only some branches read the argument p: as an AdSession, an EpoxyController, a filter
     * builder, a client or config, a clicked model or a theme. The other branches ignore it, so
     * callers may pass anything there for those case numbers.
     */
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> {
                // The Ref must already hold a Job when this runs, because the cast of its element
                // to a non-null Job fails when the element is null.
                val it = p as AdSession
                val isRewarded = secondary as Ref.ObjectRef<*>
                val onCompleted = primary as (Any?) -> Any?
                // While the job is still running, a rewarded ad completes from a coroutine
                if (!(isRewarded.element as Job).isCompleted && it.ad?.type() == AdType.REWARDED) {
                    // The coroutine runs in a new CoroutineScope on Dispatchers.Default that is
                    // not kept anywhere. DelayedLoadCoroutine gets the Ref, the callback and the
                    // session, so onCompleted may run after this call returns. In every other
                    // case, such as a finished job or a null or non-rewarded ad, onCompleted runs
                    // at once on the calling thread.
                    CoroutineScope(Dispatchers.Default).launch {
                        DelayedLoadCoroutine(isRewarded, onCompleted, it).run()
                    }
                } else {
                    onCompleted.invoke(it)
                }
            }

            1 -> {
                val ad = primary as NativeAd
                // A failure in destroy is caught here and never reaches the caller, and catching
                // Throwable also covers errors, not just exceptions.
                try {
                    ad.destroy()
                } catch (e: Throwable) {
                    // The toast appears only when AdManager reports it is initialized, while the
                    // logging below happens either way.
                    if (AdManager.isInitialized()) {
                        val context = Analytics.appContext()
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    }
                    // The message includes the string form of the captured secondary value, so a
                    // null value prints as "null".
                    val message = "runFaulty " + secondary
                    val bundle = Bundle()
                    // Logger.buildMessage makes the breadcrumb text from the still-empty bundle
                    // and the message. That same bundle object is later passed to each listener.
                    val attachBreadcrumbs = Logger.buildMessage(bundle, message)

                    // The breadcrumb is logged before recordException, so it travels with the
                    // non-fatal report recorded below.
                    FirebaseCrashlytics.getInstance().log(attachBreadcrumbs)

                    Timber.v(attachBreadcrumbs)
                    Timber.e(e, message)
                    FirebaseCrashlytics.getInstance().recordException(e)

                    // Each registered Logger listener receives the message, the Throwable and the
                    // bundle after Timber and Crashlytics have been called.
                    for (listener in Logger.listeners) {
                        listener.logError(message, e, bundle)
                    }
                }
            }

            // Forwards the captured session to the captured listener and ignores p.
            2 -> (secondary as AdListener).onComplete(primary as AdSession)

            3 -> (secondary as MaxNativeAdLoader).destroy(primary as MaxAd)

            4 -> {
                val manager = primary as AppOpenManager
                // Needs a current activity, because the !! throws NullPointerException when none
                // is tracked at this moment.
                val activity = manager.getCurrentActivity()!!
                // One request instance, built from null and 0L, is given first to the manager's
                // stateHolder and then to AdShowHelper.show, so both work with the same object.
                val adRequest = AdRequest(null, 0L)

                manager.stateHolder.invoke(adRequest)

                AdShowHelper.show(secondary as Ad, activity, adRequest, StatelessLambdaDispatcher(8), 4)
            }

            5 -> {
                val source = secondary as GdprStatus
                // Builds a new GdprStatus from the captured one's canRequestAd and error fields,
                // so the callback receives its own instance rather than the captured object.
                val status = GdprStatus(source.canRequestAd, source.error)
                (primary as (Any?) -> Any?).invoke(status)
            }

            6 -> {
                // The wrapped callback runs first with the session, before the interceptor
                // schedules its timer or logs anything.
                val session = p as AdSession
                (primary as (Any?) -> Any?).invoke(session)

                val analyticsHolder = secondary as AdAnalyticsInterceptor

                // For a fullscreen ad, or while a show is pending, the reload timer is scheduled
                // with 5000 ms. A non-fullscreen ad with no pending show skips this step.
                if (analyticsHolder.ad.type().isFullscreen || analyticsHolder.hasPendingShow()) {
                    analyticsHolder.reloadTimer.schedule(5000L)
                }

                // Only sessions that carry an error log "hk_ad_error". The same error also goes to
                // Logger.logAdError.
                if (session.error != null) {
                    analyticsHolder.logEvent("hk_ad_error", StatelessLambdaDispatcher(11))
                    Logger.logAdError(session.error!!)
                }
            }

            7 -> {
                val filterBuilder = p as PostgrestFilterBuilder
                val filter = secondary as String
                val keys = primary as List<*>

                // Any of the selected tags, and every word of the query
                filterBuilder.and {
                    // The tag conditions are joined with or, so a row passes this part when its
                    // tags contain any selected tag name, matched case-insensitively by ilike. The
                    // outer and block then also requires every query word to match.
                    or {
                        keys.map { ilike("tags", "%${(it as Tag).name}%") }
                    }
                    // A blank or whitespace-only query adds no word conditions. Otherwise the
                    // trimmed query is split on single spaces, so "red car" yields the patterns
                    // %red% and %car%, and both must match.
                    if (filter.trim().isNotEmpty()) {
                        and {
                            filter.trim().split(" ").map { ilike("tags", "%$it%") }
                        }
                    }
                }
            }

            8 -> {
                val controller = p as EpoxyController
                val state = secondary as CallUiState
                val fragment = primary as InCallFragment
                val context = fragment.requireContext()

                // Each run block adds one button, so the controller always receives mute, then
                // keypad, then speaker. The mute button's on state comes from state.isMuted.
                run {
                    // getDrawable is forced with !!, so this throws if the drawable cannot be
                    // loaded. The same holds for the other two buttons.
                    val drawable =
                        ContextCompat.getDrawable(context, R.drawable.ic_incall_mute)!!
                    val label = fragment.getString(R.string.mute)
                    val action = InCallSessionAction(fragment, state, 0)
                    val currentState = state.isMuted
                    controller.add(
                        InCallButtonItem(
                            "InCallMute", currentState, drawable, label, action
                        )
                    )
                }

                // keypad (DTMF) button
                run {
                    // The keypad button is always built with false as its state, and it dispatches
                    // through FragmentActionDispatcher instead of InCallSessionAction.
                    val drawableKeypad =
                        ContextCompat.getDrawable(context, R.drawable.ic_incall_dtmf)!!
                    val labelKeypad = fragment.getString(R.string.keypad)
                    val actionKeypad = FragmentActionDispatcher(fragment, 10)
                    controller.add(
                        InCallButtonItem(
                            "InCallDTMF", false, drawableKeypad, labelKeypad, actionKeypad
                        )
                    )
                }

                run {
                    // The speaker state comes from the fragment's isSpeakerOn for this state, not
                    // from a field read directly off state as the mute flag is.
                    val isSpeakerOn = fragment.isSpeakerOn(state)
                    val drawableSpeakerOn =
                        ContextCompat.getDrawable(context, R.drawable.ic_incall_speaker)!!
                    val labelSpeaker = fragment.getString(R.string.speaker)
                    val actionSpeaker = InCallSessionAction(fragment, state, 1)
                    controller.add(
                        InCallButtonItem(
                            "InCallSpeaker", isSpeakerOn, drawableSpeakerOn, labelSpeaker, actionSpeaker
                        )
                    )
                }
            }

            9 -> {
                val activity = primary as FragmentActivity
                val pm = activity.packageManager
                // getLaunchIntentForPackage returns null when the package has no launcher entry.
                // In that case restartActivityClass stays null.
                val launchIntent: Intent? = pm.getLaunchIntentForPackage(activity.packageName)

                var restartActivityClass: Class<*>? = null

                if (launchIntent != null && launchIntent.component != null) {
                    try {
                        val name = launchIntent.component!!.className
                        // Loads the launcher activity class by its component class name. A
                        // ClassNotFoundException is only logged, which leaves restartActivityClass
                        // null.
                        restartActivityClass = Class.forName(name)
                    } catch (e: ClassNotFoundException) {
                        Timber.e(
                            e,
                            "Lỗi khi xác định lớp restart activity qua getLaunchIntentForPackage, chi tiết sau:"
                        )
                    }
                }

                val intent = Intent(activity, restartActivityClass).apply {
                    // NEW_TASK combined with CLEAR_TASK clears the existing task before the
                    // activity starts, so the started activity becomes the root of a fresh task.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    // When a component is set, the intent also gets ACTION_MAIN and
                    // CATEGORY_LAUNCHER, the same pair a launcher uses to start the app.
                    if (component != null) {
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                }

                // The new activity is requested before finish is called, so the restart is already
                // queued when the current activity goes away.
                activity.startActivity(intent)
                activity.finish()
            }

            10 -> {
                val controller = p as EpoxyController
                // Groups come out in the map's own iteration order, so the order of the headers
                // follows however the map was built. Each key must be a String.
                val grouped = secondary as Map<*, *>

                // Loop through each group
                for ((letter, group) in grouped) {

                    // Add header for this group
                    controller.add(ContactHeaderItem(letter as String))

                    val contactsInGroup = group as List<*>

                    // Add contacts items inside this group
                    contactsInGroup.forEachIndexed { index, user ->
                        val fragment = primary as ContactFragment

                        // The index restarts at 0 in each group. The fragment's onClick is passed
                        // as a bound function reference.
                        val item = ContactItem(user as UIContactModel, index, fragment::onClick)
                        controller.add(item)

                        // No divider follows the last contact of a group. For example, a group "A"
                        // with three contacts yields: header, contact 0, divider "0_A}", contact
                        // 1, divider "1_A}", contact 2. An empty letter becomes "Other" in the
                        // key, as in "0_Other}".
                        if (index != contactsInGroup.size - 1) {

                            // divider between two contacts of the group
                            val key = buildString {
                                append(index)
                                append("_")
                                append(
                                    letter.ifEmpty { "Other" }
                                )
                                append("}")
                            }

                            controller.add(
                                ContactDividerItem(key)
                            )
                        }
                    }
                }
            }

            11 -> {
                val fragment = secondary as CropImageFragment
                val dataKey = primary as String

                // The result key and the bundle entry are both "KEY_CROP", and the value is the
                // captured data key string.
                val bundle: Bundle = bundleOf("KEY_CROP" to dataKey)
                // The result is set before the back stack is popped, so the screen underneath sees
                // it on return. The result is still set when navController is null.
                fragment.setFragmentResult("KEY_CROP", bundle)
                fragment.navController?.popBackStack(R.id.cropImageFragment, true)
            }

            12 -> {
                val controller = p as EpoxyController
                val state = secondary as DataState
                val fragment = primary as CustomizeFragment

                // The sections are handled in the order buttons, avatars, themes, with the numbers
                // 5, 8 and 32 passed to StateHelpers.limit. Each CustomizeSectionLambda gets the
                // same fragment and controller, with section numbers 0, 1 and 2.
                StateHelpers.ifLoaded(StateHelpers.limit(5, state.buttons), CustomizeSectionLambda(fragment, controller, 0))
                StateHelpers.ifLoaded(StateHelpers.limit(8, state.avatar), CustomizeSectionLambda(fragment, controller, 1))
                StateHelpers.ifLoaded(StateHelpers.limit(32, state.themes), CustomizeSectionLambda(fragment, controller, 2))
            }

            13 -> {
                val fragment = secondary as CustomizeFragment
                val it = primary as Button
                // Cases 13 to 15 each open the preview screen for the captured button, avatar or
                // theme. Cases 14 and 15 pass null as their last argument.
                BrasaTraFragment.navigateToButton(fragment.navController, it, fragment)
            }

            14 -> {
                val fragment = secondary as CustomizeFragment
                val it = primary as Avatar
                BrasaTraFragment.navigateToAvatar(fragment.navController, it, fragment, null)
            }

            15 -> {
                val fragment = secondary as CustomizeFragment
                val it = primary as Theme
                BrasaTraFragment.navigateToBackground(fragment.navController, it, fragment, null)
            }

            16 -> {
                val it = p as NetworkClient
                val plugin = secondary as NetworkPlugin
                // This is the only branch that returns a value: whatever install returns for
                // client p and the captured primary value. Every other branch ends at the Unit
                // return below.
                return plugin.install(it, primary)
            }

            17 -> {
                val fragment = secondary as HomeTabFragment
                val model = primary as SearchModelBase

                // Navigation happens only when the fragment has a nav controller; otherwise the
                // click does nothing.
                val navController = fragment.navController
                if (navController != null) {
                    val bundle = Bundle().apply {
                        // The model must be a SearchQuery, so any other SearchModelBase subtype
                        // fails this cast. Its text reaches the search screen under "TEXT_SEARCH".
                        putString("TEXT_SEARCH", (model as SearchQuery).text)
                    }
                    navController.navigate(R.id.searchFragment, bundle, null)
                }
            }

            18 -> {
                val controller = p as EpoxyController
                val items = secondary as List<*>

                items.forEachIndexed { index, item ->
                    val theme = item as Theme
                    // inline native ad at position 6 and every 45th position
                    if (index == 6 || (index % 45 == 0 && index > 0)) {
                        val adModel: EpoxyModel<*>
                        // Position 6 uses a different layout resource from the later ad positions.
                        // Both kinds get SpanSizeLambda(13) as their span size override.
                        if (index == 6) {
                            adModel = NativeAdModel(
                                "scSelectImage_INLINE_List",
                                index,
                                CustomLayoutConfig(2131558526, NativeAdStyle.DEFAULT)
                            )
                            adModel.spanSizeOverride(SpanSizeLambda(13))
                        } else {
                            adModel = NativeAdModel(
                                "scSelectImage_INLINE_List",
                                index,
                                CustomLayoutConfig(2131558524, NativeAdStyle.DEFAULT)
                            )
                            adModel.spanSizeOverride(SpanSizeLambda(13))
                        }
                        controller.add(adModel)
                    }

                    // Each theme item gets its own callback, built with the fragment and that
                    // theme.
                    val callback = ImagePickerSelectionLambda(primary as ImagePickerFragment, theme, 0)

                    controller.add(
                        CallBackgroundItem(theme, true, callback)
                    )
                }
            }

            19 -> {
                // p is the language row that was tapped.
                val clicked = p as LanguageModel
                val viewModel = (secondary as LanguageFragment).viewModel

                // The chosen locale is stored on the view model before the list is rewritten.
                viewModel.selectedLocale = clicked.language.locale
                val flow = viewModel.languageList

                // mark only the clicked language as selected
                flow.value =
                    flow.value.map { current ->
                        current.copy(
                            isSelected = current.language.nameLocale == clicked.language.nameLocale
                        )
                    }

                // The click is logged with parameters built from the clicked model, after the
                // selection has been updated.
                Analytics.logEvent("scLanguage_Choose_CLICK", EventParamsLambda(clicked, 9), null, 4)

                // The ad view from the captured binding is then loaded.
                HakiAdView.load((primary as LanguageFragmentBinding).adView, null, 7)
            }

            20 -> {
                val it = p as NetworkClientConfig
                val clientConfig = secondary as SupabaseClientConfig
                val modifiers = primary as List<*>

                // The modifiers list must be an ArrayList at run time, so any other List
                // implementation fails this cast.
                clientConfig.applyModifiers(it, modifiers as ArrayList<*>)
            }

            21 -> {
                val controller = p as EpoxyController
                val buttons = secondary as List<*>

                // An empty list shows six placeholders, with indices 0 through 5, because IntRange
                // includes both ends.
                if (buttons.isNotEmpty()) {
                    buttons.forEachIndexed { index, item ->
                        val button = item as Button
                        val fragment = primary as BrasaTraFragment
                        // The current theme is read from the view model for every button. A button
                        // is marked selected when its id equals the theme's buttonId, and none is
                        // marked while no theme is set.
                        val callTheme = fragment.viewModel.callThemeState.value.theme
                        val isSelected = callTheme != null && button.id == callTheme.buttonId

                        // add button item
                        controller.add(
                            ButtonItem(button, isSelected, true, PreviewActionHandler(fragment, 8))
                        )

                        // native ad after every 10th button
                        if (index % 10 == 0 && index != 0) {
                            // The ad is added right after the button at that index. So with 25
                            // buttons, ads follow buttons 10 and 20, and index 0 never gets one.
                            controller.add(
                                NativeAdModel(
                                    "scPreviewApply_INLINE_List",
                                    index,
                                    CustomLayoutConfig(2131558515, null)
                                )
                            )
                        }
                    }
                } else {
                    // placeholders while the buttons are loading
                    IntRange(0, 5).forEach { index ->
                        controller.add(
                            FakeButtonItem(index)
                        )
                    }
                }
            }

            22 -> {
                val fragment = secondary as BrasaTraFragment
                // Updates the view model's selection with the captured button as its only non-null
                // choice.
                CallThemeViewModel.updateSelection(
                    fragment.viewModel, null, primary as Button, null, 5
                )
            }

            23 -> {
                // p is the current CallTheme, or null when there is none.
                val theme = p as CallTheme?
                val pmc = primary as BrasaTraFragment

                if (theme != null) {
                    // Dừng player nếu đang phát
                    pmc.player?.stop()
                    // The preview is reset after the player stops and before any label or media
                    // source is set.
                    pmc.resetPreview()

                    if (theme.isLiveTheme) {
                        // Live Wallpaper: Hiển thị video
                        pmc.setPreviewLabel(pmc.getString(R.string.build_livewallpaper))

                        // A null themeUrl becomes an empty URI string.
                        val mediaItem = MediaItem.fromUri(theme.themeUrl ?: "")

                        // The progressive source reads through the fragment's cacheDataSource.
                        // Without a player, no source is set and prepare is skipped by the safe
                        // call.
                        pmc.player?.let { player ->
                            val mediaSource = ProgressiveMediaSource.Factory(pmc.cacheDataSource)
                                .createMediaSource(mediaItem)
                            player.setMediaSource(mediaSource)
                        }
                        // prepare follows setMediaSource so the player loads the new video. This
                        // branch never calls play.
                        pmc.player?.prepare()
                    } else {
                        pmc.setPreviewLabel(pmc.getString(R.string.build_staticwallpaper))
                    }
                } else {
                    // Không có theme: tắt tiếng player
                    pmc.player?.setVolume(0.0f)
                }
            }

            24 -> {
                val bottomSheet = secondary as CallTypeBottomSheet
                val it = primary as RecipientType

                // Dismissing with state loss allowed avoids the exception that dismiss throws
                // after the host has saved its state. The sheet closes before onApply runs with
                // the chosen recipient type.
                bottomSheet.dismissAllowingStateLoss()

                bottomSheet.onApply.invoke(it)
            }

            25 -> {
                val fragment = secondary as RingtoneFragment
                val file = primary as File

                // The result is sent only while the fragment is added and not detached. A call
                // after the fragment has left its host does nothing.
                if (fragment.isAdded && !fragment.isDetached) {
                    val bundle = bundleOf(
                        "Ringtone" to Uri.fromFile(file)
                    )
                    // The "Ringtone" entry carries a file Uri for the captured file. The back
                    // stack is popped after the result is set, so the previous screen can read it.
                    fragment.setFragmentResult("Ringtone", bundle)
                    fragment.navController?.popBackStack()
                }
            }

            26 -> {
                val controller = p as EpoxyController
                val items = secondary as List<*>

                items.forEachIndexed { index, item ->
                    controller.add(
                        RingtoneViewItem(
                            item as RingtoneModel,
                            RingtoneFragmentAction(primary as RingtoneFragment, 2)
                        )
                    )

                    // inline native ad at position 2 and every 15 items after it
                    if (index == 2 || index % 15 == 2) {
                        // index % 15 == 2 already covers index 2, so ads follow items 2, 17, 32
                        // and so on. For example, a list of 20 ringtones gets ads after items 2
                        // and 17.
                        controller.add(
                            NativeAdModel(
                                "scRingtone_INLINE_List",
                                index,
                                CustomLayoutConfig(2131558526, NativeAdStyle.DEFAULT)
                            )
                        )
                    }
                }
            }

            27 -> {
                val downloadData = (secondary as RingtoneFragment).viewModel

                val ringtone = primary as RingtoneModel

                // only one download at a time
                val downloading = downloadData.stateFlow.value.firstOrNull { item ->
                    item.status == RingtoneStatus.DOWNLOADING
                }

                // Only the first item in DOWNLOADING state is looked for. If one exists, this
                // request is dropped rather than queued.
                if (downloading == null) {
                    // The download runs in the view model's scope on Dispatchers.IO, so it is
                    // cancelled when the view model is cleared.
                    downloadData.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { RingtoneDownloadCoroutine(downloadData, ringtone)() }
                    )
                }
            }

            28 -> {
                val controller = p as EpoxyController
                val fragment = secondary as SearchFragment
                val results = primary as List<*>

                // The title appears only when recent searches are not empty. It uses the
                // recently_searches string while recent items are shown, and the search_result
                // string otherwise.
                if ((fragment.viewModel.recentSearches.items.value as Collection<*>).isNotEmpty()) {
                    val labelRes = if (fragment.isShowingRecent()) {
                        R.string.recently_searches
                    } else {
                        R.string.search_result
                    }
                    controller.add(
                        SearchTitleItem(fragment.getString(labelRes))
                            .apply {
                                spanSizeOverride(SpanSizeLambda(0))
                            }
                    )
                }

                if (results.isNotEmpty()) {
                    results.forEachIndexed { index, item ->
                        val theme = item as Theme

                        // inline native ad at position 6 and every 45th position
                        if (index == 6) {
                            // Ads come before the theme at index 6 and before those at 45, 90 and
                            // so on. The first position and the later ones use different layouts,
                            // and both use SpanSizeLambda(0).
                            controller.add(
                                NativeAdModel(
                                    "scSearchSuggest_INLINE_List",
                                    index,
                                    CustomLayoutConfig(2131558527, null)
                                ).apply {
                                    spanSizeOverride(SpanSizeLambda(0))
                                }
                            )
                        } else if (index >= 45 && index % 45 == 0) {
                            controller.add(
                                NativeAdModel(
                                    "scSearchSuggest_INLINE_List",
                                    index,
                                    CustomLayoutConfig(2131558524, null)
                                ).apply {
                                    spanSizeOverride(SpanSizeLambda(0))
                                }
                            )
                        }

                        controller.add(
                            CallBackgroundItem(
                                theme,
                                true,
                                ThemeClickHandler(fragment, theme, 0)
                            )
                        )
                    }
                } else if (!fragment.isShowingRecent()) {
                    // An empty result shows the no-result item only when the fragment is not
                    // showing recent searches. In that mode, an empty list adds nothing after the
                    // title.
                    controller.add(
                        SearchBindingItem()
                            .apply {
                                id("no_search_item")
                                spanSizeOverride(SpanSizeLambda(0))
                            }
                    )
                }
            }

            else -> {
                // Any case number not handled above lands here. Each item and its index go to
                // SeeAllFragment.itemModels, and the function it returns is invoked at once with
                // the controller.
                val controller = p as EpoxyController
                val list = secondary as List<*>

                list.forEachIndexed { index, item ->
                    (primary as SeeAllFragment<*>).itemModels(index, item).invoke(controller)
                }
            }
        }
        // Every branch except case 16 reaches this Unit return.
        return Unit
    }
}
