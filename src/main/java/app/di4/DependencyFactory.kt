/*
 * Each DependencyFactory object is a two-argument function whose behaviour is fixed by the id it
 * is built with. Most ids treat the first argument as a Koin Scope. They resolve constructor
 * dependencies from that scope and return a newly built repository, view model or client. Many
 * repositories take the NetworkQueue that id 23 builds. The remaining ids apply a small operation
 * to the two arguments. Arguments are cast without checks, so a caller passing the wrong types
 * gets a ClassCastException.
 */
package app.di4

import app.core.mapper.DispatcherProvider as ApiClient
import app.auth.RefreshTokenRepository
import app.auth.TokenStorage
import app.core.AppSession
import app.database.Dao2
import app.doctor.DoctorRepository
import app.ixtebex.IxteBexRepository
import health.data.HealthAuthDataSource
import health.data.HealthRemoteRepository
import app.health.database.HealthDao
import app.home.HomeRepository
import app.http.AuthInterceptor
import app.http.HttpClient
import app.http.SearchRepository
import app.myactivities.MyActivitiesRepository
import app.network.AuthStore
import app.network.NetworkQueue
import app.notification.NotificationRepositoryImpl
import app.order.OrderRepository
import app.payment2.ApiSource2
import app.privilege.PrivilegeRepository
import app.search.domain.GetPopularSearchListUseCase
import app.search.domain.GetSearchCategoriesUseCase
import app.search.ui.SearchCategoriesViewModel
import app.search.ui.SearchTestViewModel
import app.search.ui.SearchViewModel
import app.session.UserSessionSource
import app.shipping.ShippingRepository
import app.test.TestRepository
import app.text.TextMatch
import app.user.UserProfileRepository
import app.user.database.UserProfileDao
import com.facebook.internal.j_2
import com.galvara.core.api.DoctorApi
import com.galvara.core.api.IxteBexApi
import com.galvara.core.api.HealthApi
import com.galvara.core.api.HomeApi
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.api.NotificationApi
import com.galvara.core.api.OrderApi
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.api.SearchApi
import com.galvara.core.api.ShippingApi
import com.galvara.core.api.TestApi
import com.galvara.core.configuration.ConfigurationManager
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions and small two-argument lambdas, selected by [id].
 */
class DependencyFactory(private val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Ids 0 through 28 each have their own branch. Every other value, including negatives, falls
     * to the else branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> SearchViewModel()
        1 -> SearchTestViewModel()
        2 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The caller must supply a Locale as the first injected parameter. It is read by
            // position and type, so the order of parameters matters.
            val locale = parameters.elementAt<Locale>(0, Locale::class)
            SearchCategoriesViewModel(
                locale,
                scope.get<GetSearchCategoriesUseCase>(),
                scope.get<GetPopularSearchListUseCase>()
            )
        }
        // Returns the character at position second, for example ("abc", 1) gives 'b'. An index
        // outside the sequence throws.
        3 -> (first as CharSequence)[second as Int]
        // Indexes the TextMatch's input text, not the matched portion.
        4 -> (first as TextMatch).input[second as Int]
        // Ignores second and returns first as a Boolean.
        5 -> first as Boolean
        // Combining contexts replaces any element with the same key. A context holding one
        // dispatcher plus another dispatcher keeps only the added one.
        6 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        7 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        // Uses equals, so two nulls compare equal and a null compares unequal to any non-null
        // value.
        8 -> first == second
        9 -> {
            val scope = first as Scope
            // Each repository's NetworkQueue comes from whatever the scope provides for that type,
            // such as the one built by id 23.
            ShippingRepository(scope.get<ShippingApi>(), scope.get<NetworkQueue>())
        }
        10 -> {
            val scope = first as Scope
            PrivilegeRepository(scope.get<PrivilegeApi>(), scope.get<NetworkQueue>())
        }
        11 -> j_2()
        12 -> {
            val scope = first as Scope
            ApiSource2(scope.get<Dao2>())
        }
        13 -> {
            val scope = first as Scope
            DoctorRepository(scope.get<DoctorApi>(), scope.get<NetworkQueue>())
        }
        14 -> {
            val scope = first as Scope
            HomeRepository(scope.get<HomeApi>(), scope.get<NetworkQueue>())
        }
        15 -> {
            val scope = first as Scope
            IxteBexRepository(scope.get<IxteBexApi>(), scope.get<NetworkQueue>())
        }
        16 -> {
            val scope = first as Scope
            NotificationRepositoryImpl(scope.get<NotificationApi>(), scope.get<NetworkQueue>())
        }
        17 -> {
            val scope = first as Scope
            TestRepository(scope.get<TestApi>(), scope.get<NetworkQueue>())
        }
        18 -> {
            val scope = first as Scope
            OrderRepository(scope.get<OrderApi>(), scope.get<NetworkQueue>())
        }
        // Returns the shared AppSession instance instead of constructing a new one.
        19 -> AppSession.getInstance()
        20 -> AuthStore()
        21 -> {
            val scope = first as Scope
            MyActivitiesRepository(scope.get<MyActivitiesApi>(), scope.get<NetworkQueue>())
        }
        22 -> {
            val scope = first as Scope
            HttpClient(scope.get<ConfigurationManager>())
        }
        23 -> {
            val scope = first as Scope
            // Every repository branch that asks for a NetworkQueue depends on this branch
            // indirectly, so resolving it also requires an ApiClient.
            NetworkQueue(scope.get<ApiClient>())
        }
        24 -> {
            val scope = first as Scope
            SearchRepository(scope.get<SearchApi>(), scope.get<NetworkQueue>())
        }
        25 -> {
            val scope = first as Scope
            AuthInterceptor(scope.get<UserSessionSource>())
        }
        26 -> {
            val scope = first as Scope
            HealthRemoteRepository(scope.get<HealthApi>(), scope.get<NetworkQueue>())
        }
        27 -> {
            val scope = first as Scope
            // The RefreshTokenApi, NetworkQueue and TokenStorage arguments are passed in that
            // order to the constructor.
            RefreshTokenRepository(
                scope.get<RefreshTokenApi>(),
                scope.get<NetworkQueue>(),
                scope.get<TokenStorage>()
            )
        }
        28 -> {
            val scope = first as Scope
            HealthAuthDataSource(scope.get<HealthDao>())
        }
        else -> {
            val scope = first as Scope
            UserProfileRepository(scope.get<UserProfileDao>())
        }
    }
}
