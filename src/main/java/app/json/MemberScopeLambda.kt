/*
 * Holds zero-argument computations over a JavaDeclarationScope, chosen by kind. They produce the
 * full descriptor list, a set of names, the member index, or a Java field's constant initializer.
 * The secondary constructor is the only way to supply the field and property, and it fixes kind to
 * 5, the one branch that reads them.
 */
package app.json

import collectionutil.Additions
import javadescriptors.JavaProperty
import javamodel.JavaFieldElement
import kotlin.jvm.internal.Lambda
import lookup.LocationKind
import resolve.ResolverComponents
import scopes.KindExclusion
import scopes.KindFilter
import scopes.NameFilter

class MemberScopeLambda(
    val owner: JavaDeclarationScope,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Null unless the secondary constructor was used; kind 5 asserts both are non-null.
     */
    private var field: JavaFieldElement? = null
    private var property: JavaProperty? = null

    constructor(owner: JavaDeclarationScope, field: JavaFieldElement, property: JavaProperty) : this(owner, 5) {
        this.field = field
        this.property = property
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Collects every classifier, function and variable the scope contributes
            val kindFilter = KindFilter.ALL
            val nameFilter = NameFilter.ACCEPT_ALL
            val location = LocationKind.WHEN_GET_ALL_DESCRIPTORS
            // The linked set keeps a descriptor reached twice only once and keeps classifiers
            // first, then functions, then variables.
            val result: MutableCollection<Any?> = LinkedHashSet<Any?>()
            if (kindFilter.accepts(KindFilter.CLASSIFIER_KINDS)) {
                for (name in owner.classNames(kindFilter, nameFilter)) {
                    nameFilter.invoke(name)
                    Additions.addIfNotNull(result, owner.classifier(name, location))
                }
            }
            val acceptsFunctions = kindFilter.accepts(KindFilter.FUNCTION_KINDS)
            val excludes = kindFilter.excludes
            // The members-excluded flag blocks functions and variables but not classifiers.
            if (acceptsFunctions && !excludes.contains(KindExclusion.MEMBERS_EXCLUDED)) {
                for (name in owner.functionNames(kindFilter, nameFilter)) {
                    nameFilter.invoke(name)
                    result.addAll(owner.functions(name, location))
                }
            }
            if (kindFilter.accepts(KindFilter.VARIABLE_KINDS) && !excludes.contains(KindExclusion.MEMBERS_EXCLUDED)) {
                for (name in owner.propertyNames(kindFilter)) {
                    nameFilter.invoke(name)
                    result.addAll(owner.variables(name, location))
                }
            }
            result.toList()
        }
        // Kinds 1 to 4 return one name set or the member index each, and kind 5 the constant
        // initializer of the Java field. Any other kind yields null.
        1 -> owner.classNames(KindFilter.CLASSIFIERS, null)
        2 -> owner.createMemberIndex()
        3 -> owner.functionNames(KindFilter.FUNCTIONS, null)
        4 -> owner.propertyNames(KindFilter.VARIABLES)
        // Evaluated by the initializer evaluator in owner's resolver components; ProviderLambda
        // type 0 is what defers this call.
        5 -> (owner.context.components as ResolverComponents).javaPropertyInitializerEvaluator.getInitializerConstant(field!!, property!!)
        else -> null
    }
}
