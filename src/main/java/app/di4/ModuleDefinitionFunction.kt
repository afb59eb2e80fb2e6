/*
 * Acts as one Function1 whose behaviour is chosen by the kind number given at construction, so a
 * single class covers many unrelated lambdas. Kind 0 takes a module object and feeds it a fixed
 * list of class registrations. Kinds 1, 3 and 4 do small local work: returning an iterator,
 * testing for null, and formatting key=value text. Kind 2 hands its input back unchanged. Kinds 5
 * to 28, and any other number, cast the input to one expected type and return the result of a
 * single camera or navigation library call. The class keeps no state beyond kind, so one instance
 * can be invoked any number of times.
 */
package app.di4

import android.content.Context
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActivityNavigator
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.internal.NavControllerImpl
import app.activities.ActivityApi
import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsDataSource
import app.api.di.ProfileState
import app.consultation2.CacheStore
import facebook.dialog.ContentRepository
import allergy.AnalyticsTracker
import app.auth.AppConfigStore
import coupon.CouponSource
import app.coroutine.AppStateDataSource
import app.coroutine.RequestQueue
import app.coroutine2.ConsentDataSource
import app.data.content.ContentSource
import app.di1.DefinitionRegistration
import app.di3.ServiceDefinitionDispatcher
import app.doctor.DoctorRepository
import app.home.HomeDataSource
import app.location2.LocationClients
import app.notifications.LocationProvider
import app.order2.CartSessionStore
import app.payment3.CardRepository
import app.payment3.NetworkUserProfileDataSource
import app.payment3.PaymentMethods
import app.payment3.PlacesListener
import app.search4.RecentSearchRepository
import app.auth.AuthApi2
import app.search4.ConfigurationHolder
import app.search4.HomeScreen
import app.auth.AuthSharedPreferenceDataSource
import app.storage.LocalDataSource
import app.ui.result.ViewModelHost
import com.galvara.data.payment.card.CardPayment
import ixtebex.TimeoutPolicy
import prescription.payment.DownloadManager2
import privilege.PrivilegeRepository
import shipping2.ProfileEditor

/**
 * kind is fixed per instance and selects the branch in invoke. Values outside 0 to 28 take the
 * final else branch rather than failing at construction.
 */
