/*
 * A zero-argument supplier that switches on ordinal and builds one value from its single captured
 * firstArg, running the branch again on every call with nothing cached. The largest branch creates
 * a navigation controller for a host fragment. It rebinds the controller's lifecycle observer,
 * makes sure the controller holds the view model from the fragment's store, and adds a dialog
 * navigator and a container navigator. It then restores back-stack state consumed from the
 * saved-state registry and registers providers to write that state back. Finally it sets a graph
 * taken from restored state or from the fragment arguments. Other branches build parser error
 * messages, part lists for nodes, a coroutine context, a polymorphic descriptor, a database helper
 * and a peer certificate list. Any ordinal above 28 falls to the final branch.
 */
package app.navigation

import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.l0_2
import androidx.navigation.fragment.NavHostFragment
import app.coroutines.ContextName
import app.coroutines.HandlerKey
import app.coroutines.RootJob
import app.data.ValueHolder
import app.db.DatabaseHelperConfig
import app.db.DatabaseRef
import app.db.OpenHelper
import app.http.client.SilentExceptionHandler
import app.http.content.ByteArraySource
import app.http.engine.HttpEngine
import app.lifecycle.EmptyCreationExtras
import app.navigation.fragment.DialogNavigator
import app.navigation.fragment.FragmentContainerNavigator
import app.navigation.fragment.StateProvider
import app.net.SecureConnection
import app.parser.InputCursor
import app.parser.InputString
import app.serialization.PolymorphicTypeSerializer
import app.serialization.builders.SerializerLambda
import app.serialization.descriptors.ClassBoundDescriptor
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorImpl
import app.serialization.descriptors.OpenKind
import app.serialization.internal.DescriptorHashes
import app.state.SourceState
import app.state.adapter.StateAdapter
import app.support.ModelProvider
import app.ui.CompositeNode
import app.ui.FlagSet
import app.ui.MultiNode
import app.ui.NodePart
import app.ui.PairNode
import app.ui.PairPart
import app.ui.QuadItem
import app.ui.QuadNode
import app.ui.QuadPart
import app.ui.SingleElement
import app.ui.SingleItem
import app.ui.SingleNode
import app.ui.SinglePart
import app.ui.SingleValue
import app.ui.TripleItem
import app.ui.TriplePart
import app.util.CollectionHelpers
import app.values.ValueFactory
import app.widget.HostView
import app.widget.ViewTask
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class NavSupplier(val firstArg: Any?, val ordinal: Int) : Lambda<Any?>(0), () -> Any? {
  override operator fun invoke(): Any? = when (ordinal) {
    0 -> {
      val controller = firstArg as Logger
      // The FolderEntry built here is the same type that branch 2 reads from
      // controller.inflaterLazy to inflate graphs.
      FolderEntry(controller.context, controller.navigatorProvider)
    }
    1 -> UriRoute(firstArg as String, null, null)
    2 -> {
      val fragment = firstArg as NavHostFragment
      // A fragment with no context makes this throw, so the supplier must only run once the
      // fragment is attached.
      val context = fragment.context
        ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
      val controller: Logger = AccountEntry(context)
      // The observer is removed from any previous owner before being added to the fragment, so it
      // is never registered on two lifecycles.
      if (fragment != controller.lifecycleOwner) {
        val owner = controller.lifecycleOwner
        val observer = controller.lifecycleObserver
        owner?.lifecycle?.removeObserver(observer)
        controller.lifecycleOwner = fragment
        fragment.lifecycle.addObserver(observer)
      }

      val viewModelStore = fragment.viewModelStore
      val currentViewModel = controller.viewModel
      val extras = EmptyCreationExtras.INSTANCE
      val factory = NavControllerViewModel.Companion
      val provider = ModelProvider(viewModelStore, factory, extras)
      val modelClass = NavControllerViewModel::class
      val className = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      // The view model is looked up under the default key plus the qualified class name. When it
      // differs from the controller's, it can only be replaced while the back queue is empty.
      if (currentViewModel != provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as NavControllerViewModel) {
        if (!controller.backQueue.isEmpty()) {
          throw IllegalStateException("ViewModelStore should be set before setGraph call")
        }

        val newProvider = ModelProvider(viewModelStore, factory, extras)
        val newModelClass = NavControllerViewModel::class
        val newClassName = newModelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        controller.viewModel =
          newProvider.get(newModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$newClassName") as NavControllerViewModel
      }

      val navigators = controller.navigatorProvider
      val dialogContext = fragment.requireContext()
      val dialogManager = fragment.childFragmentManager
      // The dialog navigator is registered before the fragment container navigator, and both use
      // the child fragment manager.
      navigators.addNavigator(DialogNavigator(dialogContext, dialogManager))
      val containerContext = fragment.requireContext()
      val containerManager = fragment.childFragmentManager
      val id = fragment.id
      // A fragment id of 0 or -1 is replaced by a fixed resource id; any other id is used as the
      // container.
      val containerId = if (id == 0 || id == -1) 2131362414 else id
      navigators.addNavigator(FragmentContainerNavigator(containerContext, containerManager, containerId))

      // consumeRestoredStateForKey returns null when nothing was saved, and it hands a saved
      // bundle out only once.
      val savedState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
      if (savedState != null) {
        // The class loader is set before reading so the parcelable arrays below can be
        // unmarshalled.
        savedState.classLoader = context.classLoader
        controller.navigatorStateToRestore = savedState.getBundle("android-support-nav:controller:navigatorState")
        controller.backStackToRestore = savedState.getParcelableArray("android-support-nav:controller:backStack")
        val backStackStates = controller.backStackStates
        // Saved back-stack states replace any existing ones, but only when restored state exists.
        backStackStates.clear()
        val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
        val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
        if (destIds != null && ids != null) {
          // Destination ids and back-stack ids are paired by position. For example, destIds [5, 7]
          // with ids ["a", "b"] maps 5 to "a" and 7 to "b". The ids list must be at least as long
          // as destIds.
          var index = 0
          for (destId in destIds) {
            controller.backStackMap.put(destId, ids[index])
            index++
          }
        }

        val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
        if (stateIds != null) {
          for (stateId in stateIds) {
            // Each state id has its own array, under the base key plus ":" plus the id. Ids with
            // no array are skipped.
            val parcelables = savedState.getParcelableArray("android-support-nav:controller:backStackStates:$stateId")
            if (parcelables != null) {
              val states = ArrayDeque<NavBackStackEntryState>(parcelables.size)
              for (parcelable in parcelables) {
                states.addLast(parcelable as NavBackStackEntryState)
              }

              backStackStates.put(stateId, states)
            }
          }
        }

        controller.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
      }

      // This key was consumed above, so registering it here makes the current controller state be
      // written back on the next save.
      fragment.savedStateRegistry.registerSavedStateProvider(
        "android-support-nav:fragment:navControllerState",
        StateProvider(controller, 0)
      )
      // A graph id from restored state is stored before the read below, so it takes precedence
      // over the one in the fragment arguments.
      val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
      if (graphState != null) {
        fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
      }

      fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", StateProvider(fragment, 1))
      val graphId = fragment.c
      val inflater = controller.inflaterLazy
      var startArgs: Bundle? = null
      // A non-zero graph id is inflated with null start arguments. Otherwise the arguments supply
      // both the graph id and the start arguments. If both ids are 0, no graph is set.
      if (graphId != 0) {
        controller.setGraph((inflater.value as FolderEntry).inflate(graphId), null)
      } else {
        val arguments = fragment.arguments
        var argumentGraphId = 0
        if (arguments != null) {
          argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
        }
        if (arguments != null) {
          startArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
        }

        if (argumentGraphId != 0) {
          controller.setGraph((inflater.value as FolderEntry).inflate(argumentGraphId), startArgs)
        }
      }
      controller
    }
    // Builds the end-of-input message from the cursor's remaining text. Branch 4 quotes the whole
    // input string instead.
    3 -> "Unexpected end of input: yet to parse ${(firstArg as InputCursor).remaining()}"
    4 -> "Unexpected end of input: yet to parse '${(firstArg as InputString).text}'"
    5 -> {
      val view = firstArg as HostView
      // Posts a ViewTask with task kind 3 through the view's post, returning Unit rather than
      // waiting for it to run.
      view.post(ViewTask(view, 3))
      Unit
    }
    6 -> {
      val node = firstArg as QuadNode
      listOf<QuadPart>(
        node.first as QuadPart, node.second as QuadPart, node.third as QuadPart, node.fourth as QuadPart
      )
    }
    7 -> {
      val node = firstArg as CompositeNode
      // Nine of the node's parts and the children of its sixth part go into an insertion-ordered
      // set, so duplicates appear once in the returned list.
      val parts = mutableSetOf<NodePart>(
        node.first as NodePart, node.second as NodePart, node.third as NodePart, node.fourth as NodePart,
        node.fifth as NodePart, node.seventh as NodePart, node.eighth as NodePart, node.ninth as NodePart,
        node.tenth as NodePart
      )
      parts.addAll((node.sixth as MultiNode).children())
      parts.toList()
    }
    8 -> {
      val node = firstArg as MultiNode
      listOf<NodePart>(
        node.first as NodePart, node.second as NodePart, node.third as NodePart, node.fourth as NodePart
      )
    }
    9 -> CollectionHelpers.listOfSingle((firstArg as SingleNode).child as SinglePart)
    10 -> {
      val node = firstArg as MultiNode
      listOf<TriplePart>(node.first as TriplePart, node.second as TriplePart, node.third as TriplePart)
    }
    11 -> CollectionHelpers.listOfSingle((firstArg as SingleNode).child as SingleItem)
    12 -> {
      val node = firstArg as PairNode
      listOf<PairPart>(node.first, node.second)
    }
    13 -> {
      val node = firstArg as QuadNode
      listOf<QuadItem>(node.first as QuadItem, node.second as QuadItem, node.third as QuadItem, node.fourth as QuadItem)
    }
    14 -> {
      val node = firstArg as MultiNode
      listOf<TripleItem>(node.first as TripleItem, node.second as TripleItem, node.third as TripleItem)
    }
    15 -> CollectionHelpers.listOfSingle((firstArg as SingleNode).child as SingleValue)
    16 -> {
      val flags = firstArg as FlagSet
      // Two empty maps give false. Otherwise a single false value gives false, so secondary {a:
      // true} with an empty primary map gives true. A non-Boolean value makes the cast throw.
      if (flags.secondaryFlags.isEmpty() && flags.primaryFlags.isEmpty()) {
        false
      } else {
        // True only when every flag in both maps is set.
        val anySecondaryUnset = flags.secondaryFlags.values.any { !(it as Boolean) }
        val anyPrimaryUnset = flags.primaryFlags.values.any { !(it as Boolean) }
        !anySecondaryUnset && !anyPrimaryUnset
      }
    }
    17 -> CollectionHelpers.listOfSingle((firstArg as SingleNode).child as SingleElement)
    18 -> {
      val engine = firstArg as HttpEngine
      // Combines a root job, a silent exception handler, the engine's dispatcher and a name, so an
      // engine named "main" yields "main-context".
      RootJob(null) + SilentExceptionHandler(HandlerKey.INSTANCE, 0) + engine.dispatcher +
        ContextName("${engine.engineName}-context")
    }
    19 -> {
      val serializer = firstArg as PolymorphicTypeSerializer
      // The descriptor is named "kotlinx.serialization.Polymorphic", has OpenKind and no type
      // parameters, and is then bound to the serializer's base class.
      val descriptor = b_2.i(
        "kotlinx.serialization.Polymorphic", OpenKind.INSTANCE, arrayOf<Descriptor>(),
        SerializerLambda(serializer, 7)
      )
      ClassBoundDescriptor(descriptor, serializer.baseClass)
    }
    20 -> (firstArg as ByteArraySource).bytes()
    21 -> (firstArg as ValueHolder).value
    22 -> {
      val descriptor = firstArg as DescriptorImpl
      // The hash combines the descriptor with its own type parameters.
      DescriptorHashes.hashOf(descriptor, descriptor.typeParameters)
    }
    23 -> (firstArg as ValueFactory).create()
    24 -> (firstArg as Array<Any?>).iterator()
    25 -> (firstArg as Iterable<*>).iterator()
    26 -> StateAdapter(firstArg as SourceState)
    27 -> {
      val config = firstArg as DatabaseHelperConfig
      val helper: SQLiteOpenHelper
      // A database goes under the no-backup files directory only when it has a name and
      // useNoBackupDirectory is set. Otherwise the name, possibly null, is passed through
      // unchanged.
      if (config.name != null && config.useNoBackupDirectory) {
        val noBackupFilesDir = config.context.noBackupFilesDir
        val absolutePath = File(noBackupFilesDir, config.name).absolutePath
        helper = OpenHelper(config.context, absolutePath, DatabaseRef(), config.callback, config.allowDataLossOnRecovery)
      } else {
        helper = OpenHelper(config.context, config.name, DatabaseRef(), config.callback, config.allowDataLossOnRecovery)
      }
      // Write-ahead logging is applied after construction, on either path, from the config flag.
      helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
      helper
    }
    28 -> {
      // A connection without a handshake throws here. Every peer certificate must be an
      // X509Certificate or the cast fails.
      val handshake = (firstArg as SecureConnection).handshake!!
      (handshake.peerCertificates() as Iterable<*>).map { it as X509Certificate }
    }
    else -> Z_2.i(firstArg as l0_2)
  }
}
