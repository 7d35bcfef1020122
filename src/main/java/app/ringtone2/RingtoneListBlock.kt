package app.ringtone2

import app.util.LambdaDispatcher
import com.norletor.privarix.presentation.fragment.ringtone.RingtoneFragment

/** Draws each new list of rows in the picker's recycler (LambdaDispatcher 26 builds the models). */
class RingtoneListBlock(val fragment: RingtoneFragment) : suspend (List<RingtoneModel>) -> Unit {
    override suspend fun invoke(list: List<RingtoneModel>) {
        @Suppress("UNCHECKED_CAST")
        fragment.binding?.recycler?.withModels(LambdaDispatcher(26, list, fragment) as com.airbnb.epoxy.EpoxyController.() -> Unit)
    }
}
