/*
 * Wraps FragmentThemeListBinding's inflate as a three-argument function object, so it can go where
 * a Function3 is expected; INSTANCE is the shared reference.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norletor.privarix.R
import com.norletor.privarix.databinding.FragmentThemeListBinding

class  FragmentThemeListInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE = FragmentThemeListInflater(
            3,
            FragmentThemeListBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norletor/privarix/databinding/FragmentThemeListBinding;",
            0
        )
    }

    override fun invoke(obj0: Any?, obj1: Any?, obj2: Any?): Any? {
        // The arguments arrive untyped, and a wrong type fails here with a ClassCastException.
        val p0 = obj0 as LayoutInflater
        val p1 = obj1 as ViewGroup?
        val attachToParent = obj2 as Boolean
        // The view is always inflated with attach false and is added by hand when asked, so bind
        // always gets the inflated root. A null parent with attachToParent true throws at p1!!.
        val inflate = p0.inflate(R.layout.fragment_theme_list, p1, false)
        if (attachToParent) {
            p1!!.addView(inflate)
        }
        return FragmentThemeListBinding.bind(inflate)
    }
}
