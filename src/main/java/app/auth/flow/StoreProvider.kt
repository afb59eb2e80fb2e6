/*
 * Combines many zero-argument functions in one class. Each instance keeps one owner and an index,
 * and invoke casts the owner to the type that index expects. Most indices return a ViewModelStore,
 * taken from an activity, from an owner property, or from a ViewModelStoreOwner that a supplier
 * returns. The rest build name sets from deserialized declaration metadata, list a secure
 * connection's peer X.509 certificates, or produce wrapped, projected or error types. Owner and
 * index must match when the instance is built, since a mismatch shows up only as a
 * ClassCastException inside invoke.
 */
package app.auth.flow

import androidx.lifecycle.ViewModelStoreOwner
import com.galvara.iam.ui.PinManagementActivity
import com.galvara.iam.ui.UserProfileActivity
import com.galvara.legal.ui.consent.ConsentDetailActivity
import com.galvara.legal.ui.consent.ConsentsActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.ui.playground.PlaygroundActivity
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import connection.SecureConnection
import consent.ConsentFragmentHolder
import consent.ConsentFragmentProvider
import deserialization.ClassDeserializer
import deserialization.DeserializationComponents
import deserialized.ClassNamesScope
import deserialized.DeserializedClass
import deserialized.MemberNamesScope
import descriptors.Declaration
import descriptors.PropertyDeclaration
import descriptors.TypeParameter
import enums.EnumEntryDescriptors
import erasure.ErasureInput
import errors.ErrorTypeKind
import errors.ErrorTypes
import fragments.PackagePart
import impl.FunctionDeclarationImpl
import kotlin.jvm.internal.Lambda
import lookup.NameLookup
import metadata.FunctionProto
import metadata.PropertyProto
import names.ClassId
import naming.NameResolver
import producers.OwnerReference
import producers.OwnerSupplier
import providers.OwnerProducer
import screens.ActivityFragmentBase
import types.ParameterProjection
import types.ResolvedType
import types.TypeHelpers
import types.WrappedType
import types.WrappedTypeSource
import java.security.cert.Certificate
import java.security.cert.X509Certificate

// A Function0 that captures one owner object; `index` selects what is computed from it.
class StoreProvider(val owner: Any, val index: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Every branch casts owner without a check. A wrong pairing fails here, not at
        // construction, and any index not matched below, such as 29 or -1, falls to the else
        // branch.
        return when (index) {
            0 -> (owner as FragmentHolder).owner.viewModelStore
            // The supplier is called each time invoke runs, so the store follows whatever object
            // it returns at that moment. Index 2 reads the supplier's owner property instead.
            1 -> ((owner as FragmentSupplier).invoke() as ViewModelStoreOwner).viewModelStore
            2 -> (owner as FragmentSupplier).owner.viewModelStore
            3 -> (owner as PinManagementActivity).viewModelStore
            4 -> (owner as FragmentReference).owner.viewModelStore
            5 -> (owner as FragmentCapture).owner.viewModelStore
            6 -> (owner as UserProfileActivity).viewModelStore
            7 -> (owner as HealthConnectActivity).viewModelStore
            8 -> owner as ActivityFragmentBase
            9 -> ((owner as StoreProvider).owner as ActivityFragmentBase).viewModelStore
            10 -> ((owner as OwnerSupplier).invoke() as ViewModelStoreOwner).viewModelStore
            11 -> (owner as OwnerSupplier).owner.viewModelStore
            12 -> ((owner as OwnerReference).invoke() as ViewModelStoreOwner).viewModelStore
            13 -> (owner as OwnerReference).owner.viewModelStore
            // Keeps class ids whose relative class name has a root parent, and drops any listed in
            // ClassDeserializer.excludedClassIds. The result is the short names of the ids that
            // remain.
            14 -> (((owner as PackagePart).classDataFinder.classData as LinkedHashMap<ClassId, *>).keys as Iterable<ClassId>)
                .filter { it.relativeClassName.parent().isRoot() && !ClassDeserializer.excludedClassIds.contains(it) }
                .map { it.shortClassName() }

            15 -> (owner as ConsentDetailActivity).viewModelStore
            16 -> (owner as ConsentFragmentProvider).owner.viewModelStore
            17 -> (owner as ConsentsActivity).viewModelStore
            18 -> (owner as ConsentFragmentHolder).owner.viewModelStore
            19 -> {
                // The handshake is asserted non-null, so calling this before a handshake exists
                // throws NullPointerException. Each peer certificate is cast to X509Certificate,
                // which fails for any other certificate type.
                val handshake = (owner as SecureConnection).handshake!!
                (handshake.peerCertificates() as Iterable<Certificate>).map { it as X509Certificate }
            }

            20 -> {
                val entryDescriptors = owner as EnumEntryDescriptors
                // Names from two sources go into one set, so a name found in both is stored once.
                // First come function and property declarations among the members gathered from
                // each supertype's scope. Then come the class proto's own function and property
                // names, resolved through the context's name resolver.
                val memberNames = HashSet<Any?>()
                val descriptor = entryDescriptors.classDescriptor as DeserializedClass
                val iterator = (descriptor.typeConstructor.supertypes() as Collection<*>).iterator()
                while (iterator.hasNext()) {
                    for (member in com.bumptech.glide.d.d((iterator.next() as ResolvedType).memberScope(), null, 3) as Collection<Declaration>) {
                        if (member !is FunctionDeclarationImpl && member !is PropertyDeclaration) {
                            continue
                        }
                        memberNames.add(member.name)
                    }
                }
                val classProto = descriptor.classProto
                val functionList = classProto.functionList
                val context = descriptor.context
                for (function in functionList as Iterable<FunctionProto>) {
                    memberNames.add(NameLookup.nameOf(context.nameResolver as NameResolver, function.nameIndex))
                }
                for (property in classProto.propertyList as List<PropertyProto>) {
                    memberNames.add(NameLookup.nameOf(context.nameResolver as NameResolver, property.nameIndex))
                }
                memberNames + memberNames
            }

            21 -> {
                val scope = owner as MemberNamesScope
                val set = scope.extraClassifierNames()
                // A null extra-name set makes the whole result null rather than a partial one.
                // Otherwise class names, type-alias names and the extra names are joined.
                if (set == null) null else scope.classNames() + scope.members.typeAliases.keys + set
            }

            22 -> {
                val scope = owner as ClassNamesScope
                val context = scope.context
                (context.components as DeserializationComponents).nameProvider
                    .namesFor(scope.source, context.nameResolver as NameResolver).toSet()
            }

            23 -> (owner as PlaygroundActivity).viewModelStore
            24 -> ((owner as OwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
            25 -> (owner as OwnerProducer).owner.viewModelStore
            26 -> WrappedType((owner as WrappedTypeSource).unwrap())
            27 -> TypeHelpers.projectedTypeOf((owner as ParameterProjection).typeParameter as TypeParameter)
            // The erasure input's toString text is passed along with the error kind when the error
            // type is created.
            28 -> ErrorTypes.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (owner as ErasureInput).toString())
            else -> (owner as ApplicationSettingActivity).viewModelStore
        }
    }
}
