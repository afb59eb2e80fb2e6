/*
 * Adapts a repository's putBodySensorPermission into a function taking a PwaPermissionStatusEnum,
 * for code that expects a (PwaPermissionStatusEnum) -> Unit callback.
 */
package com.dravatro.aktivocore.ui.aktivolite

import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionStatusEnum

class PutBodySensorPermissionReference(private val receiver: LocalRepositoryImpl) : Function1<PwaPermissionStatusEnum, Unit> {
  override fun invoke(status: PwaPermissionStatusEnum) {
    receiver.putBodySensorPermission(status)
  }
}
