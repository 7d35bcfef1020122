package textfield

import android.widget.EditText
import android.widget.ImageView

/** The smallest shape of a text field's end-icon delegate: the icon it draws. */
abstract class IconDelegateBase(val iconView: ImageView) {
    /** Brings the icon in line with the field's current state. */
    abstract fun refreshIconState()
}

/** End icon that clears the field. */
abstract class ClearTextIconDelegate(iconView: ImageView) : IconDelegateBase(iconView) {
    var editText: EditText? = null
}

/** End icon that opens and closes the field's dropdown. */
abstract class DropdownIconDelegate(iconView: ImageView) : IconDelegateBase(iconView) {
    abstract fun toggleDropdown()
}

/** End icon that masks and unmasks a password field. */
abstract class PasswordToggleIconDelegate(iconView: ImageView) : IconDelegateBase(iconView) {
    var textField: EditText? = null
}
