/*
 * Registers the payment, checkout, address, order and prescription dependencies in one Koin
 * module. A screen with navigation arguments passes its generated args object through
 * parametersOf. The matching lambda destructures that object, copies out only the fields its view
 * model needs, and resolves the remaining constructor arguments by type. Data access forms a
 * chain: repository singles are shared, response mappers are rebuilt around fixed converter
 * objects, and use cases are factories created per injection. Singles registered with bind also
 * answer requests for the bound interface, so callers can depend on either type and get the same
 * instance.
 */
package di

import address.AddressViewModel
import address.DeliveryFormState
import address.ManageDeliveryAddressViewModel
import address.ManageDeliveryInformationFragmentArgs
import app.address.PaymentRepository
import app.address.PaymentRepositoryImpl
import app.address.PlacesRepository
import app.location.ReverseGeocodeUseCase
import app.order.AppointmentOrderDetailResponseHandler
import app.order.AppointmentOrderDetailUseCase
import app.order.ConfirmDeliveredResponseHandler
import app.order.DeliveryDetailResponseHandler
import app.order.DeliveryOrderDetailResponseHandler
import app.order.OrderPaymentSummaryResponseHandler
import app.order.OrderPaymentSummaryUseCase
import app.order.OrderRepositoryImpl
import app.order.PrescriptionDetailResponseHandler
import app.order.PrescriptionDetailUseCase
import app.order.QuickCartUseCase
import app.order2.CartSessionStore
import app.payment.checkout.AddCardViewModel
import app.payment.checkout.AddTrueMoneyBottomSheetViewModel
import app.payment.checkout.AddressInputViewModel
import app.payment.checkout.ChannelState
import app.payment.checkout.CheckOutArgs
import app.payment.checkout.CheckOutFragmentArgs
import app.payment.checkout.CheckOutState
import app.payment.checkout.CheckOutViewModel
import app.payment.checkout.DeliveryAddressFragmentArgs
import app.payment.checkout.DeliveryAddressViewModel
import app.payment.checkout.DeliveryServiceFragmentArgs
import app.payment.checkout.DeliveryServiceViewModel
import app.payment.checkout.LocationSearchViewModel
import app.payment.checkout.LocationViewModel
import app.payment.checkout.PayWithPromptPayFragmentArgs
import app.payment.checkout.PaymentChannelsFragmentArgs
import app.payment.checkout.PaymentChannelsViewModel
import app.payment.checkout.PaymentQrViewModel
import app.payment.checkout.PaymentSuccessFragmentArgs
import app.payment.checkout.PaymentTrueMoneyFragmentArgs
import app.payment.checkout.PaymentTrueMoneyFullSheetFragmentArgs
import app.payment.checkout.PaymentTrueMoneyFullSheetViewModel
import app.payment.checkout.PaymentTrueMoneyViewModel
import app.payment.checkout.PaymentVerificationPollFragmentArgs
import app.payment.checkout.PaymentVerificationPollViewModel
import app.payment.checkout.PaymentVerificationViewModel
import app.payment.checkout.PaymentVerificationWebViewFragmentArgs
import app.payment.manage.ManagePaymentViewModel
import app.payment.managecard.ManageCardChannelsViewModel
import app.payment.managecard.ManageCardDetailsViewModel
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
import app.payment.mapper.QuickCartMapper
import app.payment.mapper.SaveCardResultMapper
import app.payment.mapper.UpdateAddressMapper
import app.payment.ui.PredictionAdapter
import app.payment2.AddAddressUseCase
import app.payment2.AddCardUseCase
import app.payment2.AddCardUseCase2
import app.payment2.AutocompletePlacesUseCase
import app.payment2.BookInstantAppointmentUseCase
import app.payment2.CheckCoverageUseCase
import app.payment2.CheckEmployeeBenefitEligibilityUseCase
import app.payment2.CheckInsuranceEligibilityUseCase
import app.payment2.DeleteCardUseCase
import app.payment2.FetchPlaceLatLngUseCase
import app.payment2.GetAddressUseCase
import app.payment2.GetDeliveryOptionsUseCase
import app.payment2.GetPaymentSummaryUseCase
import app.payment2.GetSavedAddressesUseCase
import app.payment2.GetSelfPaymentUseCase
import app.payment2.IsAddressFormEmptyUseCase
import app.payment2.IsAddressUnchangedUseCase
import app.payment2.PayUseCase
import app.payment2.PaymentStatusUseCase
import app.payment2.PollPaymentUseCase
import app.payment2.SaveQrImageUseCase
import app.payment2.UpdateAddressUseCase
import app.payment2.VerifyCheckoutInfoUseCase
import app.payment3.CardRepository
import app.payment3.PaymentMethods
import app.payment3.PaymentRemoteDataSource
import app.payment3.PlacesClientHolder
import app.prescription.AppointmentOrderViewModel
import app.prescription.PrescriptionOrderViewModel
import app.service.PrescriptionSummaryMapper
import app.service.PrescriptionSummaryUseCase
import com.galvara.core.model.order.AppointmentOrderDetailResponseConverter
import com.galvara.core.model.order.ConfirmDeliveredResponseConverter
import com.galvara.core.model.order.DeliveryDetailResponseConverter
import com.galvara.core.model.order.DeliveryOrderDetailResponseConverter
import com.galvara.core.model.order.OrderPaymentSummaryResponseConverter
import com.galvara.core.model.order.PrescriptionDetailResponseConverter
import com.galvara.core.model.order.QuickCartResponseConverter
import com.galvara.core.model.payment.BookInstantAppointmentResponseConverter
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponseConverter
import com.galvara.core.model.payment.CheckPrivilegeEligibilityResponseConverter
import com.galvara.core.model.payment.CreateAddressResponse
import com.galvara.core.model.payment.DeleteAddressResponse
import com.galvara.core.model.payment.DeleteCardPaymentChannelConverter
import com.galvara.core.model.payment.GetDeliveryAddressListResponse
import com.galvara.core.model.payment.GetDeliveryServiceListResponse
import com.galvara.core.model.payment.PaymentChannelConverter
import com.galvara.core.model.payment.PaymentChannelsConverter
import com.galvara.core.model.payment.PollPromptPayResponseConverter
import com.galvara.core.model.payment.UpdateAddressResponse
import com.galvara.core.model.payment.VerifyCheckoutInfoResponse
import com.galvara.core.model.payment.campaign.GetLocationCampaignCoverageConverter
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryResponseConverter
import com.galvara.data.payment.card.CardPayment
import com.galvara.data.payment.card.CardPaymentImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * What the payment, checkout, delivery-address and order screens resolve: their view models (each
 * screen's navigation arguments come in as the injection parameter), the payment, address, places,
 * order and prescription repositories, and one response mapper per reply type.
 */
val paymentDefinitions: Module = module {
    // Checkout and its pages.
    viewModel { CheckOutState() }
    // The destructured parameter is read as PaymentChannelsFragmentArgs from the first injection
    // parameter, so the caller must supply it or resolution fails. Only
    // selectedPaymentChannelModel is passed on, and the six other arguments come from the graph.
    viewModel { (args: PaymentChannelsFragmentArgs) ->
        PaymentChannelsViewModel(args.selectedPaymentChannelModel, get(), get(), get(), get(), get(), get())
    }
    // A no-argument state holder kept as a view model, so screens that share one ViewModelStore
    // share one instance.
    viewModel { ChannelState() }
    // The args payload goes first, followed by eleven dependencies resolved by type. A new
    // constructor parameter needs a get() at the matching position.
    viewModel { (args: CheckOutFragmentArgs) ->
        CheckOutViewModel(args.payload, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Built from four fields of the success screen's args plus two graph dependencies.
    viewModel { (args: PaymentSuccessFragmentArgs) ->
        CheckOutArgs(args.payload, args.paymentSummaryToken, args.paidToken, args.paymentRef, get(), get())
    }
    // The graph dependency comes first and the two args fields follow, so their positions must
    // match the constructor's parameter order.
    viewModel { (args: DeliveryAddressFragmentArgs) ->
        DeliveryAddressViewModel(get(), args.selectedAddressId, args.paymentSummaryToken)
    }
    // Same layout as the address screen: one dependency first, then the selected service id and
    // the checkout token.
    viewModel { (args: DeliveryServiceFragmentArgs) ->
        DeliveryServiceViewModel(get(), args.selectedDeliveryServiceId, args.checkoutToken)
    }
    // Takes two fields from the args followed by two graph dependencies.
    viewModel { (args: PayWithPromptPayFragmentArgs) -> PaymentQrViewModel(args.awaitingId, args.qrImageUrl, get(), get()) }
    // Needs only the auth URL, so building it performs no graph lookup.
    viewModel { (args: PaymentTrueMoneyFullSheetFragmentArgs) -> PaymentTrueMoneyFullSheetViewModel(args.authUrl) }
    // Unlike the entries above, this entry and the next pass the whole args object rather than
    // selected fields.
    viewModel { (args: PaymentTrueMoneyFragmentArgs) -> PaymentTrueMoneyViewModel(args, get()) }
    viewModel { (args: PaymentVerificationPollFragmentArgs) -> PaymentVerificationPollViewModel(args, get()) }
    viewModel { (args: PaymentVerificationWebViewFragmentArgs) -> PaymentVerificationViewModel(args.authUrl) }
    // The add-card and add-wallet sheets are handed the channel they add.
    viewModel { params -> AddCardViewModel(get(), get(), params.get()) }
    viewModel { params -> AddTrueMoneyBottomSheetViewModel(params.get()) }
    // The remaining checkout-side view models take only graph dependencies, filled by type.
    viewModelOf(::AddressInputViewModel)
    viewModelOf(::LocationViewModel)
    viewModelOf(::LocationSearchViewModel)
    // The place-prediction list of the location search, told of the picked prediction.
    factory { params -> PredictionAdapter(params.get()) }

    // Saved payment methods (profile): the card list, a card's details and the add-card sheet.
    viewModel { ManagePaymentViewModel() }
    viewModelOf(::ManageCardChannelsViewModel)
    // The injection parameter comes first, followed by one dependency by type.
    viewModel { params -> ManageCardDetailsViewModel(params.get(), get()) }
    // Written with its full package because the checkout AddCardViewModel, which is imported, has
    // the same simple name. This one takes no injection parameter.
    viewModel { app.payment.managecard.AddCardViewModel(get(), get()) }
    // Factories: each injection builds a new use case.
    factoryOf(::GetSelfPaymentUseCase)
    factoryOf(::DeleteCardUseCase)

    // Saved delivery addresses (profile).
    viewModel { DeliveryFormState() }
    viewModelOf(::ManageDeliveryAddressViewModel)
    // The address from the navigation args is passed first, and five dependencies follow by type.
    viewModel { (args: ManageDeliveryInformationFragmentArgs) ->
        AddressViewModel(args.address, get(), get(), get(), get(), get())
    }

    // Appointment and prescription order pages.
    viewModelOf(::AppointmentOrderViewModel)
    viewModelOf(::PrescriptionOrderViewModel)

    // Payment: the remote source, the card tokeniser and the repository over both.
    singleOf(::PaymentRemoteDataSource)
    // One shared instance answers requests for both CardPaymentImpl and CardPayment.
    singleOf(::CardPaymentImpl) { bind<CardPayment>() }
    // The repository is likewise reachable as PaymentRepository, and resolving it pulls in the two
    // singles above through its constructor types.
    singleOf(::PaymentRepositoryImpl) { bind<PaymentRepository>() }
    factory { SaveCardResultMapper(PaymentChannelConverter) }
    // Mappers are factories around converter objects: each request makes a new mapper over the
    // same converter. PaymentChannelsConverter backs both this mapper and the one on the next
    // line.
    factory { PaymentChannelsMapper(PaymentChannelsConverter) }
    factory { PaymentChannelsResultMapper(PaymentChannelsConverter) }
    factory { DeleteCardMapper(DeleteCardPaymentChannelConverter) }
    factory { PollPaymentMapper(PollPromptPayResponseConverter) }
    // The only mapper in this file registered with factoryOf, so its constructor arguments come
    // from the graph instead of an inline converter.
    factoryOf(::PaidResponseMapper)
    factory { BookInstantAppointmentResultMapper(BookInstantAppointmentResponseConverter) }
    factory { CheckInsuranceEligibilityMapper(CheckPrivilegeEligibilityResponseConverter) }
    factory { EmployeeBenefitEligibilityResultMapper(CheckEmployeeBenefitEligibilityResponseConverter) }
    factory { GetLocationCampaignCoverageMapper(GetLocationCampaignCoverageConverter) }
    // This mapper and the next two take a Converter nested in the response class rather than a
    // top-level converter object.
    factory { CheckoutResultMapper(VerifyCheckoutInfoResponse.Converter) }
    factory { GetDeliveryServiceListMapper(GetDeliveryServiceListResponse.Converter) }
    factory { GetDeliveryAddressListMapper(GetDeliveryAddressListResponse.Converter) }
    // Payment use cases are factories; each injection resolves its dependencies again by type.
    factoryOf(::PaymentStatusUseCase)
    factoryOf(::CheckInsuranceEligibilityUseCase)
    factoryOf(::CheckEmployeeBenefitEligibilityUseCase)
    factoryOf(::CheckCoverageUseCase)
    factoryOf(::BookInstantAppointmentUseCase)
    factoryOf(::PayUseCase)
    factoryOf(::VerifyCheckoutInfoUseCase)
    factoryOf(::GetDeliveryOptionsUseCase)
    factoryOf(::GetPaymentSummaryUseCase)
    factoryOf(::PollPaymentUseCase)
    factoryOf(::SaveQrImageUseCase)
    factoryOf(::AddCardUseCase2)
    factoryOf(::AddCardUseCase)

    // Addresses: the AddressApi source and the repository that maps its replies.
    single<PaymentMethods> { app.payment3.AddressRepository(get(), get()) }
    // Written with its full package because the PaymentMethods single above is a different class
    // with the same simple name. It takes two graph dependencies followed by three mappers built
    // inline.
    single {
        app.address.AddressRepository(
            get(),
            get(),
            CreateAddressMapper(CreateAddressResponse.Converter),
            DeleteAddressMapper(DeleteAddressResponse.Converter),
            UpdateAddressMapper(UpdateAddressResponse.Converter),
        )
    }
    // Address use cases are factories over whatever their constructor types resolve to.
    factoryOf(::AddAddressUseCase)
    factoryOf(::GetAddressUseCase)
    factoryOf(::UpdateAddressUseCase)
    factoryOf(::IsAddressUnchangedUseCase)
    factoryOf(::IsAddressFormEmptyUseCase)
    factoryOf(::GetSavedAddressesUseCase)

    // Places search and the reverse geocoder behind the map pin.
    singleOf(::PlacesClientHolder) { bind<CardRepository>() }
    // Built once; its constructor arguments are resolved by type on first request.
    singleOf(::PlacesRepository)
    // The places and geocoding use cases are factories.
    factoryOf(::AutocompletePlacesUseCase)
    factoryOf(::FetchPlaceLatLngUseCase)
    factoryOf(::ReverseGeocodeUseCase)

    // Orders and the quick cart.
    single<CartSessionStore> { app.order2.OrderRepository(get(), get()) }
    // Registered only under app.order.OrderRepository, which is named in full because the cart
    // store above uses app.order2's class of the same simple name. It receives six handlers and
    // the quick-cart mapper built inline, with one graph dependency last.
    single<app.order.OrderRepository> {
        OrderRepositoryImpl(
            OrderPaymentSummaryResponseHandler(OrderPaymentSummaryResponseConverter),
            AppointmentOrderDetailResponseHandler(AppointmentOrderDetailResponseConverter),
            PrescriptionDetailResponseHandler(PrescriptionDetailResponseConverter),
            DeliveryOrderDetailResponseHandler(DeliveryOrderDetailResponseConverter),
            DeliveryDetailResponseHandler(DeliveryDetailResponseConverter),
            ConfirmDeliveredResponseHandler(ConfirmDeliveredResponseConverter),
            QuickCartMapper(QuickCartResponseConverter),
            get(),
        )
    }
    // Order use cases are factories; each caller gets a new one.
    factoryOf(::QuickCartUseCase)
    factoryOf(::OrderPaymentSummaryUseCase)
    factoryOf(::AppointmentOrderDetailUseCase)
    factoryOf(::PrescriptionDetailUseCase)

    // Prescriptions: the PrescriptionApi source and the summary repository over it.
    single { prescription.payment.PrescriptionRepository(get(), get()) }
    // A second class named PrescriptionRepository, in another package. It takes the summary mapper
    // built inline followed by two graph dependencies.
    single {
        app.service.PrescriptionRepository(
            PrescriptionSummaryMapper(PrescriptionPaymentSummaryResponseConverter),
            get(),
            get(),
        )
    }
    // A factory, so each injection builds a new summary use case.
    factoryOf(::PrescriptionSummaryUseCase)
}
