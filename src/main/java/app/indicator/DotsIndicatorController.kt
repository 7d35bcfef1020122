/*
 * Serves several unrelated roles, chosen by the constructor, that share two int fields and one
 * untyped host object. As the dots indicator's scroll handler it remembers the last left and right
 * page pair, stretches and recolors the two dots around the scroll position, and restores dots the
 * scroll has moved past. As a sample size reader it takes a fixed size and a count from a size box
 * buffer, or reads each size from that buffer when the fixed size is -1. As an insets listener it
 * adds the top inset to a stored height and top padding. Each method casts host to the type its
 * role needs, so an instance built for another role fails with a ClassCastException.
 */
package app.indicator

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import app.constraint.StyleableIds
import app.math.HashUtils
import app.mediaextract.SampleSizeReader
import app.mediaextract.SizeBox
import app.views.DrawableLoader
import android.content.Context
import android.content.res.XmlResourceParser
import android.util.SparseArray
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsGradientDrawable
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.ArrayList

/**
 * Holds two ints and an object; depending on the constructor it serves as the dots
 * indicator's scroll handler, an insets listener, a sample size reader and more.
 */
class DotsIndicatorController : OnApplyWindowInsetsListener, SampleSizeReader {
        /**
         * Meaning depends on role: the last left page in scroll mode, the fixed sample size or -1
         * in reader mode, and the base height in insets mode, where a negative value leaves the
         * height alone.
         */
        @JvmField
        var currentPage = 0

        /**
         * The last right page in scroll mode, the sample count in reader mode, or the base top
         * padding in insets mode.
         */
        @JvmField
        var nextPage = 0

        /**
         * The object the methods cast, such as a DotsIndicator, a ParsableByteArray or a View,
         * depending on the constructor used.
         */
        @JvmField
        var host: Any? = null

        constructor(host: DotsIndicator) {
                this.host = host
                // -1 marks that there is no earlier scroll position, so the first onPageScrolled
                // call resets no dots.
                currentPage = -1
                nextPage = -1
        }

        constructor(host: ByteArray, currentPage: Int, nextPage: Int) {
                this.currentPage = currentPage
                this.host = host
                this.nextPage = nextPage
        }

