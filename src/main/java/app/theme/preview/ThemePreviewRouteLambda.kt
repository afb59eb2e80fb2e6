/*
 * Implements one function object that the navigation and list code calls with an untyped argument.
 * The lambdaIndex fixed at construction picks its behavior. The shared SnapshotStateList goes to
 * B_2.c0 on back and to each HomeItemContent, so the back handler, route content and home list all
 * work on the same state. Route keys are matched by type to NavEntry objects whose content comes
 * from RouteContents or from a HomeItemContent wrapper.
 */
package app.theme.preview

import Ja.B_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation3.runtime.NavEntry

// 0: back handler, 1: entry provider for the routes, else: content of the home list
internal class ThemePreviewRouteLambda(
    private val items: SnapshotStateList<Any>,
    private val lambdaIndex: Int
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any {
        when (lambdaIndex) {
            0 -> {
                // An argument that is not an Int throws ClassCastException; its value is not used
                // after the cast.
                p1 as Int
                B_2.c0(items)
                return Unit
            }

            1 -> {
                // Keys other than the six listed types throw IllegalStateException naming the key,
                // so each new route type needs its own branch here. GetArticleContinuation reuses
                // HomeItemContent with index 0.
                return when (val key = p1 as PreviewRoute) {
                    is GetArticleContinuation -> NavEntry(
                        key = key,
                        content = (composableLambdaInstance(-128544814, true, HomeItemContent(items, 0)) as @Composable (PreviewRoute) -> Unit),
                    )

                    is DoctorDetailStateCollector -> NavEntry(
                        key = key,
                        content = RouteContents.doctorDetailContent,
                    )

                    is ButtonRecomposer -> NavEntry(
                        key = key,
                        content = RouteContents.buttonRecomposerContent
                    )

                    is ThemeRoute -> NavEntry(
                        key = key,
                        content = RouteContents.themeRouteContent
                    )

                    is AddressListCollector -> NavEntry(
                        key = key,
                        content = RouteContents.addressListContent
                    )

                    is AppEventsLogger -> NavEntry(
                        key = key,
                        content = RouteContents.appEventsLoggerContent
                    )

                    else -> error("Unknown route: $key")
                }
            }

            else -> {
                // The home list always gets six items in this order:
                // RouteContents.routeThemePreview, then HomeItemContent with indices 1 through 5,
                // each under its own fixed lambda key.
                val scope = p1 as LazyListScope
                scope.item(content = RouteContents.routeThemePreview)
                scope.item(
                    content = (composableLambdaInstance(1575353227, true, HomeItemContent(items, 1)) as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(535061388, true, HomeItemContent(items, 2)) as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(-505230451, true, HomeItemContent(items, 3)) as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(-1545522290, true, HomeItemContent(items, 4)) as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(1709153167, true, HomeItemContent(items, 5)) as @Composable LazyItemScope.() -> Unit)
                )
                // Both side-effect branches return Unit, so every branch gives a value as the
                // (Any) -> Any? type requires.
                return Unit
            }
        }
    }
}
