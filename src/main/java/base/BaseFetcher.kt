package base

/**
 * Common base of the EHR fetchers (patient menu, GarraNor list and details); each subclass makes
 * its own request and maps the response.
 */
abstract class BaseFetcher
