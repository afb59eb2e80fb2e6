/*
 * Builds the app's dependency objects for Koin: one callable class whose classId, fixed at
 * construction, picks which object each call creates. Most cases cast p1 to a Scope and resolve
 * constructor arguments with get<T>(). The view-model cases also read their first injected
 * parameter from p2. Several cases depend on objects built by other cases, so those must be
 * registered in the same scope. If an argument does not fit the chosen case, the cast throws.
 */
package app.di5

import agreement.AgreementDao
import android.location.Geocoder
import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsRepository
import app.core.mapper.DispatcherProvider as ApiClient
import app.auth.AuthRepository
import app.common.ConfigRepository
import app.common.ConnectivityMonitor
import app.common.PreferencesRepository
import app.common.PreferencesStore
import app.common.ResourceProvider
import app.common.VideoConfigRepository
import app.common.VideoSessionManager
import app.consultation.AppointmentNumberUseCase
import app.consultation.ConsultationConfigRepository
import app.consultation.ConsultationConfigUseCase
import app.consultation.ConsultationSessionRepository
import app.consultation.listeners.ConsultationChatViewModel
import app.consultation.listeners.ConsultationConfigViewModel
import app.consultation.listeners.ConsultationOverviewViewModel
import app.consultation.listeners.ConsultationVideoViewModel
import app.consultation.listeners.ConsultationViewModel
import app.consultation.listeners.PreConsultationViewModel
import app.consultation.listeners.QuickCartViewModel
import app.consultation.listeners.RatingViewModel
import app.consultation2.ConsultationRepository
import app.coroutines.fetch.ConsentRepository
import app.geocode.GeocodingClients
import app.login.AuthStateStore
import app.login.LoginRepository
import app.network.NetworkQueue
import app.order.OrderStatusRepository
import app.payment2.AddressRepository
import app.payment2.PaymentRepository
import app.payment2.PlacesDataSource
import app.prescription.PrescriptionRepository
import app.storage.VideoConfigStore
import app.ui.RecomposerProvider
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.net.PlacesClient
import com.galvara.core.api.AddressApi
import com.galvara.core.api.AgreementsApi
import com.galvara.core.api.AuthApi
import com.galvara.core.api.ConsentApi
import com.galvara.core.api.ConsultationApi
import com.galvara.core.api.CouponApi
import com.galvara.core.api.PaymentApi
import com.galvara.core.api.PrescriptionApi
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.data.payment.card.CardDataSource
import coupon.CouponRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared definition lambdas for the dependency modules, selected by classId.
class DefinitionFactory(private val classId: Int) : (Any?, Any?) -> Any? {

