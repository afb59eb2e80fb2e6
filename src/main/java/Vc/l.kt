/*
 * Produces a value lazily behind one Function0, choosing the work by the integer b and reading
 * untyped inputs from c, d and e. Most branches get a ViewModelStoreOwner from c, cast d to a
 * screen-specific action and e to Od.c_2, and pass them with a class and null to X.f.r. Branch 24
 * finds a Java generic supertype by reflection, branches 0 and 8 pass certificates through the
 * cleaner held by an m_2, and branch 9 hands a byte stream and a context to an Mb.c_2.
 */
package Vc

import androidx.lifecycle.ViewModelStoreOwner
import app.auth.flow.ContactOwnerHolder
import app.auth.flow.ContactViewModel
import app.auth.flow.EditProfileAction
import app.auth.flow.ForgotPinOtpAction
import app.auth.flow.FragmentSelector
import app.auth.flow.OtpVerificationViewModel
import app.auth.flow.PinFragmentCallback
import app.auth.flow.RegisterAction
import app.auth.flow.RegisterOtpAction
import app.auth.flow.RegisterOwnerHolder
import app.auth.flow.RegisterViewModel
import app.auth.flow.ResetPasswordOwnerHolder
import app.auth.flow.ResetPasswordViewModel
import app.auth.flow.UserProfileOwnerHolder
import app.auth.flow.UserProfileViewModel
import app.home.DoctorPageAction
import app.home.DoctorPageOwnerHolder
import app.home.DoctorPageViewModel
import app.order.item.DispatchAction
import app.payment.manage.ManageCardDetailsActions
import app.payment.manage.ManageCardDetailsArgsProvider
import app.payment.manage.ManageCardDetailsViewModel
import app.payment3.AddCardFragmentAction
import app.payment3.AddCardOwnerHolder
import app.payment3.AddTrueMoneyBottomSheetFragmentSource
import app.payment3.ChannelSelectionHandler
import app.payment3.CheckOutAction
import app.payment3.CheckOutOwnerHolder
import app.payment3.CheckOutViewModel
import app.payment3.CheckoutFragmentAction
import app.payment3.CheckoutOwnerHolder
import app.payment3.CheckoutViewModel
import app.payment3.DeliveryAddressAction
import app.payment3.DeliveryServiceAction
import app.payment3.DeliveryServiceOwnerHolder
import app.payment3.DeliveryServiceViewModel
import app.payment3.FragmentArgumentsGetter
import app.payment3.FragmentArgumentsProvider
import app.payment3.FragmentLookup
import app.payment3.PaymentAwaitOwnerHolder
import app.payment3.PaymentAwaitViewModel
import app.payment3.PaymentChannelViewModel
import app.payment3.PaymentChannelsAction
import app.payment3.PaymentChannelsFragmentSource
import app.payment3.PaymentChannelsViewModel
import app.payment3.PaymentSettingsOwnerHolder
import app.payment3.PaymentSettingsViewModel
import app.payment3.PaymentTrueMoneyViewModel
import app.payment3.PaymentViewModel
import app.payment3.PromptPayFragmentAction
import app.payment3.PromptPayFragmentArgumentsGetter
import app.payment3.QrPaymentViewModel
import app.payment3.TrueMoneyBottomSheetAction
import app.payment3.TrueMoneyFragmentAction
import app.payment3.VerificationPollAction
import app.payment3.WebViewVerificationAction
import app.search.ui.DoctorFragmentContextProvider
import app.search.ui.DoctorSearchResultRetry
import app.search.ui.FragmentOwner
import app.search.ui.SearchActivityAction
import app.search.ui.SearchHomeAction
import app.search.ui.SearchHomeContextProvider
import app.search.ui.SearchViewModel
import com.galvara.legal.ui.consent.ConsentsViewModel
import com.galvara.search.ui.SearchActivity
import consent.ConsentsAction
import consent.ConsentsOwnerHolder
import manageDelivery.AddressDetailAction
import manageDelivery.AddressDetailViewModel
import manageDelivery.FragmentProvider
import privilege.BindablePrivilegeListSupplier
import privilege.BindablePrivilegeListViewModel
import privilege.PrivilegeFragmentAction
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Nothing is checked at construction, so if c, d or e do not match the types that b selects, the
 * error appears only when invoke runs, as a failed cast.
 */
