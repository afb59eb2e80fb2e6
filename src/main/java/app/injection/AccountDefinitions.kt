/*
 * Registers with Koin the agreement stack and a few app-wide services of the account area.
 * Retrofit API interfaces and context-bound helpers are singles, built lazily on first lookup and
 * then shared, while use cases, actions and response handlers are factories that build a new
 * object on each lookup. A use case that asks for the AgreementsRepository interface gets a fresh
 * AgreementsRepositoryImpl, assembled from the Get use cases, the response handlers and the two
 * shared data sources. Retrofit comes from serviceDefinitions, and other dependencies are looked
 * up by type across all modules loaded into the same Koin application.
 */
package app.injection

import com.weldalia.elrotra.R
import agreement.AcceptLegacyConsentResponseHandler
import agreement.AcceptPrivacyPolicyResponseHandler
import agreement.AcceptTermAndConditionResponseHandler
import agreement.AgreementsRepository
import agreement.AgreementsRepositoryImpl
import agreement.CheckNewAcceptanceAction
import agreement.CheckRequiredAgreementsUseCase
import agreement.AcceptPrivacyPolicyUseCase
import agreement.GetAgreementsByUserResponseHandler
import agreement.GetAgreementsResponseHandler
import agreement.GetLegacyConsentResponseHandler
import agreement.GetPrivacyPolicyUseCase
import agreement.GetNshoTermUseCase
import agreement.GetTermAndConditionUseCase
import agreement.AcceptTermAndConditionUseCase
import agreement.LoadAgreementsAction
import agreement.LoadSensitiveDataAgreementAction
import agreement.LoadTermsAgreementAction
import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsDataSource
import app.PreferenceStore
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.galvara.core.api.AddressApi
import com.galvara.core.api.AgreementsApi
import com.galvara.core.api.AuthApi
import com.galvara.core.api.CouponApi
import com.galvara.core.api.PrescriptionApi
import com.galvara.core.model.tnc.AcceptLegacyConsentResponseConverter
import com.galvara.core.model.tnc.AcceptPrivacyPolicyResponseConverter
import com.galvara.core.model.tnc.AcceptTermAndConditionResponseConverter
import com.galvara.core.model.tnc.GetAgreementsResponseConverter
import com.galvara.core.model.tnc.GetTermByUserResponseConverter
import com.galvara.core.model.tnc.LegacyConsentResponseConverter
import app.core.mapper.DispatcherProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.permission.ContextHolder
import retrofit2.Retrofit
import app.analytics.AnalyticsTracker
import app.featureflags.FeatureFlags

/**
 * Each untyped get() is resolved by the constructor's parameter type; a type with no definition in
 * any loaded module fails only when this definition is first resolved, not when the module loads.
 */
