/*
 * Hosts a dozen coroutine bodies in one suspend lambda class and picks one by kind: kinds 0 to 10
 * each have a branch, and every other kind runs the last branch. invoke asks create for a fresh
 * instance of the same kind and starts it through invokeSuspend, so the receiving object acts as a
 * template holding target and, for kind 9, an index. Each body sets label before a suspending call
 * and returns COROUTINE_SUSPENDED when that call suspends. On resume, invokeSuspend re-enters the
 * branch matching label and continues from there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import b4.k_2
import b9.w_2
import b9.z_2
import c2.m0
import e9.d0_2
import f8.v_2
import i0.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import l.m_2
import l.q1_2
import n.a0_2
import n.f1_2
import n.g0_2
import n.t0_2
import o0.s5_2
import p.g1_2
import p.o_2
import r0.e1_2
import r0.r_2
import t9.l_2
import u.s_2

/**
 * Coroutine body shared by several suspend blocks; [kind] selects the one that runs.
 */
class DataStoreCoroutine : SuspendLambda, Function2<Any?, Any?, Any?>
{
	/**
	 * Fixed at construction and copied by create, except that any kind above 10 is recreated as
	 * kind 11.
	 */
	@JvmField val kind: Int
	@JvmField var target: Any? = null
	/**
	 * This is the resume point of the state machine, but kind 9 stores an index here instead,
	 * because its body never suspends.
	 */
	@JvmField var label = 0
	
