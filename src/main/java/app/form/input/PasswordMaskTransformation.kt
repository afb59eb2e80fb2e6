package app.form.input

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {

    /**
     * Returns the platform password masking unchanged.
     */
    override fun getTransformation(p0: CharSequence?, p1: View?): CharSequence {
        val transform = super.getTransformation(p0, p1)
        return transform
    }
}
