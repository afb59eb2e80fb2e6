package app.coroutines2

/** The bottom sheets' base; the class is app.base.BaseBottomSheetFragment. */
typealias BaseBottomSheetDialog = app.base.BaseBottomSheetFragment
