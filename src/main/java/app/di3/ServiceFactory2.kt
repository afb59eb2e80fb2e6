/*
 * Builds the payment module's objects on demand: a dependency container calls invoke with its
 * scope, and the integer fixed at construction chooses which one type to build. Every branch calls
 * a constructor and gets its collaborators through scope.get, so nothing is cached here and each
 * call returns a new instance wired from the definitions the scope holds at that moment. The
 * branches feed one another, because parsers, data sources and repositories built under some
 * indices are the very types other indices request.
 */
package app.di3

import android.content.Context
import api.ApiClient
import app.coroutines.sync.LocalDataSource
import app.coroutines.sync.PaymentDatabaseSource
import app.coroutines.sync.PaymentSyncRepository
import app.coroutines.sync.RemoteDataSource
import app.geocode.GeocodingClients
import app.payment2.AddressDao
import app.payment2.PaymentConfig
import app.payment2.PaymentDatabase
import appcontext.ContextResolver
import auth.AuthStore
import cache.CacheStore
import checkout.AddressLocalSource
import checkout.AddressRepository
import checkout.AppointmentRepository
import checkout.CampaignRepository
import checkout.CheckoutRepository
import checkout.CheckoutUseCase
import checkout.DeliveryLocalSource
import checkout.DeliveryRepository
import checkout.FaceVerificationExitAction
import checkout.PaymentNotificationService
import checkout.PaymentSettings
import checkout.PaymentStatusUseCase
import checkout.PollPaymentUseCase
import checkout.ResultHandler
import checkout.TransactionRepository
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.payment.BookInstantAppointmentResponseConverter
import com.galvara.core.model.payment.DeleteCardPaymentChannelConverter
import com.galvara.core.model.payment.PaymentChannelConverter
import com.galvara.core.model.payment.PaymentChannelsConverter
import com.galvara.data.payment.card.CardRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parsers.BookInstantAppointmentResponseParser
import parsers.CheckoutInfoParser
import parsers.CreateAddressParser
import parsers.DeleteAddressParser
import parsers.DeleteCardPaymentChannelParser
import parsers.DeliveryAddressListParser
import parsers.DeliveryServiceListParser
import parsers.EmployeeBenefitParser
import parsers.EmptyResponseParser
import parsers.LocationCampaignParser
import parsers.PaymentChannelListParser
import parsers.PaymentChannelParser
import parsers.PaymentChannelsParser
import parsers.PollPromptPayParser
import parsers.PrivilegeEligibilityParser
import parsers.UpdateAddressDataSource
import prescription.PrescriptionPaymentRepository
import prescription.PrescriptionPaymentSummaryMapper
import prescription.PrescriptionPaymentUseCase
import prescriptiondata.PrescriptionDataSource
import product.ProductCacheRepository
import product.ProductRepository
import shipping.ShippingOptionParser
import shipping.ShippingOptionRepository
import shipping.ShippingOptionService
import shippingdata.ShippingDataSource

