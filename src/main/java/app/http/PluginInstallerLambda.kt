/*
 * Implements a single (Any?) -> Any? function whose behaviour is fixed by the switchIndex given at
 * construction, with invoke choosing one branch of a when expression on every call. Several
 * branches are Ktor client-plugin install blocks: they cast the argument to ClientPluginBuilder,
 * read the plugin's typed config while the block runs and register handlers on request and
 * response hooks. Three branches fill Koin modules with bean definitions, all qualified by the
 * root scope qualifier read at the top of invoke. The other branches are small converters and
 * predicates, and the caller must pass exactly the type the chosen branch casts to.
 */
package app.http

import android.content.Context
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import app.client.ClientHookHandler
import app.client.ClientPipelineInterceptor
import app.coroutines.ApiError
import viewmodel.ViewModelFactory
import app.di4.DependencyFactory
import app.di5.DefinitionFactory
import app.dialog.DialogThree
import app.negotiation.NegotiationConfig
import app.negotiation.ProgressEntry
import app.negotiation.RequestBodyTransformer
import app.negotiation.ResponseBodyTransformer
import app.order.OrderDetailUseCase
import app.order.OrderListUseCase
import app.order.OrderRepository
import app.order.item.OrderItemView
import app.order.item.PharmaOrderItemView
import app.order.item.PrescriptionItemView
import app.parsing.PaymentRow
import app.payment.account.AccountRepository
import app.payment.address.AddressRepository
import app.payment.api.PaymentApi
import app.payment.api.PaymentApiClient
import app.payment.bank.BankUseCase
import app.payment.benefit.BenefitUseCase
import app.payment.bill.BillUseCase
import app.payment.channel.ChannelDetailViewModel
import app.payment.channel.ChannelListViewModel
import app.payment.channel.ChannelViewModel
import app.payment.fee.FeeUseCase
import app.payment.gateway.GatewayUseCase
import app.payment.history.HistoryUseCase
import app.payment.insurance.InsuranceUseCase
import app.payment.location.LocationUseCase
import app.payment.promo.PromoUseCase
import app.payment.receipt.ReceiptUseCase
import app.payment.remote.RemoteDataSource
import app.payment.remote.RemoteMapper
import app.payment.remote.RemoteService
import app.payment.repository.ChannelRepository
import app.payment.repository.MethodRepository
import app.payment.status.StatusRepository
import app.payment.summary.SummaryMapper
import app.payment.summary.SummaryViewModel
import app.payment.transaction.TransactionRepository
import app.payment.usecase.CancelUseCase
import app.payment.usecase.GetChannelsUseCase
import app.payment.usecase.PayUseCase
import app.payment.usecase.VerifyUseCase
import app.payment.wallet.WalletRepository
import app.payment.wallet.WalletUseCase
import app.search.ui.CategorySearchGroupHolder
import app.search.ui.SearchActivityTestBase
import app.search.ui.SearchCategoriesViewModel
import app.search.ui.SearchFragmentBase
import app.search.ui.SearchFragmentTestBase
import app.search.ui.SearchHomeViewModel
import app.search.ui.SearchSupportBase
import app.search.ui.SearchViewModel
import app.search.ui.StoreProviderHolder
import app.consultation2.SessionStore
import app.statement.ResponsePhases
import app.store.LocalStore
import com.galvara.core.model.payment.ChannelModelType
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.data.payment.card.CardRepository
import com.galvara.payment.ui.PaymentChannelsFragment
import com.galvara.payment.ui.SelectLocationFragment
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.api.TransformRequestBodyHook
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.Entry
import io.ktor.util.caseInsensitive
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared body for several single-argument lambdas; [switchIndex] selects which one runs.
 */
