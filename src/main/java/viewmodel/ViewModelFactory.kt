/*
 * Declares a Koin module that tells the container how to build each screen's view model, plus two
 * plain factories. An entry whose lambda destructures arguments needs them from the caller at
 * lookup time, through parametersOf, in the same order. It combines them with dependencies that
 * get() pulls from the container. Entries without such a lambda need only container dependencies.
 * viewModel entries are tied to their owner's ViewModel lifecycle, while factory entries build a
 * new instance on every lookup. Any get() whose type has no definition throws when that entry is
 * created.
 */
package viewmodel

import address.AddressEmptyViewModel
import manageDelivery.ManageDeliveryAddressViewModel
import analytics.AnalyticMessageQueue
import analytics2.AnalyticsHolder
import bindable.BindablePrivilegesRepository
import bindable.BindingRepository
import app.payment3.ChannelSelectionHandler
import app.payment3.CheckOutViewModel
import checkout.CheckoutInfoViewModel
import app.payment3.CheckoutViewModel
import app.payment3.DeliveryServiceViewModel
import app.payment3.EmptyStateViewModel
import app.payment3.LocationSelectionViewModel
import app.payment.checkout.PaymentChannelsViewModel
import checkout.PaymentDetailViewModel
import checkout.PaymentInitViewModel
import checkout.PaymentResultViewModel
import app.payment3.QrPaymentViewModel
import app.payment3.ViewModelHolder
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.consultation.PaymentToken
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlotForTutorials
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.payment.model.SelectPaymentChannelModel
import component.AgreementAcceptanceCoroutine
import component.ChannelDetailViewModel
import app.consent.ConsentHandler
import app.consent.PrivilegeBindingUseCase
import data.GetPopularSearchListUseCase
import search.GetSearchCategoriesUseCase
import data.PopularSearchRepository
import data.SearchFilterRepository
import data.SearchHistoryRepository
import data.SearchResetModel
import data.SearchResultRepository
import data.SearchSuggestionRepository
import java.util.Locale
import app.payment.manage.ManageCardViewModel
import app.payment.manage.ManagePaymentChannelsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.payment3.AddressRepository
import payment.BookInstantAppointmentUseCase
import payment.CampaignRepository
import payment.CardPaymentUseCase
import app.payment3.CardRepository
import payment.ChannelListRepository
import payment.ChannelRepository
import payment.CheckoutRepository
import payment.DeliveryRepository
import payment.GetAddressListUseCase
import payment.PaymentChannelRepository
import payment.PaymentDetailRepository
import app.address.PaymentRepository
import payment.PaymentStatusRepository
import app.payment2.PollPaymentUseCase
import payment.ShippingRepository
import privilege.BindablePrivilegeListViewModel
import privilege.BindablePrivilegeViewModel
import privilege.UserPrivilegeViewModel
import product.ProductRepository
import di.QueryOnSubscribe
import app.search.ui.CategorySearchGroupHolder
import app.search.ui.SearchActivityTestBase
import app.search.ui.SearchHomeViewModel
import app.search.ui.SearchSupportBase
import app.search.SearchViewModel
import app.search.ui.StoreProviderHolder
import app.privilege.resend.ResendVerificationUseCase

