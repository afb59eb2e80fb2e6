/*
 * Loads the bindable privileges for one PrivilegeType as soon as the view model is built. The type
 * picks which use case runs. That use case's flow is collected by a result collector that is
 * handed this view model.
 */
package privilege

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import bindable.GetBindableEmployeeBenefitsUseCase
import bindable.GetBindableInsurancesUseCase
import com.galvara.core.model.privilege.bindable.PrivilegeType

class BindablePrivilegeListViewModel(
    privilegeType: PrivilegeType,
    val getBindableInsurancesUseCase: GetBindableInsurancesUseCase,
    val getBindableEmployeeBenefitsUseCase: GetBindableEmployeeBenefitsUseCase,
) : BaseViewModel() {
    /**
     * Holds no value until a load delivers one, so observers see nothing before then.
     */
    val privileges: MutableLiveData<List<BindablePrivilegeUIModel>> = MutableLiveData()

    /**
     * Runs once per instance, so every new view model reloads. Adding a PrivilegeType value needs
     * a branch here.
     */
    init {
        when (privilegeType) {
            PrivilegeType.INSURANCE -> {
                launchWithEmptyMessage {
                    getBindableInsurancesUseCase.execute(Unit)
                        .collect(AvailablePrivilegeResultCollector(this))
                }
            }
            PrivilegeType.EMPLOYEE_BENEFIT -> {
                launchWithEmptyMessage {
                    getBindableEmployeeBenefitsUseCase.execute(Unit)
                        .collect(EmployeeBenefitResultCollector(this))
                }
            }
        }
    }
}
