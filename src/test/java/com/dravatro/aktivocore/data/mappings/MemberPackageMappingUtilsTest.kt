/*
 * Builds a member package with one share module and asks the mapping for the score share flag.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.memberpackage.MemberPackageData
import com.dravatro.aktivocore.data.models.memberpackage.PackageModuleData
import com.dravatro.aktivocore.data.models.memberpackage.SubModulePackageData
import org.junit.Assert.assertTrue
import org.junit.Test

/** The member package: which of its modules the SDK reads as enabled. */
class MemberPackageMappingUtilsTest {

    @Test
    fun scoreShareIsEnabledWhenTheShareModuleListsAnotherSubmoduleFirst() {
        // feedShare comes first with its default enabled value. The flag therefore has to come
        // from the submodule coded aktivoScoreShare, not from whichever submodule is first.
        val share = PackageModuleData(
            moduleName = "share", moduleEnabled = true, createdAt = "", updatedAt = "",
            subModules = arrayListOf(SubModulePackageData(code = "feedShare"), SubModulePackageData(code = "aktivoScoreShare", enabled = true))
        )

        assertTrue(MemberPackageMappingUtils().extractAktivoScoreShareEnabledFlag(MemberPackageData(modules = arrayListOf(share))))
    }
}
