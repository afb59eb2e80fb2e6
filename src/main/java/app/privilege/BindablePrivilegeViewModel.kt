/*
 * Starts loading bindable privileges as soon as the view model is built. privilegeType picks the
 * insurance or the employee-benefit use case. That use case's flow is collected by a collector
 * that receives this view model.
 */
package app.privilege

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import com.galvara.core.model.privilege.bindable.PrivilegeType
import privilege.usecase.BindablePrivilegeUseCase
import privilege.usecase.PrivilegeUseCase

class BindablePrivilegeViewModel(
    privilegeType: PrivilegeType,
    private val getBindableInsurancesUseCase: BindablePrivilegeUseCase,
    private val getBindableEmployeeBenefitsUseCase: PrivilegeUseCase
) : BaseViewModel() {

    val resultLiveData = MutableLiveData<Any?>()

    init {
        // The load runs once, in init, and any privilegeType without a branch here starts no load.
        when (privilegeType) {
            PrivilegeType.INSURANCE -> {
                launchWithMessage {
                    getBindableInsurancesUseCase.asFlow(Unit)
                        .collect(AvailablePrivilegeListCollector(this@BindablePrivilegeViewModel))
                }
            }

            PrivilegeType.EMPLOYEE_BENEFIT -> {
                launchWithMessage {
                    // Employee benefits use AvailablePrivilegeCollector, which is a different
                    // collector from the insurance branch.
                    getBindableEmployeeBenefitsUseCase.asFlow(Unit)
                        .collect(AvailablePrivilegeCollector(this@BindablePrivilegeViewModel))
                }
            }
        }
    }
}
