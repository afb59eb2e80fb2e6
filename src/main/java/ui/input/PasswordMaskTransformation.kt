/*
 * Provides password masking by overriding getTransformation and passing every call unchanged to
 * PasswordTransformationMethod.
 */
package ui.input

import android.text.method.PasswordTransformationMethod
import android.view.View

/** Thin shim over [PasswordTransformationMethod]. */
class PasswordMaskTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return super.getTransformation(source, view)
    }
}
