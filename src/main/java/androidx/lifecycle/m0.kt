/*
 * Packs many small actions into one no-argument function object: the constructor's d picks a
 * branch of invoke and e is the single input that branch casts to the type it needs. Callers must
 * pair d with an e of the matching type, or the cast throws ClassCastException. Some branches
 * produce a value (a shader, a bundle, a manager, a connection), while others run side effects and
 * return Unit or a flag. n0_2 uses branch 0 as the initializer of a lazy value.
 */
package androidx.lifecycle

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import bundling.BundleFactory
import common.Defaults
import common.Resource
import compat.ActivityOptionsHelper
import geometry.PackedSize
import geometry.Position
import handles.HandleAnchor
import handles.HandleState
import hr.alronix.model.MainActivity
import layers.LayerNode
import layers.LayerNodes
import layout.LayoutTarget
import lists.ListState
import nodes.NodeUtils
import notices.NoticeRequest
import notices.NoticeResult
import observation.ChangeObserver
import observation.ObservedScope
import outcomes.Outcomes
import paint.Fill
import paint.ShaderFill
import panels.PanelNode
import results.ErrorResults
import saveable.SaveableEntry
import saveable.SavedValueHolder
import sources.ValueSource
import spans.ShaderSpan
import stateregistry.RegistryAttachObserver
import stateregistry.StateRegistryOwner
import switches.FractionProvider
import switches.SwitchDimensions
import textinput.InputConnectionHost
import textinput.InputMethodSession
import textlayout.TextElementNode
import tint.TintColorSnapshot
import tint.TintColors
import tint.TintDefaults
import tint.TintNode
import toggles.ToggleNode
import units.Length

