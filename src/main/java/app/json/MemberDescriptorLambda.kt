/*
 * Resolves Java class members by name into descriptors, with kind choosing the query. Kind 0
 * resolves a field as a property, kind 1 the declared functions, kind 2 the functions merged with
 * inherited ones, and any other kind the properties. Kinds 0 and 1 delegate to owner.mainScope
 * when it is set and otherwise read owner.memberIndex. Kind 2 and the properties kind build on
 * owner.declaredFunctions and owner.declaredField instead of the index, then add inherited members
 * from owner and pass the result through the resolver's signatureEnhancer, except for properties
 * of annotation classes. Every argument must be a MemberName.
 */
package app.json

import annotations.AnnotationLoader
import builtins.BuiltInTypes
import builtins.UnsignedTypeCheck
import callables.CallableMember
import collectionutil.Additions
import descriptors.DeclarationKind
import descriptors.Inheritance
import descriptorutils.BuiltInsLookup
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.WildcardType
import javadescriptors.JavaFunction
import javadescriptors.JavaProperty
import javamodel.ArrayTypeElement
import javamodel.ClassifierTypeElement
import javamodel.JavaTypeElement
import javamodel.PrimitiveTypeElement
import javamodel.WildcardTypeElement
import kotlin.jvm.internal.Lambda
import names.MemberName
import resolution.DescriptorChecks
import resolution.OverrideSelection
import resolve.ResolverComponents
import signatures.JvmSignatures
import support.TypeAttributeDefaults
import typecheck.TypeComparators
import typeresolve.JavaTypeMapper
import types.ErrorTypes
import types.TypeChecks
import types.UsageKind
import visibility.VisibilityMapper

