/*
 * Maps an integer kind to one constructed object for the payment, address, delivery, prescription,
 * shipping and privilege code. invoke switches on kind, calls the chosen constructor, and fills
 * each dependency by calling p1.a(null, null, SomeType::class) and casting the result to that
 * type. Converter arguments are object references rather than new instances, so parsers of the
 * same kind share one converter. Several branches ask p1 for types that other branches here
 * construct: kind 21 asks for PrivilegeRepository, which the else branch builds, and the else
 * branch asks for the parsers and mappers built by kinds 22 to 24, 26, 27 and 28.
 */
package app.di3

import com.galvara.core.model.payment.AddressListResponseConverter
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponseConverter
import com.galvara.core.model.payment.CheckPrivilegeEligibilityResponseConverter
import com.galvara.core.model.payment.CreateAddressResponse
import com.galvara.core.model.payment.DeleteAddressResponse
import com.galvara.core.model.payment.GetDeliveryAddressListResponse
import com.galvara.core.model.payment.GetDeliveryServiceListResponse
import com.galvara.core.model.payment.PollPromptPayResponseConverter
import com.galvara.core.model.payment.VerifyCheckoutInfoResponse
import com.galvara.core.model.payment.campaign.GetLocationCampaignCoverageConverter
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryResponseConverter
import com.galvara.core.model.privilege.binding.ResendVerificationResponseConverter
import com.galvara.core.model.privilege.companyinfo.IsMissingCompanyInfoResponseConverter
import com.galvara.core.model.privilege.companyinfo.SearchCompanyInfoSuggestionResponseConverter
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoResponseConverter
import com.galvara.core.model.privilege.promotion.GetPrivilegeBenefitsResponseConverter
import com.galvara.core.model.privilege.user.CancelUserPrivilegeBindingResponseConverter
import com.galvara.core.model.privilege.user.GetUserPrivilegesResponseConverter
import com.galvara.core.model.shipping.ShippingOptionResponseConverter
import app.core.mapper.DispatcherProvider as ApiClient
import app.payment.data.CheckoutRepository
import app.payment.data.AddressRepository
import app.payment.data.DeliveryRepository
import app.payment.data.PaymentGateway
import app.payment.data.OrderRepository
import app.payment.data.PaymentRepository
import app.payment.data.CardRepository
import app.payment.data.GetAddressListUseCase
import app.coroutines.sync.RemoteDataSource
import app.coroutines.sync.LocalDataSource
import app.payment.parser.PrivilegeEligibilityParser
import app.payment.parser.PollPromptPayParser
import app.payment.parser.AddressListParser
import app.payment.parser.EmployeeBenefitParser
import app.payment.parser.EmptyResponseParser
import app.payment.parser.DeleteAddressParser
import app.payment.parser.LocationCampaignParser
import app.payment.parser.CheckoutInfoParser
import app.payment.parser.DeliveryAddressListParser
import app.payment.parser.DeliveryServiceListParser
import app.payment.parser.CreateAddressParser
import app.shipping.ShippingOptionParser
import prescription.PrescriptionPaymentSummaryMapper
import app.coroutine.collect.PrivilegeBindingRepository
import app.coroutine.collect.PrivilegeBenefitsParser
import app.privilege.PrivilegeRepository
import app.consent.UserPrivilegesParser
import app.consent.CancelBindingParser
import app.privilege.resend.ResendResponseMapper
import app.companyinfo.MissingCompanyInfoParser
import app.companyinfo.CompanyInfoSuggestionParser
import app.companyinfo.UpdateCompanyInfoParser
import app.companyinfo.CompanyInfoSource
import app.privilege.bindable.BindablePrivilegesParser
import app.session.UserSessionSource

/**
 * Factory definitions; [kind] selects which dependency is built, resolving
 * its collaborators from the scope passed as the first argument.
 */
