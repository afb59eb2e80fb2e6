/*
 * Runs one of three actions for the personal info registration screen, chosen by kind. Kind 0
 * parses the JSON route parameter with Moshi and packs it with the other nav arguments into a Koin
 * ParametersHolder. Kind 1 reads the form into a PersonalInfoUi and submits it through the view
 * model. Other kinds close the hosting activity.
 */
package app.auth2

import android.widget.EditText
import com.galvara.core.model.auth.PersonalInfoUi
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.iam.ui.PersonalInfoRegistrationFragment
import app.MoshiProvider
import org.json.JSONException
import org.koin.core.parameter.ParametersHolder

/**
 * kind 0 builds route arguments, 1 submits the form, and any other value finishes the activity.
 */
class PersonalInfoActionRunner(
    private val fragment: PersonalInfoRegistrationFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val registerNavParam = fragment.navArgs.registerNavParam
                // Both an empty string and a JSON null end in the same JSONException. Malformed
                // JSON fails inside fromJson instead.
                if (registerNavParam.isEmpty()) {
                    throw JSONException("can not parse login navigation object")
                }
                val navParserPath = MoshiProvider.moshi.adapter(RegisterNavParam::class.java)
                    .fromJson(registerNavParam)
                    ?: throw JSONException("can not parse login navigation object")
                // ParametersHolder keeps this order, with the parsed route first and pin last, and
                // Koin resolves indexed parameters by it.
                return ParametersHolder(
                    arrayListOf(
                        navParserPath,
                        fragment.navArgs.termAndConditionNavParam,
                        fragment.navArgs.acceptedConsentsNavParam,
                        fragment.navArgs.rejectedConsentsNavParam,
                        fragment.navArgs.pin
                    )
                )
            }

            1 -> {
                val viewModel = fragment.viewModel

                // The issued-on date is read from the date field's first bound view cast to
                // EditText, unlike the getText calls used for the other fields.
                val params = PersonalInfoUi(
                    fragment.binding.surnameEnField.getText(),
                    fragment.binding.firstNameEnField.getText(),
                    fragment.binding.idNumberField.getText(),
                    fragment.binding.idExpiredOnField.getText(),
                    (fragment.binding.idIssuedOnField.binding.first as EditText).text.toString(),
                    fragment.binding.sexField.getSelectedGender()
                )
                // Each submit builds a fresh SubmitRegistrationCollector and hands it to
                // launchWithMessage.
                viewModel.launchWithMessage {
                    SubmitRegistrationCollector(viewModel, params).submit()
                }
            }

            else -> {
                // activity is null once the fragment is detached, and then nothing happens.
                fragment.activity?.finish()
            }
        }
        // Every kind except 0 returns Unit. Kind 0 returns the route early.
        return Unit


    }
}
