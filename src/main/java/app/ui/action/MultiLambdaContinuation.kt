/*
 * Runs one of three suspendable jobs, chosen by `kind`, inside a single hand-written coroutine
 * state machine. The `label` field records where to resume. `create` copies the captured arguments
 * into a fresh instance, and `invoke` creates that instance and starts it with `invokeSuspend`.
 * Kind 0 shows a floating action mode on a view's thread until a toolbar session completes. Kind 1
 * publishes a menu request while it waits for that request to finish. Kind 2 reads a data store
 * and returns either the stored state or a read failure paired with a version.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.action

import android.os.Looper
import android.view.ActionMode
import androidx.lifecycle.a0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import menu.MenuProvider
import menu.MenuRequest
import menu.MenuState
import menu.MenuTarget
import storage.DataStoreCore
import storage.ReadFailure
import storage.StoreState
import tasks.MergedRunnable

class MultiLambdaContinuation(
    owner: MenuProvider?,
    val arg: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * This field is mutable because kind 2 reuses it to keep the read failure across a suspension.
     */
    var owner: Any? = owner

    /**
     * A label of 0 means not yet started, and 1 means resumed after the first await. A label of 2
     * is used only by kind 2, after fetching the version. Any other value throws.
     */
    var label: Int = 0

    constructor(store: DataStoreCore, completion: Continuation<Any?>?) : this(null, store, completion, 2)

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> MultiLambdaContinuation(owner as ActionModeHost, arg as MenuTarget, completion as Continuation<Any?>, 0)
        1 -> MultiLambdaContinuation(owner as MenuState, arg as MenuRequest, completion as Continuation<Any?>, 1)
        else -> MultiLambdaContinuation(arg as DataStoreCore, completion as Continuation<Any?>)
    } as Continuation<Unit>

    /**
     * Each call runs on a new instance, so separate invocations never share `label` or `owner`.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as MultiLambdaContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> invokeKind0(result)
        1 -> invokeKind1(result)
        else -> invokeKind2(result)
    }

    private fun invokeKind0(result: Result<Any?>): Any? {
        val service = owner as ActionModeHost
        val job = service.tracker
        val view = service.view

        // Releases the tracker and tears the action mode down on the view's thread.
        fun finishActionMode() {
            job.reset()
            // If the view has no handler, the comparison is made against null. In that case the
            // direct path is taken only when the calling thread has no looper.
            if (Looper.myLooper() != (view.handler?.looper)) {
                // The finish runnable is created on first need and cached on the host, so later
                // calls post the same instance.
                val callFinish = service.finishRunnable ?: a0_2(6, service).also { service.finishRunnable = it }
                view.post(callFinish)
            } else {
                service.actionMode?.finish()
            }
            // Also remove the posted start callback if it exists.
            service.startRunnable?.let { view.removeCallbacks(it) }
            service.actionMode = null
        }

        when (label) {
            0 -> {
                result.getOrThrow()
                val copyJob = ToolbarSession()

                val textToolbar = arg as MenuTarget
                var start = ToolbarAction(service, textToolbar, 0)
                var end = ToolbarAction(service, textToolbar, 1)

                var rect = ActionModeSpec(copyJob, start, end, view)

                // Let the host replace the spec, if it returns one.
                service.onPrepare?.invoke(rect)?.let { adjustedRect -> rect = adjustedRect }

                // The action mode is started on the view's own thread. Each call posts a new start
                // runnable with its own spec and session; the host keeps the latest for removal.
                if (Looper.myLooper() != (view.handler?.looper)) {
                    val callNoOp =
                        MergedRunnable(service, rect, copyJob, 4).also { service.startRunnable = it }
                    view.post(callNoOp)
                } else {
                    val actionMode =
                        view.startActionMode(FloatingCallback(rect), ActionMode.TYPE_FLOATING) ?: return Unit
                    service.actionMode = actionMode
                }

                try {
                    label = 1
                    // Suspend until the session completes.
                    if (copyJob.completion.await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    finishActionMode()
                    throw e
                }
            }
            1 -> try {
                result.getOrThrow()
            } catch (e: Throwable) {
                finishActionMode()
                throw e
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine",
            )
        }

        finishActionMode()
        return Unit
    }

    private fun invokeKind1(result: Result<Any?>): Any? {
        val event = arg as MenuRequest
        val manager = owner as MenuState
        when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    // The request stays visible in `current` for exactly as long as its `done`
                    // awaits. It is reset to null on completion, on failure and on cancellation
                    // alike.
                    manager.current.setValue(event)
                    label = 1
                    if (event.done.await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    manager.current.setValue(null)
                    throw e
                }
            }
            1 -> try {
                result.getOrThrow()
            } catch (e: Throwable) {
                manager.current.setValue(null)
                throw e
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine",
            )
        }

        manager.current.setValue(null)
        return Unit
    }

    private fun invokeKind2(result: Result<Any?>): Any? {
        val block = arg as DataStoreCore
        var value: Any? = null
        var failure: Throwable? = null
        when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    label = 1
                    // A read failure is caught rather than rethrown, and it goes down the failure
                    // path below.
                    value = DataStoreCore.readData(block, true, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> try {
                value = result.getOrThrow()
            } catch (e: Throwable) {
                failure = e
            }
            2 -> {
                // When resumed after the version fetch, the failure saved before suspending is
                // restored from `owner`.
                val t: Throwable = owner as Throwable
                val ret = result.getOrThrow() as Number
                return Pair(ReadFailure(t, ret.toInt()), true)
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine",
            )
        }

        // Every return from this method pairs its result with `true`. A value that is not a
        // `StoreState` makes the cast throw, and that exception then becomes the failure that is
        // reported.
        val t: Throwable = failure ?: try {
            val cause = value as StoreState
            return Pair(cause, true)
        } catch (e: Throwable) {
            e
        }

        // Reading failed: report the failure together with the current version.
        val refCount = block.coordinator()
        // The failure and label are stored before `version()` is called, because that call may
        // suspend. Branch 2 can then rebuild the result when the coroutine resumes.
        owner = t
        label = 2
        val version: Any? = refCount.version()
        if (version === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // The version is narrowed with `toInt`, so a larger numeric type is truncated to an Int.
        val ret = version as Number
        return Pair(ReadFailure(t, ret.toInt()), true)
    }
}
