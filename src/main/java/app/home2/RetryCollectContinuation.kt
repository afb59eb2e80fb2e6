/*
 * Collects the missing-company-info check into a RetryOnTimeoutCollector, which retries on gateway
 * timeouts.
 */
package app.home2

suspend fun NavigationViewModel.collectWithRetry(): Unit = isMissingCompanyInfoUseCase.asFlow(Unit).collect(RetryOnTimeoutCollector(this))
