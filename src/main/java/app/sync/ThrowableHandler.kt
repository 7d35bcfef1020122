/*
 * Runs one of twenty-five behaviours, chosen by the integer kind fixed at construction. Each
 * branch casts the stored target and the single argument to the types it expects. Branches release
 * or cancel resources, filter accounts, install client plugins, build serialization descriptors
 * and render strings. Branches that only have side effects return Unit; the others return a
 * Boolean, Int, String or new object. A target or argument of the wrong type fails with
 * ClassCastException.
 */
package app.sync

import android.accounts.Account
import android.os.Bundle
import app.accounts.AccountsQuery
import app.attributes.AttributeStore
import app.flowutil.Channel
import app.client.AttributesFactory
import app.client.ClientConfig
import app.client.ClientScope
import app.client.engine.ClientEngine
import app.http.plugins.ClientPlugin
import app.client.plugins.DefaultResponseValidator
import app.client.plugins.PluginKeys
import app.client.plugins.ValidatorConfig
import app.concurrent.PendingTask
import app.datastore.FileDataStore
import app.datastore.FinalState
import app.events.ListenerRegistry
import app.http.ResponseStream
import app.http.connection.RealHttpCall
import app.navigation.BackStackEntry
import app.navigation.fragment.EntryLifecycleObserver
import app.navigation.fragment.EntryNavigator
import app.reflect.TypeProjection
import app.result.ResultSupport
import app.serialization.PolymorphicTypeSerializer
import app.serialization.descriptors.ContextualKind
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import app.serialization.descriptors.EmptyBuilderAction
import app.serialization.descriptors.SerialDescriptor
import app.serialization.internal.GeneratedDescriptor
import app.serialization.internal.StringSerializer
import app.serialization.internal.TripleSerializer
import app.util.Hex
import kotlin.jvm.internal.Ref

/**
 * One-argument callback whose behaviour is selected by [kind]; [target] is the object it works on.
 */
class ThrowableHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Ignores the argument and releases the semaphore lock held as target.
            0 -> {
                (target as SemaphoreLock).release();return Unit
            }
            // Returns true when the referenced Bundle is absent or lacks the key; the Ref is read
            // on each call, so a bundle assigned later is seen.
            1 -> {
                val key = p1 as String
                val bundle = (target as Ref.ObjectRef<Bundle?>).element
                return bundle == null || !bundle.containsKey(key)
            }
            // Builds a new observer on every call, tying the given back-stack entry to the
            // navigator target.
            2 -> return EntryLifecycleObserver(0, target as EntryNavigator, p1 as BackStackEntry)
            3 -> {
                // Each registration receives the same argument plus its own key, in the registry's
                // iteration order.
                for (registration in (target as ListenerRegistry).registrations) {
                    registration.listener.onEvent(p1, registration.key)
                }
                return Unit
            }
            4 -> {
                val scope = p1 as ClientScope
                // The installed-plugins store is created on first use and reused afterwards. A
                // plugin with no configuration entry fails at the !! with NullPointerException.
                // The plugin data is recorded only after install returns, so an install that
                // throws leaves nothing recorded.
                val installedPlugins = scope.attributes.computeIfAbsent(
                    PluginKeys.INSTALLED_PLUGINS,
                    AttributesFactory.INSTANCE
                ) as AttributeStore
                val pluginConfigurations = scope.config.pluginConfigurations
                val plugin = target as ClientPlugin
                val config = pluginConfigurations[plugin.key]!!
                val pluginData = plugin.prepare(config as (Any?) -> Unit)
                plugin.install(pluginData, scope)
                installedPlugins.put(plugin.key, pluginData)
                return Unit
            }
            5 -> {
                (target as ClientEngine).close();return Unit
            }
            // Compares the pair's first element with the target; for example, first "b" against
            // target "a" gives a positive Int. A first element that is not a String throws.
            6 -> return compareValues((p1 as Pair<*, *>).first as String, target as Comparable<*>)
            7 -> {
                val builder = p1 as DescriptorBuilder
                builder.element("type", StringSerializer.descriptor)
                // The value element's name comes from the base class's simple name, so Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>"; it has contextual kind and an empty
                // descriptor array.
                builder.element(
                    "value",
                    android.support.v4.media.session.b_2.i(
                        "kotlinx.serialization.Polymorphic<" + (target as PolymorphicTypeSerializer).baseClass.simpleName + ">",
                        ContextualKind.INSTANCE,
                        arrayOf<SerialDescriptor>(),
                        EmptyBuilderAction.INSTANCE
                    )
                )
                builder.annotations = emptyList()
                return Unit
            }
            // True when the account's type is not among the query's types.
            8 -> return !(target as AccountsQuery).types.contains((p1 as Account).type)
            // Same test, made against a plain list of types.
            9 -> return !(target as List<*>).contains((p1 as Account).type)
            // A null stream is skipped rather than causing a failure.
            10 -> {
                (target as ResponseStream?)?.close();return Unit
            }
            11 -> {
                (target as RealHttpCall).cancel();return Unit
            }
            12 -> {
                val validator = p1 as ValidatorConfig
                // Copies the client's expectSuccess flag onto the validator config, then adds the
                // default response validator.
                validator.expectSuccess = (target as ClientConfig).expectSuccess
                validator.responseValidators.add(DefaultResponseValidator(2, null))
                return Unit
            }
            13 -> {
                // Renders an element as "name: serialName"; for example, index 0 with name id and
                // serial name kotlin.Int gives "id: kotlin.Int". An index outside the element
                // lists throws.
                val index = (p1 as Number).toInt()
                val descriptor = target as DescriptorImpl
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            // The identity check stops a collection that contains itself from recursing through
            // its own toString.
            14 -> return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            15 -> {
                (p1 as DescriptorBuilder).annotations = emptyList()
                return Unit
            }
            16 -> {
                // Same rendering as kind 13, but the element descriptor comes from
                // getElementDescriptor.
                val index = (p1 as Number).toInt()
                val descriptor = target as GeneratedDescriptor
                return descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            17 -> {
                val builder = p1 as DescriptorBuilder
                val serializer = target as TripleSerializer
                // The elements are declared as first, second and third, which fixes their indices
                // at 0, 1 and 2.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                return Unit
            }
            // toByte keeps the low eight bits, so 300 becomes 44 before it is turned into hex.
            18 -> {
                (target as StringBuilder).append(Hex.byteToHex((p1 as Number).toByte()));return Unit
            }
            // A failure is stored as the final state first. The file path is then removed from the
            // active set under its lock, whether or not there was a failure.
            19 -> {
                (p1 as Throwable?)?.let {
                    (target as FileDataStore).state.updateState(null, FinalState(it))
                }
                val dataStore = target as FileDataStore
                synchronized(FileDataStore.activeFilesLock) {
                    FileDataStore.activeFiles.remove(dataStore.file.absolutePath)
                }
                return Unit
            }
            // A null argument does nothing; a throwable is wrapped as a failure result and passed
            // to resumeWith.
            20 -> {
                (p1 as Throwable?)?.let {
                    (target as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(ResultSupport.createFailure(it))
                }
                return Unit
            }
            21 -> {
                val projection = p1 as TypeProjection
                val variance = projection.variance
                // A null variance means the star projection. Otherwise ordinal 0 gives the bare
                // type text T, 1 gives "in T" and 2 gives "out T". Types that are not D_2 fall
                // back to toString.
                if (variance == null) return "*"
                val type = projection.type
                val typeString = (type as? kotlin.jvm.internal.D_2)?.b(true) ?: type.toString()
                return when (variance.ordinal) {
                    0 -> typeString
                    1 -> "in $typeString"
                    2 -> "out $typeString"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            22 -> {
                // The end of an IntRange is inclusive, so "hello" with 1..3 gives "ell". A range
                // past the length throws.
                return (target as CharSequence).substring(p1 as IntRange)
            }
            // The outcome of trySend is not checked.
            23 -> {
                (target as Channel).trySend(Unit);return Unit
            }
            else -> {
                (target as PendingTask).cancel(false);return Unit
            }
        }
    }


}