class FactoryDefinitions(
    private val kind: Int,
) : Xa.n<Od.c_2, Ld.a_2, Any?> {

    /**
     * kind is fixed at construction, so one FactoryDefinitions instance always builds the same
     * type, and each call constructs a new object because nothing is cached here. Every kind
     * outside 0 to 28, including negatives, falls to the else branch, so kind 29 or -1 yields a
     * PrivilegeRepository rather than failing. That else branch takes nine constructor arguments,
     * all cast from p1.a lookups.
     */
    override operator fun invoke(p1: Od.c_2, p2: Ld.a_2): Any = when (kind) {
        // ApiClient is an import alias, so the class passed to p1.a here is DispatcherProvider.
        // Each cast throws if p1.a returns null or an object of another type, so a bad lookup
        // shows up as an exception while this object is being built.
        0 -> CheckoutRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            remoteDataSource = p1.a(null, null, RemoteDataSource::class) as RemoteDataSource,
        )

        // Parser kinds like this one read nothing from p1; they only wrap a converter object.
        1 -> PrivilegeEligibilityParser(
            converter = CheckPrivilegeEligibilityResponseConverter,
        )

        // Kinds 0, 2, 3, 5, 6 and 8 have the same shape: an ApiClient plus a RemoteDataSource,
        // both looked up in p1.
        2 -> AddressRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            remoteDataSource = p1.a(null, null, RemoteDataSource::class) as RemoteDataSource,
        )

        3 -> DeliveryRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            remoteDataSource = p1.a(null, null, RemoteDataSource::class) as RemoteDataSource,
        )

        // Built with no arguments, so this kind reads nothing from p1.
        4 -> PaymentGateway()

        5 -> OrderRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            remoteDataSource = p1.a(null, null, RemoteDataSource::class) as RemoteDataSource,
        )

        6 -> PaymentRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            remoteDataSource = p1.a(null, null, RemoteDataSource::class) as RemoteDataSource,
        )

        7 -> PollPromptPayParser(
            converter = PollPromptPayResponseConverter,
        )

        8 -> CardRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            remoteDataSource = p1.a(null, null, RemoteDataSource::class) as RemoteDataSource,
        )

        // Unlike the repository kinds around it, this one asks p1 for LocalDataSource instead of
        // RemoteDataSource.
        9 -> GetAddressListUseCase(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            local = p1.a(null, null, LocalDataSource::class) as LocalDataSource,
        )

        10 -> AddressListParser(
            converter = AddressListResponseConverter,
        )

        // PrescriptionPaymentSummaryMapper is imported from the top-level prescription package,
        // not from a package under app.
        11 -> PrescriptionPaymentSummaryMapper(
            converter = PrescriptionPaymentSummaryResponseConverter,
        )

        12 -> EmployeeBenefitParser(
            converter = CheckEmployeeBenefitEligibilityResponseConverter,
        )

        13 -> ShippingOptionParser(
            converter = ShippingOptionResponseConverter,
        )

        // Takes no converter and no lookups, so this kind cannot fail on a cast.
        14 -> EmptyResponseParser()

        // The converter here is the Converter member of DeleteAddressResponse rather than a
        // top-level converter object. Kinds 17 to 20 follow the same pattern with their own
        // response types.
        15 -> DeleteAddressParser(
            converter = DeleteAddressResponse.Converter,
        )

        16 -> LocationCampaignParser(
            converter = GetLocationCampaignCoverageConverter,
        )

        17 -> CheckoutInfoParser(
            converter = VerifyCheckoutInfoResponse.Converter,
        )

        18 -> DeliveryAddressListParser(
            converter = GetDeliveryAddressListResponse.Converter,
        )

        19 -> DeliveryServiceListParser(
            converter = GetDeliveryServiceListResponse.Converter,
        )

        20 -> CreateAddressParser(
            converter = CreateAddressResponse.Converter,
        )

        // Asks p1 for PrivilegeRepository, the type the else branch of this class constructs. The
        // else branch does not ask for PrivilegeBindingRepository, so these two branches form no
        // lookup cycle between themselves.
        21 -> PrivilegeBindingRepository(
            apiClient = p1.a(null, null, ApiClient::class) as ApiClient,
            privilegeRepository = p1.a(null, null, PrivilegeRepository::class) as PrivilegeRepository,
        )

        // UserPrivilegesParser is one of the nine values the else branch asks p1 for when it
        // builds PrivilegeRepository. Kinds 23, 24, 26, 27 and 28 build the other parser and
        // mapper types in that list.
        22 -> UserPrivilegesParser(
            converter = GetUserPrivilegesResponseConverter,
        )

        23 -> CancelBindingParser(
            converter = CancelUserPrivilegeBindingResponseConverter,
        )

        24 -> ResendResponseMapper(
            converter = ResendVerificationResponseConverter,
        )

        // MissingCompanyInfoParser is not among the else branch's arguments. It is the parser that
        // CompanyInfoSource, kind 6 of ViewModelDefinitions, asks p1 for.
        25 -> MissingCompanyInfoParser(
            converter = IsMissingCompanyInfoResponseConverter,
        )

        26 -> CompanyInfoSuggestionParser(
            converter = SearchCompanyInfoSuggestionResponseConverter,
        )

        27 -> UpdateCompanyInfoParser(
            converter = UpdateCompanyInfoResponseConverter,
        )

        // This is the last numbered kind, so any higher kind goes to the else branch. That branch
        // also asks for BindablePrivilegesParser and CompanyInfoSource, which kinds 1 and 6 of
        // ViewModelDefinitions construct.
        28 -> PrivilegeBenefitsParser(
            converter = GetPrivilegeBenefitsResponseConverter,
        )

        else -> PrivilegeRepository(
            sessionSource = p1.a(null, null, UserSessionSource::class) as UserSessionSource,
            bindableParser = p1.a(null, null, BindablePrivilegesParser::class) as BindablePrivilegesParser,
            userParser = p1.a(null, null, UserPrivilegesParser::class) as UserPrivilegesParser,
            cancelParser = p1.a(null, null, CancelBindingParser::class) as CancelBindingParser,
            resendMapper = p1.a(null, null, ResendResponseMapper::class) as ResendResponseMapper,
            companyInfoSource = p1.a(null, null, CompanyInfoSource::class) as CompanyInfoSource,
            companySearchParser = p1.a(null, null, CompanyInfoSuggestionParser::class) as CompanyInfoSuggestionParser,
            companyUpdateParser = p1.a(null, null, UpdateCompanyInfoParser::class) as UpdateCompanyInfoParser,
            benefitsParser = p1.a(null, null, PrivilegeBenefitsParser::class) as PrivilegeBenefitsParser,
        )
    }
}
