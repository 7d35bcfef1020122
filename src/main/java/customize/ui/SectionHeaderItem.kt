package customize.ui

import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import app.epoxy.PaddedBindingModel
import com.norletor.privarix.R
import com.norletor.privarix.databinding.ItemSectionHeaderBinding

/**
 * A grid section's header: its title and icon; a tap on the row runs [titleAction] when there is
 * one. [isVerified] is carried for the callers that name it.
 */
class SectionHeaderItem(
    val title: String,
    @DrawableRes val titleIcon: Int,
    val contentDescription: String?,
    val titleAction: (() -> Any?)? = null,
    val isVerified: Boolean? = null,
) : PaddedBindingModel() {

    /** The customize screen's form, whose last argument is the decompiled default mask (unused). */
    constructor(title: String, @DrawableRes titleIcon: Int, contentDescription: String, titleAction: () -> Any?, mask: Int) :
        this(title, titleIcon, contentDescription, titleAction)

    init {
        id("section_header_$title")
    }

    override fun bind(binding: ViewBinding) {
        binding as ItemSectionHeaderBinding
        binding.tvTitle.text = title
        binding.ivIcon.setImageResource(titleIcon)
        binding.root.contentDescription = contentDescription
        val action = titleAction
        binding.root.setOnClickListener(if (action == null) null else { _ -> action() })
    }

    override val bindMethod: (android.view.View) -> ViewBinding = ItemSectionHeaderBinding::bind

    override fun getDefaultLayout(): Int = R.layout.item_section_header
}

/** The home feed's name for the section header. */
typealias HeaderModel = SectionHeaderItem
