package app.error

/** A cached source found no stored value. */
object NoDataError : Exception("No data")
