/*
 * Converts a privileges response into UI models in two passes. Each API entry is first copied into
 * a UserPrivilege, and each of those is then mapped with UserPrivilegeToUserPrivilegeUIMapper. The
 * result is always a Success holding a List<Any> in the response's order, and an empty privilege
 * list gives an empty list.
 */
package app.consent

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.privilege.user.GetUserPrivilegesResponse
import com.galvara.core.model.privilege.user.UserPrivilege
import com.galvara.core.model.privilege.user.UserPrivilegeToUserPrivilegeUIMapper
import result.Result2
import java.util.Date

class GetUserPrivilegesMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<GetUserPrivilegesResponse, List<Any>>(jsonSerializer) {

    override fun convertResponse(
        data: GetUserPrivilegesResponse
    ): Result2<List<Any>> {
        // The status text is uppercased and looked up with valueOf, so a value with no matching
        // Status throws IllegalArgumentException. Timestamps are taken as seconds and multiplied
        // by 1000 for Date, so 5 becomes 5000 ms, and a null timestamp stays null.
        val userPrivileges = data.privileges.map { apiModel ->
            UserPrivilege(
                id = apiModel.privilegeId,
                providerAbbreviation = apiModel.providerAbbreviation,
                displayName = apiModel.displayName,
                packageTypeName = apiModel.packageTypeName,
                companyLogoUrl = apiModel.companyLogoUrl,
                hexColorCode = apiModel.hexColorCode,
                status = UserPrivilege.Status.valueOf(apiModel.status.value.uppercase()),
                statusDescription = apiModel.statusDescription,
                refId = apiModel.privilegeRefId,
                startedAt = apiModel.startedAt?.let { timestamp ->
                    Date(timestamp * 1000)
                },
                expiredAt = apiModel.expiredAt?.let { timestamp ->
                    Date(timestamp * 1000)
                },
                flowId = apiModel.flowId,
                typeId = apiModel.typeId
            )
        }

        val userPrivilegesUI = userPrivileges.map {
            // A new mapper instance is created for each element.
            UserPrivilegeToUserPrivilegeUIMapper().map(it)
        }

        return Result2.Success(userPrivilegesUI)
    }
}