/** Koin factory definitions for the payment module, selected by [index]. */
class ServiceFactory2(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Dependencies are looked up only when this runs, so a type with no definition in the scope
     * fails on the first request for the branch that needs it, not when the factory object is
     * created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The index is matched exactly against 0 through 28, and any other value, such as -1 or
        // 29, falls through to the else branch and yields a PaymentStatusUseCase instead of an
        // error.
        return when (index) {
            // The widest branch takes sixteen collaborators, thirteen of them parsers. Five of
            // those parser types are constructed by this factory under indices 1, 9, 13, 20 and
            // 25, so those definitions must be resolvable before this repository can be built.
            0 -> PaymentSyncRepository(
                paymentConfig = scope.get<PaymentConfig>(),
                cardRepository = scope.get<CardRepository>(),
                paymentChannelParser = scope.get<PaymentChannelParser>(),
                paymentChannelsParser = scope.get<PaymentChannelsParser>(),
                deleteCardPaymentChannelParser = scope.get<DeleteCardPaymentChannelParser>(),
                paymentChannelListParser = scope.get<PaymentChannelListParser>(),
                pollPromptPayParser = scope.get<PollPromptPayParser>(),
                emptyResponseParser = scope.get<EmptyResponseParser>(),
                bookInstantAppointmentResponseParser = scope.get<BookInstantAppointmentResponseParser>(),
                privilegeEligibilityParser = scope.get<PrivilegeEligibilityParser>(),
                employeeBenefitParser = scope.get<EmployeeBenefitParser>(),
                locationCampaignParser = scope.get<LocationCampaignParser>(),
                checkoutInfoParser = scope.get<CheckoutInfoParser>(),
                deliveryAddressListParser = scope.get<DeliveryAddressListParser>(),
                deliveryServiceListParser = scope.get<DeliveryServiceListParser>(),
                configurationManager = scope.get<ConfigurationManager>(),
            )
            // Takes its converter as a direct object reference with no scope lookup, so this
            // branch cannot fail on resolution. Parsers at 9, 13, 20 and 25 follow the same
            // pattern.
            1 -> DeleteCardPaymentChannelParser(DeleteCardPaymentChannelConverter)
            // Address storage built from a DAO plus three parsers and an update data source.
            // Branches 14, 15 and 16 request this type as their local source.
            2 -> LocalDataSource(
                addressDao = scope.get<AddressDao>(),
                deliveryAddressListParser = scope.get<DeliveryAddressListParser>(),
                createAddressParser = scope.get<CreateAddressParser>(),
                deleteAddressParser = scope.get<DeleteAddressParser>(),
                updateAddressDataSource = scope.get<UpdateAddressDataSource>(),
            )
            // Branches 17 and 18 use this wrapper as their local source.
            3 -> PaymentDatabaseSource(db = scope.get<PaymentDatabase>())
            // Branches 19 and 21 read through this store.
            4 -> CacheStore(
                geocodingClients = scope.get<GeocodingClients>(),
                authStore = scope.get<AuthStore>(),
            )
            // Branch 23 requests this repository, so its data source and mapper must also be
            // resolvable for that branch.
            5 -> PrescriptionPaymentRepository(
                prescriptionDataSource = scope.get<PrescriptionDataSource>(),
                mapper = scope.get<PrescriptionPaymentSummaryMapper>(),
            )
            // The ShippingOptionParser is passed under the shippingOptionResponseHandler
            // parameter. Branch 24 requests this repository.
            6 -> ShippingOptionRepository(
                shippingDataSource = scope.get<ShippingDataSource>(),
                shippingOptionResponseHandler = scope.get<ShippingOptionParser>(),
            )
            // Gets the same pair as branches 8, 10, 11, 12, 26 and 27: the ApiClient plus a
            // RemoteDataSource passed under the localDataSource parameter.
            7 -> FaceVerificationExitAction(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<RemoteDataSource>(),
            )
            8 -> AppointmentRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<RemoteDataSource>(),
            )
            // Branch 13 reuses this same PaymentChannelsConverter for a different parser type.
            9 -> PaymentChannelsParser(PaymentChannelsConverter)
            10 -> DeliveryRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<RemoteDataSource>(),
            )
            11 -> CheckoutUseCase(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<RemoteDataSource>(),
            )
            12 -> PollPaymentUseCase(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<RemoteDataSource>(),
            )
            13 -> PaymentChannelListParser(PaymentChannelsConverter)
            // Branches 14 to 16 share the LocalDataSource definition that branch 2 builds.
            14 -> AddressLocalSource(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<LocalDataSource>(),
            )
            15 -> TransactionRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<LocalDataSource>(),
            )
            16 -> DeliveryLocalSource(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<LocalDataSource>(),
            )
            // Together with branch 18, this is the only consumer of the database-backed source
            // from branch 3.
            17 -> AddressRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<PaymentDatabaseSource>(),
            )
            18 -> ResultHandler(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<PaymentDatabaseSource>(),
            )
            // Branch 21 is wired the same way, so both product types read through the CacheStore
            // from branch 4.
            19 -> ProductRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<CacheStore>(),
            )
            20 -> BookInstantAppointmentResponseParser(BookInstantAppointmentResponseConverter)
            21 -> ProductCacheRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<CacheStore>(),
            )
            // The Context comes from ContextResolver.resolve(scope) rather than from a typed
            // scope.get call like the other dependencies.
            22 -> PaymentNotificationService(
                apiClient = scope.get<ApiClient>(),
                context = ContextResolver.resolve(scope),
            )
            // Depends on the repository from branch 5, which in turn needs a
            // PrescriptionDataSource and a mapper.
            23 -> PrescriptionPaymentUseCase(
                apiClient = scope.get<ApiClient>(),
                repository = scope.get<PrescriptionPaymentRepository>(),
            )
            // Receives the client's apiService member rather than the ApiClient itself, as the
            // else branch does. Its repository is the one from branch 6.
            24 -> ShippingOptionService(
                apiClient = scope.get<ApiClient>().apiService,
                addressRepository = scope.get<ShippingOptionRepository>(),
            )
            25 -> PaymentChannelParser(PaymentChannelConverter)
            26 -> CheckoutRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<RemoteDataSource>(),
            )
            27 -> CampaignRepository(
                apiClient = scope.get<ApiClient>(),
                localDataSource = scope.get<RemoteDataSource>(),
            )
            // The only branch with no collaborators, so it touches neither the scope nor
            // ApiClient.
            28 -> PaymentSettings()
            else -> PaymentStatusUseCase(
                apiService = scope.get<ApiClient>().apiService,
                localDataSource = scope.get<RemoteDataSource>()
            )
        }
    }
}
