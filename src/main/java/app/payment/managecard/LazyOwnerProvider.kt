/*
 * Each instance is a zero-argument function whose kind picks one deferred computation to run on
 * target. Most kinds return a ViewModelStore from an activity, a fragment or an owner producer,
 * and a few return target itself cast to a fragment or list. Other kinds build a pending intent,
 * merge scope members with generated overrides, collect peer certificates or gather member names.
 * Every branch casts target to the type its kind expects, so kind and target must be paired when
 * the object is built, or invoke throws ClassCastException. Any kind outside 0 to 28 falls to the
 * playground activity's store.
 */
package app.payment.managecard

import android.app.PendingIntent
import android.content.Intent
import androidx.lifecycle.ViewModelStoreOwner
import collectionutil.CompactLists
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment
import com.galvara.privilege.ui.PrivilegeActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.ui.playground.PlaygroundActivity
import connection.TlsConnection
import descriptorimpl.SimpleFunctionMember
import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.PropertyMember
import deserialization.ClassDataScope
import deserialized.DeserializedMember
import deserialized.ProtoClass
import deserialized.ProtoMemberScope
import holders.ValueHolder
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import names.Identifier
import names.QualifiedClassName
import namesource.NameTable
import notification.ChuckerNotifier
import overriding.OverrideResolver
import owner.ChildOwnerProducer
import owner.ParentOwnerProducer
import producer.FragmentOwnerProducer
import producer.ViewModelOwnerProducer
import protoutil.NameLookup
import scopes.DeclaredFunctionsScope
import scopes.DelegatingScope
import scopes.DescriptorScope
import scopes.OverrideCollector
import scopes.SubstitutedScope
import screen.ScreenFragment
import section.SectionFragment
import serialization.ClassIdLists
import serialization.Components
import types.Substitutor

/**
 * Extends Lambda with arity 0 and implements () -> Any?, so an instance can be passed wherever a
 * no-argument function is expected.
 */
