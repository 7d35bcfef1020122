/*
 * Waits for the given delay inside the coroutine, then hands an AccountItem built from the slot
 * and request to BitmapUtils.runInScope on the scope.
 */
package app.ads.pool

import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.util.BitmapUtils

internal suspend fun delayedLaunch(scope: CoroutineScope, delayMillis: Long, source: AdSlot, target: AdRequest) {
    CoroutineBuilders.delay(delayMillis)
    BitmapUtils.runInScope(scope, AccountItem(source, target))
}
