/*
 * Maps an integer kind to a constructed privilege, company-info or search collaborator, or to a
 * card, address or payment view model. invoke switches on kind and casts each argument to its
 * constructor parameter type. Shared dependencies come from p1.a(null, null, Type::class), and
 * per-screen values come from p2.a(index, Type::class). The search branches form a chain: kind 18
 * builds SearchInteractor from the handlers of kinds 13, 16 and 17, and kinds 10 to 12, 14, 15 and
 * 19 to 21 ask p1 for SearchInteractor. Callers must put p2 values at the indexes that each
 * view-model branch reads.
 */
package app.di3

import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.ManageCardDetailsUIModel
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.privilege.bindable.GetBindablePrivilegesResponseConverter
import com.galvara.core.model.search.converters.PopularSearchListResponseConverter
import com.galvara.core.model.search.converters.SearchResponseConverter
import com.galvara.core.model.search.converters.SearchSuggestionResponseConverter
import app.core.mapper.DispatcherProvider as ApiClient
import app.privilege.PrivilegeRepository
import app.privilege.bindable.BindablePrivilegesParser
import app.privilege.bindable.BindablePrivilegesRepository
import app.privilege.bindable.BindingRepository
import app.consent.PrivilegeBindingUseCase
import app.consent.ConsentHandler
import app.privilege.resend.ResendVerificationUseCase
import app.payment2.ApiSource2
import app.session.UserSessionSource
import app.companyinfo.CompanyInfoSource
import app.companyinfo.CompanyInfoSearchRepository
import app.companyinfo.CompanyInfoRepository
import app.companyinfo.CompanyInfoEditor
import app.companyinfo.MissingCompanyInfoParser
import app.storage.RateLimiterStore
import app.search.SearchInteractor
import app.search.domain.SearchHistoryRepository
import app.search.domain.SearchSuggestionRepository
import app.search.domain.PopularSearchRepository
import app.search.domain.GetPopularSearchListUseCase
import app.search.domain.SearchResultRepository
import app.search.domain.SearchFilterRepository
import app.search.domain.GetSearchCategoriesUseCase
import app.search.domain.SearchResetModel
import app.search.parser.PopularSearchListResponseHandler
import app.search.parser.SearchDoctorPageResponseHandler
import app.search.parser.SearchSuggestionParser
import app.http.HttpClient
import app.http.ApiConfig
import app.http.AuthInterceptor
import app.payment.manage.ManageCardDetailsViewModel
import app.payment.manage.CardListViewModel
import manageDelivery.AddressDetailViewModel
import app.payment.data.CardDetailsRepository
import app.payment.data.AddressLocalSource
import app.payment.data.DeliveryLocalSource
import app.payment.data.TransactionRepository
import app.payment.data.PaymentSettings
import app.payment.data.PaymentGateway
import app.payment.data.PollPaymentUseCase
import app.payment3.PaymentChannelViewModel
import app.payment3.PaymentViewModel
import app.payment3.PaymentTrueMoneyViewModel
import app.payment3.PaymentAwaitViewModel
import app.payment3.PaymentSettingsViewModel

/**
 * Factory and view model definitions; [kind] selects which one is built.
 * View models take their positional arguments from the parameters holder
 * passed as the second argument.
 */
