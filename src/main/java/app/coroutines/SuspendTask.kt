/*
 * Packs many separate suspend bodies into one SuspendLambda subclass: the integer kind picks the
 * body, and each body's inputs sit in the two untyped slots arg1 and arg2. A caller builds an
 * instance through one of the four constructors, then calls invoke with an input and a completion.
 * invoke calls create to copy the slots into a fresh instance, in some kinds storing the input in
 * arg1, and then runs invokeSuspend on that copy. Each body is a small state machine driven by
 * label: it sets label before a suspending call and returns COROUTINE_SUSPENDED when that call
 * suspends. On resumption invokeSuspend runs again, and label selects the point to continue from.
 * Some bodies also park values in arg1 across a suspension, so arg1's contents at resumption
 * decide how those bodies continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassifier
import b4.k_2
import b9.a1_2
import c2.a0_2
import c2.y_2
import com.google.firebase.messaging.z_2
import d9.q_2
import e9.j0_2
import e9.l0
import e9.t_2
import e9.w_2
import i0.h_2
import i0.l_2
import i0.n_2
import i3.c0_2
import j2.d3_2
import j2.f2_2
import j2.j2_2
import j2.n0_2
import j2.x0_2
import j2.x1_2
import j2.y1_2
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import k0.q0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import l.q1_2
import n.v0_2
import o0.b5_2
import o0.k4_2
import o0.q4_2
import p.b2_2
import p.c1_2
import p.g1_2
import p.h1_2
import p.i2_2
import p.j1_2
import p.m0
import p.n1_2
import p.s2_2
import p.x_2
import q.g_2
import q.i_2
import r0.r_2
import r0.w1_2
import r0.y0_2
import y2.d0_2
import y3.i0_2

/**
 * Suspend lambda whose body is selected by [kind]; the captured values
 * live in [arg1] and [arg2].
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 means not yet started, and each body sets it to the
     * number of the next suspension point just before the suspending call. On re-entry a body
     * accepts only its own label values; any other value throws IllegalStateException with the
     * usual resume-before-invoke message.
     */
    @JvmField var label: Int = 0

    /** Discriminator for which call site shaped this continuation. */
    @JvmField val kind: Int

    /**
     * Slot A — meaning depends on [kind]. Some bodies also keep their
     * suspended state here.
     */
    @JvmField var arg1: Any? = null

    /** Slot B — meaning depends on [kind]. */
    @JvmField val arg2: Any?

    /** Runs [block] with [classifier] when a classifier is present. */
    constructor(
        classifier: TextClassifier?,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Kind 9 has its own constructor, and create rebuilds it through this constructor rather
        // than the marker-based one.
        kind = KIND_TEXT_CLASSIFIER
        arg1 = classifier
        arg2 = block
    }

    /** Only Slot B is captured; Slot A is filled by [create] where needed. */
    constructor(
        slotB: Any?,
        completion: Continuation<Any?>?,
        marker: Int,
    ) : super(2, completion) {
        // arg1 stays null here. create fills it with the invocation input for kinds 1, 5, 6, 12,
        // 15, 17, 23 and 25. Kind 26 also uses this constructor but gets no input, so its arg1
        // stays null until the body writes it.
        kind = marker
        arg2 = slotB
    }

    /** Full-control constructor used by [create]. */
    constructor(
        slotA: Any?,
        slotB: Any?,
        completion: Continuation<Any?>?,
        marker: Int,
    ) : super(2, completion) {
        // Both slots are set directly; create uses this for every kind that copies both slots
        // unchanged.
        kind = marker
        arg1 = slotA
        arg2 = slotB
    }

    /** Runs [block] with the value held by [holder]. */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        holder: y3.c_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Kind 24 keeps the block in arg1 and the holder in arg2, the reverse of kind 9's layout,
        // and create preserves that order.
        kind = KIND_BRIDGE_BLOCK
        arg1 = block
        arg2 = holder
    }

    /**
     * Builds the per-invocation copy that actually runs, casting each slot to the type its body
     * expects. A slot holding the wrong type fails here with ClassCastException, before any body
     * code runs; casts to generic Function2 check only the raw type. Any kind outside 0 to 26 is
     * rebuilt as kind 27, so the default body in invokeSuspend handles it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = completion as Continuation<Any?>
        return when (kind) {
            0 -> SuspendTask(arg1 as JavaDataStorage?, arg2 as r8.c_2?, c, 0)
            // The input value becomes arg1 on the copy; for kind 1 that value is later passed to
            // arg2's c.
            1 -> SuspendTask(arg2 as e9.f_2?, c, 1).also { it.arg1 = value }
            2 -> SuspendTask(arg1 as i0.c_2?, arg2 as l_2?, c, 2)
            3 -> SuspendTask(arg1 as a1_2?, arg2 as h_2?, c, 3)
            4 -> SuspendTask(arg1 as n_2?, arg2 as w_2?, c, 4)
            5 -> SuspendTask(arg2 as c0_2?, c, 5).also { it.arg1 = value }
            6 -> SuspendTask(arg2 as n0_2?, c, 6).also { it.arg1 = value }
            7 -> SuspendTask(arg1 as l0?, arg2 as f2_2?, c, 7)
            8 -> SuspendTask(arg1 as w1_2?, arg2 as View?, c, 8)
            KIND_TEXT_CLASSIFIER -> SuspendTask(
                arg1 as TextClassifier?,
                arg2 as Function2<Any?, Any?, Any?>,
                c,
            )
            10 -> SuspendTask(arg1 as q.j_2?, arg2 as q.f_2?, c, 10)
            11 -> SuspendTask(arg1 as q.j_2?, arg2 as g_2?, c, 11)
            12 -> SuspendTask(arg2 as n0.a_2?, c, 12).also { it.arg1 = value }
            13 -> SuspendTask(arg1 as y_2?, arg2 as l.l_2?, c, 13)
            14 -> SuspendTask(arg1 as q4_2?, arg2 as j2.g_2?, c, 14)
            15 -> SuspendTask(arg2 as g1_2?, c, 15).also { it.arg1 = value }
            16 -> SuspendTask(arg1 as j1_2?, arg2 as Function2<Any?, Any?, Any?>?, c, 16)
            17 -> SuspendTask(arg2 as d9.g_2?, c, 17).also { it.arg1 = value }
            18 -> SuspendTask(arg1 as x_2?, arg2 as b2_2?, c, 18)
            19 -> SuspendTask(arg1 as a1_2?, arg2 as n1_2?, c, 19)
            20 -> SuspendTask(arg1 as p2.c_2?, arg2 as Runnable?, c, 20)
            21 -> SuspendTask(arg1 as i_2?, arg2 as y0_2?, c, 21)
            22 -> SuspendTask(arg1 as w.h_2?, arg2 as c1.b_2?, c, 22)
            23 -> SuspendTask(arg2 as List<*>?, c, 23).also { it.arg1 = value }
            KIND_BRIDGE_BLOCK -> SuspendTask(
                arg1 as Function2<Any?, Any?, Any?>,
                arg2 as y3.c_2,
                c,
            )
            25 -> SuspendTask(arg2 as y3.x_2?, c, 25).also { it.arg1 = value }
            // Unlike the other single-slot kinds, the input value is dropped here; the kind 26
            // body uses arg1 only as scratch space across suspensions.
            26 -> SuspendTask(arg2 as z_2?, c, 26)
            else -> SuspendTask(arg1 as a0_2?, arg2 as k0.a1_2?, c, 27)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The body runs on a new instance from create, so this instance's label stays 0 and one
        // instance can be invoked repeatedly. p2 must be a Continuation, or the cast throws.
        val task = create(p1, p2 as Continuation<*>) as SuspendTask
        return when (kind) {
            // These bodies never complete normally.
            3, 4, 6, 7 -> {
                // Whatever the body returns is discarded; a thrown exception still propagates to
                // the caller.
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Every branch first calls rethrow0 on the delivered result, so a failure passed in on
     * resumption is thrown at the matching suspension point before any further step runs.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // editing is a flag on the storage that blocks nested edit calls while an update
                // is in flight.
                val storage = arg1 as JavaDataStorage
                val editing = storage.editing
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        // Label 1 means the dataStore call suspended. The delivered result is its
                        // outcome, and a failure must clear the flag before propagating.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = try {
                        result.rethrow0()
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    result.rethrow0()
                    // The flag is compared with true, so a null value counts as not editing.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    // The flag is raised before calling d, so any edit started from inside the
                    // update sees true and throws instead of waiting on itself.
                    editing.set(true)
                    value = try {
                        label = 1
                        // label is set before the call so that a suspension resumes in the label 1
                        // branch. arg2 is wrapped in k_2 and then c4.c_2 before being handed to d.
                        storage.dataStore.d(c4.c_2(k_2(arg2 as r8.c_2, null, 1), null, 1), this)
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                    // While suspended the flag stays true; it is cleared only once the body
                    // resumes or fails.
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The cast sits inside the try so that a wrong result type also clears the flag
                // before the exception leaves.
                val preferences = try {
                    value as c4.b_2?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                // The flag is cleared on the normal exit too, so every non-suspended exit of this
                // body leaves it false.
                editing.set(false)
                return preferences
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val collector = arg2 as e9.f_2
                    label = 1
                    // Passes the input stored by create to c on arg2; the body finishes with Unit
                    // whether or not c suspends.
                    if (collector.c(arg1, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.rethrow0()
                        // Resuming after the second suspension point ends in a thrown a6.j_2 even
                        // on success, so this body never returns a value from label 2.
                        throw a6.j_2()
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    // First suspension: awaits a(...) on the object r_2.o(context) returns,
                    // passing a g1.b_2 built around a new q1_2(6).
                    val frame = q1_2(6)
                    label = 1
                    if (r_2.o(context).a(g1.b_2(frame, 1), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val flow = (arg1 as i0.c_2).i()
                // When i() yields null there is nothing to pass on, and the body completes with
                // Unit after the first wait.
                if (flow != null) {
                    val collector = t_2(1, arg2 as l_2)
                    label = 2
                    // The return value of k is ignored, and COROUTINE_SUSPENDED is returned
                    // unconditionally; the body continues only if resumed at label 2.
                    e9.c0_2.k(flow as e9.c0_2, collector, this)
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            3 -> {
                // blink.c receives 1.0f or 0.0f in turn; the catch below makes sure it ends at
                // 0.0f when the body fails.
                val blink = arg2 as h_2
                when (label) {
                    0 -> {
                        result.rethrow0()
                        val job = arg1 as a1_2?
                        if (job != null) {
                            // Before blinking starts, a previous job held in arg1 gets c(null) and
                            // is then waited on through x. With no job, label stays 0 and the body
                            // goes straight to the try block.
                            label = 1
                            job.c(null)
                            val joined = job.x(this)
                            // The conditional yields Unit when x finished at once, so this only
                            // returns when x actually suspended.
                            if ((if (joined !== COROUTINE_SUSPENDED) Unit else joined) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.rethrow0()
                    // Labels 2 to 4 rethrow inside the try below, so a failure delivered on those
                    // resumptions runs the catch and sets 0.0f.
                    2, 3, 4 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 3) {
                        result.rethrow0()
                    } else {
                        // Label 2 is the wait started by b9.z_2.e when blink.a was false; resuming
                        // from it ends in a thrown a6.j_2.
                        if (label == 2) {
                            result.rethrow0()
                            throw a6.j_2()
                        }
                        // Label 4 was the wait while the value was 0.0f, so resuming sets 1.0f and
                        // falls through to the next 500 ms wait as label 3.
                        if (label == 4) {
                            result.rethrow0()
                            blink.c.h(1.0f)
                        } else {
                            // Fresh start: the value goes to 1.0f first. Only when blink.a is true
                            // does the body continue to the timed loop.
                            blink.c.h(1.0f)
                            if (!blink.a) {
                                label = 2
                                b9.z_2.e(this)
                                return COROUTINE_SUSPENDED
                            }
                        }
                        label = 3
                        if (b9.z_2.i(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resuming at label 3 lands here, so the phases alternate. With blink.a true
                    // the value is 1.0f for 500 ms, then 0.0f for 500 ms, then 1.0f again, and so
                    // on for as long as the coroutine runs.
                    do {
                        blink.c.h(0.0f)
                        label = 4
                        if (b9.z_2.i(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        blink.c.h(1.0f)
                        label = 3
                    } while (b9.z_2.i(500L, this) !== COROUTINE_SUSPENDED)
                    // Reached only when the loop's wait suspends with label already 3; a wait that
                    // finishes at once starts another round instead.
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    // Any failure, including one delivered on resumption inside the try, leaves
                    // blink.c at 0.0f before rethrowing.
                    blink.c.h(0.0f)
                    throw e
                }
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                    throw a6.j_2()
                }
                result.rethrow0()
                val source = arg1 as n_2
                val target = arg2 as w_2
                label = 1
                // The result of j2_2.a is ignored and the body always suspends; resuming it ends
                // in a thrown a6.j_2.
                j2_2.a(source, target, this)
                return COROUTINE_SUSPENDED
            }
            5 -> {
                val scope: b9.w_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumption at label 1 does the same position check as the loop's tail, then
                    // re-enters the loop.
                    scope = arg1 as b9.w_2
                    result.rethrow0()
                    val view = arg2 as c0_2
                    // F is an array updated in place by getLocationOnScreen, so each check
                    // compares against the position seen on the previous check.
                    val location = view.F
                    if (view.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        view.p.getLocationOnScreen(location)
                        // Example: F holds 100, 200; after the call it holds 100, 260, so the y
                        // values differ and p() is called, while an unchanged 100, 200 skips it.
                        if (x != location[0] || y != location[1]) {
                            view.p()
                        }
                    }
                } else {
                    result.rethrow0()
                    scope = arg1 as b9.w_2
                }
                // The loop runs only while b9.z_2.r reports true for the scope saved in arg1; once
                // it reports false the body returns Unit.
                while (b9.z_2.r(scope)) {
                    val callback = i3.d_2.f
                    // The scope is parked in arg1 before suspending so the label 1 branch can
                    // recover it.
                    arg1 = scope
                    label = 1
                    // A context element under key x1_2.d makes this body throw ClassCastException
                    // before the await.
                    if (context[x1_2.d] != null) {
                        throw ClassCastException()
                    }
                    if (r_2.o(context).a(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val view = arg2 as c0_2
                    val location = view.F
                    // A detached view is skipped without reading its position, and the loop goes
                    // to its next wait.
                    if (!view.isAttachedToWindow) {
                        continue
                    }
                    val x = location[0]
                    val y = location[1]
                    view.p.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    view.p()
                }
                return Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The cast only checks arg1's type on resumption; either way the body then
                    // throws a6.j_2.
                    arg1 as y1_2
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val scope = arg1 as y1_2
                    val owner = arg2 as n0_2
                    // The scope stays in arg1 while suspended; it is also captured by the i3.j_2
                    // handed to cont.s below.
                    arg1 = scope
                    label = 1
                    // cont is built on the intercepted form of this continuation; the body
                    // suspends on cont.p() and resumes here when cont is resumed.
                    val cont = b9.h_2(1, intercepted())
                    cont.q()
                    val session = owner.e
                    val state = session.a
                    // state.b() runs before disposer d0_2 is stored in session.b, and both happen
                    // before cont.s receives its handler.
                    state.b()
                    val disposer = d0_2(session, state)
                    session.b.set(disposer)
                    cont.s(i3.j_2(scope, 2, owner))
                    if (cont.p() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Whether cont.p() returned at once or the body resumed at label 1, it ends in a
                // thrown a6.j_2.
                throw a6.j_2()
            }
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    // arg1 is read through its e9.e_2 type so j can be called with a t_2 built
                    // around arg2. After j returns or resumes, the body throws a6.j_2.
                    val flow: e9.e_2 = arg1 as l0
                    val collector = t_2(2, arg2 as f2_2)
                    label = 1
                    if (flow.j(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw a6.j_2()
            }
            8 -> {
                val recomposer = arg1 as w1_2
                val view = arg2 as View
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.rethrow0()
                    } catch (e: Throwable) {
                        // The tag with that id is cleared only when d3_2.a(view) still returns
                        // this recomposer, so a tag that now points elsewhere is left alone.
                        if (d3_2.a(view) === recomposer) {
                            view.setTag(2131034157, null)
                        }
                        throw e
                    }
                } else {
                    result.rethrow0()
                    try {
                        label = 1
                        // Waits on recomposer.u through e9.d0_2.h with a j0_2 built from 2, null
                        // and 1; the conditional turns an immediate result into Unit so only a
                        // real suspension returns.
                        val awaited = e9.d0_2.h(recomposer.u, j0_2(2, null, 1), this)
                        if ((if (awaited !== COROUTINE_SUSPENDED) Unit else awaited) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        if (d3_2.a(view) === recomposer) {
                            view.setTag(2131034157, null)
                        }
                        throw e
                    }
                }
                // The same clearing runs on normal completion, so success and failure both release
                // the view's tag.
                if (d3_2.a(view) === recomposer) {
                    view.setTag(2131034157, null)
                }
                return Unit
            }
            KIND_TEXT_CLASSIFIER -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resumption the block's delivered result becomes this body's result
                    // unchanged.
                    return result.rethrow0()
                }
                result.rethrow0()
                val classifier = arg1 as TextClassifier?
                if (classifier != null) {
                    val block = arg2 as Function2<Any?, Any?, Any?>
                    label = 1
                    // The block's return value, including COROUTINE_SUSPENDED, is passed straight
                    // back, and label 1 lets a later resumption hand back its result.
                    return block.invoke(classifier, this)
                }
                // Without a classifier the block is skipped and the body yields null.
                return null
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val interactions = arg1 as q.j_2
                    val interaction = arg2 as q.f_2
                    label = 1
                    // Passes arg2 to b on arg1 and completes with Unit; kind 11 does the same with
                    // a different arg2 type.
                    if (interactions.b(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val interactions = arg1 as q.j_2
                    val interaction = arg2 as g_2
                    label = 1
                    if (interactions.b(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            12 -> {
                val holder = arg2 as n0.a_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val scope = arg1 as b9.w_2
                    // The scope comes from the input create put in arg1, and it goes into the
                    // e9.c_2 collector along with holder and 4.
                    val flow = holder.r.a()
                    val collector = e9.c_2(holder, 4, scope)
                    label = 1
                    if (flow.j(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val anim = (arg1 as y_2).c as l.d_2
                    val spec = arg2 as l.l_2
                    label = 1
                    // Calls c on the y_2's c cast to l.d_2, with target 0.0f and arg2 as the spec.
                    if (l.d_2.c(anim, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            14 -> {
                val data = arg1 as q4_2?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    // With no data there is nothing to time out, so the body finishes at once
                    // without suspending.
                    if (data == null) {
                        return Unit
                    }
                    val duration: k4_2 = data.a.b
                    val accessibility = arg2 as j2.g_2?
                    val ordinal = duration.ordinal
                    // The starting value Long.MAX_VALUE survives only when an accessibility
                    // manager is present, the SDK is 29 or newer, the base fits in an Int, and
                    // x0_2.a returns Int.MAX_VALUE.
                    var timeout = Long.MAX_VALUE
                    // Only ordinals 0 to 2 are accepted: 4000 ms, 10000 ms, or Long.MAX_VALUE; any
                    // other ordinal throws a6.j_2.
                    val base = when (ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw a6.j_2()
                    }
                    if (accessibility != null) {
                        val manager: AccessibilityManager = (accessibility as j2.h_2).a
                        // Example: ordinal 0 gives base 4000, which is below 2147483647. On SDK 29
                        // or newer, x0_2.a with 4000 and 3 decides the timeout; on an older SDK
                        // the timeout is 4000. Ordinal 2 fails the bound check and keeps
                        // Long.MAX_VALUE.
                        if (base < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                            val recommended = x0_2.a(manager, base.toInt(), 3)
                            if (recommended != Int.MAX_VALUE) {
                                timeout = recommended.toLong()
                            }
                        } else {
                            timeout = base
                        }
                    } else {
                        timeout = base
                    }
                    label = 1
                    if (b9.z_2.i(timeout, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // data was non-null when label 1 was set, and arg1 is not reassigned in this body.
                val cont = data!!.b
                // The continuation in data.b is resumed with Dismissed only when u() returns true;
                // otherwise the timeout finishes silently.
                if (cont.u()) {
                    cont.resumeWith(Result.success(b5_2.Dismissed))
                }
                return Unit
            }
            15 -> {
                val gesture = arg2 as g1_2
                val scope: b9.w_2
                // The scope arrives through arg1 from create. It is re-saved before each
                // suspension so both resume labels can recover it.
                if (label == 0) {
                    result.rethrow0()
                    scope = arg1 as b9.w_2
                } else if (label == 1 || label == 2) {
                    scope = arg1 as b9.w_2
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var value: Any?
                    if (label == 1) {
                        value = result.rethrow0()
                    } else {
                        // Label 2 follows a handled event: after rethrowing, the body checks the
                        // scope again and, if it is still active, waits for the next event.
                        if (label == 2) {
                            result.rethrow0()
                        }
                        // An inactive scope ends the body before anything is received, clearing
                        // gesture.h on the way out.
                        if (!b9.z_2.s(scope.k())) {
                            gesture.h = null
                            return Unit
                        }
                        val channel = gesture.g
                        arg1 = scope
                        label = 1
                        value = channel.m(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    while (true) {
                        val event = value as c1_2
                        // The two values read through c.v are passed with gesture.a and the event
                        // into g1_2.c, which may suspend as label 2.
                        val v = gesture.c.v(h1_2.a)
                        val v1 = gesture.c.v(h1_2.b)
                        val state: i2_2 = gesture.a
                        arg1 = scope
                        label = 2
                        if (g1_2.c(gesture, state, event, v, v1, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // Events are handled one at a time; the loop leaves only when the scope is
                        // no longer active or a call fails.
                        if (!b9.z_2.s(scope.k())) {
                            break
                        }
                        val channel = gesture.g
                        arg1 = scope
                        label = 1
                        value = channel.m(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // gesture.h is cleared on every exit: failure here, and normal completion and
                    // the inactive-scope return elsewhere.
                    gesture.h = null
                    throw e
                }
                gesture.h = null
                return Unit
            }
            16 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val state: i2_2 = (arg1 as j1_2).a
                    val priority = v0_2.UserInput
                    val block = arg2 as Function2<Any?, Any?, Any?>
                    label = 1
                    // Runs the block in arg2 through f on the j1_2's state, at UserInput priority.
                    if (state.f(priority, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            17 -> {
                val job: a1_2
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = arg1 as a1_2
                    value = try {
                        result.rethrow0()
                    } catch (e: Throwable) {
                        job.c(null)
                        throw e
                    }
                } else {
                    result.rethrow0()
                    // The helper job is started before waiting on the channel. It is kept in arg1
                    // across the suspension so c(null) can be called on it at any exit.
                    job = b9.z_2.t(arg1 as b9.w_2, null, SuspendBlock(2, null), 3)
                    value = try {
                        val channel: q_2 = arg2 as d9.g_2
                        arg1 = job
                        label = 1
                        // The received value is the body's result; c(null) runs on the helper job
                        // whether the receive succeeds or fails.
                        channel.m(this)
                    } catch (e: Throwable) {
                        job.c(null)
                        throw e
                    }
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                job.c(null)
                return value
            }
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val pan = arg1 as x_2
                    // pan.b set means both components are negated before they are passed on.
                    val sign = if (pan.b) -1.0f else 1.0f
                    val state: i2_2 = (arg2 as b2_2).Q
                    val packed = pan.a
                    // pan.a packs two floats into one Long, x in the high 32 bits and y in the low
                    // 32 bits, each read back with Float.fromBits.
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // Masking y's bits keeps a negative y from sign-extending over x's half.
                    // Example: x 3.0 and y -2.0 with pan.b true repack as -3.0 and 2.0.
                    val offset = (x.toRawBits().toLong() shl 32) or
                        (y.toRawBits().toLong() and 0xffffffffL)
                    label = 1
                    // Calls b on the b2_2's Q with the packed offset and false.
                    if (state.b(offset, false, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.rethrow0()
                        return Unit
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val job = arg1 as a1_2
                    label = 1
                    // Waits on the job in arg1 through x, then calls e on arg2; the two waits run
                    // in order as labels 1 and 2.
                    if (job.x(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val next = arg2 as n1_2
                label = 2
                if (next.e(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            20 -> {
                val sheet = arg1 as p2.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val anim = sheet.f
                    label = 1
                    // Calls b on sheet.f with the negated current anim.b; a failure here skips
                    // both steps below.
                    val moved = anim.b(0.0f - anim.b, this)
                    if ((if (moved !== COROUTINE_SUSPENDED) Unit else moved) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (sheet.c.e as r0.h1_2).setValue(false)
                (arg2 as Runnable).run()
                return Unit
            }
            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    // A new list is made on each run, so no results from earlier runs are carried
                    // into the collector.
                    val list = ArrayList<Any?>()
                    val flow = (arg1 as i_2).a()
                    val collector = e9.c_2(list, 7, arg2 as y0_2)
                    label = 1
                    if (flow.j(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            22 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val source = arg1 as w.h_2
                    val target = arg2 as c1.b_2
                    label = 1
                    if (t9.l_2.i(source, target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            23 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    // The target comes from the input create stored in arg1, and the items come
                    // from arg2.
                    val target = arg1 as y3.h_2
                    val items = arg2 as List<*>
                    label = 1
                    if (y0.j_2.a(items, target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            KIND_BRIDGE_BLOCK -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.rethrow0()
                }
                result.rethrow0()
                val block = arg1 as Function2<Any?, Any?, Any?>
                // Unlike kind 9 there is no null check: the block always runs with the holder's b,
                // and its return value passes straight through.
                val value = (arg2 as y3.c_2).b
                label = 1
                return block.invoke(value, this)
            }
            25 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    // The input in arg1 is treated as an i0_2 and passed as the second argument to
                    // y3.x_2.b.
                    val scope = arg1 as i0_2
                    val target = arg2 as y3.x_2
                    label = 1
                    if (y3.x_2.b(target, scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            26 -> {
                // owner supplies a scope in d, a handler task in e, a channel in f, and a counter
                // in g's e. Each counted unit takes one value from the channel and hands it to the
                // handler.
                val owner = arg2 as z_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.rethrow0()
                    } else {
                        // Resuming after a receive: the handler was parked in arg1, which is
                        // cleared before the handler runs with the received value.
                        val handler = arg1 as SuspendTask
                        val value = result.rethrow0()
                        arg1 = null
                        label = 2
                        // The handler is a SuspendTask, so invoke builds a fresh copy through
                        // create and runs it with the value as input.
                        if (handler.invoke(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // After a resumed handler call the counter is decremented. Reaching 0 ends the
                    // body; any other value continues the loop below.
                    if (((owner.g as m1.h_2).e as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    result.rethrow0()
                    // The body requires at least one counted unit at start and fails with "Check
                    // failed." when the counter is 0 or less.
                    if (((owner.g as m1.h_2).e as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                do {
                    // Each round first calls b9.z_2.j with the scope owner.d yields through k,
                    // before receiving.
                    b9.z_2.j((owner.d as b9.w_2).k())
                    val handler = owner.e as SuspendTask
                    val channel = owner.f as d9.c_2
                    arg1 = handler
                    label = 1
                    val value = channel.m(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    arg1 = null
                    label = 2
                    if (handler.invoke(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } while (((owner.g as m1.h_2).e as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.rethrow0()
                } else {
                    result.rethrow0()
                    val source = arg1 as a0_2
                    val target = arg2 as k0.a1_2
                    // Default body, which also serves every kind create maps to 27: it builds a
                    // w_2 from source, s2_2.a, a q0_2 around the target, null and 8, and waits for
                    // it through b9.z_2.h.
                    val block = q0_2(target, 2)
                    label = 1
                    val priority: m0 = s2_2.a
                    val done = b9.z_2.h(w_2(source, priority, block, null, 8), this)
                    if ((if (done !== COROUTINE_SUSPENDED) Unit else done) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }

    /** Throws the failure carried by the result, otherwise returns its value. */
    private fun Result<Any?>.rethrow0(): Any? = getOrThrow()

    /**
     * Only kinds 9 and 24 get named constants, matching their dedicated constructors; every other
     * kind is passed as a plain marker.
     */
    private companion object {
        private const val KIND_BRIDGE_BLOCK = 24
        private const val KIND_TEXT_CLASSIFIER = 9
    }
}
