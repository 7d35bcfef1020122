/*
 * Registers two Glide components: a model loader that turns an AnimationSource model into
 * AnimationData, and a decoder in the "legacy_append" bucket that turns an InputStream into an
 * AnimationSource.
 */
package com.norletor.privarix.utils.lottie

import android.content.Context
import animation.AnimationData
import animation.AnimationSource
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import decoder.AnimationSourceDecoder
import glide.BaseGlideModule
import loader.AnimationModelLoaderFactory
import java.io.InputStream

class MedisafeGlideModule : BaseGlideModule(1) {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(AnimationSource::class.java, AnimationData::class.java, AnimationModelLoaderFactory())
        registry.append("legacy_append", InputStream::class.java, AnimationSource::class.java, AnimationSourceDecoder(0))
    }
}
