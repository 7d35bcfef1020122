package basedialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's binding dialogs: a bottom sheet that the user dismisses by swiping it down or
 * tapping outside.
 */
abstract class DismissableDialogFragment : BottomSheetDialogFragment()