class PluginInstallerLambda(
    val switchIndex: Int
) : (Any?) -> Any? {
    /**
     * Plugin-install and Koin branches act only through side effects on the builder or module and
     * return Unit; converter branches return the computed value, and branches 19 and 25 can return
     * null.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Read on every call, whichever branch runs; only the Koin module branches use it, as the
        // qualifier of each BeanDefinition they build.
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // Each branch casts p1 with Kotlin's as, so an argument of another type throws
        // ClassCastException before the branch does any work.
        when (switchIndex) {
            0 -> {
                // Branch 0 is the install block of ProgressAttributes.bodyProgressPlugin: one
                // handler runs after the request body is rendered, and ProgressInterceptorLambda
                // runs after the response is received, wrapping the body only when a download
                // listener attribute is present.
                val builder = p1 as ClientPluginBuilder<*>
                builder.on(ClientHooks.afterRender, UploadProgressHandler(3, null))
                builder.on(ClientHooks.afterReceive, ProgressInterceptorLambda())
                return Unit
            }
            1 -> {
                val builder = p1 as ClientPluginBuilder<*>
                // The cast result is discarded; it only makes installation fail with
                // ClassCastException if the plugin was created with a config of another type.
                builder.pluginConfig as ResponsePluginConfig
                val pipeline = builder.client.h
                // Unlike the other plugin branches, this one intercepts the client's h pipeline
                // directly at ResponsePhases.pluginPhase instead of registering a hook on the
                // builder.
                pipeline.intercept(ResponsePhases.pluginPhase, ClientPipelineInterceptor(3, 3, null))
                return Unit
            }
            2 -> {
                val builder = p1 as ClientPluginBuilder<*>
                val config = builder.pluginConfig as CallValidatorConfig
                // Both lists are used in reverse of the order held in the config, so validators
                // [a, b] reach the Send handler as [b, a]; the same applies to exception handlers.
                val responseValidators = config.responseValidators.reversed()
                val exceptionHandlers = config.exceptionHandlers.reversed()
                val expectSuccess = config.expectSuccess
                // Request setup receives the expectSuccess flag, the Send hook receives the
                // validators, and one shared handler list serves both request errors and receive
                // errors, told apart only by the last CallErrorHandler argument, 0 or 1.
                builder.on(SetupRequest, ExpectSuccessHandler(expectSuccess, null))
                builder.on(Send, ClientHookHandler(2, responseValidators, null))
                builder.on(ClientHooks.requestError, CallErrorHandler(exceptionHandlers, null, 0))
                builder.on(ClientHooks.receiveError, CallErrorHandler(exceptionHandlers, null, 1))
                return Unit
            }
            3 -> {
                val builder = p1 as ClientPluginBuilder<*>
                val config = builder.pluginConfig as PlainTextConfig
                // Only charsets with an entry in charsetQuality end up here, paired with their
                // quality and ordered by CharsetComparator(1).
                val withQuality = config.charsetQuality.toList().sortedWith(CharsetComparator(1))
                val withoutQuality = ArrayList<Charset>()
                // Charsets listed in config.charsets but absent from the quality map are collected
                // separately; a charset that appears only in the quality map is still emitted,
                // from the withQuality list.
                for (charset in config.charsets) {
                    if (!config.charsetQuality.containsKey(charset)) {
                        withoutQuality.add(charset)
                    }
                }
                val sortedWithoutQuality = withoutQuality.sortedWith(CharsetComparator(0))
                // Builds the Accept-Charset value: names without quality first, then name;q=value
                // entries. Example: charsets {UTF-8, ISO-8859-1} with quality {ISO-8859-1: 0.456}
                // gives "UTF-8,ISO-8859-1;q=0.46".
                val acceptCharset = StringBuilder()
                for (charset in sortedWithoutQuality) {
                    // The length check puts a comma only between entries, never before the first
                    // one.
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    acceptCharset.append(charset.name())
                }
                for ((charset, quality) in withQuality) {
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    val qualityValue = quality.toDouble()
                    // A quality outside 0.0..1.0 throws IllegalStateException while this block
                    // runs, so a bad config fails plugin installation rather than a later request.
                    check(0.0 <= qualityValue && qualityValue <= 1.0)
                    // quality rounded to two decimal places
                    val roundedQuality = (100 * quality).roundToInt() / 100.0
                    // The rounded Double is printed with its default formatting, so 1 becomes
                    // "q=1.0" and 0.5 becomes "q=0.5".
                    acceptCharset.append(charset.name() + ";q=" + roundedQuality)
                }
                val responseCharsetFallback = config.responseCharsetFallback
                // When both lists are empty the header carries only the response fallback
                // charset's name, so the value sent is never empty.
                if (acceptCharset.length == 0) {
                    acceptCharset.append(responseCharsetFallback.name())
                }
                val acceptCharsetHeader = acceptCharset.toString()
                // The charset for outgoing text is the first charset without quality, else the
                // first entry of the sorted quality list, else UTF-8; in the example above it is
                // UTF-8.
                val requestCharset = sortedWithoutQuality.firstOrNull()
                    ?: withQuality.firstOrNull()?.first
                    ?: Charsets.UTF_8
                // The header string and request charset are computed once per installation and
                // captured by the handler; the fallback charset goes to the response-body
                // transform for decoding.
                builder.on(ClientHooks.renderRequest, AcceptCharsetHandler(acceptCharsetHeader, requestCharset, null))
                builder.on(TransformResponseBodyHook, ResponseCharsetHandler(responseCharsetFallback, null))
                return Unit
            }
            4 -> {
                val builder = p1 as ClientPluginBuilder<*>
                // Again a type check only; the Send handler is given the whole builder instead of
                // values copied from the config.
                builder.pluginConfig as SendPluginConfig
                builder.on(Send, ClientHookHandler(3, builder, null))
                return Unit
            }
            5 -> {
                val builder = p1 as ClientPluginBuilder<*>
                // Branch 5 never reads pluginConfig, so any config type is accepted; its handler
                // receives the builder at the request-context hook.
                builder.on(ClientHooks.requestContext, ClientHookHandler(4, builder, null))
                return Unit
            }
            6 -> {
                val builder = p1 as ClientPluginBuilder<*>
                val config = builder.pluginConfig as TimeoutConfig
                // The three timeout values are read from the config when the plugin is installed
                // and passed to the Send-hook TimeoutHandler.
                val requestTimeoutMillis = config.requestTimeoutMillis
                val connectTimeoutMillis = config.connectTimeoutMillis
                val socketTimeoutMillis = config.socketTimeoutMillis
                builder.on(Send, TimeoutHandler(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, null))
                return Unit
            }
            7 -> {
                if (p1 == null) {
                    val properties = PaymentChannelsFragment.delegatedProperties
                    val defaults = DialogThree.current
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            8 -> {
                val group = p1 as PaymentChannelGroup
                // Predicate over payment groups: true only when paymentChannelType equals the type
                // of INSURANCE or EMPLOYEE_BENEFIT, false for every other type.
                return group.paymentChannelType == ChannelModelType.INSURANCE.type ||
                    group.paymentChannelType == ChannelModelType.EMPLOYEE_BENEFIT.type
            }
            9 -> {
                p1 as Unit
                val properties = SelectLocationFragment.delegatedProperties
                return Unit
            }
            10 -> {
                val builder = p1 as ClientPluginBuilder<*>
                // The same registrations and ignoredTypes are handed to both transformers, so
                // request serialization and response deserialization agree on which content types
                // and classes they handle.
                val config = builder.pluginConfig as NegotiationConfig
                val registrations = config.registrations
                val ignoredTypes = config.ignoredTypes
                builder.on(TransformRequestBodyHook, RequestBodyTransformer(null, builder, registrations, ignoredTypes))
                builder.on(TransformResponseBodyHook, ResponseBodyTransformer(null, builder, registrations, ignoredTypes))
                return Unit
            }
            11 -> {
                val entry = p1 as ProgressEntry
                return entry.value.toString()
            }
            12 -> {
                return ProcessTextApi23Impl.a(p1 as Context)
            }
            13 -> {
                val match = p1 as MatchResult
                // Returns the whole matched substring, not any capture group.
                return match.value
            }
            14 -> {
                val text = p1 as String
                val viewType = OrderItemView.viewType
                return Unit
            }
            15 -> {
                val text = p1 as String
                val viewType = PharmaOrderItemView.viewType
                return Unit
            }
            16 -> {
                val text = p1 as String
                val viewType = PrescriptionItemView.viewType
                return Unit
            }
            17 -> {
                // Kind.Factory makes Koin build a new instance on every resolve; each
                // ViewModelFactory index is what distinguishes the definition for its class.
                val module = p1 as Module
                val kind = Kind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OrderRepository::class, definition = ViewModelFactory(21), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OrderListUseCase::class, definition = ViewModelFactory(22), kind = kind)))
                // The last definition of this module goes through a_2.f with the definition and
                // module as arguments, instead of through indexPrimaryType.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, OrderDetailUseCase::class, definition = ViewModelFactory(23), kind = kind), module)
                return Unit
            }
            18 -> {
                val sequence = p1 as Sequence<*>
                // Returns a fresh iterator over the sequence; nothing is consumed until the caller
                // iterates.
                return sequence.iterator()
            }
            19 -> {
                // Identity: the argument is returned unchanged, null included.
                return p1
            }
            20 -> {
                // Predicate that is true only for a null argument.
                return p1 == null
            }
            21 -> {
                val pair = p1 as Pair<*, *>
                val name = pair.first as String
                val value = pair.second
                // Formats a name/value pair as "name=value", or just "name" when the value is
                // null: ("page", 2) gives "page=2", ("flag", null) gives "flag". The value is
                // appended through its string form with no escaping.
                return if (value != null) name + "=" + value else name
            }
            22 -> {
                val module = p1 as Module
                val kind = Kind.Factory
                // Search module: every definition here is Kind.Factory, using ViewModelFactory
                // indices 24–29 and DependencyFactory indices 0–2.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchViewModel::class, definition = ViewModelFactory(24), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CategorySearchGroupHolder::class, definition = ViewModelFactory(25), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchHomeViewModel::class, definition = ViewModelFactory(26), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchSupportBase::class, definition = ViewModelFactory(27), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StoreProviderHolder::class, definition = ViewModelFactory(28), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchActivityTestBase::class, definition = ViewModelFactory(29), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchFragmentBase::class, definition = DependencyFactory(0), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchFragmentTestBase::class, definition = DependencyFactory(1), kind = kind)))
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, SearchCategoriesViewModel::class, definition = DependencyFactory(2), kind = kind), module)
                return Unit
            }
            23 -> {
                val sequence = p1 as CharSequence
                // Returns the character count; an empty sequence gives 0.
                return sequence.length
            }
            24 -> {
                val row = p1 as PaymentRow
                // Length of the row's value string, counted in characters.
                return row.value.length
            }
            25 -> {
                // The nullable cast lets null through; the safe cast then returns the element if
                // it is an ApiError and null for any other element.
                val element = p1 as CoroutineContext.Element?
                return element as? ApiError
            }
            26 -> {
                val builder = p1 as JsonBuilder
                builder.a = true
                builder.d = true
                builder.j = true
                builder.k = true
                return Unit
            }
            27 -> {
                val module = p1 as Module
                // Payment module: the first three definitions use Kind.Singleton, so Koin shares
                // one instance of each across resolves; all later ones switch to Kind.Factory and
                // are rebuilt per resolve.
                val singleton = Kind.Singleton
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, LocalStore::class, definition = DependencyFactory(19), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, SessionStore::class, definition = DependencyFactory(11), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, PaymentApi::class, definition = DependencyFactory(23), kind = singleton)))
                val factory = Kind.Factory
                // DefinitionFactory and DependencyFactory indices are not in declaration order;
                // each class is bound to its own index, so lines can be reordered but an index
                // cannot be swapped without changing what is built.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelRepository::class, definition = DependencyFactory(29), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GetChannelsUseCase::class, definition = DefinitionFactory(1), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CardRepository::class, definition = DefinitionFactory(2), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TransactionRepository::class, definition = DefinitionFactory(3), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AccountRepository::class, definition = DefinitionFactory(4), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteDataSource::class, definition = DefinitionFactory(5), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteMapper::class, definition = DefinitionFactory(6), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MethodRepository::class, definition = DefinitionFactory(0), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, WalletRepository::class, definition = DefinitionFactory(7), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StatusRepository::class, definition = DefinitionFactory(8), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, WalletUseCase::class, definition = DefinitionFactory(9), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PayUseCase::class, definition = DefinitionFactory(10), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, VerifyUseCase::class, definition = DefinitionFactory(11), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AddressRepository::class, definition = DefinitionFactory(12), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FeeUseCase::class, definition = DefinitionFactory(13), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, InsuranceUseCase::class, definition = DependencyFactory(9), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GatewayUseCase::class, definition = DependencyFactory(10), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CancelUseCase::class, definition = DependencyFactory(12), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BankUseCase::class, definition = DependencyFactory(13), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PromoUseCase::class, definition = DependencyFactory(14), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BenefitUseCase::class, definition = DependencyFactory(15), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LocationUseCase::class, definition = DependencyFactory(16), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReceiptUseCase::class, definition = DependencyFactory(17), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HistoryUseCase::class, definition = DependencyFactory(18), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PaymentApiClient::class, definition = DependencyFactory(20), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BillUseCase::class, definition = DependencyFactory(21), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelViewModel::class, definition = DependencyFactory(22), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelListViewModel::class, definition = DependencyFactory(24), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelDetailViewModel::class, definition = DependencyFactory(25), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SummaryViewModel::class, definition = DependencyFactory(26), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteService::class, definition = DependencyFactory(27), kind = factory)))
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, SummaryMapper::class, definition = DependencyFactory(28), kind = factory), module)
                return Unit
            }
            28 -> {
                val entry = p1 as Map.Entry<*, *>
                // Turns an entry keyed by CaseInsensitiveString back into a plain String key,
                // keeping the value; this reverses the else branch, so "Content-Type" round-trips
                // unchanged.
                return Entry((entry.key as CaseInsensitiveString).content, entry.value)
            }
            else -> {
                val entry = p1 as Map.Entry<*, *>
                // Catches every index other than 0–28, negative ones included, and wraps a String
                // key with caseInsensitive() while keeping the value.
                return Entry((entry.key as String).caseInsensitive(), entry.value)
            }
        }
    }
}
