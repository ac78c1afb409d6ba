package app.coroutines

import blocks.FlowBody
import buffering.BufferedStream
import buffering.ProduceBlock
import callbacks.CallbackBlock
import continuations.ContinuationOps
import flows.BlockFlow
import geometry.PackedPoint
import guards.StateGuardBlock
import holders.SharedBox
import hooks.LifecycleTask
import interaction.CancelEvent
import interaction.InteractionSink
import interaction.ReleaseEvent
import lambdas.ValueReader
import layout.LayoutTarget
import layoutinfo.LayoutBounds
import motion.MotionTarget
import motion.TransitionTracker
import mutation.GuardedBlock
import mutation.Priority
import pointer.PointerBlock
import prefs.PrefKey
import prefs.PrefsSnapshot
import prefs.PrefsTransformBlock
import queues.ClosedOffer
import queues.FailedOffer
import queues.MessageQueue
import queues.MessageSource
import queues.ProducerTask
import queues.QueueClosedException
import queues.QueueCursor
import queues.Queues
import ranges.RangeOps
import results.ResultChecks
import runtime.SuspendBlock
import scrolling.ContentScroller
import scrolling.DragHandler
import scrolling.DragScope
import scrolling.DragSession
import scrolling.PressScope
import scrolling.ScrollController
import scrolling.ScrollScope
import scrolling.ViewRequest
import shapes.Bounds
import snapshots.Snapshots
import stages.StreamStage
import state.StateReader
import statecore.ProducingScope
import statecore.ScopedInvoker
import statecore.ValueHolder
import statecore.ValueSource
import store.DataState
import store.FinalState
import store.ReadErrorState
import store.StoreBlock
import store.StoreFinishBlock
import store.StoreHandle
import store.StoreImpl
import store.StoreState
import store.UnreadState
import store.UpdateMessage
import streams.AbortingSink
import streams.CompletingStream
import streams.ForwardingSink
import streams.MutableStream
import streams.SkipBlock
import streams.StateCollector
import streams.StreamOps
import streams.StreamSink
import tasks.Joinable
import tasks.Releasable
import tasks.StartMode
import tasks.SuspendedCall
import tasks.TaskOps
import tasks.TaskScope
import ui.ApplySignal
import ui.ContentHost
import viewrequest.BoundsProvider
import viewrequest.RequesterNode
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend blocks sharing one class; [caseId] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class ResumableBlock(var captured: Any?, var secondary: Any?, var extra: Any?, completion: Continuation<*>?, val caseId: Int) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    /**
     * The label is the resume point. Each case sets it before a call that may suspend and reads it
     * again on resumption; a label that is not expected throws.
     */
    var label = 0

    /**
     * caseId 14 waits on the job and then runs the block.
     */
    constructor(job: Joinable, block: (Any?, Any?) -> Any?, completion: Continuation<*>?) : this(job, block, null, completion, 14)

    /**
     * caseId 4 drains the queue and notifies snapshot changes for each message.
     */
    constructor(queue: MessageQueue, completion: Continuation<*>?) : this(null, null, queue, completion, 4)

    /**
     * caseId 2 runs the task's onStart, then the body, then onFinish.
     */
    constructor(task: LifecycleTask, body: TaskBody, completion: Continuation<*>?) : this(null, task, body, completion, 2)

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, caseId: Int) : this(first, second, null, completion, caseId)

    /**
     * caseId 18 emits the current store data and then follows its updates.
     */
    constructor(store: StoreImpl, completion: Continuation<*>?) : this(null, store, null, completion, 18)

    /**
     * caseId 19 sends an update to the store writer and waits for its result.
     */
    constructor(store: StoreImpl, block: (Any?, Any?) -> Any?, completion: Continuation<*>?) : this(store, block, null, completion, 19)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (caseId) {
        // These cases keep all three fields as they are; the cases in the rows below store the new
        // invocation value in extra.
        0, 1, 7, 8, 10, 13, 17 -> ResumableBlock(captured, secondary, extra, completion, caseId)
        2 -> ResumableBlock(secondary as LifecycleTask, extra as TaskBody, completion)
        4 -> ResumableBlock(extra as MessageQueue, completion)
        // For case 14 the value is the task scope; it is kept in extra until join finishes.
        14 -> ResumableBlock(captured as Joinable, secondary as (Any?, Any?) -> Any?, completion).also { it.extra = value }
        18 -> ResumableBlock(secondary as StoreImpl, completion).also { it.extra = value }
        3, 5, 6, 9, 11, 12, 15, 16 -> ResumableBlock(captured, secondary, completion, caseId).also { it.extra = value }
        else -> ResumableBlock(captured as StoreImpl, secondary as (Any?, Any?) -> Any?, completion).also { it.extra = value }
    }

    /**
     * Each invoke builds a fresh frame with label 0, so one instance can be called more than once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as ResumableBlock).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val prefsFlow = ((captured as DataStoreAccess).source.delegate as StoreHandle).data()
                        label = 1
                        outcome = StreamOps.first(prefsFlow, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val allPreferences = outcome as PrefsSnapshot?
                if (allPreferences != null) {
                    // A missing key and a key whose stored value is null both fall through to the
                    // default.
                    var value = allPreferences.map[secondary as PrefKey]
                    // byte arrays are handed out as copies
                    if (value is ByteArray) value = value.copyOf()
                    if (value != null) return value
                }
                // extra is the default, returned when the snapshot is missing or has no value for
                // the key.
                return extra
            }
            1 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val dataStoreAccess = captured as DataStoreAccess
                        val source = dataStoreAccess.source
                        // The write block gets the key and a Long that may be null.
                        val write = PreferenceWriteBlock(secondary as PrefKey, extra as Long?, null, 0)
                        label = 1
                        outcome = source.update(PrefsTransformBlock(write, null, 1), this)
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            2 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                val onResult = secondary as LifecycleTask
                when (label) {
                    0, 1, 2 -> {}
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    4 -> {
                        val block = captured as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw block
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A label of 0, 1 or 2 shares one try block, so a failure in onStart or in the
                // body reaches the onFinish handler in the same way.
                if (label == 0) ResultChecks.throwOnFailure(result)
                try {
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        if (label == 0) {
                            val onStart = onResult.onStart
                            if (onStart != null) {
                                label = 1
                                if (onStart.invoke(this) === suspended) return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                        }
                        val transform = extra as TaskBody
                        label = 2
                        if (transform.run(onResult, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    val onCompletion = onResult.onFinish
                    if (onCompletion != null) {
                        // The failure is saved in captured with label 4, so on resume it is
                        // rethrown after onFinish has run.
                        captured = e
                        label = 4
                        if (onCompletion.invoke(this) === suspended) return suspended
                    }
                    throw e
                }
                val onCompletion = onResult.onFinish ?: return Unit
                label = 3
                // A suspended onFinish resumes this frame with label 3, which then returns Unit.
                if (onCompletion.invoke(this) === suspended) return suspended
                return Unit
            }
            3 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val key = extra as TaskScope
                        val keys = captured as StreamSink
                        val ret = secondary as BufferedStream
                        val context = ret.context
                        val capacity = ret.capacity
                        // A capacity of -3 is turned into -2 for the queue; all other capacities
                        // pass through unchanged.
                        val queueCapacity = if (capacity == -3) -2 else capacity
                        val overflow = ret.overflow
                        val start = StartMode.ATOMIC
                        val body = ProduceBlock(ret, null, 0)
                        val queue = Queues.create(queueCapacity, 4, overflow)
                        val producerContext = TaskOps.combineContext(key, context)
                        val producer = ProducerTask(producerContext, queue)
                        // The producer starts in ATOMIC mode before emitAll runs, so it begins
                        // even if the collector is cancelled first.
                        producer.start(start, producer, body)
                        label = 1
                        val emitted = StreamOps.emitAll(keys, producer, true, this)
                        if (emitted === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                // cause stays null for a normal finish, so flow.cancel(null) marks a clean
                // completion below.
                var cause: CancellationException? = null
                var hasNext = result
                val flow: MessageSource
                var pendingChannel: QueueCursor? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flow = extra as MessageQueue
                    }
                    1 -> {
                        pendingChannel = secondary as QueueCursor
                        flow = captured as MessageSource
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val channel: QueueCursor
                    if (pendingChannel == null) {
                        channel = QueueCursor(flow as MessageQueue)
                        // flow and channel are saved in fields before each suspension, because
                        // state resumes only through captured, secondary and label.
                        captured = flow
                        secondary = channel
                        label = 1
                        hasNext = channel.hasNext(this)
                        if (hasNext === suspended) return suspended
                    } else {
                        channel = pendingChannel
                        ResultChecks.throwOnFailure(hasNext)
                    }
                    while (hasNext as Boolean) {
                        channel.next()
                        // The pending flag is cleared before the check, so a signal that arrives
                        // during the notify is not lost.
                        ApplySignal.pending.set(false)
                        var shouldNotify = false
                        // Only the emptiness check holds the snapshot lock; notifyChanges runs
                        // outside it.
                        synchronized(Snapshots.lock) {
                            val changes = Snapshots.global.modified
                            if (changes != null && changes.isNotEmpty()) {
                                shouldNotify = true
                            }
                        }
                        if (shouldNotify) {
                            Snapshots.notifyChanges()
                        }

                        captured = flow
                        secondary = channel
                        label = 1
                        hasNext = channel.hasNext(this)
                        if (hasNext === suspended) return suspended
                    }
                } catch (t: Throwable) {
                    // A cancellation is passed on unchanged; any other failure is wrapped in a
                    // CancellationException whose cause is the failure, so the queue is cancelled
                    // in both cases before the error is rethrown.
                    if (t is CancellationException) {
                        cause = t
                    }
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(t)
                    }
                    flow.cancel(cause)
                    throw t
                }

                flow.cancel(null)
                return Unit
            }
            5 -> {
                val lastTransitionObserver = captured as TransitionTracker
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handle = extra as ProducingScope
                        label = 1
                        if (BlockFlow(FlowBody(ValueReader(11, lastTransitionObserver), null)).collect(StateCollector(handle, lastTransitionObserver, secondary as ValueHolder), this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            6 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = extra as TaskScope
                        val state = captured as ValueSource
                        label = 1
                        if (BlockFlow(FlowBody(StateReader(state, 1), null)).collect(ForwardingSink(secondary as MotionTarget, 3, job), this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            7 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val consumer = captured as InteractionSink
                        label = 1
                        if (consumer.emit(secondary as ReleaseEvent, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                (extra as Releasable?)?.release()
                return Unit
            }
            8 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val consumer = captured as InteractionSink
                        label = 1
                        if (consumer.emit(secondary as CancelEvent, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                (extra as Releasable?)?.release()
                return Unit
            }
            9 -> {
                val action = captured as ScrollController
                // The active flag is read before the label check, so the same holder is reset on
                // the resumed path.
                val isInvokedBoolean = action.active
                val suspended: Any? = COROUTINE_SUSPENDED
                val reason: Throwable?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val measureScope = extra as ScrollScope
                        isInvokedBoolean.setValue(true)
                        // The active flag is set before the block runs and reset after it, whether
                        // the block fails or not; the failure is caught only so the reset happens
                        // first, and is then rethrown.
                        reason = try {
                            val block = secondary as (Any?, Any?) -> Any?
                            label = 1
                            if (block.invoke(measureScope, this) === suspended) return suspended
                            null
                        } catch (t: Throwable) {
                            t
                        }
                    }
                    1 -> {
                        reason = try {
                            ResultChecks.throwOnFailure(result)
                            null
                        } catch (t: Throwable) {
                            t
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                isInvokedBoolean.setValue(false)
                if (reason != null) {
                    throw reason
                }
                return Unit
            }
            10 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val action = captured as ScrollController
                        val derivedContext = action.guard
                        val compositionContext = action.receiver
                        val priority = secondary as Priority
                        // The user block is wrapped as case 9, so the active flag is handled
                        // inside the guarded, priority-ordered section.
                        val block = ResumableBlock(action, extra as (Any?, Any?) -> Any?, null, 9)
                        label = 1
                        if (TaskOps.scoped(GuardedBlock(priority, derivedContext, block, compositionContext, null), this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            11 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val coroutineScope = extra as DragScope
                        val handler = captured as DragHandler
                        val session = secondary as DragSession
                        label = 1
                        if (handler.invoke(CallbackBlock(coroutineScope, 16, session), this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            12 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val coroutineScope = extra as ScrollScope
                        val insets = captured as DragSession
                        // The session's scope is set before the block runs, so the drag scope it
                        // hands out uses the current scroll scope.
                        insets.scope = coroutineScope
                        val block = secondary as (Any?, Any?) -> Any?
                        val dragScope = insets.dragScope
                        label = 1
                        if (block.invoke(dragScope, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            13 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val block = captured as PointerBlock
                        val pressScope = secondary as PressScope
                        val position = (extra as PackedPoint).packed

                        label = 1
                        // The pointer block is run with this frame as its completion, so its
                        // result reaches the label-1 branch.
                        val next = PointerBlock(block.source, block.target, block.handler, this)
                        next.scope = pressScope
                        next.position = position

                        if (next.invokeSuspend(Unit) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            14 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                val scope: TaskScope
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = extra as TaskScope
                        val resource = captured as Joinable
                        // The scope is kept in extra while join suspends, because the label-1 path
                        // reads it back from there.
                        extra = job
                        label = 1
                        if (resource.join(this) === suspended) return suspended
                        scope = job
                    }
                    1 -> {
                        scope = extra as TaskScope
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                val block = secondary as (Any?, Any?) -> Any?
                extra = null
                label = 2
                if (block.invoke(scope, this) === suspended) return suspended
                return Unit
            }
            15 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = extra as TaskScope
                        val invoker = captured as ScopedInvoker
                        val host = secondary as ContentHost
                        label = 1
                        // The invoker's return value is not checked; completion comes only through
                        // resumption of this continuation.
                        invoker.invoke(scope, host, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Case 15 always reports suspension after starting the invoker; it finishes only
                // when resumed with label 1.
                return suspended
            }
            16 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = extra as TaskScope
                        val block = captured as (Any?, Any?) -> Any?
                        val producingScope = ProducingScope(secondary as ValueHolder, scope.context())
                        label = 1
                        if (block.invoke(producingScope, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            17 -> {
                val node = captured as RequesterNode
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scroller = node.scroller
                        val boundsProvider = BoundsProvider(node, secondary as LayoutTarget, extra as LayoutBounds)
                        label = 1
                        val bounds = boundsProvider.invoke() as Bounds?
                        var outcome: Any?
                        if (bounds != null && !ContentScroller.isInView(scroller, bounds, 0L, 0L, 3)) {
                            val call = SuspendedCall(1, ContinuationOps.intercepted(this))
                            call.setUp()
                            val request = ViewRequest(boundsProvider, call)
                            val queue = scroller.requests
                            val pending = queue.pending
                            // The bounds are read again after the call is set up; if they are now
                            // null, the call resumes at once and nothing is queued.
                            val current = boundsProvider.invoke() as Bounds?
                            if (current == null) {
                                call.resumeWith(Unit)
                            } else {
                                // When the call is cancelled, the callback built from the queue
                                // and this request runs.
                                call.onCancel(CallbackBlock(queue, 15, request))
                                val span = RangeOps.until(0, pending.size)
                                val first = span.first
                                var index = span.last
                                // walks the queued requests from the newest one backwards
                                var inserted = false
                                // Walks the queued requests from the newest (pending.size - 1)
                                // back to index 0; with an empty queue, span.last is -1, the loop
                                // is skipped and the request goes to the front.
                                if (first <= index) {
                                    while (true) {
                                        val other = (pending.content[index] as ViewRequest).bounds.invoke() as Bounds?
                                        if (other != null) {
                                            val overlap = current.intersect(other)
                                            // If the intersection equals the new bounds, the new
                                            // request lies inside this queued one, so it goes
                                            // right after it and the search stops.
                                            if (overlap == current) {
                                                pending.insert(index + 1, request)
                                                inserted = true
                                                break
                                            }
                                            if (overlap != other) {
                                                val interruption = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                // Requests from this position to the newest one are
                                                // cancelled, because the incoming request is neither
                                                // contained in nor contains this one.
                                                var last = pending.size - 1
                                                if (index <= last) {
                                                    while (true) {
                                                        (pending.content[last] as ViewRequest).continuation.cancel(interruption)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // No queued request contains the new one, so it is queued first,
                                // which is the oldest position.
                                if (!inserted) {
                                    pending.insert(0, request)
                                }
                                // Scrolling starts only if it is not already running, so a request
                                // joining an active scroll is served by that scroll.
                                if (!scroller.scrolling) {
                                    scroller.startScroll(0L)
                                }
                            }
                            // call.result() gives COROUTINE_SUSPENDED while the request is waiting
                            // in the queue; any other value means it already resumed, and the
                            // block finishes with Unit.
                            outcome = call.result()
                            if (outcome !== COROUTINE_SUSPENDED) {
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            18 -> {
                val flowCollector = secondary as StoreImpl
                val suspended: Any? = COROUTINE_SUSPENDED
                val safeCollector: StreamSink
                var state: StoreState
                when (label) {
                    0, 1 -> {
                        var outcome = result
                        if (label == 0) {
                            ResultChecks.throwOnFailure(outcome)
                            safeCollector = extra as StreamSink
                            extra = safeCollector
                            label = 1
                            // The first state is read inside the store scope's context; only a
                            // DataState is emitted before the follow-up stream is collected.
                            outcome = TaskOps.runWith(flowCollector.scope.context(), StoreBlock(flowCollector, null, 2), this)
                            if (outcome === suspended) return suspended
                        } else {
                            safeCollector = extra as StreamSink
                            ResultChecks.throwOnFailure(outcome)
                        }
                        state = outcome as StoreState
                        if (state is DataState) {
                            val value = state.value
                            extra = safeCollector
                            captured = state
                            label = 2
                            if (safeCollector.emit(value, this) === suspended) return suspended
                        } else {
                            // UnreadState at this point breaks the store's own invariant, so it
                            // fails loudly. A read error rethrows its stored error, and a
                            // FinalState ends collection without emitting.
                            if (state is UnreadState) {
                                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            }
                            if (state is ReadErrorState) {
                                throw state.error
                            }
                            if (state is FinalState) {
                                return Unit
                            }
                        }
                    }
                    2 -> {
                        state = captured as DataState
                        safeCollector = extra as StreamSink
                        ResultChecks.throwOnFailure(result)
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                val currentConsumer = flowCollector.state.flow as MutableStream
                val readBlock = StoreBlock(flowCollector, null, 0)
                val readStage = StreamStage(readBlock, 9, currentConsumer)
                val skipBlock = SkipBlock(2, null, 2)
                val skipStage = StreamStage(readStage, 11, skipBlock)
                // The last emitted state goes into the guard stage, so the follow-up stream is
                // built relative to the value the collector already saw.
                val guardBlock = StateGuardBlock(state, null, 3)
                val guardStage = StreamStage(skipStage, guardBlock)
                val box = SharedBox(27, guardStage)
                val finishBlock = StoreFinishBlock(flowCollector, null)
                val completing = CompletingStream(box, finishBlock)
                // Fields are cleared before the long collect, so they do not keep the collector or
                // the state reachable.
                extra = null
                captured = null
                label = 3
                // An aborting sink must not be collected into again; its stored reason is rethrown
                // instead.
                if (safeCollector is AbortingSink) {
                    throw safeCollector.reason
                }
                val collected = completing.collect(safeCollector, this)
                if (collected === suspended) return suspended
                return Unit
            }
            else -> {
                val onResult = captured as StoreImpl
                val suspended: Any? = COROUTINE_SUSPENDED
                var outcome = result

                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val scope = extra as TaskScope
                        // ack is the result handle shared with the drain task through the
                        // UpdateMessage.
                        val ack = TaskOps.newResult()
                        val currentState = onResult.state.current()
                        val itx = UpdateMessage(
                            secondary as (Any?, Any?) -> Any?,
                            ack,
                            currentState,
                            scope.context(),
                        )

                        val sharedFlow = onResult.writer
                        // The message is enqueued before the counter is raised, so the drain task
                        // always finds it in the queue once it starts.
                        val access = (sharedFlow.f as MessageQueue).offer(itx)
                        // A closed queue rethrows its close cause, or a closed-queue error if it
                        // was closed without one; any other failed offer is treated as a broken
                        // check.
                        if (access is ClosedOffer) {
                            throw access.cause ?: QueueClosedException("Channel was closed normally")
                        }
                        if (access is FailedOffer) {
                            throw IllegalStateException("Check failed.")
                        }

                        // Only the sender that moves the counter from 0 to 1 starts the drain
                        // task; later senders find it above 0 and only enqueue, so at most one
                        // drain task is started per count cycle.
                        if (((sharedFlow.g as SharedBox).value as AtomicInteger).getAndIncrement() == 0) {
                            TaskOps.start(
                                sharedFlow.d as TaskScope, null,
                                QueueDrainBlock(sharedFlow, null, 26),
                                3
                            )
                        }

                        label = 1
                        // Suspends until the drain task completes ack; the value it completes with
                        // is returned to the caller as the update result.
                        outcome = ack.await(this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return outcome
            }
        }
    }
}
