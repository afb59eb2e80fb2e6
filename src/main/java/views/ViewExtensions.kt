/*
 * Each sets visibility: gone and hideView set GONE, and the other three set VISIBLE.
 */
package views

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