        constructor(
                context: Context,
                attributeNames: XmlResourceParser,
        ) {
                host = ArrayList<Any>()
                nextPage = -1
                // Only attribute indexes 0 and 1 are read below. currentPage keeps its default of
                // 0 and nextPage keeps -1 when their attribute is absent.
                val obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(attributeNames), StyleableIds.stateAttrs)
                val indexCount: Int = obtainStyledAttributes.getIndexCount()
                for (i in 0..<indexCount) {
                        val index = obtainStyledAttributes.getIndex(i)
                        if (index == 0) {
                                currentPage = obtainStyledAttributes.getResourceId(index, currentPage)
                        } else if (index == 1) {
                                val resourceId = obtainStyledAttributes.getResourceId(index, nextPage)
                                nextPage = resourceId
                                val resourceTypeName = context.getResources().getResourceTypeName(resourceId)
                                context.getResources().getResourceName(resourceId)
                                if ("layout" == resourceTypeName) {
                                        val snapshot = ConstraintSet()
                                        // The cast throws if the inflated root is a non-null view
                                        // that is not a ConstraintLayout.
                                        snapshot.clone(
                                                LayoutInflater.from(context).inflate(resourceId, null)
                                                        as ConstraintLayout?
                                        )
                                }
                        }
                }
                // The TypedArray must not be used after it is recycled, so this comes after every
                // read.
                obtainStyledAttributes.recycle()
        }

        constructor(variant: Int) {
                // Variant 4 and every other value end the same way: a 256-slot array of nulls and
                // both ints at zero.
                when (variant) {
                        4 -> {
                                host = arrayOfNulls<DotsIndicatorController>(256)
                                currentPage = 0
                                nextPage = 0
                        }
                        else -> {
                                host = arrayOfNulls<DotsIndicatorController>(256)
                                currentPage = 0
                                nextPage = 0
                        }
                }
        }

        /**
         * Example: bits 13 gives 13 and 7 = 5, so nextPage is 5, while bits 16 gives 0 and so
         * nextPage is 8. The result always lies between 1 and 8.
         */
        constructor(value: Int, bits: Int, variant: Int) {
                when (variant) {
                        4 -> {
                                host = null
                                currentPage = value
                                // low three bits, where 0 stands for 8
                                val low = bits and 7
                                nextPage = if (low == 0) 8 else low
                        }
                        else -> {
                                host = null
                                currentPage = value
                                val low = bits and 7
                                nextPage = if (low == 0) 8 else low
                        }
                }
        }

        constructor(
                reader: SizeBox,
                format: Format,
        ) {
                host = reader.data
                (host as ParsableByteArray).setPosition(12)
                var y = (host as ParsableByteArray).readUnsignedIntToInt()
                if ("audio/raw" == format.sampleMimeType) {
                        val w = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount)
                        // For raw PCM the declared size must be a non-zero multiple of the frame
                        // size. With 16-bit stereo the frame size is 4, so a declared 6 gives 6 %
                        // 4 = 2 and is replaced by 4, and a declared 0 also becomes 4.
                        if (y == 0 || y % w != 0) {
                                Log.w(
                                        "AtomParsers",
                                        "Audio sample size mismatch. stsd sample size: $w, stsz sample size: $y",
                                )
                                y = w
                        }
                }
                // A size of 0 means sizes differ per sample. It is stored as -1 so
                // readNextSampleSize reads each size from the buffer.
                currentPage = if (y == 0) -1 else y
                // This read leaves the buffer just past the count, where readNextSampleSize takes
                // per-sample entries.
                nextPage = (host as ParsableByteArray).readUnsignedIntToInt()
        }

        /**
         * Used by onApplyWindowInsets, where currentPage is the base height and nextPage is the
         * base top padding.
         */
        constructor(view: View, currentPage: Int, nextPage: Int) {
                this.currentPage = currentPage
                this.host = view
                this.nextPage = nextPage
        }

        constructor(currentPage: Int, nextPage: Int, sparse: SparseArray<*>?) {
                this.currentPage = currentPage
                this.nextPage = nextPage
                this.host = sparse
        }

        override fun getFixedSampleSize(): Int {
                return this.currentPage
        }

        override fun getSampleCount(): Int {
                return this.nextPage
        }

        override fun readNextSampleSize(): Int {
                val i2 = this.currentPage
                // A fixed size is returned on every call without touching the buffer. With -1,
                // each call reads and consumes the next 4-byte entry, so callers should stop after
                // getSampleCount entries.
                return if (i2 == -1) (this.host as ParsableByteArray).readUnsignedIntToInt() else i2
        }

        // Adds the top inset to the stored height (if any) and to the stored top padding.
        override fun onApplyWindowInsets(view: View, i: WindowInsetsCompat): WindowInsetsCompat {
                // Uses the top value of the insets for type mask 7.
                val b = i.getInsets(7).top
                val i2 = this.currentPage
                val c = this.host as View
                // Example: a base height of 56 and an inset of 24 give a height of 80. The padding
                // is rebuilt from the stored base each time, so repeated dispatches never add up.
                if (i2 >= 0) {
                        val layoutParams = c.layoutParams
                        layoutParams.height = i2 + b
                        c.layoutParams = layoutParams
                }
                c.setPadding(c.paddingLeft, this.nextPage + b, c.paddingRight, c.paddingBottom)
                // The insets are returned unchanged, so they are not consumed here.
                return i
        }

        fun onPageScrolled(f: Float, i: Int) {
                val c: DotsIndicator = this.host as DotsIndicator
                // Position plus offset; for example, page 2 scrolled a quarter of the way gives
                // 2.25.
                val pageDistance = i.toFloat() + f
                val dotsCount = (c.dots.size - 1).toFloat()
                // Landing exactly on the last dot would make pageRight fall outside the list. With
                // 5 dots, dotsCount is 4, so 4.0 becomes 3.9999, giving pageLeft 3 and pageRight
                // 4.
                val pageDistanceFixed = if (pageDistance == dotsCount) {
                        dotsCount - 0.0001f
                } else {
                        pageDistance
                }
                val pageLeft = pageDistanceFixed.toInt()
                val pageRight = pageLeft + 1
                if (pageRight > dotsCount || pageLeft < 0) {
                        return
                }

                // The fraction of the way from pageLeft to pageRight, for example 0.25 for 2.25.
                val j = pageDistanceFixed % 1

                val left = c.dots[pageLeft]
                DrawableLoader.setWidth(
                        HashUtils.combine(1f, j, (c.i - 1f) * c.dotsSize, c.dotsSize).toInt(),
                        left,
                )

                val right = c.dots.getOrNull(pageRight)
                if (right != null) {
                        // This equals dotsSize when j is 0 and grows linearly with j, by (c.i - 1)
                        // times dotsSize at j = 1.
                        DrawableLoader.setWidth(((c.i - 1f) * c.dotsSize * j + c.dotsSize).toInt(), right)

                        val backgroundLeft = left.background as DotsGradientDrawable

                        val rightBackground = right.background as DotsGradientDrawable

                        // Colors are blended only when the two colors differ. The right dot moves
                        // from dotsColor toward selectedDotColor as j grows, and the left dot
                        // moves the opposite way.
                        if (c.selectedDotColor != c.dotsColor) {
                                val selectedColor =
                                        c.m.evaluate(j, c.selectedDotColor, c.dotsColor) as Int

                                rightBackground.setColor(
                                        c.m.evaluate(j, c.dotsColor, c.selectedDotColor) as Int
                                )

                                // When c.j is set, a left dot at or before the pager's current
                                // item keeps the full selected color instead of the blend.
                                if (c.j) {
                                        backgroundLeft.setColor(
                                                if (pageLeft <= c.pager!!.currentItem) {
                                                        c.selectedDotColor
                                                } else selectedColor
                                        )
                                } else {
                                        backgroundLeft.setColor(selectedColor)
                                }
                        }
                }
                c.invalidate()
                val iCurrentPage = this.currentPage
                // This restores dots left stretched by the previous call. Moving forward from left
                // 1 and right 2 to left 3 resets dots 1 and 2. Moving back from 3 and 4 to 1 and 2
                // resets dot 4 and then dots 3 through 4.
                if (iCurrentPage != -1) {
                        if (pageLeft > iCurrentPage) {
                                (iCurrentPage until pageLeft).forEach { resetDot(it) }
                        }
                        val i3 = this.nextPage
                        if (pageRight < i3) {
                                resetDot(i3)
                                ((pageLeft + 2)..this.nextPage).forEach { resetDot(it) }
                        }
                }
                // Saved so the next call can tell which dots it has moved past.
                this.currentPage = pageLeft
                this.nextPage = pageRight
        }

        fun resetDot(int: Int) {
                val c: DotsIndicator = this.host as DotsIndicator
                val view: View = c.dots[int]
                // Returns the dot to its base width and then hands its index to c.b.
                DrawableLoader.setWidth(c.dotsSize.toInt(), view)
                c.b(int)
        }
}
