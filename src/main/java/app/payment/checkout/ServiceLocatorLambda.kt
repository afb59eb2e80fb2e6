/*
 * One zero-argument function object that serves many lazy lookups, with caseId choosing the
 * branch. Most branches resolve a view model through KoinResolver, taking its owner from receiver,
 * its parameters object from argument and a KoinScope from extra. Branches 14, 17 and 20 instead
 * clean or parse TLS certificate chains. All four fields are fixed at construction, and invoke
 * runs the selected branch every time it is called, with no caching here. Each branch casts its
 * inputs with as, so a caseId paired with the wrong receiver, argument or extra type fails with
 * ClassCastException only when invoked, not when built.
 */
package app.payment.checkout

import address.AddressViewModel
import address.DeliveryFragmentAction
import address.FragmentReference
import address.ManageDeliveryInformationAccessor
import androidx.lifecycle.ViewModelStoreOwner
import app.calendar.CalendarFragment
import app.calendar.CalendarFragmentViewModel
import app.calendar.CalendarViewModel
import app.doctor.appointment.AppointmentArgumentsProvider
import app.doctor.appointment.AppointmentPageLazyProvider
import app.doctor.appointment.DoctorAppointmentPageViewModel
import app.payment.managecard.LazyOwnerProvider
import app.payment.managecard.ManageCardDetailsActions
import app.payment.managecard.ManageCardDetailsViewModel
import app.privilege.BindablePrivilegeViewModel
import app.privilege.FragmentLazyProvider
import app.privilege.PrivilegeListInvoker
import app.search.DoctorSearchResultProvider
import app.search.NoFilterRetryAction
import app.search.NotFoundNoFilterActivityProvider
import app.search.NotFoundWithFilterActivityProvider
import app.search.SearchActivityAction
import app.search.SearchHistoryContextProvider
import app.search.SearchHomeActivityProvider
import app.search.SearchHomeFactory
import app.search.SearchHomeViewModel
import app.search.SearchNotFoundViewModel
import app.search.SearchResultActivityProvider
import app.search.SearchSuggestionProvider
import app.search.SearchViewModel
import app.search.WithFilterRetryAction
import app.session.SessionConfig
import app.session.SessionContext
import app.session.SessionParams
import app.tls.KoinResolver
import certificate.CertificateParser
import certificate.config.TlsConfig
import certificate.request.CertificateRequest
import com.galvara.search.ui.SearchActivity
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import di.KoinScope
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing Function0 lets an instance be passed anywhere a
 * () -> Any? is expected. The declared result is Any?, so callers cast it back to the view model
 * or certificate list their caseId produces.
 */