class ModuleDefinitionFunction(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts input with a plain as, so an input of the wrong type for the chosen kind
     * throws at the cast rather than producing null. Only kinds 2, 3 and 5 accept a null input.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Registers the singletons and factories of the dependency module
                val module = input as rb.a_2
                // The first three entries use the Singleton kind and are wrapped with pb.c_2.
                // Every later entry uses Factory and is wrapped with pb.a_2, so moving a class
                // between the groups means changing both the kind and the wrapper.
                val singletonKind = nb.c_2.Singleton
                val rootQualifier = ub.a_2.c
                // Every entry pairs the same root qualifier with a class literal and a numbered
                // dispatcher. The three singletons hold ServiceDefinitionDispatcher numbers 21, 13
                // and 25.
                val listener = nb.b_2(rootQualifier, ViewModelHost::class, ServiceDefinitionDispatcher(21), singletonKind)
                module.a(pb.c_2(listener))
                val temp = nb.b_2(rootQualifier, ContentRepository::class, ServiceDefinitionDispatcher(13), singletonKind)
                module.a(pb.c_2(temp))
                val temp0 = nb.b_2(rootQualifier, RequestQueue::class, ServiceDefinitionDispatcher(25), singletonKind)
                module.a(pb.c_2(temp0))

                // 35 classes are registered in all. After the 3 singletons come 15 factories with
                // FactoryDefinitionDispatcher numbers 1 to 15, then 16 with
                // ServiceDefinitionDispatcher, then AnalyticsTracker with
                // FactoryDefinitionDispatcher(0).
                val factoryKind = nb.c_2.Factory
                // The class literal, not the local name, says what is registered: this variable
                // holds the LocalDataSource entry, and localDataSource on the next line holds
                // NetworkUserProfileDataSource.
                val networkUserProfileDataSource = nb.b_2(rootQualifier, LocalDataSource::class, FactoryDefinitionDispatcher(1), factoryKind)
                module.a(pb.a_2(networkUserProfileDataSource))
                val localDataSource = nb.b_2(rootQualifier, NetworkUserProfileDataSource::class, FactoryDefinitionDispatcher(3), factoryKind)
                module.a(pb.a_2(localDataSource))
                val bean = nb.b_2(rootQualifier, CardPayment::class, FactoryDefinitionDispatcher(4), factoryKind)
                module.a(pb.a_2(bean))
                val singleton = nb.b_2(rootQualifier, PlacesListener::class, FactoryDefinitionDispatcher(5), factoryKind)
                module.a(pb.a_2(singleton))
                val factory = nb.b_2(rootQualifier, CacheStore::class, FactoryDefinitionDispatcher(6), factoryKind)
                module.a(pb.a_2(factory))
                val dataSource = nb.b_2(rootQualifier, CouponSource::class, FactoryDefinitionDispatcher(7), factoryKind)
                module.a(pb.a_2(dataSource))
                val viewModel = nb.b_2(rootQualifier, AppConfigStore::class, FactoryDefinitionDispatcher(8), factoryKind)
                module.a(pb.a_2(viewModel))
                // FactoryDefinitionDispatcher(2) sits out of numeric order here, between 8 and 9.
                // Across the whole block, numbers 0 to 15 are each used exactly once.
                val viewModelBean = nb.b_2(rootQualifier, AuthSharedPreferenceDataSource::class, FactoryDefinitionDispatcher(2), factoryKind)
                module.a(pb.a_2(viewModelBean))
                val viewModelProvider = nb.b_2(rootQualifier, AgreementsDataSource::class, FactoryDefinitionDispatcher(9), factoryKind)
                module.a(pb.a_2(viewModelProvider))
                val localDataSource2 = nb.b_2(rootQualifier, ConsentDataSource::class, FactoryDefinitionDispatcher(10), factoryKind)
                module.a(pb.a_2(localDataSource2))
                val localDataSource3 = nb.b_2(rootQualifier, AgreementLocalDataSource::class, FactoryDefinitionDispatcher(11), factoryKind)
                module.a(pb.a_2(localDataSource3))
                val cardRepos = nb.b_2(rootQualifier, PaymentMethods::class, FactoryDefinitionDispatcher(12), factoryKind)
                module.a(pb.a_2(cardRepos))
                val localDataSource4 = nb.b_2(rootQualifier, CardRepository::class, FactoryDefinitionDispatcher(13), factoryKind)
                module.a(pb.a_2(localDataSource4))
                val locationClient = nb.b_2(rootQualifier, LocationClients::class, FactoryDefinitionDispatcher(14), factoryKind)
                module.a(pb.a_2(locationClient))
                val profileEdit = nb.b_2(rootQualifier, DownloadManager2::class, FactoryDefinitionDispatcher(15), factoryKind)
                module.a(pb.a_2(profileEdit))


                // These factory entries reuse the ServiceDefinitionDispatcher type that the
                // singletons use. Together the two groups use numbers 11 to 29 exactly once each,
                // so a new entry given 13, 21 or 25 would share a singleton's number.
                val networkDataSource = nb.b_2(rootQualifier, ProfileEditor::class, ServiceDefinitionDispatcher(11), factoryKind)
                module.a(pb.a_2(networkDataSource))

                val locationProvider = nb.b_2(rootQualifier, PrivilegeRepository::class, ServiceDefinitionDispatcher(12), factoryKind)
                module.a(pb.a_2(locationProvider))
                // Two different classes named PrivilegeRepository are registered,
                // privilege.PrivilegeRepository just above and app.payment3.PrivilegeRepository
                // here. Only their packages tell them apart.
                val preferenceStore = nb.b_2(rootQualifier, app.payment3.PrivilegeRepository::class, ServiceDefinitionDispatcher(14), factoryKind)
                module.a(pb.a_2(preferenceStore))
                val authRemote = nb.b_2(rootQualifier, DoctorRepository::class, ServiceDefinitionDispatcher(15), factoryKind)
                module.a(pb.a_2(authRemote))
                val productRemote = nb.b_2(rootQualifier, HomeDataSource::class, ServiceDefinitionDispatcher(16), factoryKind)
                module.a(pb.a_2(productRemote))
                val prescription2Remote = nb.b_2(rootQualifier, ContentSource::class, ServiceDefinitionDispatcher(17), factoryKind)
                module.a(pb.a_2(prescription2Remote))
                val retryPolicy = nb.b_2(rootQualifier, TimeoutPolicy::class, ServiceDefinitionDispatcher(18), factoryKind)
                module.a(pb.a_2(retryPolicy))
                val profileState = nb.b_2(rootQualifier, LocationProvider::class, ServiceDefinitionDispatcher(19), factoryKind)
                module.a(pb.a_2(profileState))
                val studySource = nb.b_2(rootQualifier, ProfileState::class, ServiceDefinitionDispatcher(20), factoryKind)
                module.a(pb.a_2(studySource))
                val shippingMethodSource = nb.b_2(rootQualifier, CartSessionStore::class, ServiceDefinitionDispatcher(22), factoryKind)
                module.a(pb.a_2(shippingMethodSource))
                val cartSource = nb.b_2(rootQualifier, AppStateDataSource::class, ServiceDefinitionDispatcher(23), factoryKind)
                module.a(pb.a_2(cartSource))
                val orderSource = nb.b_2(rootQualifier, ActivityApi::class, ServiceDefinitionDispatcher(24), factoryKind)
                module.a(pb.a_2(orderSource))
                val paymentMethodSource = nb.b_2(rootQualifier, AuthApi2::class, ServiceDefinitionDispatcher(26), factoryKind)
                module.a(pb.a_2(paymentMethodSource))
                val configurationHolder = nb.b_2(rootQualifier, ConfigurationHolder::class, ServiceDefinitionDispatcher(27), factoryKind)
                module.a(pb.a_2(configurationHolder))
                val homeScreen = nb.b_2(rootQualifier, HomeScreen::class, ServiceDefinitionDispatcher(28), factoryKind)
                module.a(pb.a_2(homeScreen))
                val recentSearchRepository = nb.b_2(rootQualifier, RecentSearchRepository::class, ServiceDefinitionDispatcher(29), factoryKind)
                module.a(pb.a_2(recentSearchRepository))
                // AnalyticsTracker is the one entry not passed through pb.a_2 and module.a. It
                // goes to DefinitionRegistration.addFactory together with the module instead, and
                // it is registered last.
                val analyticsTracker = nb.b_2(rootQualifier, AnalyticsTracker::class, FactoryDefinitionDispatcher(0), factoryKind)
                DefinitionRegistration.addFactory(analyticsTracker, module)
                // Kind 0 returns Unit, so callers get no value back from the registration pass.
                return Unit
            }
            1 -> {
                // Kind 1 returns a new iterator over the sequence on every call. For a sequence
                // that can be iterated only once, a second call with the same sequence fails.
                val sequence = input as Sequence<*>
                return sequence.iterator()
            }
            2 -> {
            }
            3 -> {
                // Kind 3 returns a Boolean rather than a transformed value: true only for a null
                // input, and false for every non-null value.
                return input == null
            }
            4 -> {
                val pair = input as Pair<*, *>
                // Kind 4 requires a String first element, while the second may be any value or
                // null. For example, Pair("page", 2) gives "page=2" through string concatenation,
                // and Pair("debug", null) gives "debug" with no equals sign.
                val key = pair.first as String
                val value = pair.second
                return if (value != null) key + "=" + value else key
            }
            5 -> {
                // Kind 5 can only succeed with null, since Void has no instances. The cast to
                // Void? admits null, and the call's result is returned as is.
                val value = input as Void?
                return ProcessCameraProvider.Companion.b(value)
            }
            6 -> {
                val context = input as Context
                // Kinds 6 to 28 and the else branch share one shape: cast the input to the single
                // type the library call takes and return that call's result untouched. Callers
                // rely on each number keeping its input type and target.
                return ActivityNavigator.c(context)
            }
            7 -> {
                val animBuilder = input as AnimBuilder
                // Kinds 7 and 8 both call into NavController, but they take different input types,
                // AnimBuilder and PopUpToBuilder.
                return NavController.f(animBuilder)
            }
            8 -> {
                val popUpToBuilder = input as PopUpToBuilder
                return NavController.d(popUpToBuilder)
            }
            9 -> {
                val context = input as Context
                // Kinds 6, 9, 11 and 12 all take a Context, so a wrong number among them produces
                // no cast error and quietly reaches a different call.
                return NavController.a(context)
            }
            10 -> {
                val creationExtras = input as CreationExtras
                return NavControllerViewModelKt.a(creationExtras)
            }
            11 -> {
                val context = input as Context
                return NavDeepLinkBuilder.b(context)
            }
            12 -> {
                val context = input as Context
                // Kinds 11 and 12 call different NavDeepLinkBuilder members with the same Context,
                // so swapping the two numbers changes behaviour with no type error.
                return NavDeepLinkBuilder.a(context)
            }
            13 -> {
                val navDestination = input as NavDestination
                // Kinds 13, 14 and 15 each take a NavDestination but route it to NavDestination,
                // NavGraph and NavGraphBuilder respectively.
                return NavDestination.Companion.a(navDestination)
            }
            14 -> {
                val navDestination = input as NavDestination
                return NavGraph.Companion.a(navDestination)
            }
            15 -> {
                val navDestination = input as NavDestination
                return NavGraphBuilder.a(navDestination)
            }
            16 -> {
                val popUpToBuilder = input as PopUpToBuilder
                // Kinds 16, 17 and 18 all take a PopUpToBuilder and call three different
                // NavOptionsBuilder members, c, b and a, in that order.
                return NavOptionsBuilder.c(popUpToBuilder)
            }
            17 -> {
                val popUpToBuilder = input as PopUpToBuilder
                return NavOptionsBuilder.b(popUpToBuilder)
            }
            18 -> {
                val popUpToBuilder = input as PopUpToBuilder
                return NavOptionsBuilder.a(popUpToBuilder)
            }
            19 -> {
                val view = input as View
                return Navigation.a(view)
            }
            20 -> {
                val view = input as View
                // Kinds 19 and 20 both take a View and differ only in which Navigation member is
                // called.
                return Navigation.b(view)
            }
            21 -> {
                val navOptionsBuilder = input as NavOptionsBuilder
                return Navigator.a(navOptionsBuilder)
            }
            22 -> {
                val pair = input as Pair<*, *>
                // Kind 22 passes the whole Pair along without looking inside it, unlike kind 4,
                // which reads its elements.
                return FragmentNavigator.f(pair)
            }
            23 -> {
                val creationExtras = input as CreationExtras
                // Kinds 10, 23 and 24 all take CreationExtras, each sent to a different navigation
                // class.
                return FragmentNavigator.k(creationExtras)
            }
            24 -> {
                val creationExtras = input as CreationExtras
                return NavBackStackEntryImpl.a(creationExtras)
            }
            25 -> {
                val navBackStackEntry = input as NavBackStackEntry
                // Kind 25 and the else branch both take a NavBackStackEntry and call
                // NavControllerImpl, but through different members, d and e.
                return NavControllerImpl.d(navBackStackEntry)
            }
            26 -> {
                val navDestination = input as NavDestination
                // Kinds 26, 27 and 28 each take a NavDestination and call NavControllerImpl
                // members j, k and m respectively.
                return NavControllerImpl.j(navDestination)
            }
            27 -> {
                val navDestination = input as NavDestination
                return NavControllerImpl.k(navDestination)
            }
            28 -> {
                val navDestination = input as NavDestination
                return NavControllerImpl.m(navDestination)
            }
            else -> {
                // Any kind other than 0 to 28, including negative values, lands here and must be
                // given a NavBackStackEntry or the cast throws.
                val backStackEntry = input as NavBackStackEntry
                return NavControllerImpl.e(backStackEntry)
            }
        }
        // Only kind 2 reaches this line, because every other branch returns inside the when.
        return input
    }
}
