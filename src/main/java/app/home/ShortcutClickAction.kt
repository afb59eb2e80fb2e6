/*
 * Handles a shortcut menu tap. It tracks a ShortcutClickedEvent carrying the label resolved for
 * the fragment's current locale plus the analytic label. It then turns the menu's launch URL into
 * an Instruction for the shared view model.
 */
package app.home

import com.galvara.core.configuration.model.ShortcutMenu
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Instruction
import com.galvara.core.model.analytics.ShortcutClickedEvent
import java.net.URL

class ShortcutClickAction(
    val fragment: MeetDoctorFragment,
    val menu: ShortcutMenu,
    val type: Int
) : Function0<Unit> {
    override fun invoke() {
        if (type == 1) {
            fragment.fitMenu.icon.maxFrame
        }
        val shortcutEvent = ShortcutClickedEvent.Parameter(
            menu.label.getWithLocale(fragment.currentLocale()),
            menu.analyticLabel
        )
        fragment.viewModel.analyticsService.track(shortcutEvent)
        // URL throws MalformedURLException for an invalid launchUrl, and by then the analytics
        // event has already been tracked.
        val launchInstruction = Instruction.fromUrl(URL(menu.launchUrl))
        fragment.sharedViewModel.handleInstruction(launchInstruction)
    }
}
