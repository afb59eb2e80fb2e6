package app.ui.base

/** The row-view base under the name these views give it: [base.BaseBindingView] of any item. */
typealias BaseBindingView = base.BaseBindingView<Any>
