/*
 * Converts the bindable-privileges response into one AvailablePrivilege per provider, inside a
 * pipeline built with a JSON serializer.
 */
package privilege.usecase

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.privilege.bindable.AvailablePrivilege
import com.galvara.core.model.privilege.bindable.GetBindablePrivilegesResponse

class BindablePrivilegesMapper(serializer: JsonSerializer<*>) :
    AbstractPipeline<GetBindablePrivilegesResponse, List<AvailablePrivilege>>(serializer) {

    /**
     * Conversion always returns Success. The logo comes only from the provider's first package,
     * and a provider with no packages gets an empty string.
     */
    override fun convertResponse(data: GetBindablePrivilegesResponse): Result2<List<AvailablePrivilege>> {
        return Success(
            data.privileges.map { availablePackage ->
                AvailablePrivilege(
                    providerId = availablePackage.providerId,
                    providerName = availablePackage.providerName,
                    companyLogoUrl = availablePackage.packages.firstOrNull()?.companyLogoUrl
                        .orEmpty(),
                    code = availablePackage.providerAbbreviation
                )
            }
        )
    }
}
