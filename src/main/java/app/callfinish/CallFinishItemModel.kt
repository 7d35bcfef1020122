/*
 * Fills the shared contact row for one recent caller on the finish screen, hiding its checkbox and
 * showing name, initial and avatar.
 */
package app.callfinish

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.contacts.model.CallRecord
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.norletor.privarix.R

/** A recent contact on the finish screen: name, photo, no selection box. */
class CallFinishItemModel(val record: CallRecord) : EpoxyModel<View>() {
    init {
        // The record id keys this Epoxy model, so rows match across list rebuilds.
        id(record.id)
    }

    override fun getDefaultLayout(): Int = R.layout.view_contact

    override fun bind(view: View) {
        view.findViewById<View>(R.id.checkBox)?.visibility = View.GONE
        view.findViewById<TextView>(R.id.tvName)?.text = record.name
        view.findViewById<TextView>(R.id.tvFirstLetter)?.text = record.name?.take(1).orEmpty()
        // Without an avatar view nothing loads; the theme's avatar wins over the contact photo.
        val avatar = view.findViewById<ImageView>(R.id.ivAvatar) ?: return
        (record.avatarUri ?: record.photoUri)?.let { Glide.with(view).load(it).into(avatar) }
    }
}
