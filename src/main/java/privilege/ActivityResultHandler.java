/*
 * Handles activity results for BindablePrivilegeListFragment, with the mode fixed at construction
 * choosing between two handlers. Mode 0 closes the host activity on result code 100 or 101. Any
 * other mode opens EKYCActivity through the fragment's ekycLauncher on result code 102. Other
 * result codes are ignored in both modes.
 */
package privilege;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvara.ekyc.ui.EKYCActivity;
import com.galvara.privilege.ui.BindablePrivilegeListFragment;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int mode;
    public final BindablePrivilegeListFragment fragment;

    public ActivityResultHandler(BindablePrivilegeListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override  // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        BindablePrivilegeListFragment fragment = this.fragment;
        int mode = this.mode;
        ActivityResult result = (ActivityResult)value;
        switch(mode) {
            case 0: {
                eb.v[] properties = BindablePrivilegeListFragment.delegatedProperties;
                // Result codes 100 and 101 both close the screen
                int resultCode = result.getResultCode();
                // Both codes check that the fragment is still attached before finishing, because
                // getActivity returns null otherwise.
                if(resultCode != 100) {
                    if(resultCode == 101) {
                        Activity activity = fragment.getActivity();
                        if(activity != null) {
                            activity.finish();
                        }
                    }
                }
                else {
                    Activity activity = fragment.getActivity();
                    if(activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                eb.v[] properties = BindablePrivilegeListFragment.delegatedProperties;
                if(result.getResultCode() == 102) {
                    // Only code 102 triggers the launch, and the EKYCActivity Intent is built from
                    // the fragment's current context.
                    fragment.ekycLauncher.launch(new Intent(fragment.getContext(), EKYCActivity.class));
                }
                return;
            }
        }
    }
}