class ServiceLocatorLambda(
    val receiver: Any?,
    val caseId: Int,
    val argument: Any?,
    val extra: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Dispatches on caseId. The view-model branches share one call shape: the owner, the view
     * model class, null as the third argument, the cast parameters object and the cast KoinScope.
     * Only the owner source and the class vary between them. The suppression covers the generic
     * List cast in branch 14, which is not checked per element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseId) {
            // Branches 0 to 13 read the owner property of a branch-specific lazy holder; the
            // parameters type differs per branch, and branch 9 takes DefaultParameters.
            0 -> KoinResolver.resolveViewModel(
                (receiver as PaymentMethodViewModelLazy).owner,
                PaymentMethodViewModel::class,
                null,
                argument as PaymentMethodParameters,
                extra as KoinScope
            )
            1 -> KoinResolver.resolveViewModel(
                (receiver as PaymentChannelViewModelLazy).owner,
                PaymentChannelViewModel::class,
                null,
                argument as PaymentChannelParameters,
                extra as KoinScope
            )
            2 -> KoinResolver.resolveViewModel(
                (receiver as CheckOutViewModelLazy).owner,
                CheckOutViewModel::class,
                null,
                argument as CheckOutParameters,
                extra as KoinScope
            )
            3 -> KoinResolver.resolveViewModel(
                (receiver as PaymentCardViewModelLazy).owner,
                PaymentCardViewModel::class,
                null,
                argument as PaymentCardParameters,
                extra as KoinScope
            )
            4 -> KoinResolver.resolveViewModel(
                (receiver as PaymentWebViewViewModelLazy).owner,
                PaymentWebViewViewModel::class,
                null,
                argument as PaymentWebViewParameters,
                extra as KoinScope
            )
            5 -> KoinResolver.resolveViewModel(
                (receiver as PaymentPendingViewModelLazy).owner,
                PaymentPendingViewModel::class,
                null,
                argument as PaymentPendingParameters,
                extra as KoinScope
            )
            6 -> KoinResolver.resolveViewModel(
                (receiver as PaymentPromotionViewModelLazy).owner,
                PaymentPromotionViewModel::class,
                null,
                argument as PaymentPromotionParameters,
                extra as KoinScope
            )
            7 -> KoinResolver.resolveViewModel(
                (receiver as CheckOutArgsLazy).owner,
                CheckOutArgs::class,
                null,
                argument as CheckOutArgsParameters,
                extra as KoinScope
            )
            8 -> KoinResolver.resolveViewModel(
                (receiver as PaymentReceiptViewModelLazy).owner,
                PaymentReceiptViewModel::class,
                null,
                argument as PaymentReceiptParameters,
                extra as KoinScope
            )
            9 -> KoinResolver.resolveViewModel(
                (receiver as PaymentCouponViewModelLazy).owner,
                PaymentCouponViewModel::class,
                null,
                argument as DefaultParameters,
                extra as KoinScope
            )
            10 -> KoinResolver.resolveViewModel(
                (receiver as PaymentInstallmentViewModelLazy).owner,
                PaymentInstallmentViewModel::class,
                null,
                argument as PaymentInstallmentParameters,
                extra as KoinScope
            )
            11 -> KoinResolver.resolveViewModel(
                (receiver as PaymentAddressViewModelLazy).owner,
                PaymentAddressViewModel::class,
                null,
                argument as PaymentAddressParameters,
                extra as KoinScope
            )
            12 -> KoinResolver.resolveViewModel(
                (receiver as LazyOwnerProvider).owner,
                ManageCardDetailsViewModel::class,
                null,
                argument as ManageCardDetailsActions,
                extra as KoinScope
            )
            13 -> KoinResolver.resolveViewModel(
                (receiver as ManageDeliveryInformationAccessor).owner,
                AddressViewModel::class,
                null,
                argument as DeliveryFragmentAction,
                extra as KoinScope
            )
            // With no cleaner configured, the incoming list is returned as is; either way, every
            // entry is then cast, so a non-X509 certificate throws ClassCastException. The extra
            // value here is a plain String handed to clean, the same slot branch 17 fills from the
            // URL host.
            14 -> {
                // Cleans the chain when a cleaner is configured, then narrows every entry to X509.
                val chainCleaner = (receiver as SessionConfig).chainCleaner
                val certificates = argument as List<Certificate>
                val chain = if (chainCleaner != null) chainCleaner.clean(extra as String, certificates) else certificates
                chain.map { it as X509Certificate }
            }
            15 -> {
                // Here the receiver is itself the owner, with no lazy holder in between.
                val viewModelClass = CalendarViewModel::class
                KoinResolver.resolveViewModel(
                    receiver as CalendarActivity,
                    viewModelClass,
                    null,
                    argument as DefaultParameters,
                    extra as KoinScope
                )
            }
            // The holder's owner is additionally cast to CalendarFragment before use.
            16 -> KoinResolver.resolveViewModel(
                (receiver as FragmentReference).owner as CalendarFragment,
                CalendarFragmentViewModel::class,
                null,
                argument as DefaultParameters,
                extra as KoinScope
            )
            // Requires a configured cleaner: the !! throws NullPointerException when chainCleaner
            // is null, unlike branch 14. The cleaned chain is returned without the X509 narrowing
            // that branch 14 applies.
            17 -> {
                val chainCleaner = (receiver as SessionConfig).chainCleaner!!
                val certificates = (argument as SessionParams).peerCertificates()
                chainCleaner.clean((extra as SessionContext).url.host, certificates)
            }
            18 -> KoinResolver.resolveViewModel(
                (receiver as AppointmentPageLazyProvider).owner,
                DoctorAppointmentPageViewModel::class,
                null,
                argument as AppointmentArgumentsProvider,
                extra as KoinScope
            )
            19 -> KoinResolver.resolveViewModel(
                (receiver as FragmentLazyProvider).owner,
                BindablePrivilegeViewModel::class,
                null,
                argument as PrivilegeListInvoker,
                extra as KoinScope
            )
            // Reads the trust parameters from the request's TLS config and lets the receiver parse
            // the byte stream with them; a configHolder value that is not a TlsConfig throws
            // ClassCastException.
            20 -> {
                val trustParams = ((extra as CertificateRequest).configHolder.value as TlsConfig).trustParams
                val input = argument as ByteArrayInputStream
                (receiver as CertificateParser).parse(input, trustParams)
            }
            // Branches 21, 23, 24, 26, 28 and the fallback call the provider itself and cast its
            // result to ViewModelStoreOwner, instead of reading an owner property.
            21 -> KoinResolver.resolveViewModel(
                (receiver as SearchHistoryContextProvider).invoke() as ViewModelStoreOwner,
                SearchViewModel::class,
                null,
                argument as SearchSuggestionProvider,
                extra as KoinScope
            )
            22 -> {
                val viewModelClass = SearchViewModel::class
                KoinResolver.resolveViewModel(
                    receiver as SearchActivity,
                    viewModelClass,
                    null,
                    argument as SearchActivityAction,
                    extra as KoinScope
                )
            }
            23 -> KoinResolver.resolveViewModel(
                (receiver as DoctorSearchResultProvider).invoke() as ViewModelStoreOwner,
                SearchViewModel::class,
                null,
                argument as DefaultParameters,
                extra as KoinScope
            )
            24 -> KoinResolver.resolveViewModel(
                (receiver as SearchHomeActivityProvider).invoke() as ViewModelStoreOwner,
                SearchViewModel::class,
                null,
                argument as SearchHomeFactory,
                extra as KoinScope
            )
            // Same provider type as branch 24, but this branch reads its owner property and
            // resolves SearchHomeViewModel instead of invoking it for SearchViewModel.
            25 -> KoinResolver.resolveViewModel(
                (receiver as SearchHomeActivityProvider).owner,
                SearchHomeViewModel::class,
                null,
                argument as SearchHomeFactory,
                extra as KoinScope
            )
            26 -> KoinResolver.resolveViewModel(
                (receiver as NotFoundNoFilterActivityProvider).invoke() as ViewModelStoreOwner,
                SearchViewModel::class,
                null,
                argument as NoFilterRetryAction,
                extra as KoinScope
            )
            // Pairs with branch 26: the same provider and action, but resolved against owner for
            // SearchNotFoundViewModel.
            27 -> KoinResolver.resolveViewModel(
                (receiver as NotFoundNoFilterActivityProvider).owner,
                SearchNotFoundViewModel::class,
                null,
                argument as NoFilterRetryAction,
                extra as KoinScope
            )
            // Every caseId not matched above, including negative values and anything above 28,
            // falls to the else branch after this one and is treated as a search result lookup.
            28 -> KoinResolver.resolveViewModel(
                (receiver as NotFoundWithFilterActivityProvider).invoke() as ViewModelStoreOwner,
                SearchViewModel::class,
                null,
                argument as WithFilterRetryAction,
                extra as KoinScope
            )
            else -> KoinResolver.resolveViewModel(
                (receiver as SearchResultActivityProvider).invoke() as ViewModelStoreOwner,
                SearchViewModel::class,
                null,
                argument as DefaultParameters,
                extra as KoinScope
            )
        }
    }
}
