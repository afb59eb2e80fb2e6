/*
 * Renders payment channels as a scaffold holding a lazy list of cards and reports taps upward by
 * card id only. It keeps no state: selection and expansion are read from each card, so onToggle
 * and onSelect must lead to updated cards for a tap to show.
 */
package app.followup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.theme.TextVariant
import app.payment.ChannelCardUiModel
import app.ui.component.Scaffold
import app.ui.component.StyledText

/**
 * The payment channels to pay the follow-up with, one card each. A card with options opens and
 * closes on a tap, and a tap on an option picks its channel; a card without options is picked
 * itself.
 */
@Composable
fun PaymentChannelList(
    cards: List<ChannelCardUiModel>,
    title: String,
    onBack: () -> Unit,
    onToggle: (Int) -> Unit,
    onSelect: (Int) -> Unit,
) {
    Scaffold(title = title, backgroundColor = Color.White, onBackButtonClick = onBack) {
        // weight comes from the scaffold content's column scope, so the list takes the remaining
        // height of that column.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Keys are card ids, so two cards with the same id make the lazy list throw.
            items(cards, key = { it.id }) { card ->
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // A header tap picks a card that has no option rows and otherwise
                            // opens or closes it; the radio button picks in both cases.
                            if (card.rows.isEmpty()) onSelect(card.id) else onToggle(card.id)
                        },
                    ) {
                        RadioButton(selected = card.isSelected, onClick = { onSelect(card.id) })
                        StyledText(text = card.title, style = TextVariant.BODY1)
                    }
                    if (card.isExpanded) {
                        card.rows.forEach { row ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.fillMaxWidth().padding(start = 48.dp).clickable { onSelect(card.id) },
                            ) {
                                Column {
                                    StyledText(text = row.label, style = TextVariant.BODY1)
                                    row.description?.let { StyledText(text = it, style = TextVariant.BODY2) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
