package app.ads.interceptor

import androidx.fragment.app.FragmentActivity
import com.android.haki.update.HakiAppUpdateMainFragment

/**
 * Work left for when a step ends, by [kind]: 3, the update page's progress is done, so its action
 * button now closes [extra], the update activity.
 */
class PendingAction(val kind: Int, val target: Any?, val extra: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as HakiAppUpdateMainFragment).updater?.actionButton?.setOnClickListener { (extra as FragmentActivity).finish() }
        }
    }
}
