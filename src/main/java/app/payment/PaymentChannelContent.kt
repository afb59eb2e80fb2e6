/*
 * Composable column content for a list of payment channels. With no rows it draws a white
 * full-size box with one centered, padded hint text. Otherwise it draws a white, vertically
 * scrolling, padded column holding one ExpandableOptionCard per channel, each followed by a
 * spacer. Each card's three callbacks are remembered per row and rebuilt only when the captured
 * callback or the row instance changes, so recomposition does not allocate new lambdas. Every
 * group and node opened on the composer is closed in reverse order within the same branch.
 */
package app.payment

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.theme.ButtonColor
import app.compose.theme.TextVariant
import app.ui.component.styledText

/**
 * Captures the rows and the two callbacks, and invoke is the body run inside a ColumnScope.
 */
class PaymentChannelContent(
    val channelRows: List<ChannelCardUiModel>,
    val onClick: (Any?) -> Any?,
    val onInfo: (Any?) -> Any?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        // When the masked change bits equal 16 and the composer allows skipping, the previous
        // output is reused. For example, 16 and 0x11 gives 16, which can skip, while 17 and 0x11
        // gives 17, which never skips.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is started only when a trace is in progress, and it is ended under the
                // same check at the bottom.
                ComposerKt.traceEventStart(-1843163126, intValue, -1, "com.galvara.payment.ui.compose.PaymentChannelScreen.<anonymous> (PaymentChannelScreen.kt:33)")
            }
            val channelRows = channelRows
            if (channelRows.isEmpty()) {
                // The two branches use different replace-group keys, so switching between empty
                // and non-empty replaces the content instead of reusing the other branch's nodes.
                composer.startReplaceGroup(1484234453)
                val modifier = Modifier.fillMaxSize().background(Color.White)
                // A box policy that centers its single child.
                val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // Fails fast when the composer has no applier, before any node is created.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // A new layout node is created while inserting. During recomposition the existing
                // node is reused instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer)
                // Applies the measure policy and locals, returning the key hash setter
                val setKeyHash = androidx.compose.animation.b_2.j(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
                // The composite key hash is written only for a new node or when it has changed
                // since it was last remembered.
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                    androidx.compose.animation.b_2.t(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash)
                }
                // The materialized modifier is applied to the node last, after the policy and
                // locals.
                Updater.set_impl_2(nodeComposer, materialized, nodeCompanion.SetModifier)
                // The hint text comes from a string resource and is centered inside 24dp padding.
                styledText(
                    StringResources_androidKt.stringResource(2132018459, composer, 0),
                    TextVariant.BODY1,
                    Modifier.padding(24.dp),
                    ButtonColor.HINT,
                    TextAlign.Center,
                    0,
                    0,
                    composer,
                    3504,
                    224,
                )
                // The node is closed before its enclosing replace group, mirroring the order in
                // which they were opened.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // This branch has its own key, so it is kept apart from the empty-state group.
                composer.startReplaceGroup(1484737800)
                val modifier = Modifier.fillMaxSize().background(Color.White)
                    .verticalScroll(ScrollKt.rememberScrollState(0, composer, 0, 1))
                val spacing = 16f
                // The padding is 16dp horizontally and 32dp vertically, and the same 16 is reused
                // for the gap between cards.
                val paddedModifier = modifier.padding(spacing.dp, 32.dp)
                // Children stack from the top and align to the start edge.
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer)
                // Applies the measure policy and locals, returning the key hash setter
                val setKeyHash = androidx.compose.animation.b_2.j(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                    androidx.compose.animation.b_2.t(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash)
                }
                Updater.set_impl_2(nodeComposer, materialized, nodeCompanion.SetModifier)
                // One group wraps the whole loop so the number of cards can change between
                // compositions.
                composer.startReplaceGroup(1683372063)
                for (row in channelRows) {
                    val title = row.title
                    // Rebuilt when the onClick reference changes or a different row instance
                    // arrives, and otherwise the remembered instance is returned.
                    composer.startReplaceGroup(-1633490746)
                    val arg0 = onClick
                    val invalidate = composer.changed(arg0) or composer.changedInstance(row)
                    var function0 = composer.rememberedValue()
                    if (invalidate || function0 == Composer.Empty) {
                        function0 = ShapeLambda(arg0, row, 0)
                        composer.updateRememberedValue(function0)
                    }
                    val function01 = function0 as () -> Any
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    // Same remember pattern, but this one wraps onInfo with the row and 1.
                    val invalidate2 = composer.changed(onInfo) or composer.changedInstance(row)
                    var rememberedValue = composer.rememberedValue()
                    if (invalidate2 || rememberedValue == Composer.Empty) {
                        rememberedValue = ShapeLambda(onInfo, row, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function02 = rememberedValue as () -> Any
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    // A kind-0 DispatchLambda calls onClick with this card's id.
                    val invalidate3 = composer.changed(arg0) or composer.changedInstance(row)
                    var rememberedValue2 = composer.rememberedValue()
                    if (invalidate3 || rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = DispatchLambda(0, arg0, row)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val function03 = rememberedValue2 as (Any) -> Any
                    composer.endReplaceGroup()
                    // The row's inner content is wrapped as a remembered composable lambda that
                    // captures this row.
                    val composableLambdaKt_rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-388780835, true, ChannelRowContent(row), composer, 54)
                    val rows = row.rows
                    val isExpanded = row.isExpanded
                    val isSelected = row.isSelected
                    // The card gets the title, its expanded and selected flags, the three
                    // remembered callbacks, the option rows and the inner content, with null in
                    // the fourth slot.
                    ExpandableOptionCard(
                        title,
                        isExpanded,
                        function01,
                        null,
                        rows,
                        isSelected,
                        function02,
                        function03,
                        composableLambdaKt_rememberComposableLambda,
                        composer,
                        100663296,
                    )
                    // A 16dp spacer follows every card, including the last one.
                    SpacerKt.Spacer(Modifier.height(spacing.dp), composer, 6)
                }
                // Closes the loop group, then the column node, then the branch group, in reverse
                // of their opening order.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Ends only the trace that was started at the top under the same condition.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
