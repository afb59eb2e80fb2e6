/*
 * Implements ScopeContributor by fanning each query out over a list of contributors. The name
 * getters concatenate every contributor's results into a fresh ArrayList. The add methods let each
 * contributor append straight into the caller's result collection. Every method needs a
 * ContextReceiver context, which is carried implicitly into each contributor call.
 */
package scope.composite

import app.http2.ContextReceiver
import scope.descriptors.ClassDescriptor
import scope.descriptors.ConstructorDescriptor
import scope.descriptors.ScopeDescriptor
import scope.descriptors.SimpleFunctionDescriptor
import util.collections.Collection2
import util.names.Name2

// Delegates to its contributors; none are registered, so every call is a no-op.
class CompositeScopeContributor : ScopeContributor {
    context(ContextReceiver)
    override fun getConstructorNames(
        thisDescriptor: ScopeDescriptor
    ): ArrayList<Name2> {
        // A new list is built on each call, so callers may change it freely; because the loop runs
        // over emptyList, it comes back empty.
        val result = ArrayList<Name2>()
        // Results are joined with addAll, so a name returned by several contributors would appear
        // once for each of them.
        emptyList<ScopeContributor>().forEach { c ->
            result.addAll(
                c.getConstructorNames(thisDescriptor)
            )
        }
        return result
    }

    context(ContextReceiver)
    override fun addConstructors(
        thisDescriptor: ScopeDescriptor,
        name: Name2,
        result: ArrayList<ConstructorDescriptor>
    ) {
        // The caller's result list is passed through as is, so entries it already holds remain and
        // nothing is added.
        emptyList<ScopeContributor>().forEach { c ->
            c.addConstructors(thisDescriptor, name, result)
        }
    }

    context(ContextReceiver)
    override fun addFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name2,
        result: ArrayList<SimpleFunctionDescriptor>
    ) {
        emptyList<ScopeContributor>().forEach { c ->
            c.addFunctions(thisDescriptor, name, result)
        }
    }

    context(ContextReceiver)
    override fun addProperties(
        thisDescriptor: ClassDescriptor,
        name: Name2,
        result: Collection2
    ) {
        // result is the Collection2 the caller owns, and contributors append into it directly
        // rather than returning values.
        emptyList<ScopeContributor>().forEach { c ->
            c.addProperties(thisDescriptor, name, result)
        }
    }

    context(ContextReceiver)
    override fun addNestedClassNames(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Name2>
    ) {
        emptyList<ScopeContributor>().forEach { c ->
            c.addNestedClassNames(thisDescriptor, result)
        }
    }

    context(ContextReceiver)
    override fun getFunctionNames(
        thisDescriptor: ClassDescriptor
    ): ArrayList<Name2> {
        // Like getConstructorNames, this keeps duplicates across contributors and returns an empty
        // new list here.
        val result = ArrayList<Name2>()
        emptyList<ScopeContributor>().forEach { c ->
            result.addAll(
                c.getFunctionNames(thisDescriptor)
            )
        }
        return result
    }

    context(ContextReceiver)
    override fun getPropertyNames(
        thisDescriptor: ClassDescriptor
    ): ArrayList<Name2> {
        val result = ArrayList<Name2>()
        emptyList<ScopeContributor>().forEach { c ->
            result.addAll(
                c.getPropertyNames(thisDescriptor)
            )
        }
        return result
    }
}