class ViewModelDefinitions(
    private val kind: Int,
) : Xa.n<Od.c_2, Ld.a_2, Any?> {

    /**
     * kind is fixed for each instance, and each call builds a new object. No branch up to kind 21
     * reads p2. Kinds 22, 23, 25 to 28 and the else branch read p2, and kind 24 reads neither p1
     * nor p2. Every kind outside 0 to 28, including negatives, falls to the else branch and builds
     * a PaymentSettingsViewModel, so kind 29 or -5 needs a String at index 0 of p2.
     */
    override operator fun invoke(p1: Od.c_2, p2: Ld.a_2): Any = when (kind) {
        // Kinds 0, 2 to 5 and 7 to 9 all ask p1 for PrivilegeRepository, which FactoryDefinitions
        // builds in its else branch. Because ApiClient is an import alias, the class passed for
        // that lookup is DispatcherProvider.
        0 -> PrivilegeBindingUseCase(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        // BindablePrivilegesParser is one of the nine values that the else branch of
        // FactoryDefinitions asks p1 for when it builds PrivilegeRepository.
        1 -> BindablePrivilegesParser(
            converter = GetBindablePrivilegesResponseConverter,
        )

        2 -> BindablePrivilegesRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        3 -> BindingRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        4 -> ConsentHandler(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        5 -> ResendVerificationUseCase(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        // Unlike its neighbours, this branch asks for ApiSource2 instead of ApiClient and makes
        // four lookups. MissingCompanyInfoParser is the type that FactoryDefinitions kind 25
        // builds. PrivilegeRepository in FactoryDefinitions in turn asks p1 for the
        // CompanyInfoSource type this branch constructs.
        6 -> CompanyInfoSource(
            apiSource = p1.a(null, null, ApiSource2::class) as ApiSource2,
            sessionSource = p1.a(null, null, UserSessionSource::class) as UserSessionSource,
            missingCompanyParser = p1.a(null, null, MissingCompanyInfoParser::class) as MissingCompanyInfoParser,
            rateLimiterStore = p1.a(null, null, RateLimiterStore::class) as RateLimiterStore,
        )

        7 -> CompanyInfoSearchRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        8 -> CompanyInfoRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        9 -> CompanyInfoEditor(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        // Kinds 10 to 12, 14 and 15 share one shape: an ApiClient plus the SearchInteractor that
        // kind 18 builds.
        10 -> SearchHistoryRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        11 -> SearchSuggestionRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        12 -> PopularSearchRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        // The search response handlers and parser, kinds 13, 16 and 17, read nothing from p1. Kind
        // 18 asks for all three.
        13 -> PopularSearchListResponseHandler(
            converter = PopularSearchListResponseConverter,
        )

        14 -> SearchResultRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        15 -> SearchFilterRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        16 -> SearchSuggestionParser(
            converter = SearchSuggestionResponseConverter,
        )

        17 -> SearchDoctorPageResponseHandler(
            converter = SearchResponseConverter,
        )

        // SearchInteractor needs six lookups, and three of them are the types built by kinds 13,
        // 16 and 17. None of its argument types asks for SearchInteractor in return, so building
        // it involves no lookup cycle within this file.
        18 -> SearchInteractor(
            httpClient = p1.a(null, null, HttpClient::class) as HttpClient,
            apiConfig = p1.a(null, null, ApiConfig::class) as ApiConfig,
            authInterceptor = p1.a(null, null, AuthInterceptor::class) as AuthInterceptor,
            popularSearchHandler = p1.a(null, null, PopularSearchListResponseHandler::class) as PopularSearchListResponseHandler,
            suggestionParser = p1.a(null, null, SearchSuggestionParser::class) as SearchSuggestionParser,
            searchHandler = p1.a(null, null, SearchDoctorPageResponseHandler::class) as SearchDoctorPageResponseHandler,
        )

        // This branch and kind 20 need only SearchInteractor, with no ApiClient.
        19 -> GetSearchCategoriesUseCase(
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        20 -> SearchResetModel(
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        21 -> GetPopularSearchListUseCase(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            searchInteractor = p1.a(null, null, SearchInteractor::class) as SearchInteractor,
        )

        // The card snapshot is read from p2 at index 0 and cast to ManageCardDetailsUIModel. If
        // p2.a returns null or another type there, the cast throws before the view model is built.
        22 -> ManageCardDetailsViewModel(
            cardSnapshot = p2.a(0, ManageCardDetailsUIModel::class) as ManageCardDetailsUIModel,
            repository = p1.a(null, null, CardDetailsRepository::class) as CardDetailsRepository,
        )

        // Mixes one p2 value, the Address at index 0, with five p1 lookups. PaymentGateway here is
        // the same class that FactoryDefinitions kind 4 builds with no arguments.
        23 -> AddressDetailViewModel(
            initialAddress = p2.a(0, Address::class) as Address,
            addressLocal = p1.a(null, null, AddressLocalSource::class) as AddressLocalSource,
            deliveryLocal = p1.a(null, null, DeliveryLocalSource::class) as DeliveryLocalSource,
            transactionRepository = p1.a(null, null, TransactionRepository::class) as TransactionRepository,
            paymentSettings = p1.a(null, null, PaymentSettings::class) as PaymentSettings,
            paymentGateway = p1.a(null, null, PaymentGateway::class) as PaymentGateway,
        )

        // Takes no arguments, so this kind reads neither p1 nor p2.
        24 -> CardListViewModel()

        // The cast is to the nested SingleChannel type, so a PaymentChannelGroup value of any
        // other class at index 0 fails the cast.
        25 -> PaymentChannelViewModel(
            channel = p2.a(0, PaymentChannelGroup.SingleChannel::class) as PaymentChannelGroup.SingleChannel,
        )

        // ref2 is read from index 0 and initialApp from index 1. Both casts are to String, so a
        // caller that puts the two strings in the other order passes both casts and fills the
        // fields the wrong way round.
        26 -> PaymentViewModel(
            ref2 = p2.a(0, String::class) as String,
            initialApp = p2.a(1, String::class) as String,
            pollPaymentUseCase = p1.a(null, null, PollPaymentUseCase::class) as PollPaymentUseCase,
        )

        // Needs only one String, read from index 0 of p2, and nothing from p1.
        27 -> PaymentTrueMoneyViewModel(
            deepLink = p2.a(0, String::class) as String,
        )

        // Uses the same two-index layout as kind 26, but the second String goes to primaryApp
        // instead of initialApp. Both kinds also ask p1 for PollPaymentUseCase.
        28 -> PaymentAwaitViewModel(
            ref2 = p2.a(0, String::class) as String,
            primaryApp = p2.a(1, String::class) as String,
            pollPaymentUseCase = p1.a(null, null, PollPaymentUseCase::class) as PollPaymentUseCase,
        )

        else -> PaymentSettingsViewModel(
            totalDue = p2.a(0, String::class) as String,
        )
    }
}
