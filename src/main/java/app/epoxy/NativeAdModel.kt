/*
 * List model that renders either a native ad slot or a home search tag, depending on which
 * constructor built it. The private viewType, 0 for ads and 1 for tags, selects the layout, the
 * binding function and the bind branch. For ads, payload and data carry the placement id and a
 * CustomLayoutConfig; for tags, they carry the Tag and its action. For ads, bind creates and loads
 * a HakiAdView only when the container does not already hold one for the same placement.
 */
package app.epoxy

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dispatch2.ClickDispatcher
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Tag
import com.norletor.privarix.databinding.HakiAdBaseItemBinding
import com.norletor.privarix.databinding.ItemSearchTagHomeBinding
import common.AppContextHolder
import home.SearchTagHomeBinder
import home.TagsWithModelsAction
import java.io.Serializable

class NativeAdModel private constructor(
    private val viewType: Int,
    val payload: Serializable,
    val data: Any
) : PaddedBindingModel() {

    constructor(
        placementId: String,
        hash: Int,
        action: CustomLayoutConfig
    ) : this(
        viewType = 0,
        payload = placementId,
        data = action
    ) {
        // The id combines the placement, the config's hash and the caller's hash, so the same
        // placement with another config or hash gets its own id; placement home with hash 3 gives
        // placement_home_<configHash>_3.
        id("placement_${placementId}_${action.hashCode()}_${hash}")
    }

    constructor(tag: Tag, action: TagsWithModelsAction) : this(
        viewType = 1,
        payload = tag,
        data = action
    ) {
        // Tag rows are keyed by tag name alone, so tags with equal names share one id.
        id("item_home_search_${tag.name}")
    }

    /**
     * Only the two constructors set viewType, to 0 or 1, so the else branch always means a tag
     * row.
     */
    override fun getDefaultLayout(): Int =
        when(viewType) {
            0 -> R.layout.haki_ad_base_item
            else -> R.layout.item_search_tag_home
        }
    override val bindMethod: (View) -> ViewBinding
        get() = when(viewType) {
            0 -> HakiAdBaseItemBinding::bind
            else -> SearchTagHomeBinder.bindSearchTagHome
        }

    override fun bind(binding: ViewBinding) {
        val payloadData = payload
        when (viewType) {
            0 -> {
                val hakiaditemBinding = binding as HakiAdBaseItemBinding
                // A container that already holds an ad for this placement is left as is, so
                // rebinding never loads a second ad for the same placement.
                val adContainer = hakiaditemBinding.adsContainer
                val loadedAd = adContainer.getChildAt(0) as? HakiAdView

                // Check if the ad is already loaded
                if (loadedAd == null || loadedAd.placementId != payloadData) {
                    // Clears an ad for another placement, or any other child, so the container
                    // ends up holding just the new ad view.
                    adContainer.removeAllViews()

                    val context = hakiaditemBinding.root.context
                    val adView = HakiAdView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        adType = AdType.NATIVE
                        placementId = payloadData as String
                        // The cast holds because only the placement constructor sets viewType 0,
                        // and it stores a CustomLayoutConfig in data.
                        val config = data as CustomLayoutConfig
                        nativeLayout = config.layoutCode

                        if (config is CustomLayoutConfig) {
                            // Customize using passed config
                            config.adConfig?.apply {
                                cardBackgroundColor?.let { nativeCardBackgroundColor = it }
                                cardRadius?.let { nativeCardRadius = it }
                                cardBorderColor?.let { nativeCardBorderColor = it }
                                buttonTextColor?.let { nativeButtonTextColor = it }
                                bodyColor?.let { nativeBodyColor = it }
                                titleColor?.let { nativeTitleColor = it }
                                buttonBackgroundResId?.let {
                                    // The drawable is resolved through AppContextHolder's context
                                    // rather than the row's own context.
                                    nativeButtonBackground = AppContextHolder.context.resources.getDrawable(it, null)
                                }
                            }
                        } else {
                            // Default styling
                            nativeCardBackgroundColor = Color.parseColor("#090911")
                            nativeCardRadius = 12f
                            nativeCardBorderColor = Color.parseColor("#4DA6B4B8")
                            nativeButtonTextColor = Color.WHITE
                            nativeBodyColor = Color.WHITE
                            nativeTitleColor = Color.WHITE
                            nativeButtonBackground =
                                AppContextHolder.context.resources.getDrawable(R.drawable.bg_sec_btn_white, null)
                        }
                    }
                    // Loading starts before the view is added to the container.
                    adView.loadAd()
                    adContainer.addView(adView)
                }
            }

            else -> {
                val tagHomeBinding = binding as ItemSearchTagHomeBinding
                val tag = payloadData as Tag
                // A tag named kotlin is shown as #kotlin.
                tagHomeBinding.tvTag.text = "#" + tag.name
                // Row clicks go to a ClickDispatcher that is given this model and the code 25.
                tagHomeBinding.root.setOnClickListener(
                    ClickDispatcher(this, 25)
                )
            }
        }
    }
}