    /**
     * p1 is a Scope in every case except 14, where it is an Int. p2 is read only by cases 22, 23,
     * 25, 26, 27 and else. The result is typed Any?, so the caller casts it to the registered
     * type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call constructs a new object. Whether Koin hands out that object again depends on
        // how the definition is registered, not on this code.
        when (classId) {
            // Cases 0, 1, 3, 4, 5, 7, 8, 10 and 13 share one shape: an API interface plus the
            // NetworkQueue, both resolved from the same scope. get throws if either type has no
            // definition.
            0 -> {
                val factory = p1 as Scope
                return AuthRepository(
                    factory.get<AuthApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            1 -> {
                val factory = p1 as Scope
                return PaymentRepository(
                    factory.get<PaymentApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            // Cases 2, 6, 19 and 21 read neither argument, so they also work with null inputs.
            2 -> {
                return CardDataSource()
            }

            3 -> {
                val factory = p1 as Scope
                return ConsultationRepository(
                    factory.get<ConsultationApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            4 -> {
                val factory = p1 as Scope
                return CouponRepository(
                    factory.get<CouponApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            // Uses the same AuthApi type as case 0, so both repositories receive whatever the
            // scope resolves for it.
            5 -> {
                val factory = p1 as Scope
                return LoginRepository(
                    factory.get<AuthApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            6 -> {
                return AuthStateStore()
            }

            7 -> {
                val factory = p1 as Scope
                return AgreementsRepository(
                    factory.get<AgreementsApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            8 -> {
                val factory = p1 as Scope
                return ConsentRepository(
                    factory.get<ConsentApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            // Needs only the scope's AgreementDao and no network pieces.
            9 -> {
                val factory = p1 as Scope
                return AgreementLocalDataSource(factory.get<AgreementDao>())
            }

            10 -> {
                val factory = p1 as Scope
                return AddressRepository(
                    factory.get<AddressApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            // The PlacesClient must already be declared in the scope, or get throws.
            11 -> {
                val factory = p1 as Scope
                return PlacesDataSource(factory.get<PlacesClient>())
            }

            12 -> {
                val factory = p1 as Scope
                // androidContext() is the context Koin was started with. It throws if none was
                // registered, and the same context is read again below for the Geocoder.
                val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(factory.androidContext())
                val applicationContext = factory.androidContext()
                return GeocodingClients(fusedLocationProviderClient, Geocoder(applicationContext))
            }

            13 -> {
                val factory = p1 as Scope
                return PrescriptionRepository(
                    factory.get<PrescriptionApi>(),
                    factory.get<NetworkQueue>()
                )
            }

            // p1 here is a running Int, not a Scope, and p2 is ignored. For example, p1 = 3
            // returns 4. A null or non-Int p1 throws.
            14 -> {
                // Counts elements while folding over a context
                return (p1 as Int) + 1
            }

            // Resolving this pulls in VideoConfigRepository, which case 24 builds from
            // VideoConfigStore.
            15 -> {
                val single = p1 as Scope
                return ConfigRepository(
                    single.androidApplication(),
                    single.get<VideoConfigRepository>()
                )
            }

            // The ConfigRepository comes from case 15, so this chain reaches VideoConfigStore
            // twice, directly and through case 24. ApiClient is the local import alias for
            // DispatcherProvider.
            16 -> {
                val single = p1 as Scope
                return VideoSessionManager(
                    single.androidContext(),
                    single.get<ConfigRepository>(),
                    single.get<VideoConfigStore>(),
                    single.get<ApiClient>()
                )
            }

            17 -> {
                val single = p1 as Scope
                return PreferencesStore(single.androidContext())
            }

            18 -> {
                val single = p1 as Scope
                // Wraps the PreferencesStore that case 17 builds from the Android context.
                return PreferencesRepository(single.get<PreferencesStore>())
            }

            19 -> {
                return ConnectivityMonitor()
            }

            20 -> {
                val single = p1 as Scope
                return ResourceProvider(single.androidContext())
            }

            21 -> {
                return ConsultationViewModel()
            }

            22 -> {
                val viewModel = p1 as Scope
                // Parameters come from the caller at injection time. elementAt(0, type) takes the
                // first one and checks its type, throwing if it is absent or of another class.
                val params = p2 as ParametersHolder
                return PreConsultationViewModel(
                    params.elementAt<PreConsultationModel>(0, PreConsultationModel::class),
                    viewModel.get<AppointmentNumberUseCase>()
                )
            }

            23 -> {
                val viewModel = p1 as Scope
                val params = p2 as ParametersHolder
                // Combines the caller's ConsultationDataModel with objects from cases 16, 20 and
                // 19 plus a RecomposerProvider, which must be defined elsewhere in the scope.
                return ConsultationVideoViewModel(
                    params.elementAt<ConsultationDataModel>(0, ConsultationDataModel::class),
                    viewModel.get<VideoSessionManager>(),
                    viewModel.get<ResourceProvider>(),
                    viewModel.get<RecomposerProvider>(),
                    viewModel.get<ConnectivityMonitor>()
                )
            }

            24 -> {
                val factory = p1 as Scope
                // Needed by case 15, so any module that uses ConfigRepository must register this
                // too.
                return VideoConfigRepository(factory.get<VideoConfigStore>())
            }

            25 -> {
                val viewModel = p1 as Scope
                val params = p2 as ParametersHolder
                // Cases 25, 26 and 27 follow the same rule: the first parameter must be a
                // ConsultationDataModel, and the rest come from the scope.
                return ConsultationChatViewModel(
                    params.elementAt<ConsultationDataModel>(0, ConsultationDataModel::class),
                    viewModel.get<PreferencesRepository>(),
                    viewModel.get<ConnectivityMonitor>()
                )
            }

            26 -> {
                val viewModel = p1 as Scope
                val params = p2 as ParametersHolder
                return RatingViewModel(
                    params.elementAt<ConsultationDataModel>(0, ConsultationDataModel::class),
                    viewModel.get<ConsultationSessionRepository>()
                )
            }

            27 -> {
                val viewModel = p1 as Scope
                val params = p2 as ParametersHolder
                return QuickCartViewModel(
                    params.elementAt<ConsultationDataModel>(0, ConsultationDataModel::class),
                    viewModel.get<OrderStatusRepository>()
                )
            }

            28 -> {
                val viewModel = p1 as Scope
                // Unlike the other view models, this one takes no injected parameters, so p2 is
                // never read.
                return ConsultationConfigViewModel(
                    viewModel.get<ConsultationConfigRepository>(),
                    viewModel.get<ConsultationConfigUseCase>()
                )
            }

            else -> {
                // Every classId outside 0–28, negatives included, lands here. p1 is not read, so
                // only p2 has to be a ParametersHolder.
                val params = p2 as ParametersHolder
                return ConsultationOverviewViewModel(
                    params.elementAt<ConsultationDataModel>(0, ConsultationDataModel::class)
                )
            }
        }
    }
}
