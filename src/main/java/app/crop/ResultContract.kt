package app.crop

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contracts the screens register, by [kind]. Kind 4 (the default-dialer
 * request): starts the given intent and hands back its ActivityResult.
 */
class ResultContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val startForResult = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent =
        startForResult.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        startForResult.parseResult(resultCode, intent)
}
