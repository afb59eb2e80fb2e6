/*
 * Builds dependency-injection objects for Koin: one DefinitionFactory2 stands for one definition,
 * and its integer kind picks which class invoke constructs. Each call to invoke gathers
 * collaborators through the given Scope, passes them or fixed converter objects to a constructor,
 * and returns a new object typed as Any. Several kinds need types that other kinds build, such as
 * payment use cases needing a payment repository and repositories needing mappers, so those types
 * must also be defined in the same scope. Because kind is a val, one factory instance always
 * builds the same class.
 */
package app.di2

import app.address.AddressRepository
import app.address.PaymentRepository
import app.address.PaymentRepositoryImpl
import app.address.PlacesRepository
import app.core.mapper.DispatcherProvider
import app.coroutine.AppStateDataSource
import app.location.LocationSaveUseCase
import app.location.ReverseGeocodeUseCase
import app.location2.LocationClients
import app.order.AppointmentOrderDetailResponseHandler
import app.order.DeliveryOrderDetailResponseHandler
import app.order.OrderListResponseHandler
import app.order.OrderRepository
import app.order.OrderStatusResponseHandler
import app.order.OrderSummaryResponseHandler
import app.order.PrescriptionDetailResponseHandler
import app.order.QuickCartUseCase
import app.payment.mapper.BookInstantAppointmentResultMapper
import app.payment.mapper.CheckInsuranceEligibilityMapper
import app.payment.mapper.CheckoutResultMapper
import app.payment.mapper.CreateAddressMapper
import app.payment.mapper.DeleteAddressMapper
import app.payment.mapper.DeleteCardMapper
import app.payment.mapper.EmployeeBenefitEligibilityResultMapper
import app.payment.mapper.GetDeliveryAddressListMapper
import app.payment.mapper.GetDeliveryServiceListMapper
import app.payment.mapper.GetLocationCampaignCoverageMapper
import app.payment.mapper.PaidResponseMapper
import app.payment.mapper.PaymentChannelsMapper
import app.payment.mapper.PaymentChannelsResultMapper
import app.payment.mapper.PollPaymentMapper
import app.payment.mapper.SaveCardResultMapper
import app.payment.mapper.UpdateAddressMapper
import app.payment2.AddAddressUseCase
import app.payment2.AddCardUseCase
import app.payment2.AddCardUseCase2
import app.payment2.AutocompletePlacesUseCase
import app.payment2.FetchPlaceLatLngUseCase
import app.payment2.GetAddressUseCase
import app.payment2.PayUseCase
import app.payment2.PaymentStatusUseCase
import app.payment2.PollPaymentUseCase
import app.payment2.UpdateAddressUseCase
import app.payment3.CardRepository
import app.payment3.PaymentMethods
import app.payment3.PlacesListener
import app.service.PrescriptionRepository
import app.service.PrescriptionSummaryMapper
import app.state.AppDataSources
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.order.AppointmentOrderDetailResponseConverter
import com.galvara.core.model.order.DeliveryOrderDetailResponseConverter
import com.galvara.core.model.order.PrescriptionDetailResponseConverter
import com.galvara.core.model.payment.BookInstantAppointmentResponseConverter
import com.galvara.core.model.payment.DeleteCardPaymentChannelConverter
import com.galvara.core.model.payment.PaymentChannelsConverter
import com.galvara.core.model.payment.UpdateAddressResponse
import com.galvara.data.payment.card.CardPayment
import prescription.payment.DownloadManager2
import org.koin.core.parameter.ParametersHolder
import shipping.ShippingOptionResultMapper
import shipping.ShippingRepository
import shipping2.ProfileEditor
import org.koin.core.scope.Scope

/**
 * Factory definitions for dependency injection; [kind] selects which instance is built.
 */