// Runs one of several small actions on [e], selected by [d].
class m0(
    val d: Int,
    val e: Any?,
) : () -> Any? {

    /**
     * The packedValue argument is never read: the instance always takes branch 1 and returns the
     * fill's shader.
     */
    constructor(fill: Fill, packedValue: Long) : this(1, fill)

    /**
     * Any d outside 0..23 falls to the else branch, which expects a LayoutTarget.
     */
    override fun invoke(): Any? = when (d) {
        0 -> l0.f(e as MainActivity)

        1 -> (e as ShaderFill).shader

        2 -> {
            // Yields the fill's shader only when the size state holds a size that is set and not
            // empty; otherwise yields null.
            val span = e as ShaderSpan
            // 0x7FC000007FC00000: both packed floats are NaN, so no size is set yet
            if ((span.sizeState.getValue() as PackedSize).packedValue == 9205357640488583168L) null
            else if (PackedSize.isEmpty((span.sizeState.getValue() as PackedSize).packedValue)) null
            else span.fill.shader
        }

        3 -> (e as ValueSource).current()

        4 -> (e as Resource).close()

        5 -> {
            val actionIntent = (e as RemoteAction).actionIntent
            // On API 34 and above the intent is sent with options from ActivityOptionsHelper, and
            // a cancelled intent is logged rather than thrown. Below 34 plain send() is used, so a
            // CanceledException reaches the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    val options = ActivityOptionsHelper.prepare(ActivityOptions.makeBasic())
                    actionIntent.send(options.toBundle())
                } catch (ex: PendingIntent.CanceledException) {
                    Log.e(
                        "TextClassification",
                        "error sending pendingIntent: $actionIntent error: $ex"
                    )
                }
            } else {
                actionIntent.send()
            }
            Unit
        }

        6 -> {
            val node = e as LayerNode
            // Detached nodes return Defaults.fallback without calling LayerNodes.resolve.
            if (node.attached) LayerNodes.resolve(node) else Defaults.fallback
        }

        7 -> {
            val holder = e as SavedValueHolder
            // A null value throws IllegalArgumentException before the saver is called.
            holder.saver.save(holder, holder.value ?: throw IllegalArgumentException("Value should be initialized"))
        }

        8 -> {
            val writer = (e as SaveableEntry).bundleWriter
            if (writer == null) null
            else {
                // An empty bundle is filled by the writer and kept only if the writer added
                // something. Both a missing writer and an empty result give null.
                val bundle = BundleFactory.create(*arrayOf<Pair<String, Any?>>())
                writer.writeTo(bundle)
                if (!bundle.isEmpty) bundle else null
            }
        }

        9 -> {
            val observer = e as ChangeObserver
            // The outer loop repeats while drainChanges returns true, so changes queued during
            // dispatch get another pass. The flag is set and cleared under the lock, so a
            // reentrant call from an onChanged callback finds it set and skips dispatch.
            do {
                synchronized(observer.lock) {
                    if (!observer.sendingNotifications) {
                        observer.sendingNotifications = true
                        try {
                            val scopes = observer.scopes
                            for (index in 0 until scopes.size) {
                                val scope = scopes.items[index] as ObservedScope
                                val invalidated = scope.invalidated
                                val onChanged = scope.onChanged
                                val elements = invalidated.elements
                                val metadata = invalidated.metadata
                                // With a metadata array of 3 words, lastGroup is 1, so only groups
                                // 0 and 1 are scanned. Fewer than 2 words means nothing is
                                // scanned.
                                val lastGroup = metadata.size - 2
                                // Walks the metadata words, eight slot bytes each; a byte below 0x80 marks a stored element.
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // The test is false only when every byte has its top bit
                                        // set and its low bit clear. Such groups hold no stored
                                        // element and are skipped without scanning their slots.
                                        if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Before the last group the count is 8. For example,
                                            // with group 0 and lastGroup 1, (-1).inv() is 0, and 0
                                            // ushr 31 is 0. At the last group, 0.inv() is -1, and
                                            // -1 ushr 31 is 1, so only 7 slots are read.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                if ((word and 255L) < 128L) {
                                                    // The element index is group * 8 + slot; for
                                                    // example, group 2, slot 3 reads elements[19].
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                // Moves the next slot's byte into the low 8 bits.
                                                word = word shr 8
                                            }
                                            // Only the last group has fewer than 8 slots, so this
                                            // ends the scan once that group is done.
                                            if (slotCount != 8) break
                                        }
                                        if (group == lastGroup) break
                                        group++
                                    }
                                }
                                // Clearing after the callbacks means each invalidated element is
                                // reported once per pass.
                                invalidated.clear()
                            }
                        } finally {
                            // Resetting in finally keeps an exception from a callback from
                            // blocking all later dispatch.
                            observer.sendingNotifications = false
                        }
                    }
                }
            } while (observer.drainChanges())
        }

        10 -> {
            (e as InputMethodSession).view.context.getSystemService("input_method") as InputMethodManager
        }

        11 -> {
            val host = e as InputConnectionHost
            // The false argument creates the connection as a non-full editor.
            BaseInputConnection(host.view, false)
        }

        12 -> {
            val node = e as TextElementNode
            // Drops the cached state, then requests new layout, draw and semantics passes, and
            // returns true.
            node.cachedState = null
            NodeUtils.refreshLayout(node)
            NodeUtils.refreshDraw(node)
            NodeUtils.refreshSemantics(node)
            true
        }

        13 -> {
            Outcomes.from((e as b9.w_2).k())
        }

        14 -> {
            val owner = e as StateRegistryOwner
            // Adds a RegistryAttachObserver for this owner to its lifecycle; the branch returns
            // whatever a returns.
            owner.lifecycle.a(RegistryAttachObserver(owner, 0))
        }

        15 -> {
            val node = e as TintNode
            // Colors come from the lookup of TintDefaults.localColors. colorCopy takes a four-part
            // snapshot of them, or null when none are found.
            node.colors = NodeUtils.lookup(node, TintDefaults.localColors) as TintColors?

            node.colorCopy = if (node.colors != null) TintColorSnapshot(
                node.colors!!.first,
                node.colors!!.second,
                node.colors!!.third,
                node.colors!!.fourth
            ) else null
        }

        16 -> {
            NodeUtils.refreshSemantics(e as PanelNode)
        }

        17 -> {
            val provider = e as FractionProvider
            // The provider's fraction picks a value between SwitchDimensions.startValue and
            // endValue, which is wrapped as a Length.
            Length(ErrorResults.interpolate(SwitchDimensions.startValue, SwitchDimensions.endValue, provider.invoke()))
        }

        18 -> {
            val continuation = (e as NoticeRequest).continuation
            // Resumes with Dismissed only when continuation.u() is true, and returns true either
            // way.
            if (continuation.u()) continuation.resumeWith(Result.success(NoticeResult.Dismissed))
            true
        }

        19 -> {
            (e as ListState).layoutInfo().visibleItems
        }

        20 -> e as Position

        21 -> {
            val node = e as ToggleNode
            // Reports the inverted checked value through the callback; the node's own checked
            // field is not changed here.
            node.onCheckedChange.invoke(!node.checked)
            Unit
        }

        22 -> e as ViewParent

        23 -> (e as HandleState).position()

        else -> {
            val target = e as LayoutTarget
            // The anchor is created for the target with an offset of 0.0f.
            HandleAnchor(target, 0.0f)
        }
    }
}
