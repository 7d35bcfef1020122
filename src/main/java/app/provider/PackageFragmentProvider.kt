/*
 * Supplies package fragments for fully qualified package names and creates each one lazily through
 * a shared cache. The constructor builds a resolver context and a concurrent cache from the same
 * Context. Every lookup method goes through getOrCreatePackageFragment, which wraps the name in a
 * ReflectPackage, pairs it with a LazyValue bound to this provider, and asks the cache for the
 * matching fragment. Sub-package queries read the fragment's lazily computed list of names.
 */
package app.provider

import app.descriptors.NoteItem
import app.name.FqName
import app.name.Name
import app.resolve.ResolverContext
import app.scope.LazyPackageFragment
import app.stdlib.LazyHolder
import app.storage.Cache
import app.storage.LazyKey
import app.structure.ReflectPackage
import java.util.concurrent.ConcurrentHashMap

class PackageFragmentProvider(c: Context) : NoteItem {
    val resolver: ResolverContext
    val cache: Cache

    init {
        this.resolver = ResolverContext(
            c,
            CancellationHandlerKeys.INSTANCE,
            LazyHolder()
        )
        // The backing map starts with capacity 3, load factor 1.0 and concurrency level 2, and
        // every lookup goes through it.
        cache = Cache(
            c.storageManager,
            ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
        )
    }

    override fun hasPackage(fqName: FqName): Boolean {
        return false
    }

    override fun addPackageFragments(fqName: FqName, rsPackages: ArrayList<PackageFragment>) {
        val packageFragment = getOrCreatePackageFragment(fqName)
        rsPackages.add(packageFragment)
    }

    override fun getPackageFragments(fqName: FqName): List<LazyPackageFragment> {
        val packageFragment = getOrCreatePackageFragment(fqName)
        // The fragment is never null here, so the list always has exactly one element.
        return listOfNotNull(packageFragment)
    }

    // Fragments are created once per package name and then served from the cache.
    fun getOrCreatePackageFragment(fqName: FqName): LazyPackageFragment {
        val javaPackage = ReflectPackage(fqName)
        val value = LazyValue(2, this, javaPackage)
        val result = cache.invoke(LazyKey(fqName, value))

        // The cache returns an untyped value, so a result of another type throws
        // ClassCastException here.
        return result as LazyPackageFragment
    }

    override fun getSubPackageFqNames(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        val lazyJavaPackageFragment: LazyPackageFragment = this.getOrCreatePackageFragment(fqName)
        // A null list from the lazy value becomes an empty collection.
        val subPackages = lazyJavaPackageFragment.subPackageNames.invoke() as List<FqName>?
        return subPackages ?: emptyList()
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module " + resolver.components.module
    }
}
