package glide

import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module base: Glide's AppGlideModule. kind is the module's number in the
 * merged class (1 = the animation module); it changes nothing in what Glide registers.
 */
abstract class BaseGlideModule(val kind: Int) : AppGlideModule()