val accountDefinitions =
    module {
        // Factories, so each injection site receives its own use case instance.
        factory<GetTermAndConditionUseCase> { GetTermAndConditionUseCase(get(), get(), get()) }
        factory<GetPrivacyPolicyUseCase> { GetPrivacyPolicyUseCase(get(), get(), get()) }
        factory<GetNshoTermUseCase> { GetNshoTermUseCase(get(), get()) }

        // Each handler is given its converter as a Kotlin object reference directly, not looked up
        // through Koin.
        factory<GetAgreementsByUserResponseHandler> { GetAgreementsByUserResponseHandler(GetTermByUserResponseConverter) }

        // Created from the shared Retrofit single, so these calls use its base URL, Gson converter
        // and OkHttp interceptors.
        single<AgreementsApi> { get<Retrofit>().create(AgreementsApi::class.java) }
        // Returns the PreferenceStore object itself, so every lookup yields that same object.
        single<PreferenceStore> {
            androidContext()
            PreferenceStore
        }
        // Resolving AgreementsRepository builds a new repository each time, so two actions or use
        // cases never share one repository instance.
        factory<CheckNewAcceptanceAction> {
            CheckNewAcceptanceAction(get<DispatcherProvider>(), get<AgreementsRepository>())
        }
        single<PrescriptionApi> { get<Retrofit>().create(PrescriptionApi::class.java) }
        // FeatureFlags, AnalyticsTracker and ContextHolder each wrap the Android context
        // registered at Koin start, with one instance for the app's lifetime.
        single { FeatureFlags(androidContext()) }
        single { AnalyticsTracker(androidContext()) }
        single { ContextHolder(androidContext()) }
        factory<CheckRequiredAgreementsUseCase> {
            val dispatcherProvider = get<DispatcherProvider>()
            CheckRequiredAgreementsUseCase(dispatcherProvider, get<AgreementsRepository>())
        }
        factory<LoadAgreementsAction> {
            LoadAgreementsAction(get<DispatcherProvider>(), get<AgreementsRepository>())
        }
        factory<LoadSensitiveDataAgreementAction> {
            LoadSensitiveDataAgreementAction(get<DispatcherProvider>(), get<AgreementsRepository>())
        }
        factory<LoadTermsAgreementAction> {
            LoadTermsAgreementAction(get<DispatcherProvider>(), get<AgreementsRepository>())
        }
        factory<AcceptTermAndConditionUseCase> {
            AcceptTermAndConditionUseCase(get<DispatcherProvider>(), get<AgreementsRepository>())
        }
        factory<AcceptPrivacyPolicyUseCase> {
            AcceptPrivacyPolicyUseCase(get<DispatcherProvider>(), get<AgreementsRepository>())
        }
        // Each handler is paired with the converter of the matching name.
        factory<AcceptTermAndConditionResponseHandler> { AcceptTermAndConditionResponseHandler(AcceptTermAndConditionResponseConverter) }
        factory<AcceptPrivacyPolicyResponseHandler> { AcceptPrivacyPolicyResponseHandler(AcceptPrivacyPolicyResponseConverter) }
        factory<GetAgreementsResponseHandler> { GetAgreementsResponseHandler(GetAgreementsResponseConverter) }
        factory<GetLegacyConsentResponseHandler> { GetLegacyConsentResponseHandler(LegacyConsentResponseConverter) }
        factory<AcceptLegacyConsentResponseHandler> { AcceptLegacyConsentResponseHandler(AcceptLegacyConsentResponseConverter) }
        // The repository itself is not shared, but the two data sources it receives are singles,
        // so any state they keep is seen by every repository instance.
        factory<AgreementsRepositoryImpl> {
            AgreementsRepositoryImpl(
                get<GetTermAndConditionUseCase>(),
                get<GetPrivacyPolicyUseCase>(),
                get<GetNshoTermUseCase>(),
                get<GetAgreementsByUserResponseHandler>(),
                get<AgreementsDataSource>(),
                get<AgreementLocalDataSource>(),
                get<AcceptTermAndConditionResponseHandler>(),
                get<AcceptPrivacyPolicyResponseHandler>(),
                get<GetLegacyConsentResponseHandler>(),
                get<AcceptLegacyConsentResponseHandler>(),
            )
        }
        // Places must be initialized before createClient; as a single this happens once, on the
        // first request for PlacesClient.
        single<PlacesClient> {
            // The context is used both for reading the key resource and for initializing and
            // creating the client.
            val context = androidContext()
            // R.string.google_api_key: string resource holding the Places API key
            Places.initializeWithNewPlacesApiEnabled(context, context.getString(R.string.google_api_key))
            Places.createClient(context)
        }
        // These are Retrofit proxies created once, like the other API singles.
        single<AddressApi> { get<Retrofit>().create(AddressApi::class.java) }
        single<CouponApi> { get<Retrofit>().create(CouponApi::class.java) }
        single<AuthApi> { get<Retrofit>().create(AuthApi::class.java) }
        // The agreement calls over the network and the stored agreements (the dao is a single of
        // modules2.singletonDefinitions).
        single<AgreementsDataSource> { app.agreements.AgreementsRepository(get(), get()) }
        // The use cases above ask for the interface; it is served by the implementation's factory.
        factory<AgreementsRepository> { get<AgreementsRepositoryImpl>() }
        // Shared, so every repository instance works with the same local data source.
        single { AgreementLocalDataSource(get()) }
        // Referenced by its full package name because it is not imported; a new instance per
        // lookup.
        factory { app.activeplans.GetAgreementByUrlUseCase(get(), get()) }
        // One repository, so every screen sees the menus of the last load.
        single { app.continuation.ShortcutMenusRepository(get()) }
        // A new use case per lookup; its two dependencies are resolved by constructor type.
        factory { app.continuation.GetShortcutMenusUseCase(get(), get()) }
    }