class LazyOwnerProvider(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Nothing is cached: every call recomputes its branch from target.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as ManagePaymentActivity).viewModelStore
            1 -> target as ManagePaymentChannelsFragment
            // Reads the wrapped provider's target field without invoking it, so that provider must
            // have been built over a ManagePaymentChannelsFragment, as a kind 1 provider is.
            2 -> ((target as LazyOwnerProvider).target as ManagePaymentChannelsFragment).viewModelStore
            3 -> (target as AppointmentOrderActivity).viewModelStore
            4 -> (target as PrescriptionOrderActivity).viewModelStore
            // Returns the list as it is; the element type is not checked.
            5 -> target as List<*>
            6 -> {
                val context = (target as ChuckerNotifier).context
                // NEW_TASK is set because the activity is started from the notifier's context
                // rather than from an activity.
                val intent = Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // FLAG_UPDATE_CURRENT makes a matching existing pending intent take this intent's
                // extras, and FLAG_IMMUTABLE stops senders from changing the intent.
                PendingIntent.getActivity(
                    context,
                    1138,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            7 -> (target as CalendarActivity).viewModelStore
            8 -> target as ScreenFragment
            9 -> ((target as LazyOwnerProvider).target as ScreenFragment).viewModelStore
            // Returns the declared functions followed by the overrides that OverrideResolver
            // generates from supertype members, which the OverrideCollector puts into generated.
            10 -> {
                val scope = target as DeclaredFunctionsScope
                val declaredFunctions = scope.computeDeclaredFunctions()
                val generated = ArrayList<CallableMember>(3)
                val containingClass = scope.containingClass
                val supertypes = containingClass.typeConstructor.supertypes
                val inherited = ArrayList<Any?>()
                for (supertype in supertypes) {
                    inherited.addAll(supertype.memberScope.getContributedDescriptors())
                }
                // Non-callable descriptors are dropped; for example, two inherited equals
                // functions and one size property form the groups equals and size.
                val byName = inherited.filterIsInstance<CallableMember>().groupBy { it.name }
                for ((name, members) in byName) {
                    // Functions and properties that share a name are resolved separately, and only
                    // the function group is compared with the declared functions of that name.
                    val byKind = members.groupBy { it is FunctionMember }
                    for ((isFunction, group) in byKind) {
                        val resolver = OverrideResolver.DEFAULT
                        val fromCurrent = if (isFunction) {
                            declaredFunctions.filter { it.name == name }
                        } else {
                            emptyList()
                        }
                        resolver.generateOverrides(name, group, fromCurrent, containingClass, OverrideCollector(generated, scope))
                    }
                }
                declaredFunctions + CompactLists.compact(generated)
            }
            11 -> {
                // target is itself a function that yields the scope; a DelegatingScope is
                // unwrapped one level through actualScope.
                val scope = (target as () -> Any?).invoke() as DescriptorScope
                if (scope is DelegatingScope) scope.actualScope() else scope
            }
            12 -> {
                val scope = target as SubstitutedScope
                // Takes every descriptor of the worker scope and passes the whole list to
                // substitute.
                scope.substitute(scope.workerScope.getContributedDescriptors())
            }
            13 -> {
                val substitution = (target as Substitutor).substitution()
                Substitutor(substitution)
            }
            14 -> (target as HealthConnectActivity).viewModelStore
            15 -> target as SectionFragment
            16 -> ((target as LazyOwnerProvider).target as SectionFragment).viewModelStore
            17 -> {
                // The !! throws NullPointerException when the connection has no handshake, and a
                // peer certificate that is not X.509 fails the cast.
                val handshake = (target as TlsConnection).handshake!!
                handshake.peerCertificates().map { it as X509Certificate }
            }
            // Kinds 18 and 20 invoke the producer and need its result to be a ViewModelStoreOwner,
            // while 19 and 21 read the producer's owner field directly.
            18 -> ((target as ParentOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
            19 -> (target as ParentOwnerProducer).owner.viewModelStore
            20 -> ((target as ChildOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
            21 -> (target as ChildOwnerProducer).owner.viewModelStore
            22 -> (target as ViewModelOwnerProducer).owner.viewModelStore
            23 -> (target as PrivilegeActivity).viewModelStore
            24 -> (target as FragmentOwnerProducer).owner.viewModelStore
            25 -> {
                // The class map must be a LinkedHashMap or the cast throws, and its key order sets
                // the order of the result.
                val classIds = ((target as ClassDataScope).classIndex.classes as LinkedHashMap<*, *>).keys
                val topLevel = ArrayList<QualifiedClassName>()
                for (key in classIds) {
                    val classId = key as QualifiedClassName
                    // Keeps only classes whose relative name has the root as parent: Outer is
                    // kept, but Outer.Inner has parent Outer and is dropped, and anything in the
                    // SKIPPED list is also dropped.
                    if (classId.relativeName.parent().isRoot() && !ClassIdLists.SKIPPED.contains(classId)) {
                        topLevel.add(classId)
                    }
                }
                topLevel.map { it.shortName() }
            }
            26 -> {
                // Collects names of functions and properties from supertype members and from this
                // class's proto, and the HashSet drops repeats.
                val holder = target as ValueHolder
                val names = HashSet<Identifier>()
                val protoClass = holder.value as ProtoClass
                for (supertype in protoClass.typeConstructor.supertypes) {
                    for (member in supertype.memberScope.getContributedDescriptors()) {
                        // Only simple functions and properties count; every other inherited
                        // descriptor is skipped.
                        if (member !is SimpleFunctionMember && member !is PropertyMember) {
                            continue
                        }
                        names.add(member.name)
                    }
                }
                val classProto = protoClass.classProto
                val context = protoClass.context
                for (function in classProto.functionList) {
                    // The proto stores names through the name table held in context.second, so
                    // NameLookup is needed to get each Identifier.
                    names.add(NameLookup.name(context.second as NameTable, function.name))
                }
                for (property in classProto.propertyList) {
                    names.add(NameLookup.name(context.second as NameTable, property.name))
                }
                names + names
            }
            27 -> {
                val scope = target as ProtoMemberScope
                // A null optional-name result makes the whole result null, and otherwise the known
                // names, the indexed names and the optional names are joined.
                val optionalNames = scope.optionalNames()
                if (optionalNames == null) {
                    null
                } else {
                    scope.knownNames() + scope.protoIndex.byName.keys + optionalNames
                }
            }
            28 -> {
                // Loads through the components' loader with this member's proto and name table,
                // and returns the result as a list.
                val member = target as DeserializedMember
                val context = member.context
                (context.first as Components).loader.load(member.proto, context.second as NameTable).toList()
            }
            else -> (target as PlaygroundActivity).viewModelStore
        }
    }
}