class MemberDescriptorLambda(
    val owner: JavaDeclarationScope,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(str: Any?): Any? {
        return when (kind) {
            0 -> {
                str as MemberName
                val mainScope = owner.mainScope
                if (mainScope != null) {
                    mainScope.declaredField.invoke(str)
                } else {
                    // A name with no field in the index resolves to null, and so does an enum
                    // constant.
                    val javaField = (owner.memberIndex.invoke() as MemberIndex).findField(str)
                    if (javaField != null) {
                        val field = javaField.field
                        if (field.isEnumConstant) {
                            null
                        } else {
                            // Holds the final modifier; it is passed negated as the mutability
                            // flag, so a non-final field becomes a mutable property.
                            val bit2 = Modifier.isFinal((javaField.member() as Field).modifiers)
                            val context = owner.context
                            val annotations = AnnotationLoader.load(context, javaField)
                            val descriptor = owner.ownerDescriptor()
                            val modality = Inheritance.FINAL
                            val visibility = VisibilityMapper.map(javaField.visibility())
                            val name2 = javaField.name()
                            val containerSource = context.components as ResolverComponents
                            val sourceLookup = containerSource.sourceFactory.sourceFor(javaField)
                            // True only when the field is both final and static.
                            val isStaticFinal = Modifier.isFinal((javaField.member() as Field).modifiers) &&
                                Modifier.isStatic((javaField.member() as Field).modifiers)

                            val property = JavaProperty.create(
                                descriptor,
                                annotations,
                                modality,
                                visibility,
                                !bit2,
                                name2,
                                sourceLookup,
                                isStaticFinal
                            )
                            property.initialize(null, null, null, null)
                            val genericType = field.getGenericType()
                            // The reflective generic type chooses the element wrapper. Primitive
                            // classes come first, then arrays, whether generic arrays or array
                            // classes. Wildcards are next, and every other type, including
                            // parameterized ones, becomes a classifier. For example, an int[]
                            // field is a Class whose isArray is true, so it gets an
                            // ArrayTypeElement.
                            val typeElement: JavaTypeElement =
                                if (genericType is Class<*> && genericType.isPrimitive) {
                                    PrimitiveTypeElement(genericType)
                                } else if (genericType is GenericArrayType ||
                                    (genericType is Class<*> && genericType.isArray)
                                ) {
                                    ArrayTypeElement(genericType)
                                } else if (genericType is WildcardType) {
                                    WildcardTypeElement(genericType)
                                } else {
                                    ClassifierTypeElement(genericType)
                                }
                            val attributes = TypeAttributeDefaults.create(UsageKind.COMMON, false, null, 7)
                            val type = (context.typeResolver as JavaTypeMapper).map(typeElement, attributes)
                            if ((BuiltInTypes.isPrimitive(type) || BuiltInTypes.isString(type)) && Modifier.isFinal((javaField.member() as Field).getModifiers())) {
                                Modifier.isStatic((javaField.member() as Field).getModifiers())
                            }

                            val noParameters = emptyList<Nothing>()
                            // Uses empty type-parameter lists and owner's dispatch receiver. The
                            // type is read back right away, and a null result fails through
                            // reportNull(67) and a NullPointerException instead of leaving a
                            // property without a type.
                            property.setType(type, noParameters, (owner.dispatchReceiver()), null, noParameters)
                            val propertyType = property.getType()
                            if (propertyType == null) {
                                DescriptorChecks.reportNull(67)
                                throw NullPointerException()
                            }
                            // Only immutable fields of constant-like types get a lazily computed initializer
                            if (!property.mutable && !ErrorTypes.isError(propertyType)) {
                                // Nullable types skip the inner checks and always get an
                                // initializer. A non-null type gets one only if it is primitive,
                                // equal to String, Number or Any, or unsigned. A final field of a
                                // non-null List type, for example, returns early with no
                                // initializer.
                                if (!TypeChecks.acceptsNull(propertyType)) {
                                    val builtIns = BuiltInsLookup.of(property)
                                    if (!BuiltInTypes.isPrimitive(propertyType)) {
                                        val comparator = TypeComparators.DEFAULT
                                        if (!comparator.equal(builtIns.stringType(), propertyType) &&
                                            !comparator.equal(builtIns.classByName("Number").defaultType(), propertyType) &&
                                            !comparator.equal(builtIns.anyType(), propertyType) &&
                                            !UnsignedTypeCheck.isUnsigned(propertyType)
                                        ) {
                                            return property
                                        }
                                    }
                                }
                                // ProviderLambda type 0 wraps MemberScopeLambda kind 5 in a
                                // LazyValue, so the constant is evaluated only when the
                                // initializer is first read.
                                property.setInitializer(null, ProviderLambda(owner, 0, javaField, property))
                            }
                            property

                        }
                    } else {
                        null
                    }
                }
            }

            1 -> {
                str as MemberName
                val mainScope = owner.mainScope
                if (mainScope != null) {
                    mainScope.declaredFunctions.invoke(str)
                } else {
                    // Each indexed method is resolved through owner and kept only if owner reports
                    // it visible. Owner may then add implicit functions for the same name to the
                    // list.
                    val content = ArrayList<JavaFunction>()
                    for (method in (owner.memberIndex.invoke() as MemberIndex).findMethods(str)) {
                        val function = owner.resolveMethod(method)
                        if (owner.isVisible(function)) {
                            content.add(function)
                        }
                    }
                    owner.addImplicitFunctions(str, content)
                    content
                }
            }

            2 -> {
                str as MemberName
                // The linked set removes duplicate descriptors and keeps the declared order.
                val mutableSet2 = LinkedHashSet<Any?>(owner.declaredFunctions.invoke(str) as Collection<Any?>)
                val linkedHashMap = LinkedHashMap<String, MutableList<Any?>>()
                val iterator2 = mutableSet2.iterator()
                while (iterator2.hasNext()) {
                    val next2 = iterator2.next()
                    // Groups members by the JVM signature text from describe with mode 2; members
                    // that share a text compete for the same slot.
                    val descendantsInternal = JvmSignatures.describe(next2 as CallableMember, 2)
                    val list = linkedHashMap[descendantsInternal]
                    if (list == null) {
                        val mutableList = mutableListOf<Any?>()
                        linkedHashMap[descendantsInternal] = mutableList
                        mutableList.add(next2)
                    } else {
                        list.add(next2)
                    }
                }
                // Single-member groups are left alone, and larger groups are cut to
                // OverrideSelection.mostSpecific. Because the set is linked, removeAll followed by
                // addAll moves the survivors to the end: from [a, b, c], where a and c share a
                // signature and a wins, the set becomes [b, a].
                for (list7 in linkedHashMap.values) {
                    if (!(list7.size == 1)) {
                        val mostSpecific = OverrideSelection.mostSpecific(list7, DescriptorSelector.DEFAULT)
                        mutableSet2.removeAll(list7)
                        mutableSet2.addAll(mostSpecific)
                    }
                }
                // Inherited functions are added after the pruning, so they are never grouped with
                // the declared ones here.
                owner.addInheritedFunctions(mutableSet2, str)
                val context = owner.context
                (context.components as ResolverComponents).signatureEnhancer.enhance(context, mutableSet2).toList()

            }

            else -> {
                str as MemberName
                val mutableList = ArrayList<Any?>()
                // The declared field contributes at most one property and is skipped when null.
                Additions.addIfNotNull(mutableList, owner.declaredField.invoke(str))

                owner.addInheritedProperties(str, mutableList)
                val descriptor = owner.ownerDescriptor()
                // Properties of annotation classes are returned as collected, without signature
                // enhancement.
                if (DescriptorChecks.isOfKind(descriptor, DeclarationKind.ANNOTATION_CLASS)) {
                    mutableList.toList()
                } else {
                    val context = owner.context
                    (context.components as ResolverComponents).signatureEnhancer.enhance(context, mutableList).toList()
                }

            }
        }
    }
}
