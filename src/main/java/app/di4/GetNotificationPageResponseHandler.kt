/*
 * One Function2 class serves many call sites by branching on the kind fixed at construction, so an
 * instance runs the same branch on every call. Most branches treat the two arguments as a Koin
 * Scope and ParametersHolder, fetch constructor dependencies from the scope and return a newly
 * built repository, data source, client holder or view model. The other branches are small helpers
 * over characters, booleans and coroutine contexts. In those, the first argument is an accumulator
 * or receiver and the second is an element or index. Only the ThreadState handed in by the caller
 * is changed.
 */
package app.di4

import android.location.Geocoder
import androidx.camera.camera2.internal.compat.workaround.EncoderProfilesProviderFallback
import androidx.camera.core.impl.Quirks
import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsRepository
import app.auth.AuthRepository
import app.auth.AuthSharedPreferenceDataSource
import app.auth.RefreshTokenRepository
import app.consultation2.ConsultationRepository
import app.coroutine.RequestQueue
import app.coroutine2.ConsentRepository
import app.dispatch.GenderDataAccess
import app.ekyc.session.EKYCCompletionViewModel
import app.location2.LocationClients
import app.payment3.AddressRepository
import app.payment3.PaymentRemoteDataSource
import app.payment3.PlacesClientHolder
import app.profile.LocalDataSource
import app.profile.UserProfileRemoteApi
import app.text.MatchedText
import auth.RefreshSessionUseCase2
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
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.data.payment.card.CardPaymentImpl
import coupon.CouponRepository
import agreement2.AgreementDao
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prescription.payment.PrescriptionRepository
import viewbinding.ApplicationSettingViewModel
import viewbinding.EmptyViewModel

// Shared two-argument function: Koin definitions and small helper lambdas, selected by kind.
class GetNotificationPageResponseHandler(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Both casts run before any lookup, so a caller passing anything other than a Scope
            // fails with ClassCastException. Each get uses no qualifier and no parameters, and
            // Koin throws if no matching definition is registered.
            0 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val api = first.get<RefreshTokenApi>(RefreshTokenApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                val sp = first.get<AuthSharedPreferenceDataSource>(AuthSharedPreferenceDataSource::class, null, null)
                RefreshTokenRepository(api, queue, sp)
            }
            1 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val genderDataAccess = first.get<GenderDataAccess>(
                    GenderDataAccess::class, null, null)
                LocalDataSource(genderDataAccess)
            }
            2 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val authApi = first.get<AuthApi>(AuthApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                UserProfileRemoteApi(authApi, queue)
            }
            3 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val paymentApi = first.get<PaymentApi>(PaymentApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                PaymentRemoteDataSource(paymentApi, queue)
            }
            4 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                CardPaymentImpl()
            }
            5 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val api = first.get<ConsultationApi>(ConsultationApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                val cm = first.get<ConfigurationManager>(ConfigurationManager::class, null, null)
                ConsultationRepository(api, queue, cm)
            }
            6 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val couponApi = first.get<CouponApi>(
                    CouponApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                CouponRepository(couponApi, queue)
            }
            7 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val api = first.get<AuthApi>(AuthApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                AuthRepository(api, queue)
            }
            8 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                AuthSharedPreferenceDataSource()
            }
            9 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val api = first.get<AgreementsApi>(AgreementsApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                AgreementsRepository(api, queue)
            }
            10 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val consentApi = first.get<ConsentApi>(ConsentApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                ConsentRepository(consentApi, queue)
            }
            11 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val dao = first.get<AgreementDao>(
                    AgreementDao::class, null, null)
                AgreementLocalDataSource(dao)
            }
            12 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val addressApi = first.get<AddressApi>(AddressApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                AddressRepository(addressApi, queue)
            }
            13 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val placesClient = first.get<PlacesClient>(PlacesClient::class, null, null)
                PlacesClientHolder(placesClient)
            }
            14 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                // androidContext() needs Koin to have been started with an Android context, and
                // that one context feeds both the fused location client and the Geocoder.
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(first.androidContext())
                val geocoder = Geocoder(first.androidContext())
                LocationClients(fusedLocationClient, geocoder)
            }
            15 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val prescriptionApi = first.get<PrescriptionApi>(
                    PrescriptionApi::class, null, null)
                val queue = first.get<RequestQueue>(RequestQueue::class, null, null)
                PrescriptionRepository(prescriptionApi, queue)
            }
            16 -> EncoderProfilesProviderFallback.a(p1 as String, p2 as Quirks)
            // Returns the character at index p2, which must lie in 0 until the sequence length.
            17 -> (p1 as CharSequence)[p2 as Int]
            18 -> (p1 as MatchedText).text[p2 as Int]
            // Identity on Booleans: a Boolean comes back unchanged, while null or any other type
            // fails the cast.
            19 -> p1 as Boolean
            // An element whose key is already in the context replaces the old one, so the result
            // holds at most one element per key.
            20 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            21 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Uses equals, so two nulls compare equal and no cast is needed.
            22 -> p1 == p2
            // Increments an Int counter; null fails the cast and Int.MAX_VALUE wraps to
            // Int.MIN_VALUE.
            23 -> (p1 as Int) + 1
            // Fold step that counts ThreadContextElements while leaving other elements'
            // accumulator unchanged. Starting from 0, the first match returns the element itself.
            // The second sees a non-Int accumulator, takes 1 and returns 2, and a third returns 3.
            // The result is therefore 0, the single element, or a count of at least 2.
            24 -> run { if (p2 !is ThreadContextElement<*>) return@run p1
                val i = p1 as? Int ?: 1
                if (i == 0) p2 else i + 1 }
            // Fold step that keeps the first ThreadContextElement seen: a non-null accumulator
            // wins, otherwise p2 is taken if it has that type and null if not.
            25 -> (p1 as ThreadContextElement<*>?) ?: p2 as? ThreadContextElement<*>
            // The ThreadState must arrive with i at the next free slot and with arrays holding a
            // slot for every ThreadContextElement in the context, or the stores run past the end.
            26 -> run { val state = p1 as ThreadState; val element = p2 as CoroutineContext.Element
                // Other elements leave the state as it is, and the same object is returned so the
                // fold passes it on to the next element.
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext installs the element on the current thread and returns
                    // the prior value. That value and its element are stored at the same index so
                    // they stay paired, and i advances past it.
                    val old = element.updateThreadContext(state.context)
                    val index = state.i
                    state.values[index] = old
                    state.i = index + 1
                    state.elements[index] = element as ThreadContextElement<Any?>
                } ; state }
            27 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                val refreshSessionUseCase = first.get<RefreshSessionUseCase2>(RefreshSessionUseCase2::class, null, null)
                EKYCCompletionViewModel(refreshSessionUseCase)
            }
            28 -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                EmptyViewModel()
            }
            else -> { val first = p1 as Scope; val second = p2 as ParametersHolder
                // Any kind not matched above, including negative values and values past 28, builds
                // an ApplicationSettingViewModel after the same Scope and ParametersHolder casts.
                ApplicationSettingViewModel()
            }
        }
    }
}
