package app.update

import app.binding.UpdateMainBinding
import app.update.ui.runUpdateProgressAnimation
import com.android.haki.update.HakiAppUpdateMainFragment
import kotlinx.coroutines.CoroutineScope

/** The update on the update page: runs its progress on [updater], then [onFinished]. */
class UpdateFlowTask(
    private val updater: UpdateMainBinding,
    private val fragment: HakiAppUpdateMainFragment,
    private val onFinished: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runUpdateProgressAnimation(updater, fragment, onFinished)
}