val viewModelModule = module {
    viewModel {
        // Resolved but not handed to the view model.
        get<AnalyticsHolder>()
        // Like the lookup above, this throws and aborts creation of EmptyStateViewModel when no
        // definition for the type is registered.
        get<AnalyticMessageQueue>()
        EmptyStateViewModel()
    }

    // Needs a CheckOutPayload from the caller; the other eleven arguments are named, so each
    // untyped get() takes its type from the matching constructor parameter.
    viewModel { (key: CheckOutPayload) ->
        CheckoutViewModel(
            checkOutPayload = key,
            getConsultationByIdUseCase = get(),
            checkoutPrescriptionUseCase = get(),
            deliveryRepository = get(),
            bookingIdUseCase = get(),
            followUpIdUseCase = get(),
            paymentSummaryRepository = get(),
            orderItems = get(),
            channelSummaryItemToOrderItemMapper = get(),
            analyticMessageQueue = get(),
            orderRepository = get(),
            cardRepository = get(),
        )
    }

    viewModel {
        CheckoutInfoViewModel()
    }

    // The caller's SelectPaymentChannelModel goes first; each get carries an explicit type, yet
    // the positional order must still follow the PaymentChannelsViewModel constructor.
    viewModel { (selectPaymentChannelModel: SelectPaymentChannelModel) ->
        PaymentChannelsViewModel(
            selectPaymentChannelModel,
            get<PaymentChannelRepository>(),
            get<CheckoutRepository>(),
            get<AddressRepository>(),
            get<ProductRepository>(),
            get<DeliveryRepository>(),
            get<ConfigurationManager>()
        )
    }

    // Here the caller's GroupedChannel goes last, after the two container dependencies.
    viewModel { (channel: PaymentChannelGroup.GroupedChannel) ->
        ChannelSelectionHandler(
            get<ChannelRepository>(),
            get<CardPaymentUseCase>(),
            channel
        )
    }

    // Expects three parameters bound by position, so the caller's parametersOf must list payload,
    // token and requestId in this order. The PaymentToken is split into its summary and paid
    // tokens before reaching CheckOutViewModel.
    viewModel { (
                    checkOutPayload: CheckOutPayload,
                    paymentToken: PaymentToken,
                    requestId: String,
                ),
        ->
        CheckOutViewModel(
            checkOutPayload = checkOutPayload,
            getPaymentSummaryToken = paymentToken.paymentSummaryToken,
            paidToken = paymentToken.paidToken,
            requestId = requestId,
            bookInstantAppointmentUseCase = get<BookInstantAppointmentUseCase>(),
            analyticMessageQueue = get<AnalyticMessageQueue>(),
        )
    }

    viewModel {
        PaymentResultViewModel()
    }

    // url and topBarTitle are both Strings, so only their order in the caller's parameters decides
    // which is which; swapping them still compiles.
    viewModel { (url: String, topBarTitle: String) ->
        ViewModelHolder(
            get<PaymentRepository>(),
            url,
            topBarTitle
        )
    }

    // Same positional rule: the first String is the token, the second the requestId.
    viewModel { (token: String, requestId: String) ->
        DeliveryServiceViewModel(
            get<CardRepository>(),
            token,
            requestId
        )
    }

    // A factory, not viewModel: every lookup builds a new ChannelDetailViewModel outside any
    // ViewModel store, so nothing retains it between lookups; both callbacks come from the caller.
    factory { (doctorDetail: (Any?) -> Unit, onAccept: () -> Unit) ->
        ChannelDetailViewModel(
            doctorDetail,
            onAccept,
        )
    }

    // Both untyped get() calls take their types from PaymentInitViewModel's constructor
    // parameters.
    viewModel {
        PaymentInitViewModel(
            get(),
            get()
        )
    }

    // Also a factory, so each lookup gets a fresh instance wrapping the caller's callback.
    factory {
        (doctorDetail: (Any?) -> Unit) ->
        AgreementAcceptanceCoroutine(
            doctorDetail
        )
    }

    viewModel {
        LocationSelectionViewModel(
            get<ProductRepository>(),
            get<QueryOnSubscribe>()
        )
    }

    viewModel {
        PaymentDetailViewModel(
            get<PaymentDetailRepository>(),
            get<ShippingRepository>(),
        )
    }

    // The caller passes the payment token, then the requestId; both are Strings, so order alone
    // tells them apart.
    viewModel { (paymentToken: String, requestId: String) ->
        QrPaymentViewModel(
            paymentToken,
            requestId,
            get<PollPaymentUseCase>(),
            get<PaymentStatusRepository>(),
        )
    }

    viewModel {
        AddressEmptyViewModel()
    }

    viewModel {
        ManageDeliveryAddressViewModel(
            get<GetAddressListUseCase>(),
        )
    }

    // The extra parentheses only group the constructor call; the lambda still returns the built
    // view model, as in the entries below.
    viewModel {
        (
            ManagePaymentChannelsViewModel(
                get<ChannelListRepository>(),
                get<CampaignRepository>(),
            )
        )
    }

    viewModel {
        (
            ManageCardViewModel(
                get<ChannelRepository>(),
                get<CardPaymentUseCase>(),
            )
        )
    }

    viewModel {
        BindablePrivilegeViewModel()
    }

    viewModel {
        (
            UserPrivilegeViewModel(
                get<PrivilegeBindingUseCase>(),
                get<ResendVerificationUseCase>(),
                get<ConsentHandler>()
            )
        )
    }

    // The caller's PrivilegeType is handed to the view model ahead of both repositories.
    viewModel { (type: PrivilegeType) ->
        (
            BindablePrivilegeListViewModel(
                type,
                get<BindablePrivilegesRepository>(),
                get<BindingRepository>(),
            )
        )
    }

    // The caller supplies the Locale, passed last here but first to SearchHomeViewModel, so each
    // entry's constructor order must be kept separately.
    viewModel {
        (
            locale: Locale,
        ) ->
        SearchViewModel(
            get<SearchHistoryRepository>(),
            get<SearchResetModel>(),
            get<PopularSearchRepository>(),
            get<SearchFilterRepository>(),
            locale
        )
    }

    viewModel {
        CategorySearchGroupHolder()
    }

    viewModel {
        (
            locale: Locale,
        ) ->
        SearchHomeViewModel(
            locale,
            get<GetSearchCategoriesUseCase>(),
            get<GetPopularSearchListUseCase>(),
        )
    }

    viewModel {
        SearchActivityTestBase()
    }

    viewModel {
        StoreProviderHolder(
            get<SearchSuggestionRepository>(),
            get<SearchResultRepository>(),
        )
    }

    viewModel {
        SearchSupportBase()
    }

}

// No-op selection callbacks.
val onDaySelected: (Int, DayDataModel) -> Unit = { _, _ -> }

/**
 * Discards both arguments like onDaySelected, giving a callback of the (Int, TimeSlotForTutorials)
 * shape that does nothing when invoked.
 */
val onTimeSlotSelected: (Int, TimeSlotForTutorials) -> Unit = { _, _ -> }