class DefinitionFactory2(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * This matches the (Scope, ParametersHolder) -> Any shape that Koin uses for definitions. No
     * branch reads parameters, so every input comes from the scope or from a converter object
     * named in the code. Koin's get throws when no definition matches, and arguments are evaluated
     * before the constructor call, so a failed get means nothing is constructed or returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Kinds 0 through 28 each match one branch, and every other value falls to else. For
        // example, kind 29 and kind -1 both build ReverseGeocodeUseCase, so an out-of-range kind
        // never fails here.
        when (kind) {
            0 -> { // OrderListResponseHandler
                // Only the provider's ioDispatcher reaches the handler, not the provider itself.
                // The OrderRepository get below still runs, so this kind succeeds only where an
                // OrderRepository definition exists in scope.
                val dispatcherProvider = scope.get<DispatcherProvider>() as DispatcherProvider
                // resolved, but not passed on
                scope.get<OrderRepository>() as OrderRepository
                return OrderListResponseHandler(dispatcherProvider.ioDispatcher)
            }
            1 -> { // OrderSummaryResponseHandler
                // This kind follows the same pattern as kind 0: the handler gets the IO
                // dispatcher, and the OrderRepository definition must still resolve.
                val dispatcherProvider = scope.get<DispatcherProvider>() as DispatcherProvider
                // resolved, but not passed on
                scope.get<OrderRepository>() as OrderRepository
                return OrderSummaryResponseHandler(dispatcherProvider.ioDispatcher)
            }
            2 -> { // OrderStatusResponseHandler
                val dispatcherProvider = scope.get<DispatcherProvider>() as DispatcherProvider
                // resolved, but not passed on
                scope.get<OrderRepository>() as OrderRepository
                return OrderStatusResponseHandler(dispatcherProvider.ioDispatcher)
            }
            // Unlike kinds 0 to 2, this constructor receives the whole DispatcherProvider rather
            // than one dispatcher, and the OrderRepository is actually passed in.
            3 -> { // QuickCartUseCase
                return QuickCartUseCase(
                    scope.get<DispatcherProvider>() as DispatcherProvider,
                    scope.get<OrderRepository>() as OrderRepository)
            }
            // Kinds 4 to 7, 9, 17, 21 and 28 never touch the scope. Each wraps a converter object
            // named directly in the code, so they build even when the scope holds nothing.
            4 -> { // AppointmentOrderDetailResponseHandler
                return AppointmentOrderDetailResponseHandler(AppointmentOrderDetailResponseConverter)
            }
            5 -> { // PrescriptionDetailResponseHandler
                return PrescriptionDetailResponseHandler(PrescriptionDetailResponseConverter)
            }
            6 -> { // DeliveryOrderDetailResponseHandler
                return DeliveryOrderDetailResponseHandler(DeliveryOrderDetailResponseConverter)
            }
            7 -> { // UpdateAddressMapper
                return UpdateAddressMapper(UpdateAddressResponse.Converter)
            }
            // This kind has the largest graph, sixteen constructor arguments. Four of them are
            // types this factory builds itself: DeleteCardMapper (kind 9),
            // PaymentChannelsResultMapper (kind 17), PaymentChannelsMapper (kind 21) and
            // BookInstantAppointmentResultMapper (kind 28). Those definitions must therefore exist
            // in the scope as well.
            8 -> { // PaymentRepositoryImpl
                val placesListener = scope.get<PlacesListener>() as PlacesListener
                val cardPayment = scope.get<CardPayment>() as CardPayment
                val saveCardResultMapper = scope.get<SaveCardResultMapper>() as SaveCardResultMapper
                // This value is fetched fourth but passed fifth, after the PaymentChannelsMapper
                // argument. The constructor sees only the position in the call, not the order in
                // which values were fetched.
                val paymentChannelsResultMapper = scope.a(null, PaymentChannelsResultMapper::class,
                    null) as PaymentChannelsResultMapper
                val deleteCardMapper = scope.get<DeleteCardMapper>() as DeleteCardMapper
                // Arguments are evaluated left to right, so the calls inside this argument list
                // run after the five values fetched above.
                return PaymentRepositoryImpl(placesListener, cardPayment, saveCardResultMapper,
                    scope.a(null, PaymentChannelsMapper::class,
                        null) as PaymentChannelsMapper,
                    paymentChannelsResultMapper,
                    deleteCardMapper,
                    scope.get<PollPaymentMapper>() as PollPaymentMapper,
                    scope.get<PaidResponseMapper>() as PaidResponseMapper,
                    scope.a(null, BookInstantAppointmentResultMapper::class,
                        null) as BookInstantAppointmentResultMapper,
                    scope.a(null, CheckInsuranceEligibilityMapper::class,
                        null) as CheckInsuranceEligibilityMapper,
                    scope.a(null,
                        EmployeeBenefitEligibilityResultMapper::class,
                        null) as EmployeeBenefitEligibilityResultMapper,
                    scope.a(null,
                        GetLocationCampaignCoverageMapper::class,
                        null) as GetLocationCampaignCoverageMapper,
                    scope.get<CheckoutResultMapper>() as CheckoutResultMapper,
                    scope.a(null,
                        GetDeliveryAddressListMapper::class,
                        null) as GetDeliveryAddressListMapper,
                    scope.a(null,
                        GetDeliveryServiceListMapper::class,
                        null) as GetDeliveryServiceListMapper,
                    scope.a(null,
                        ConfigurationManager::class,
                        null) as ConfigurationManager)
            }
            9 -> { // DeleteCardMapper
                return DeleteCardMapper(DeleteCardPaymentChannelConverter)
            }
            // This kind needs UpdateAddressMapper, which kind 7 builds, and the same
            // GetDeliveryAddressListMapper type that kind 8 also uses.
            10 -> { // AddressRepository
                return AddressRepository(scope.get<PaymentMethods>() as PaymentMethods,
                    scope.a(null, GetDeliveryAddressListMapper::class,
                        null) as GetDeliveryAddressListMapper,
                    scope.get<CreateAddressMapper>() as CreateAddressMapper,
                    scope.get<DeleteAddressMapper>() as DeleteAddressMapper,
                    scope.get<UpdateAddressMapper>() as UpdateAddressMapper)
            }
            // Kinds 25 and 26 ask the scope for the PlacesRepository built here, so their chain
            // ends at a CardRepository definition.
            11 -> { // PlacesRepository
                return PlacesRepository(scope.get<CardRepository>() as CardRepository)
            }
            // Kind 27 and the else branch both take AppDataSources, so building either one needs
            // LocationClients and AppStateDataSource to be available through the scope.
            12 -> { // AppDataSources
                return AppDataSources(scope.a(null,
                    LocationClients::class,
                    null) as LocationClients,
                    scope.a(null, AppStateDataSource::class,
                        null) as AppStateDataSource)
            }
            13 -> { // PrescriptionRepository
                // DownloadManager2 is fetched first but passed second. If this get throws, the
                // other two arguments are never evaluated.
                val downloadManager = scope.get<DownloadManager2>() as DownloadManager2
                return PrescriptionRepository(scope.a(null, PrescriptionSummaryMapper::class,
                    null) as PrescriptionSummaryMapper,
                    downloadManager,
                    scope.a(null, ConfigurationManager::class,
                        null) as ConfigurationManager)
            }
            14 -> { // ShippingRepository
                // Neither the ProfileEditor nor the shipping option mapper is built by any branch
                // of this factory, so both must come from other definitions.
                return ShippingRepository(scope.get<ProfileEditor>() as ProfileEditor,
                    scope.a(null,
                        ShippingOptionResultMapper::class,
                        null) as ShippingOptionResultMapper)
            }
            15 -> { // PaymentStatusUseCase
                // Kinds 15, 16, 18, 19 and 20 share one shape: a DispatcherProvider plus a
                // PaymentRepository. Koin's get matches the requested type, PaymentRepository, not
                // the PaymentRepositoryImpl class that kind 8 returns. These kinds resolve only if
                // kind 8's result is registered under PaymentRepository.
                return PaymentStatusUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<PaymentRepository>() as PaymentRepository)
            }
            16 -> { // AddCardUseCase
                return AddCardUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<PaymentRepository>() as PaymentRepository)
            }
            17 -> { // PaymentChannelsResultMapper
                // Kinds 17 and 21 wrap the same PaymentChannelsConverter object, yet they produce
                // two different mapper classes, and kind 8 asks for each of them separately.
                return PaymentChannelsResultMapper(PaymentChannelsConverter)
            }
            18 -> { // AddCardUseCase2
                return AddCardUseCase2(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<PaymentRepository>() as PaymentRepository)
            }
            19 -> { // PayUseCase
                return PayUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<PaymentRepository>() as PaymentRepository)
            }
            20 -> { // PollPaymentUseCase
                return PollPaymentUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<PaymentRepository>() as PaymentRepository)
            }
            21 -> { // PaymentChannelsMapper
                return PaymentChannelsMapper(PaymentChannelsConverter)
            }
            22 -> { // AddAddressUseCase
                // Kinds 22 to 24 build on the AddressRepository type that kind 10 builds. Kind
                // 10's own inputs, including UpdateAddressMapper from kind 7, must therefore also
                // resolve.
                return AddAddressUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<AddressRepository>() as AddressRepository)
            }
            23 -> { // UpdateAddressUseCase
                return UpdateAddressUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<AddressRepository>() as AddressRepository)
            }
            24 -> { // GetAddressUseCase
                return GetAddressUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<AddressRepository>() as AddressRepository)
            }
            25 -> { // AutocompletePlacesUseCase
                // Kinds 25 and 26 use an identical argument list. Only the class constructed
                // differs.
                return AutocompletePlacesUseCase(scope.a(null,
                    DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<PlacesRepository>() as PlacesRepository)
            }
            26 -> { // FetchPlaceLatLngUseCase
                return FetchPlaceLatLngUseCase(scope.a(null,
                    DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<PlacesRepository>() as PlacesRepository)
            }
            27 -> { // LocationSaveUseCase
                // This kind uses the same pair of inputs as the else branch: a DispatcherProvider
                // and the AppDataSources built by kind 12.
                return LocationSaveUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<AppDataSources>() as AppDataSources)
            }
            28 -> { // BookInstantAppointmentResultMapper
                // This mapper is the BookInstantAppointmentResultMapper type that kind 8 passes as
                // its ninth constructor argument.
                return BookInstantAppointmentResultMapper(BookInstantAppointmentResponseConverter)
            }
            else -> { // ReverseGeocodeUseCase
                // Any kind not matched above reaches this branch, so it serves as the catch-all as
                // well as the normal ReverseGeocodeUseCase builder.
                return ReverseGeocodeUseCase(scope.a(null, DispatcherProvider::class,
                    null) as DispatcherProvider,
                    scope.get<AppDataSources>() as AppDataSources)
            }
        }
    }
}
