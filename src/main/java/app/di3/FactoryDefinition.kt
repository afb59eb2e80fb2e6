/*
 * Builds the objects for the agreements and auth layers of a Koin container. Each
 * FactoryDefinition instance holds one index, and when Koin calls it as a definition function with
 * a scope and parameters, that index picks which object to construct. Constructor arguments come
 * either from converter objects named directly in the code or from scope.get lookups, so every
 * type looked up must be resolvable in that scope when the branch runs. Use cases and repositories
 * never call other branches directly; they pull the data sources the lower indices build back out
 * of the scope.
 */
package app.di3

import agreements.AgreementsApi
import agreements.AgreementsStore
import app.core.mapper.DispatcherProvider as ApiClient
import auth.AccountRemoteSource
import auth.AccountResponseHandler
import auth.AuthRepository
import auth.AuthResponseHandler
import auth.AuthSessionStore
import auth.DisableAccountDataSource
import auth.DisableAccountRemoteSource
import auth.EkycDataSource
import auth.EkycRemoteSource
import auth.ExchangeAuthUrlDataSource
import auth.ProfileMapper
import auth.ProfileRepository
import auth.UserIdentityDataSource
import auth.UserIdentityRemoteSource
import com.galvara.core.model.auth.DisableAccountResponseConverter
import com.galvara.core.model.auth.ExchangeForExternalAuthUrlResponseConverter
import com.galvara.core.model.auth.UserIdentityResponseConverter
import com.galvara.core.model.ekyc.EKYCResponseConverter
import com.galvara.core.model.tnc.AcceptLegacyConsentResponseConverter
import com.galvara.core.model.tnc.AcceptPrivacyPolicyResponseConverter
import com.galvara.core.model.tnc.AcceptTermAndConditionResponseConverter
import com.galvara.core.model.tnc.GetAgreementsResponseConverter
import com.galvara.core.model.tnc.GetTermByUserResponseConverter
import com.galvara.core.model.tnc.LegacyConsentResponseConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.AuthPreferences
import preferences.SessionPreferences
import profile.ProfileLocalSource
import profile.ProfileRemoteSource
import tnc.AcceptLegacyConsentDataSource
import tnc.AcceptPrivacyPolicyDataSource
import tnc.AcceptTermAndConditionDataSource
import tnc.AgreementsApiSource
import tnc.AgreementsDataSource
import tnc.AgreementsRemoteSource
import tnc.AgreementsRepository
import tnc.ApiResponseHandler
import tnc.ApiResultMapper
import tnc.CheckAgreementsUseCase
import tnc.GetAgreementsUseCase
import tnc.LegacyConsentApiSource
import tnc.LegacyConsentDataSource
import tnc.LegacyConsentRemoteSource
import tnc.PrivacyPolicyApiSource
import tnc.PrivacyPolicyRemoteSource
import tnc.SyncAgreementsUseCase
import tnc.TermAndConditionApiSource
import tnc.TermByUserDataSource
import tnc.TermsRemoteSource

