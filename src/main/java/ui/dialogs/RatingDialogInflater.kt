/*
 * Inflates the rating dialog's layout without a parent and wraps it in its view binding, for use
 * as RatingDialog's bindingInflater.
 */
package ui.dialogs

import android.view.LayoutInflater
import com.norletor.privarix.databinding.DialogRatingBinding

public object RatingDialogInflater : (LayoutInflater) -> DialogRatingBinding {
    public override operator fun invoke(inflater: LayoutInflater): DialogRatingBinding = DialogRatingBinding.bind(inflater.inflate(2131558468, null, false))
}
