/*
 * Hosts one ad view at a time inside a FrameLayout, holds the placement settings read from XML,
 * and restyles the views of a native ad template. The companion loadAd finds an Activity, builds
 * an ad with AdManager.createAd from this view's current properties, and passes this container to
 * requestAd inside an AdRequest. attachView records the ad in adView and re-applies styling.
 * Visibility changes pause or resume a Google AdView, and detaching from the window destroys it
 * and cancels frequencyJob. In the layout editor the native layout is inflated so the styled
 * template can be previewed.
 */
package com.android.haki.ads.base

import app.ads.loader.requestAd
import app.ads.pool.AdRequest
import app.ads.pool.AdSession as AdResult
import app.ads.pool.EmptyAdListener
import app.analytics.AdManager
import kotlinx.coroutines.Job as AdJob
import app.lifecycle.PluginRegistry
import app.startup.findActivity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.view.children

import com.google.android.gms.ads.AdView
import com.norletor.privarix.R

/**
 * JvmOverloads generates the one- to four-argument constructors, so the view can be inflated from
 * XML or created in code.
 */
open class HakiAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ZERO,
    defStyleRes: Int = ZERO,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Either the attached view or, when a HakiAdView is attached, that view's own inner adView;
     * pause, resume and destroy reach it only when it is a Google AdView.
     */
    internal var adView: View? = null

    /**
     * Nothing in this class starts this job; it is only cancelled and cleared on detach.
     */
    internal var frequencyJob: AdJob? = null

    /**
     * unitId, placementId, frequency, enable, network and adType are read by loadAd and passed
     * unchanged to AdManager.createAd; from XML a missing placement_id becomes an empty string and
     * a missing frequency becomes 0.
     */
    var unitId: String? = null
    var placementId: String = ""
    var frequency: Long? = null
    var enable: Boolean = true
    var network: Network? = null
    var adType: AdType = AdType.BANNER

    // Default native ad layout resource
    var nativeLayout: Int = 2131558521

    /**
     * Styling overrides for native templates: null means keep the inflated view's own value, and
     * applyNativeStyles skips each null one.
     */
    @ColorInt var nativeCardBackgroundColor: Int? = null
    var nativeCardRadius: Float? = null
    @ColorInt var nativeCardBorderColor: Int? = null

    @ColorInt var nativeButtonTextColor: Int? = null
    @ColorInt var nativeButtonBackgroundColor: Int? = null
    var nativeButtonBackground: Drawable? = null

    @ColorInt var nativeTitleColor: Int? = null
    @ColorInt var nativeBodyColor: Int? = null

    /** Gắn View quảng cáo (Ad) vào Container. */
    fun attachView(view: View) {
        // A view can belong to only one parent, so it is taken from its old parent before being
        // added here.
        view.parent?.let {
            (it as ViewGroup).removeView(view)
        }

        adView = if (view is HakiAdView) view.adView else view

        // Any earlier ad is dropped first, so the container holds only the newest view.
        removeAllViews()
        addView(view)

        // Styling runs after the add so that findViewById can reach the template views inside the
        // new child.
        applyNativeStyles()
    }

    override fun addView(child: View?) {
        // Any parent, this container included, gives up the child first, so re-adding an existing
        // child moves it to the end instead of throwing.
        child?.parent?.let { parent ->
            (parent as ViewGroup).removeView(child)
        }
        // Only params already of FrameLayout's type carry gravity, so only those are centered.
        if (child?.layoutParams is LayoutParams) {
            (child.layoutParams as? LayoutParams)?.gravity = Gravity.CENTER
        }
        if (child != null && indexOfChild(child) == -1) {
            super.addView(child)
        }
    }

    /** Áp dụng màu vào thẻ NativeAd. */
    fun applyNativeStyles() {
        // Each lookup searches this container's subtree by a template ID. A missing view or a null
        // override is skipped, so a call made before any template exists changes nothing.
        findViewById<CardView?>(R.id.haki_ad_native_card)?.also { card ->
            nativeCardBackgroundColor?.let(card::setCardBackgroundColor)

            nativeCardRadius?.let { radius ->
                card.radius = radius
            }

            nativeCardBorderColor?.let { strokeColor ->
                val background =
                    card.background
                        ?: ColorDrawable(card.cardBackgroundColor.defaultColor)

                // RoundRectShape takes eight radii, an x and y pair for each of four corners; all
                // use the card's current radius, so a nativeCardRadius set just above is followed.
                val radii = FloatArray(8) { card.radius }
                val mask =
                    ShapeDrawable(RoundRectShape(radii, null, null)).apply {
                        paint.color = strokeColor
                        paint.style = Paint.Style.STROKE
                        // A 1dp outline converted to pixels, e.g. 3 px at density 3.0.
                        paint.strokeWidth = 1 * card.resources.displayMetrics.density
                    }

                card.background = LayerDrawable(arrayOf(background, mask))
            }
        }

        findViewById<TextView?>(R.id.haki_ad_native_title)?.also { view ->
            nativeTitleColor?.let(view::setTextColor)
        }

        findViewById<TextView?>(R.id.haki_ad_native_body)?.also { view ->
            nativeBodyColor?.let(view::setTextColor)
        }

        findViewById<Button?>(R.id.haki_ad_native_call_to_action)?.also { button ->
            nativeButtonBackgroundColor?.let { color ->
                button.backgroundTintList = ColorStateList.valueOf(color)
            }

            nativeButtonTextColor?.let(button::setTextColor)

            // Set last, so this drawable replaces the button's background after the tint step.
            nativeButtonBackground?.let(button::setBackground)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        (adView as? AdView)?.also { adView ->
            adView.adListener = EmptyAdListener()
            adView.destroy()
        }

        // After detach no ad is tracked; showing one again needs a new attachView.
        adView = null

        frequencyJob?.cancel(null)
        frequencyJob = null
    }

    final override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        // Only a Google AdView is paused or resumed; native and other ad views get no call here.
        if (isVisible) (adView as? AdView)?.resume()
        else (adView as? AdView)?.pause()
    }

    init {
        // Attributes are read once at construction; a view built in code without attrs keeps every
        // declared default.
        attrs?.let {
            context.obtainStyledAttributes(
                it, R.styleable.HakiAdView, ZERO, ZERO
            ).apply {
                try {
                    placementId = getString(R.styleable.HakiAdView_placement_id)
                        .orEmpty()

                    enable = getBoolean(R.styleable.HakiAdView_enable, true)

                    // Maps the ad_type integer, e.g. 3 gives BANNER_ADAPTIVE_RECTANGLE; an absent
                    // or unknown value gives BANNER.
                    adType = when (getInt(R.styleable.HakiAdView_ad_type, 1)) {
                        0 -> AdType.NATIVE
                        1 -> AdType.BANNER
                        2 -> AdType.BANNER_ADAPTIVE
                        3 -> AdType.BANNER_ADAPTIVE_RECTANGLE
                        4 -> AdType.BANNER_COLLAPSIBLE_TOP
                        5 -> AdType.BANNER_COLLAPSIBLE_BOTTOM
                        else -> AdType.BANNER
                    }

                    // The integer is an index into Network.entries, so 0 is ADMOB and 1 is
                    // APPLOVIN; an absent attribute gives null.
                    network = if (hasValue(R.styleable.HakiAdView_network)) Network.entries[getInt(R.styleable.HakiAdView_network, 0)] else null
                    unitId = getString(R.styleable.HakiAdView_unit_id)
                    frequency = getInt(R.styleable.HakiAdView_frequency, 0).toLong()

                    nativeLayout = getResourceId(
                        R.styleable.HakiAdView_native_layout,
                        2131558521
                    )

                    // Color.WHITE is -1 as an ARGB int, so presence is checked instead. An unset
                    // attribute becomes null, leaving the card's own color.
                    nativeCardBackgroundColor = getColor(
                        R.styleable.HakiAdView_native_card_background_color,
                        Color.WHITE
                    ).takeIf { hasValue(R.styleable.HakiAdView_native_card_background_color) }

                    // -1f marks an absent dimension, so only a value other than -1 is kept.
                    nativeCardRadius = getDimension(
                        R.styleable.HakiAdView_native_card_radius,
                        -1f
                    ).takeIf { it != -1f }

                    // Any int is a valid color, so presence is checked rather than comparing
                    // against the default.
                    nativeCardBorderColor = getColor(
                        R.styleable.HakiAdView_native_card_border_color,
                        -1
                    ).takeIf { hasValue(R.styleable.HakiAdView_native_card_border_color) }

                    // As with the card color, white equals -1, so presence is checked instead and
                    // white text from XML is kept.
                    nativeButtonTextColor = getColor(R.styleable.HakiAdView_native_button_text_color, Color.WHITE).takeIf { hasValue(R.styleable.HakiAdView_native_button_text_color) }
                    nativeButtonBackgroundColor = getColor(R.styleable.HakiAdView_native_button_background_color, -1).takeIf { hasValue(R.styleable.HakiAdView_native_button_background_color) }
                    // Null when the attribute is not set.
                    nativeButtonBackground = getDrawable(R.styleable.HakiAdView_native_button_background)

                    nativeTitleColor = getColor(R.styleable.HakiAdView_native_title_color, -1).takeIf { hasValue(R.styleable.HakiAdView_native_title_color) }
                    nativeBodyColor = getColor(R.styleable.HakiAdView_native_body_color, -1).takeIf { hasValue(R.styleable.HakiAdView_native_body_color) }
                } finally {
                    // recycle sits in finally so the TypedArray is released even if a lookup
                    // throws.
                    recycle()
                }
            }
        }

        // Add native ad content if in editor mode
        if (isInEditMode) {
            // Any children declared in XML are dropped so that only the template shows in the
            // preview.
            removeAllViews()

            // With attachToRoot true the layout is added to this container and inflate returns the
            // container itself, so the lookups below search the whole preview.
            val nativeAdView = LayoutInflater.from(context).inflate(nativeLayout, this, true)

            applyNativeStyles()

            val nativeCard: NativeCard? = nativeAdView.findViewById(R.id.haki_ad_native_card)
            val nativeTitle: NativeTitle? = nativeAdView.findViewById(R.id.haki_ad_native_title)
            val nativeBody: NativeBody? = nativeAdView.findViewById(R.id.haki_ad_native_body)
            val nativeButton: NativeButton? = nativeAdView.findViewById(R.id.haki_ad_native_call_to_action)
            val nativeIcon: NativeIcon? = nativeAdView.findViewById(R.id.haki_ad_native_icon)
            val nativeMedia: NativeMedia? = nativeAdView.findViewById(R.id.haki_ad_native_media)
            val nativeAttribution: NativeAttribution? = nativeAdView.findViewById(R.id.haki_ad_native_attribution)

            applyNativeStyles()
        }
    }

    companion object {
        private const val ZERO = 0

        /** Tải quảng cáo mỗi AdView. */
        @JvmStatic
        fun loadAd(
            view: HakiAdView,
            onCompleted: ((AdResult) -> Unit)? = null,
        ) {
            val context = view.context
            // Falls back from the context's Activity to PluginRegistry.mainActivity, then
            // PluginRegistry.activity; with none it returns without loading or calling
            // onCompleted.
            val activity = context.findActivity()
                ?: PluginRegistry.mainActivity
                ?: PluginRegistry.activity
                ?: return

            // Properties are read at call time, so changes made after inflation but before this
            // call take effect.
            val ad = AdManager.createAd(
                placementId = view.placementId,
                adType = view.adType,
                isEnable = view.enable,
                adNetwork = view.network,
                unitId = view.unitId,
                frequency = view.frequency
            )

            // The view itself travels in the AdRequest, and a null onCompleted becomes a no-op
            // lambda.
            requestAd(
                ad = ad,
                activity = activity,
                request = AdRequest(view, 30_000L),
                onCompleted = onCompleted ?: { }
            )
        }

        /** Java callers' form of [loadAd]; [flags] is the default-argument mask they pass. */
        @JvmStatic
        fun c(view: HakiAdView, onCompleted: ((AdResult) -> Unit)?, flags: Int) = loadAd(view, onCompleted)

        /**
         * Same as c: flags is ignored and the call goes straight to loadAd.
         */
        @JvmStatic
        fun load(view: HakiAdView, onCompleted: ((AdResult) -> Unit)?, flags: Int) = loadAd(view, onCompleted)
    }

    /**
     * Loads with no completion callback.
     */
    fun loadAd() = loadAd(this)

    /**
     * Loads and reports the resulting AdSession to callback.
     */
    fun loadBanner(callback: (AdResult) -> Unit) = loadAd(this, callback)

    /**
     * Lists the current children, which shows whether an ad has been attached.
     */
    final override fun toString(): String = "HakiAdView(children="+children.toList()+")"
}
