/*
 * Collects unrelated interface methods in one class: a style-driven factory, a first-line stream
 * reader, an identity mapping, a clock, a Firebase component delegate and a component-list
 * rebuilder, with no state shared between them. The two companion slots are nullable and are never
 * assigned inside this class. createFromStyle returns a new instance from the no-argument
 * constructor, and the attribute values it reads are not stored in that instance.
 */
package app.core

import C5.q_2

import M1.c_2

import N0.o_2

import R0.f_2

import android.content.Context
import android.graphics.Rect
import android.net.Uri

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar

import db.l

import g5.e_2

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import org.slf4j.ILoggerFactory

import p5.v0_2

import t0.v_2

import w0.g_2

class AppEnvironment
    : o_2, q_2, F5.a_2, c_2, f_2, e_2, com.airbnb.epoxy.q_2, j.b_2, ILoggerFactory
{
    companion object {
        @JvmField
        var primaryInstance: AppEnvironment? = null

        @JvmField
        var secondaryInstance: AppEnvironment? = null

        @JvmStatic
        fun createFromStyle(context: Context, styleResId: Int): AppEnvironment {
            T4.k.g("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            // The indexes below are positions in the f4.a_2.r attribute array, and the inset reads
            // them as left 0, top 2, right 1, bottom 3.
            val typedArray = context.obtainStyledAttributes(styleResId, f4.a_2.r)
            val insetLeft = typedArray.getDimensionPixelOffset(0, 0)
            val insetTop = typedArray.getDimensionPixelOffset(2, 0)
            val insetRight = typedArray.getDimensionPixelOffset(1, 0)
            val insetBottom = typedArray.getDimensionPixelOffset(3, 0)
            val inset = Rect(insetLeft, insetTop, insetRight, insetBottom)
            v0_2.u(context, typedArray, 4)
            v0_2.u(context, typedArray, 9)
            v0_2.u(context, typedArray, 7)
            typedArray.getDimensionPixelSize(8, 0)
            F4.k.a(
                context,
                typedArray.getResourceId(5, 0),
                typedArray.getResourceId(6, 0),
                F4.a_2(0)
            ).a()
            // Every read from typedArray must come before recycle, because a recycled TypedArray
            // may be reused elsewhere.
            typedArray.recycle()
            val style = AppEnvironment() // 使用無參數構造函數
            // The edges come from the Rect, which holds copies taken before recycling, and they go
            // to T4.k.h in left, top, right, bottom order.
            T4.k.h(inset.left)
            T4.k.h(inset.top)
            T4.k.h(inset.right)
            T4.k.h(inset.bottom)
            return style
        }
    }

    constructor()

    // The values read and created here are not kept.
    constructor(storageManager: db.o_2) {
        val name = l.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    @Throws(IOException::class)
    override fun a(uri: Uri?, inputStream: g_2): Any? {
        val streamReader = InputStreamReader(inputStream)
        // Only the first line is read, up to a line break. An empty stream gives null, which is
        // passed to v_2.M as is, and the reader is not closed here.
        return v_2.M(BufferedReader(streamReader).readLine())
    }

    override fun b(value: Long): Long {
        return value
    }

    override fun c(index: Int, event: Serializable?) {
    }

    override fun d(container: A0.l?): Any? = AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    // The same kc.a_2.a value comes back for every name, null included.
    override fun f(name: String?): ic.a_2 = kc.a_2.a

    // Re-creates every named component with a factory that wraps the original one.
    fun g(registrar: ComponentRegistrar): List<Any?> {
        // Unnamed components go in unchanged, so the result keeps the size and order of
        // registrar.components.
        val list = ArrayList<Any?>()
        for (original in registrar.components) {
            var component = original
            val componentName = component.a
            if (componentName != null) {
                val factory = A0.c_2(12, componentName, component)
                component = g5.b_2(componentName, component.b, component.c, component.d, component.e, factory, component.g)
            }
            list.add(component)
        }
        return list
    }

    // Wall-clock milliseconds, which can jump if the device clock changes.
    override fun j(): Long = System.currentTimeMillis()

    override fun p() {}
}
