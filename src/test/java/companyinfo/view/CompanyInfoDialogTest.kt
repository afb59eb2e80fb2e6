package companyinfo.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.PreferenceStore
import backend.BackendServer
import com.facebook.FacebookSdk
import com.galvara.privilege.ui.PrivilegeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.ProgramTest
import testing.SignIn

/** J35, the company-info dialog: the user's company is suggested as they type, picked and saved with the backend. */
class CompanyInfoDialogTest : ProgramTest() {

    @Test
    fun theCompanyIsSuggestedAsTypedAndSaved() {
        startProgram(BackendServer.fromSettings().start())
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        // The analytics the home's view model logs with (a deployment gives Facebook its app id, as start/AppHost does).
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(PrivilegeActivity::class.java).setup().get()
        val dialog = CompanyInfoDialogFragment()
        dialog.show(host.supportFragmentManager, "CompanyInfoDialog")
        val field = SignIn.until("the dialog") { dialog.view?.let { dialog.binding.etCompanySearch } }

        field.setText("north")
        val popup = SignIn.until("the suggestions") { dialog.suggestionPopup?.takeIf { it.presenter.itemCount == 2 } }
        val rows = popup.popup.contentView as RecyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 600, 800)
        SignIn.tap(rows.getChildAt(0))
        assertEquals("Northwind Trading Co., Ltd.", field.getText())

        SignIn.tap(dialog.binding.button)
        assertEquals(true, SignIn.until("the company to be saved") { dialog.viewModel.finished.value })
    }
}
