/*
 * Masks password text purely through the platform PasswordTransformationMethod; the override adds
 * no behaviour.
 */
package app.form.input

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return super.getTransformation(source, view)
    }
}
