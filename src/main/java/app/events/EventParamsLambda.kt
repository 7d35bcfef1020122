package app.events

import ads.placement.EventParams
import com.norletor.privarix.presentation.fragment.language.LanguageUtils

/**
 * An event's parameters built from [value], one form per [kind]: 9 is a language click, whose
 * language name goes into custom_value_10 (as the language save click sends it).
 */
class EventParamsLambda(val value: Any?, val kind: Int) : (EventParams) -> Any? {
    override fun invoke(params: EventParams): Any? {
        params.putString("custom_value_10", (value as LanguageUtils.LanguageModel).language.name)
        return Unit
    }
}
