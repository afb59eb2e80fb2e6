/*
 * Adapts the privilege DAO to Result values, both for reading the stored company-info flag and for
 * saving a new one.
 */
package app.payment3

import app.error.MissingSessionError
import app.privilege3.PrivilegeRepository as PrivilegeDao
import app.privilege3.PrivilegeEntity
import app.privilege3.findSession
import result.Failure
import result.Result
import result.Success

class PrivilegeRepository(val privilegeDao: PrivilegeDao) {
  suspend fun findPrivilege(): Result<Boolean> {
     // A null from findSession means no session is stored and becomes
     // Failure(MissingSessionError).
     val isMissingCompanyInfo= privilegeDao.findSession()
        ?: return Failure(MissingSessionError)
    return Success(isMissingCompanyInfo)
  }

  suspend fun savePrivilegeFlag(isMissingCompanyInfo: Boolean): Result<Unit> {
    val session=PrivilegeEntity(isMissingCompanyInfo)
    // Success is returned once insert finishes; an exception thrown by insert propagates and is
    // not turned into a Failure.
    privilegeDao.insert(session)
    return Success(Unit)
  }
}
