/*
 * Packs many small callbacks into one function object: type picks the branch, captured is the
 * object that branch works on, and value is the call's argument. The branches navigate or cancel
 * screens, fill a PlacementBuilder with key/value pairs, parse JSON, complete a deferred,
 * configure a Postgrest HTTP request or add theme rows to an Epoxy controller. Types 3 and 4
 * return the result of their call, and the other branches return Unit. A type without its own
 * branch, including any above 15, runs the last branch.
 */
package app.crop

import android.view.View
import androidx.navigation.NavOptions
import app.ads.PlacementBuilder
import app.binding.FragmentSearchBinding
import app.callbacks.ThemeItemCallback
import app.brasatra.LastPageFragment
import app.scope2.GsonHolder
import app.items.ThemeItem
import app.search.TagSuggestion
import app.themes.ThemeListHolder
import com.airbnb.epoxy.EpoxyController
import com.canhub.cropper.CropImageActivity
import com.norletor.privarix.MainActivity
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.crop.CropImageFragment
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import com.norletor.privarix.presentation.fragment.language.LanguageUtils.LanguageModel
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.search.SearchFragment
import com.norletor.privarix.presentation.fragment.seeall.ButtonSeeAllFragment
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment
import kotlinx.coroutines.CompletableDeferred
import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.parametersOf

@OptIn(SupabaseInternal::class)
class CallbackLambda(
    @JvmField val captured: Any?,
    @JvmField val type: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val captured = this.captured
        return when (type) {
            0 -> {
                (captured as CropImageActivity).setResultCancel()
                Unit
            }
            1 -> {
                (captured as View).rootView?.requestLayout()
                Unit
            }
            2 -> {
                (captured as MainActivity).navController.navigate(2131362538, null, null)
                Unit
            }
            3 -> {
                // Parses the JSON string into a new object of captured's runtime class, so
                // captured serves only as a type sample; a null captured throws at the !! before
                // any parsing.
                val json = value as String
                GsonHolder.GSON.fromJson(json, captured!!.javaClass)
            }
            4 -> Theme.applyPlacement(captured as Theme, value as PlacementBuilder)
            5 -> {
                (captured as CompletableDeferred<Boolean>).complete(false)
                Unit
            }
            // When findNavControllerOrNull gives null, the safe call skips popping the back stack;
            // types 8, 13 and 14 handle a null controller the same way with navigateUp.
            6 -> {
                (captured as CropImageFragment).findNavControllerOrNull()?.popBackStack()
                Unit
            }
            7 -> {
                val builder = value as PlacementBuilder
                // Example: a tag of "sky" stores "tagSuggest:sky" under custom_value_14.
                builder.put("custom_value_14", "tagSuggest:" + (captured as TagSuggestion).tag)
                Unit
            }
            8 -> {
                (captured as ImagePickerFragment).findNavControllerOrNull()?.navigateUp()
                Unit
            }
            9 -> {
                val builder = value as PlacementBuilder
                val model = captured as LanguageModel
                builder.put("custom_value_09", model.language.name)
                Unit
            }
            10 -> {
                // The nullable cast lets a missing parent open nothing, but a parent of any other
                // type makes the cast throw.
                val fragment = (captured as LastPageFragment).parentFragment as BrasaTraFragment?
                if (fragment != null) {
                    // A null current theme opens the list with a null category.
                    val callTheme = fragment.viewModel.callThemeState.value.theme
                    ThemeListFragment.open(fragment, callTheme?.category)
                }
                Unit
            }
            11 -> {
                val builder = value as HttpRequestBuilder
                val request = captured as PostgrestRequest
                // The method is copied first because the schema step below picks its header from
                // builder.method.
                builder.method = request.method
                val contentType = ContentType.Application.Json
                builder.headers.append("Content-Type", contentType.toString())
                val headers = builder.headers
                headers.appendAll(request.headers)
                // Example: preferences [return=minimal, count=exact] become
                // "return=minimal,count=exact"; an empty list gives an empty header value.
                headers["Prefer"] = request.prefer.joinToString(",")
                val parameters = builder.url.parameters
                // Each URL parameter has a single value, so it is wrapped in a one-element list
                // for parametersOf; for example, id -> eq.5 becomes id -> [eq.5].
                val urlParams = request.urlParams.mapValues { listOf(it.value) }
                parameters.appendAll(parametersOf(urlParams))
                val schema = request.schema
                // A blank schema adds no profile header. For GET and HEAD it is sent as
                // Accept-Profile, and for any other method as
                // Content-Profile.
                if (!schema.isBlank()) {
                    val method = builder.method
                    if (method != HttpMethod.Get && method != HttpMethod.Head) {
                        builder.header("Content-Profile", schema)
                    } else {
                        builder.header("Accept-Profile", schema)
                    }
                }
                Unit
            }
            12 -> {
                val builder = value as PlacementBuilder
                val binding = captured as FragmentSearchBinding
                builder.put("query", binding.searchEditText.text.toString())
                Unit
            }
            13 -> {
                (captured as SearchFragment).findNavControllerOrNull()?.navigateUp()
                Unit
            }
            14 -> {
                (captured as ButtonSeeAllFragment).findNavControllerOrNull()?.navigateUp()
                Unit
            }
            15 -> {
                val controller = value as EpoxyController
                val holder = captured as ThemeListHolder
                // Adds one ThemeItem per theme in holder order, each with false and a
                // ThemeItemCallback(2, holder, theme) bound to that theme; the unchecked cast
                // means holder.themes must contain only Theme objects.
                for (theme in holder.themes as List<Theme>) {
                    controller.add(ThemeItem(theme, false, ThemeItemCallback(2, holder, theme)))
                }
                Unit
            }
            else -> {
                // Here value is a name used to build a fake Theme, and the navigation uses
                // single-top launching and an inclusive pop-up.
                val name = value as String
                val fragment = captured as ThemeCategoryWithSelectBackgroundFragment
                BrasaTraFragment.navigateToBackground(
                    fragment.findNavControllerOrNull(),
                    Theme.createFakeTheme(name),
                    fragment,
                    NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(2131362645, true).build()
                )
                Unit
            }
        }
    }
}