// Factory definitions for agreement and auth dependencies, chosen by index.
class FactoryDefinition(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so the caller relies on the index matching the type it asked for.
     * The ParametersHolder argument is never read, so every dependency comes from the scope or
     * from a converter object.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        when (index) {
                // Indices 0, 2 to 5, 8, 19, 20, 22 and 23 need no scope lookup. Each wraps a
                // converter object referenced directly, so these branches cannot fail on a missing
                // definition.
                0      ->    TermByUserDataSource(GetTermByUserResponseConverter)
                1      ->    run {
        // ApiClient is the import alias for DispatcherProvider. This branch passes on only its
        // apiService, unlike the remote sources at indices 11 to 13, which receive the whole
        // object together with the handler.
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    TermAndConditionApiSource(base.apiService)
}
                2      ->
                    AcceptTermAndConditionDataSource(AcceptTermAndConditionResponseConverter)
                3      ->    AcceptPrivacyPolicyDataSource(AcceptPrivacyPolicyResponseConverter)
                4      ->   LegacyConsentDataSource(LegacyConsentResponseConverter)

                5      ->  AcceptLegacyConsentDataSource(AcceptLegacyConsentResponseConverter)
                // Indices 6, 7 and 9 make the same three lookups in the same order. The
                // AgreementsDataSource they receive is the type that index 8 constructs with
                // GetAgreementsResponseConverter.
                6      ->    run {
        val api: AgreementsApi = scope.get()
        val store: AgreementsStore = scope.get()
        val dataSource: AgreementsDataSource = scope.get()
                    CheckAgreementsUseCase(api, store, dataSource)
}
                7      ->    run {
        val api: AgreementsApi = scope.get()
        val store: AgreementsStore = scope.get()
        val dataSource: AgreementsDataSource = scope.get()
                    GetAgreementsUseCase(api, store, dataSource)
}
                8      ->    AgreementsDataSource(GetAgreementsResponseConverter)
                9      ->    run {
        val api: AgreementsApi = scope.get()
        val store: AgreementsStore = scope.get()
        val dataSource: AgreementsDataSource = scope.get()
                    SyncAgreementsUseCase(api, store, dataSource)
}

                // The repository constructor is positional, so the ten values must stay in this
                // order. The scope must supply the three use cases from indices 6, 7 and 9 and the
                // data sources from indices 0 and 2 to 5. A lookup that Koin cannot resolve throws
                // out of invoke and no repository is built.
                10      ->  run {
        val checkAgreements: CheckAgreementsUseCase = scope.get()
        val getAgreements: GetAgreementsUseCase = scope.get()
        val syncAgreements: SyncAgreementsUseCase = scope.get()
        val termByUser: TermByUserDataSource = scope.get()
        val store: AgreementsStore = scope.get()
        val api: AgreementsApi = scope.get()
        val acceptTerm: AcceptTermAndConditionDataSource = scope.get()
        val acceptPrivacy: AcceptPrivacyPolicyDataSource = scope.get()
        val legacyConsent: LegacyConsentDataSource = scope.get()
        val acceptLegacy: AcceptLegacyConsentDataSource = scope.get()
                    AgreementsRepository(checkAgreements, getAgreements, syncAgreements, termByUser, store, api, acceptTerm, acceptPrivacy, legacyConsent, acceptLegacy)
}

                // Indices 11, 12, 13 and 17 give their remote source both the client and
                // ApiResponseHandler. Indices 24 to 26 resolve AuthResponseHandler instead, and
                // index 28 resolves AccountResponseHandler, so those handler types are looked up
                // separately.
                11      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    AgreementsRemoteSource(base, responseHandler)
}

                12      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    TermsRemoteSource(base, responseHandler)
}

                13      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    PrivacyPolicyRemoteSource(base, responseHandler)
}

                // Indices 14, 15 and 18 follow the shape of index 1: only base.apiService reaches
                // the constructor.
                14      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    PrivacyPolicyApiSource(base.apiService)
}

                15      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    LegacyConsentApiSource(base.apiService)
}

                // The ApiResponseHandler is resolved inline with an explicit type argument. It is
                // the same handler type the agreement remote sources receive.
                16      ->  ApiResultMapper(scope.get<ApiResponseHandler>())

                17      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    LegacyConsentRemoteSource(base, responseHandler)
}

                18      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: ApiResponseHandler = scope.get()
                    AgreementsApiSource(base.apiService)
}

                19      ->  DisableAccountDataSource(DisableAccountResponseConverter)

                20      ->  ExchangeAuthUrlDataSource(ExchangeForExternalAuthUrlResponseConverter)

                // AuthRepository takes two preference stores plus the UserIdentityDataSource type
                // that index 22 constructs with UserIdentityResponseConverter.
                21      ->    run {
        val authPreferences: AuthPreferences = scope.get()
        val sessionPreferences: SessionPreferences = scope.get()
        val userIdentity: UserIdentityDataSource = scope.get()
                    AuthRepository(authPreferences, sessionPreferences, userIdentity)
}

                22      ->    UserIdentityDataSource(UserIdentityResponseConverter)

                23      ->    EkycDataSource(EKYCResponseConverter)

                24      ->    run {
        val base: ApiClient = scope.get()
        val responseHandler: AuthResponseHandler = scope.get()
                    UserIdentityRemoteSource(base, responseHandler)
}

                25      ->   run {
        val base: ApiClient = scope.get()
        val responseHandler: AuthResponseHandler = scope.get()
                    DisableAccountRemoteSource(base, responseHandler)
}

                26      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: AuthResponseHandler = scope.get()
                    EkycRemoteSource(base, responseHandler)
}

                // AuthSessionStore takes no arguments. This is the only branch with neither a
                // converter nor a scope lookup, and each call runs its constructor anew.
                27      ->  AuthSessionStore()

                28      ->  run {
        val base: ApiClient = scope.get()
        val responseHandler: AccountResponseHandler = scope.get()
                    AccountRemoteSource(base, responseHandler)
}

                else -> run {
        // Every index not matched above ends here, including negatives and anything from 29 up.
        // For example, both index 29 and index -1 produce a ProfileRepository built from its local
        // source, remote source and mapper.
        val localSource: ProfileLocalSource = scope.get()
        val remoteSource: ProfileRemoteSource = scope.get()
        val mapper: ProfileMapper = scope.get()
                    ProfileRepository(localSource, remoteSource, mapper)
}
    }
}
