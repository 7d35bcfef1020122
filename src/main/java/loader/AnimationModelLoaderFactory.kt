/*
 * Lets Glide load an AnimationSource with no decoding or I/O. The factory builds a loader, the
 * loader pairs a cache key with a fetcher, and the fetcher wraps the model straight into
 * AnimationData.
 */
package loader

import animation.AnimationData
import animation.AnimationSource
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

/** Lets Glide load an already decoded AnimationSource: the data is that animation itself. */
class AnimationModelLoaderFactory : ModelLoaderFactory<AnimationSource, AnimationData> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AnimationSource, AnimationData> = Loader()

    override fun teardown() {}

    private class Loader : ModelLoader<AnimationSource, AnimationData> {
        /**
         * ObjectKey relies on the model's equals and hashCode, so equal sources share one cache
         * entry; width, height and options are ignored.
         */
        override fun buildLoadData(model: AnimationSource, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

        /**
         * Accepts every AnimationSource, so Glide never needs another loader for this model.
         */
        override fun handles(model: AnimationSource): Boolean = true
    }

    private class Fetcher(private val model: AnimationSource) : DataFetcher<AnimationData> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in AnimationData>) {
            callback.onDataReady(AnimationData(model))
        }

        /**
         * There is nothing to release or stop, because loadData hands over the data before it
         * returns.
         */
        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass(): Class<AnimationData> = AnimationData::class.java

        /**
         * LOCAL marks the data as coming from the device, not the network.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
