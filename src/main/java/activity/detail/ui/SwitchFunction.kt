/*
 * Runs one callback body per kind value, casting target and the argument to the types that branch
 * expects; a mismatched pair throws ClassCastException. The branches cover screen updates for
 * orders, login, terms, profile, consent, shortcuts and home items; descriptor building for
 * polymorphic and triple serializers; and toString helpers for collections and maps. Kinds 9, 10
 * and 13 return strings and all other branches return Unit. Any kind outside 0 to 15 falls through
 * to the JSON tree encoder branch.
 */
package activity.detail.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.common.fromHtml2
import app.shortcuts.ShortcutCategoryView
import shortcutmodels.ShortcutSection
import app.shortcuts.ShortcutSheetDialog
import app.ui.components.CheckChangeListener
import com.bumptech.glide.Glide
import com.galvara.core.model.Gender
import com.galvara.core.model.Instruction
import com.galvara.core.model.auth.UserProfileUi
import com.galvara.core.model.home.HomeItemUI
import com.galvara.core.model.tnc.Agreement
import com.galvara.core.view.PhoneNumberTextField.PhoneNumberStatus
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.iam.ui.LoginFragment
import com.galvara.iam.ui.MainTermAndConditionFragment
import com.galvara.iam.ui.MainUserProfileFragment
import com.galvara.legal.model.consent.ConsentDetailUIModel
import com.galvara.legal.ui.consent.ConsentDetailFragment
import com.galvara.legal.view.consent.ConsentView
import com.galvara.legal.view.consent.TwoRadioButtonView
import com.weldalia.elrotra.core.activity.ui.PaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.core.view.HomeGroupShortView
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder

// Single callback type whose behaviour is selected by [kind]; [target] is the captured owner.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class SwitchFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Opens the image viewer for the paid order screen. Unlike kind 1, an empty URL is
            // still passed on.
            0 -> {
                val imageUrl = p1 as String
                val fragment = target as PaidOrderActivityFragment
                val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
                intent.putExtra("image_url-extra", imageUrl)
                fragment.startActivity(intent)
                return Unit
            }
            1 -> {
                val imageUrl = p1 as String
                // An empty URL opens nothing, but the call still returns Unit.
                if (imageUrl.isNotEmpty()) {
                    val fragment = target as UnpaidOrderActivityFragment
                    val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
                    intent.putExtra("image_url-extra", imageUrl)
                    fragment.startActivity(intent)
                }
                return Unit
            }
            2 -> {
                val status = p1 as PhoneNumberStatus
                (target as LoginFragment).binding.phoneNumberTextField.apply {
                    // NORMAL restores the field. The two error statuses set the same background
                    // and differ only in the message string.
                    when (status) {
                        PhoneNumberStatus.NORMAL -> {
                            resetView()
                        }

                        PhoneNumberStatus.DATA_NOT_FOUND -> {
                            binding.tvErrorMessage.visibility = View.VISIBLE
                            binding.edtPhoneNumber.background =
                                ContextCompat.getDrawable(
                                    context,
                                    2131231006
                                )
                            binding.tvErrorMessage.text = context.getString(2132018409)
                        }

                        PhoneNumberStatus.INVALID_PHONE_NUMBER -> {
                            binding.tvErrorMessage.visibility = View.VISIBLE
                            binding.edtPhoneNumber.background =
                                ContextCompat.getDrawable(
                                    context,
                                    2131231006
                                )
                            binding.tvErrorMessage.text = context.getString(2132018065)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Replaces the detail text with the agreement's HTML, rendered through fromHtml2.
                val agreement = p1 as Agreement
                (target as MainTermAndConditionFragment).binding.tvAgreementDetail.text =
                    agreement.text.fromHtml2()
                return Unit
            }
            4 -> {
                // Null profile data is accepted. Every field is then given null, and gender falls
                // to an empty string.
                val data = p1 as UserProfileUi?
                val fragment = target as MainUserProfileFragment
                Glide.with(fragment.binding.idAvatar).load(data?.profileImage).into(fragment.binding.idAvatar)
                fragment.binding.idFirstname.setValue(data?.firstname)
                fragment.binding.idLastname.setValue(data?.lastname)
                fragment.binding.tvPhoneNumber.setValue(data?.phoneNumber)
                fragment.binding.tvBirthdate.setValue(data?.birthdate)
                fragment.binding.tvGender.setValue(
                    when (data?.gender) {
                        Gender.MALE -> {
                            fragment.getString(2132018628)
                        }

                        Gender.FEMALE -> {
                            fragment.getString(2132018629)
                        }

                        Gender.OTHER -> {
                            fragment.getString(2132018630)
                        }
                        else -> {
                            ""
                        }
                    }
                )
                fragment.binding.tvEmail.setEmail(data?.email)

                return Unit
            }
            5 -> {
                // Hands the tapped instruction to the activity's view model.
                val actions = p1 as Instruction
                (target as CoreActivity).viewModel.setOnTapAction(actions)

                return Unit
            }
            6 -> {
                // Describes a polymorphic value as a String "type" element plus a contextual
                // "value" element named after the base class. For example, base class a.B gives
                // kotlinx.serialization.Polymorphic<a.B>.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${(target as PolymorphicSerializer<*>).baseClass.qualifiedName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                return Unit
            }
            7 -> {
                val data = p1 as ConsentDetailUIModel
                val fragment = target as ConsentDetailFragment
                fragment.binding.tvTitle.text = data.title
                fragment.binding.tvContent.text = data.consentInfo.fromHtml2()
                // Required consents hide the switch. Optional ones show it, checked by default
                // when consented is null.
                if (data.isRequired) {
                    fragment.binding.layoutSwitchContainer.visibility = View.GONE
                } else {
                    fragment.binding.layoutSwitchContainer.visibility = View.VISIBLE
                    fragment.binding.swController.isChecked = data.consented ?: true
                }
                // This listener is attached after the first isChecked assignment, so that first
                // assignment does not notify it. On later emissions, the listener from the
                // previous emission is still attached when isChecked changes.
                fragment.binding.swController.setOnCheckedChangeListener(CheckChangeListener(fragment, 3))

                return Unit
            }
            8 -> {
                val sections = p1 as List<ShortcutSection>
                (target as ShortcutSheetDialog).apply {
                    // Old category views are cleared first, so each emission replaces the list
                    // instead of appending to it.
                    binding.layoutShortcutCategories.removeAllViews()
                    sections.forEach { section ->
                        binding.layoutShortcutCategories.addView(
                            ShortcutCategoryView(requireContext()).apply {
                                bindData(section)
                            }
                        )
                    }
                }
                return Unit
            }
            9 -> {
                // A collection that contains itself prints as "(this Collection)" instead of
                // recursing; a null element prints as "null".
                return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            10 -> {
                val e = p1 as Map.Entry<*, *>
                val thisMap = target as AbstractMap<*, *>
                val key = e.key
                // Applies the same self-reference guard to key and value; for example, an entry
                // whose value is the map itself renders as k=(this Map).
                val key_str: Any = if (key === thisMap) "(this Map)" else key.toString()
                val value = e.value
                val value_str: Any = if (value === thisMap) "(this Map)" else value.toString()
                return buildString { append(key_str).append('=').append(value_str) }
            }
            11 -> {
                // The selection itself is unused. Any change makes the view report its whole
                // consent state, and nothing happens if no listener is set.
                p1 as TwoRadioButtonView.RadioSelection
                (target as ConsentView).apply {
                    checkChangeListener?.onStateChange(getConsentState())
                }

                return Unit
            }
            12 -> {
                // The cast still rejects other argument types, but no elements are added, so the
                // described class has none.
                p1 as ClassSerialDescriptorBuilder
                return Unit
            }
            13 -> {
                val index = p1 as Int
                // Formats one element as name: serialName. For example, index 0 of a class whose
                // first element is id of type Int gives "id: kotlin.Int".
                return (target as SerialDescriptor).getElementName(index) + ": " + (target as SerialDescriptor).getElementDescriptor(index).serialName
            }
            14 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // The call order fixes element indexes 0, 1 and 2 to the descriptors of a, b and
                // c.
                builder.element("first", (target as TripleSerializer<*, *, *>).a.descriptor)
                builder.element("second", (target as TripleSerializer<*, *, *>).b.descriptor)
                builder.element("third", (target as TripleSerializer<*, *, *>).c.descriptor)
                return Unit
            }
            15 -> {
                val data = p1 as HomeItemUI
                (target as HomeGroupShortView).apply {
                    // Nothing happens if no click listener is set.
                    onItemClickListener?.invoke(data)
                }
                return Unit
            }
            else -> {
                // Fallback for every unlisted kind: stores the element under the innermost tag.
                // tagStack.last() throws NoSuchElementException if the stack is empty.
                val value = p1 as JsonElement
                (target as AbstractJsonTreeEncoder).apply {
                    putElement(tagStack.last(), value)
                }
                return Unit
            }
        }
    }
}
