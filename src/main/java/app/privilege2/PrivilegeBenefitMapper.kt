/*
 * Turns a GetPrivilegeBenefitsResponse into domain PrivilegeBenefit objects, one per entry and in
 * the same order, and hands the serializer to AbstractPipeline. Conversion cannot fail here: the
 * result is always Success, and it is empty when the response lists no benefits.
 */
package app.privilege2

import result.Result2
import result.Success
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.privilege.promotion.GetPrivilegeBenefitsResponse
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit

class PrivilegeBenefitMapper(
    jsonSerializer: JsonSerializer<*>,
) : AbstractPipeline<GetPrivilegeBenefitsResponse, List<PrivilegeBenefit>>(jsonSerializer) {
    override fun convertResponse(data: GetPrivilegeBenefitsResponse): Result2<List<PrivilegeBenefit>> =
        data.run {
            // Fields are renamed: providerName becomes name, benefits becomes privilegePromotion,
            // companyLogoUrl becomes imageUrl, instructionHtml becomes instruction, and
            // providerAbbreviation becomes privilegeCode.
            Success(
                privilegeBenefits.map { benefit ->
                    PrivilegeBenefit(
                        providerId = benefit.providerId,
                        name = benefit.providerName,
                        privilegePromotion = benefit.benefits,
                        imageUrl = benefit.companyLogoUrl,
                        instruction = benefit.instructionHtml,
                        privilegeCode = benefit.providerAbbreviation,
                    )
                },
            )
        }
}
