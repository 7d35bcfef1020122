package app.dialer

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import app.crop.ResultContract
import app.di.AppConstants
import app.epoxy.BaseViewBindingFullDialog
import app.result.LauncherCallback
import app.util.dpToPx
import com.norletor.privarix.databinding.DialogSetDefaultBinding

class SetDefaultDialerFragment : BaseViewBindingFullDialog<DialogSetDefaultBinding> {
    @JvmField
    val onSetDefault: Function0<Any?>

    @JvmField
    val roleLauncher: ActivityResultLauncher<Intent>

    /**
     * Fragments need a no-argument constructor for the system to recreate them. It falls back to
     * AppConstants(3) as the callback.
     */
    constructor() : this(AppConstants(3))

    constructor(onSetDefault: Function0<Any?>)  {
        this.onSetDefault = onSetDefault
        // Launchers must be registered before the fragment reaches CREATED, so registration
        // happens in the constructor.
        this.roleLauncher = registerForActivityResult(ResultContract(4), LauncherCallback(this, 3))
    }

    override val bindingInflater: (LayoutInflater) -> DialogSetDefaultBinding
        get() = DialogSetDefaultInflater

    override fun onBindingAttached(binding: DialogSetDefaultBinding) {
        binding.first.setOnClickListener(DialogButtonListener(this, 0))

        binding.second.setOnClickListener(DialogButtonListener(this, 1))

    }

    /**
     * 330 dp in pixels, for example 990 px at density 3.0.
     */
    override val dialogHeight: Int?
        get() = dpToPx(330.0f).toInt()

}
