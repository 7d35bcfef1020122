package decoder

import animation.AnimationSource
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import java.io.InputStream

/**
 * Decodes a Lottie JSON stream into an AnimationSource. kind is the decoder's number in the merged
 * class (0 = Lottie JSON). A stream that is no Lottie JSON gives no resource, so Glide tries its
 * other decoders.
 */
class AnimationSourceDecoder(val kind: Int) : ResourceDecoder<InputStream, AnimationSource> {
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<AnimationSource>? {
        val composition = LottieCompositionFactory.fromJsonInputStreamSync(source, null).value ?: return null
        return SimpleResource(AnimationSource(composition))
    }
}
