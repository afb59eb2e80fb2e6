/*
 * Asks for the camera runtime permission and turns the answer into one action for the handler
 * given at construction. RequestPermissionsCoroutine runs on the main dispatcher, and the
 * ResultState it returns picks the action: a grant or WaitingState sends
 * EditUserProfileViewModel(true), a plain denial sends EditUserProfileViewModel(false), and a
 * permanent denial sends BannerSelectedMessage.
 */
package viewbinding

import androidx.appcompat.app.AppCompatActivity
import app.crop.IllegalBranchException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permission.DeniedState
import permission.GrantedState
import permission.PermanentlyDeniedState
import app.permission.RequestPermissionsCoroutine
import app.permission.ResultState
import app.permission.WaitingState

class CameraPermissionRequest(activity: AppCompatActivity, resultLiveData: DoctorResponseHandler) {
   private val activity: AppCompatActivity
   private val resultLiveData: DoctorResponseHandler

   init {
      this.activity = activity;
      this.resultLiveData = resultLiveData;
   }

   /**
    * Must be called from a coroutine. It suspends until the request returns, and withContext
    * resumes the caller on its own dispatcher afterwards.
    */
   suspend fun requestCameraPermission() {
      val permissions = arrayOf("android.permission.CAMERA")
      // The permission request runs on the main thread
      val result: ResultState = withContext(
         Dispatchers.Main, RequestPermissionsCoroutine(this.activity, permissions, null)
      )
      if (result !is GrantedState) {
         if (result is DeniedState) {
            this.resultLiveData.dispatchAction(EditUserProfileViewModel(false));
         } else if (result is PermanentlyDeniedState) {
            this.resultLiveData.dispatchAction(BannerSelectedMessage);
         } else {
            // Any other state throws IllegalBranchException, and no action is sent.
            if (result !is WaitingState) {
               throw IllegalBranchException(0);
            }

            this.resultLiveData.dispatchAction(EditUserProfileViewModel(true));
         }
      } else {
         this.resultLiveData.dispatchAction(EditUserProfileViewModel(true));
      }
   }
}
