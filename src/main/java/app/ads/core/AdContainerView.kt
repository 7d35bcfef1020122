package app.ads.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A view that holds an ad; with ad debug on, DebugInterceptor labels it with why no ad shows. */
open class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