	/**
	 * Only this constructor yields kind 8; create then sets target to the invoke argument rather
	 * than copying it.
	 */
	constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion)
	{
		kind = 8
	}
	
	constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion)
	{
		this.kind = kind
		this.target = target
	}
	
	constructor(block: Function1<Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion)
	{
		kind = 2
		target = block
	}
	
	/**
	 * The index travels in label, so invokeSuspend reads it back as the history value compared in
	 * kind 9.
	 */
	constructor(state: s_2, index: Int, completion: Continuation<Any?>?) : super(2, completion)
	{
		kind = 9
		target = state
		label = index
	}
	
	
	override fun invoke(a: Any?, b: Any?): Any?
	{
		return when (kind)
		{
			0 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			1 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			2 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			3 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			4 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			// The kind 5 body only leaves by suspending or throwing, so invoke reports
			// COROUTINE_SUSPENDED whatever the started instance returns.
			5 ->
			{
				(create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
				COROUTINE_SUSPENDED
			}
			6 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			7 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			8 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			// Kind 9 runs to completion synchronously, so invoke discards its result and returns
			// Unit.
			9 ->
			{
				val coroutine = create(a, b as Continuation<*>) as DataStoreCoroutine
				coroutine.invokeSuspend(Result.success(Unit))
				Unit
			}
			10 -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
			else -> (create(a, b as Continuation<*>) as DataStoreCoroutine).invokeSuspend(Result.success(Unit))
		}
	}
	
	
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
	{
		val next = completion as Continuation<Any?>
		return when (kind)
		{
			0 -> DataStoreCoroutine(target, next, 0)
			1 -> DataStoreCoroutine(target, next, 1)
			2 -> DataStoreCoroutine(target as Function1<Any?, Any?>, next)
			3 -> DataStoreCoroutine(target, next, 3)
			4 -> DataStoreCoroutine(target, next, 4)
			5 -> DataStoreCoroutine(target, next, 5)
			6 -> DataStoreCoroutine(target, next, 6)
			7 -> DataStoreCoroutine(target, next, 7)
			// Here the incoming value becomes the new target, so the scope that kind 8 polls comes
			// from the caller, not from this instance.
			8 -> DataStoreCoroutine(2, next).also { it.target = value }
			// The index stored in label must be carried over, or the copy would compare against 0.
			9 -> DataStoreCoroutine(target as s_2, label, next)
			10 -> DataStoreCoroutine(target, next, 10)
			else -> DataStoreCoroutine(target, next, 11)
		} as Continuation<Unit>
	}
	
	
	public override fun invokeSuspend(_result: Result<Any?>): Any?
	{
		val suspended = COROUTINE_SUSPENDED
		return when (kind)
		{
			0 ->
			{
				var outcome: Any?
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						// The value from k is handed to d0_2.i with this continuation; its result
						// arrives either directly or through label 1 on resume.
						val data = ((target as DataStoreAccess).dataStore.e as y3.e_2).k()
						label = 1
						outcome = d0_2.i(data, this)
						if (outcome === suspended) return suspended
					}
					1 ->
					{
						_result.throwOnFailure()
						outcome = _result.getOrNull()
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				// A null result yields v_2.d, otherwise preferences.a() is returned.
				val preferences = outcome as c4.b_2?
				if (preferences != null) preferences.a() else v_2.d
			}
			
			1 ->
			{
				val node = target as m0
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val handler: PointerInputEventHandler = node.t
						// Label 2 is set, but branches 1 and 2 act alike: on resume they only
						// rethrow a failure and finish with Unit.
						label = 2
						// Runs the handler with this coroutine as its completion.
						val outcome = suspend { with(handler) { node.invoke() } }
							.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
						if (outcome === suspended) return suspended
					}
					1, 2 -> _result.throwOnFailure()
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			
			2 ->
			{
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val block = target as Function1<Any?, Any?>
						label = 1
						// The block receives this coroutine as its continuation, so its completion
						// resumes here at label 1.
						if (block.invoke(this) === suspended) return suspended
					}
					1 -> _result.throwOnFailure()
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			
			3 ->
			{
				val owner = target as a0_2
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val signatureBuffer = kotlin.jvm.internal.u_2()
						val methodInfos = kotlin.jvm.internal.u_2()
						val processResultBlock = kotlin.jvm.internal.u_2()
						val flow = owner.r.a()
						// Three fresh u_2 objects are shared with the action for the whole
						// collection run by flow.j.
						val action = f9.j_2(signatureBuffer, methodInfos, processResultBlock, owner, 1)
						label = 1
						if (flow.j(action, this) === suspended) return suspended
					}
					1 -> _result.throwOnFailure()
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			
			4 ->
			{
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val owner = target as g0_2
						label = 1
						if (l_2.i(owner, null, this) === suspended) return suspended
					}
					1 -> _result.throwOnFailure()
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			
			5 ->
			{
				val owner = target as t0_2
				// A resume from label 1 means the first receive has finished, so execution goes
				// straight into the loop. A resume from label 2 first calls d on w, then receives
				// again.
				var receiveFirst = true
				when (label)
				{
					0 -> _result.throwOnFailure()
					1 ->
					{
						_result.throwOnFailure()
						receiveFirst = false
					}
					2 ->
					{
						_result.throwOnFailure()
						val current = owner.w
						if (current != null) (current as f1_2).d()
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				// With B null, no first receive happens and the loop starts at once.
				if (receiveFirst)
				{
					val channel = owner.B
					if (channel != null)
					{
						label = 1
						if (channel.m(this) === suspended) return suspended
					}
				}
				// Alternates frame callbacks and channel receives; only leaves by suspending.
				while (true)
				{
					if (owner.w != null)
					{
						val callback = q1_2(6)
						label = 2
						// If the frame wait completes without suspending, d is called inline,
						// which matches what the label 2 resume path does.
						if (r_2.o(context).a(g1.b_2(callback, 1), this) === suspended) return suspended
						val current = owner.w
						if (current != null) (current as f1_2).d()
					}
					val channel = owner.B
					if (channel != null)
					{
						label = 1
						if (channel.m(this) === suspended) return suspended
					}
				}
			}
			
			6 ->
			{
				val owner = target as s5_2
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val captured = kotlin.jvm.internal.u_2()
						val flow = owner.r.a()
						val collector = e9.c_2(captured, 5, owner)
						label = 1
						if (flow.j(collector, this) === suspended) return suspended
					}
					1 -> _result.throwOnFailure()
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			
			7 ->
			{
				var outcome: Any?
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val channel = (target as g1_2).g
						label = 1
						// Whatever z_2.h produces is the result of kind 7, whether it is returned
						// directly or read back on resume under label 1.
						outcome = z_2.h(SuspendBlock(channel, null, 17), this)
						if (outcome === suspended) return suspended
					}
					1 ->
					{
						_result.throwOnFailure()
						outcome = _result.getOrNull()
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				outcome
			}
			
			8 ->
			{
				val scope: w_2
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						scope = target as w_2
					}
					1 ->
					{
						scope = target as w_2
						_result.throwOnFailure()
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				// The scope is tested before every wait. target is reassigned so that a resume at
				// label 1 recovers the scope and checks it again.
				while (z_2.s(scope.k()))
				{
					val callback = q1_2(6)
					target = scope
					label = 1
					if (r_2.o(context).a(callback, this) === suspended) return suspended
				}
				Unit
			}
			
			9 ->
			{
				_result.throwOnFailure()
				val state = target as s_2
				val history = label
				val snapshot = state.e
				// The provider is cleared only when the first snapshot value differs from the
				// index or the second is nonzero. For example, with index 3, snapshot values 3 and
				// 0 skip the reset, while 3 and 2 trigger it.
				if ((snapshot.b as e1_2).g() != history || (snapshot.c as e1_2).g() != 0)
				{
					val prefetchHandleProvider = state.n
					prefetchHandleProvider.c()
					prefetchHandleProvider.b = null
				}
				// The snapshot is set to (index, 0) and d is nulled whether or not the provider
				// was reset.
				snapshot.h(history, 0)
				snapshot.d = null
				state.k?.k()
				Unit
			}
			
			10 ->
			{
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val animatable = (target as o_2).f as m_2
						val targetValue = 0.0f
						val spec = l.e_2.n(0.0f, 400.0f, 0.5f, 1)
						label = 1
						// The animation of the animatable toward 0.0f suspends this coroutine
						// until l.e_2.f returns; a resume only checks for failure.
						if (l.e_2.f(animatable, targetValue, spec, a0.a_2(16), this) === suspended) return suspended
					}
					1 -> _result.throwOnFailure()
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			
			else ->
			{
				when (label)
				{
					0 ->
					{
						_result.throwOnFailure()
						val holder = target as h_2
						label = 1
						// The holder is wrapped in k_2 and run through z_2.h; its result is
						// ignored and Unit is returned.
						if (z_2.h(k_2(holder, null, 2), this) === suspended) return suspended
					}
					1 -> _result.throwOnFailure()
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
		}
	}
}