class l(val c: Any, val b: Int, val d: Any?, val e: Any?) : Function0<Any> {
    /**
     * Nothing is cached here, so each call runs the selected branch again.
     */
    override fun invoke(): Any {
        // Values 0 through 28 each have a branch. Any other value, such as 29 or -1, falls to the
        // final branch, which calls invoke on a SearchHomeContextProvider.
        return when (b) {
            // Branches 26, 27, 28 and the final one all pass SearchViewModel. Branches 26 and 28
            // call invoke on c and cast the result to ViewModelStoreOwner, while 27 uses the
            // SearchActivity itself as the owner.
            26 -> {
                X.f.r((c as DoctorFragmentContextProvider).invoke() as ViewModelStoreOwner, SearchViewModel::class, null, d as DoctorSearchResultRetry, e as Od.c_2)
            }
            27 -> {
                X.f.r(c as SearchActivity, SearchViewModel::class, null, d as SearchActivityAction, e as Od.c_2)
            }
            28 -> {
                X.f.r((c as FragmentOwner).invoke() as ViewModelStoreOwner, SearchViewModel::class, null, d as DispatchAction, e as Od.c_2)
            }
            // From here most branches read an owner property of c instead of invoking c. Each
            // number fixes the types expected of c and d, so renumbering a branch changes what
            // callers must store.
            23 -> {
                X.f.r((c as ManageCardDetailsArgsProvider).owner, ManageCardDetailsViewModel::class, null, d as ManageCardDetailsActions, e as Od.c_2)
            }

            22 -> {
                X.f.r((c as FragmentProvider).owner, AddressDetailViewModel::class, null, d as AddressDetailAction, e as Od.c_2)
            }
            20 -> {
                X.f.r((c as PaymentAwaitOwnerHolder).owner, PaymentAwaitViewModel::class, null, d as VerificationPollAction, e as Od.c_2)
            }
            21 -> {
                X.f.r((c as PaymentSettingsOwnerHolder).owner, PaymentSettingsViewModel::class, null, d as WebViewVerificationAction, e as Od.c_2)
            }

            18 -> {
                X.f.r((c as FragmentLookup).owner, PaymentViewModel::class, null, d as TrueMoneyFragmentAction, e as Od.c_2)
            }
            15 -> {
                X.f.r((c as PromptPayFragmentArgumentsGetter).owner, QrPaymentViewModel::class, null, d as PromptPayFragmentAction, e as Od.c_2)
            }
            19 -> {
                // Only this branch casts its d argument to androidx.room.i rather than to an app
                // action type.
                X.f.r((c as FragmentArgumentsGetter).owner, PaymentTrueMoneyViewModel::class, null, d as androidx.room.i, e as Od.c_2)
            }
            16 -> {
                X.f.r((c as PaymentChannelsFragmentSource).owner, PaymentChannelsViewModel::class, null, d as PaymentChannelsAction, e as Od.c_2)
            }
            17 -> {
                X.f.r((c as CheckOutOwnerHolder).owner, CheckOutViewModel::class, null, d as CheckOutAction, e as Od.c_2)
            }

            3 -> {
                X.f.r((c as RegisterOwnerHolder).owner, RegisterViewModel::class, null, d as RegisterAction, e as Od.c_2)
            }
            4 -> {
                X.f.r((c as ResetPasswordOwnerHolder).owner, ResetPasswordViewModel::class, null, d as PinFragmentCallback, e as Od.c_2)
            }
            5 -> {
                X.f.r((c as FragmentSelector).owner, OtpVerificationViewModel::class, null, d as RegisterOtpAction, e as Od.c_2)
            }
            6 -> {
                X.f.r((c as DoctorPageOwnerHolder).owner, DoctorPageViewModel::class, null, d as DoctorPageAction, e as Od.c_2)
            }
            7 -> {
                X.f.r((c as ConsentsOwnerHolder).owner, ConsentsViewModel::class, null, d as ConsentsAction, e as Od.c_2)
            }
            10 -> {
                X.f.r((c as AddCardOwnerHolder).owner, ChannelSelectionHandler::class, null, d as AddCardFragmentAction, e as Od.c_2)
            }
            11 -> {
                X.f.r((c as AddTrueMoneyBottomSheetFragmentSource).owner, PaymentChannelViewModel::class, null, d as TrueMoneyBottomSheetAction, e as Od.c_2)
            }
            12 -> {
                X.f.r((c as CheckoutOwnerHolder).owner, CheckoutViewModel::class, null, d as CheckoutFragmentAction, e as Od.c_2)
            }

            13 -> {
                X.f.r((c as FragmentArgumentsProvider).owner, app.payment3.ViewModelHolder::class, null, d as DeliveryAddressAction, e as Od.c_2)
            }
            14 -> {
                X.f.r((c as DeliveryServiceOwnerHolder).owner, DeliveryServiceViewModel::class, null, d as DeliveryServiceAction, e as Od.c_2)
            }
            25 -> {
                X.f.r((c as BindablePrivilegeListSupplier).owner, BindablePrivilegeListViewModel::class, null, d as PrivilegeFragmentAction, e as Od.c_2)
            }
            1 -> {
                X.f.r((c as UserProfileOwnerHolder).owner, UserProfileViewModel::class, null, d as EditProfileAction, e as Od.c_2)
            }
            2 -> {
                X.f.r((c as ContactOwnerHolder).owner, ContactViewModel::class, null, d as ForgotPinOtpAction, e as Od.c_2)
            }
            24 -> {
                // The supertype comes from I().h() on c and must be an nb.f. Otherwise Wa.a_2 is
                // thrown with that value in its message.
                val superClass = (c as cc.x).I().h()
                if (superClass !is nb.f) throw Wa.a_2("Supertype not a class: $superClass")
                // A null result from hb.D0_2.j means there is no Java class for the supertype,
                // which is reported together with d.
                val superClazz = hb.D0_2.j(superClass)
                val data = d as hb.x
                if (superClazz == null) throw Wa.a_2("Unsupported superclass of $data: $superClass")
                val typeImpl = (e as hb.A_2)
                // When the mapped class is the direct superclass of the Class held in e's b,
                // genericSuperclass is returned, keeping the type arguments that superclass alone
                // would drop.
                if (typeImpl.b.superclass == superClazz)
                    typeImpl.b.genericSuperclass
                else {
                    // Otherwise the class is looked up among the directly declared interfaces.
                    // Java lists interfaces and genericInterfaces in the same order, so the index
                    // picks the matching generic entry. For class Foo : Base(), Marker,
                    // Repo<String>, searching Repo gives index 1, and genericInterfaces[1] is
                    // Repo<String>.
                    val interfaceIndex = typeImpl.b.interfaces.indexOf(superClazz)
                    // An index of -1 means the class is neither the superclass nor a direct
                    // interface.
                    if (interfaceIndex < 0)
                        throw Wa.a_2("No superclass of $data in Java reflection for $superClass")
                    typeImpl.b.genericInterfaces[interfaceIndex]
                }
            }
            0 -> {
                // When the m_2 has no cleaner, or the cleaner's b returns null, the peer
                // certificates in d are used unchanged, with e as the host name argument.
                val cleaner = (c as m_2).b
                // Every element is then cast to X509Certificate, so any other Certificate type
                // throws ClassCastException.
                val peerCertificates = d as List<Certificate>
                (cleaner?.b(e as String, peerCertificates)
                    ?: peerCertificates).map { it as X509Certificate }
            }
            8 -> {
                // This branch needs a cleaner. The !! throws NullPointerException for an m_2 built
                // with a null b, such as the companion instance m_2.c.
                val cleaner = (c as m_2).b!!
                // The chain comes from a() on d, and the cleaner's first argument comes from h.d
                // of e.
                val peerCertificates = (d as x).a()
                cleaner.b((e as a_2).h.d, peerCertificates)
            }
            9 -> {
                // The context is reached through e's b.a, which must be a Yb.k. The stream in d
                // and that context go to b on c.
                val context = ((e as ac.p).b.a as Yb.k).p_2
                (c as Mb.c_2).b(d as ByteArrayInputStream, context)
            }
            else -> (c as SearchHomeContextProvider).invoke().let { X.f.r(it as ViewModelStoreOwner, SearchViewModel::class, null, d as SearchHomeAction, e as Od.c_2) }

        }
    }
}
