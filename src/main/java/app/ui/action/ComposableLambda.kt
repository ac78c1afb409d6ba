/*
 * Adapts several composable bodies and one scroll step to a single two-argument function type, so
 * one class can be handed to code that expects `Function2`. The integer `kind`, fixed at
 * construction, picks the branch in `invoke`, and that branch decides how the three captured
 * values `owner`, `state` and `trigger` are cast. Most branches forward a composer and change
 * flags to a screen or container function. Kind 0 emits a layout node itself, and kind 5 forwards
 * a scroll delta.
 */
package app.ui.action

import box.BoxPolicies
import content.ContentLambda
import hr.alronix.model.AppUiState
import hr.alronix.model.AppViewModel
import hr.alronix.model.MainActivityKt
import hr.alronix.model.Trigger
import layout.LayoutModifiers
import node.NodeSetters
import pane.PaneState
import panes.PaneKt
import runtime.ComposeOps
import runtime.ComposerMarkers
import runtime.StateHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import scroll.ScrollDriver
import scroll.ScrollSession
import sheet.SheetKt
import sheet.SheetState
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import kotlin.jvm.internal.Ref

/**
 * The meaning of each captured field depends on `kind`. A field that does not match the type its
 * branch expects fails with `ClassCastException` only when `invoke` runs, not at construction.
 */
class ComposableLambda(
    val owner: Any?,
    val state: Any?,
    val trigger: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(viewModel: AppViewModel, trigger: Trigger, state: StateHolder) :
        this(owner = viewModel, state = state, trigger = trigger, kind = 3)

    constructor(modifier: UiModifier, state: PaneState, content: ContentLambda, marker: Int) :
        this(owner = modifier, state = state, trigger = content, kind = 6)

    constructor(state: SheetState, modifier: UiModifier, content: Function3<*, *, *, *>, marker: Int) :
        this(owner = modifier, state = state, trigger = content, kind = 4)

    constructor(state: StateHolder, first: StateHolder, second: StateHolder) :
        this(owner = first, state = state, trigger = second, kind = 1)

    /**
     * For composable kinds, `p1` is the composer and `p2` the change bitmask. For kind 5, `p1` is
     * the new float value and `p2` is ignored. Kinds 4 and 6 ignore `p2` and pass fixed flags
     * built by `ComposeOps.changedFlags`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = owner as UiModifier
                val sizeState = state as StateHolder
                val content = trigger as ContentLambda
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val composerImpl = composer as UiComposerImpl
                // When the composer reports nothing to execute, the group is skipped, so the
                // remembered callback and node are left untouched.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The callback is created once, on the first composition, and cached in the
                    // composer's slot. Later recompositions reuse the same instance.
                    var callback = composerImpl.rememberedValue()
                    if (callback === ComposerMarkers.empty) {
                        callback = StateCallback(sizeState, 0)
                        composerImpl.updateRememberedValue(callback)
                    }
                    val observed = LayoutModifiers.observeLayout(modifier, callback as Function1<*, *>)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, true)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(observed, composer)
                    val factory = NodeSetters.nodeFactory
                    // Emits a layout node that wraps the content.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeOps.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    ComposeOps.set(locals, composer, NodeSetters.setLocals)
                    ComposeOps.set(keyHash, composer, NodeSetters.setKeyHash)
                    ComposeOps.update(composer, NodeSetters.refreshNode)
                    ComposeOps.set(materialized, composer, NodeSetters.setModifier)
                    content.invoke(composer, 0)
                    composerImpl.endNode(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                MainActivityKt.passwordDialog(
                    state as StateHolder,
                    owner as StateHolder,
                    trigger as StateHolder,
                    p1 as UiComposer,
                    p2 as Int,
                )
            }

            2 -> {
                MainActivityKt.appContent(
                    owner as AppUiState,
                    state as StateHolder,
                    trigger as StateHolder,
                    p1 as UiComposer,
                    p2 as Int,
                )
            }

            3 -> {
                MainActivityKt.trackingScreen(
                    owner as AppViewModel,
                    trigger as Trigger,
                    state as StateHolder,
                    p1 as UiComposer,
                    p2 as Int,
                )
            }

            4 -> {
                SheetKt.Sheet(
                    state as SheetState,
                    owner as UiModifier,
                    trigger as Function3<*, *, *, *>,
                    p1 as UiComposer,
                    ComposeOps.changedFlags(7),
                )
                Unit
            }

            5 -> {
                val previous = owner as Ref.FloatRef
                val logic = state as ScrollDriver
                val session = trigger as ScrollSession
                val value = p1 as Float
                // Dispatch the delta since the last step and keep track of what was consumed.
                val offset = logic.toOffset(logic.reverseIfNeeded(value - previous.element))
                val driver = session.driver
                val consumed = logic.reverseIfNeeded(logic.toFloat(driver.dispatchScroll(driver.outerScope, offset, 1)))
                // Only the consumed part advances `previous`, so any unconsumed remainder is added
                // to the next delta. For example, with no reversal, previous 10 and value 25 give
                // a delta of 15. If 12 is consumed, previous becomes 22, and a next value of 30
                // dispatches 8.
                previous.element += consumed
                Unit
            }

            else -> {
                // Any `kind` not listed above, including 6, lands here.
                PaneKt.Pane(
                    owner as UiModifier,
                    state as PaneState,
                    trigger as ContentLambda,
                    p1 as UiComposer,
                    ComposeOps.changedFlags(385),
                )
                Unit
            }
        }
    }
}
