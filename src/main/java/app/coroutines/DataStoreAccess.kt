package app.coroutines

import android.content.Context
import b9.i0_2
import b9.z_2
import y3.b0_2

/**
 * Provides blocking access to a preferences DataStore named [storeName].
 */
class DataStoreAccess(context: Context, @JvmField val storeName: String)
{
	@JvmField val threadLocal: ThreadLocal<Any?> = ThreadLocal<Any?>()
	@JvmField val dataStore: s7.c_2
	
	/**
	 * Builds the store once per delegate; the check inside the lock stops two threads from each
	 * making a store for the same name.
	 */
	init
	{
		val corruptionHandler = z3.a_2(StoreFunction(this, 0))
		val migrationsProducer = StoreFunction(this, 1)
		// The dispatcher holder is initialised before its IO scheduler is read.
		i0_2.a
		val ioScheduler = i9.d_2.f
		val job = z_2.c()
		// The store's scope runs on the IO scheduler under its own job, which nothing here
		// cancels.
		val scope = z_2.b(d6.b_2.C(ioScheduler, job))
		val delegate = b4.a_2(storeName, corruptionHandler, migrationsProducer, scope)
		var store = delegate.c
		if (store == null)
		{
			synchronized(delegate.b)
			{
				if (delegate.c == null)
				{
					val applicationContext = context.applicationContext
					val migrations = migrationsProducer.invoke(applicationContext) as List<*>
					val fileProducer = a4.a_2(applicationContext, 1, delegate)
					val storage = b0_2(b2.a_2(2, fileProducer))
					val initializers = t9.d_2.C(SuspendBlock(migrations, null, 23))
					val core = y3.x_2(storage, initializers, corruptionHandler, scope)
					val wrapped = s7.c_2(7, core)
					delegate.c = s7.c_2(7, wrapped)
				}
				store = delegate.c!!
			}
		}
		dataStore = store
	}
	
	
	/** Runs a coroutine code block in a blocking manner. */
	fun runInBlocking(block: (Any?) -> Any?)
	{
		val action = SuspendBlock(this, block, null, 0)
		// Blocks the calling thread until the action ends; the result is cast but not used.
		val preferences = z_2.x(i8.i_2.d, action) as c4.b_2?
	}
	
	
	/** Runs a blocking lookup for [key] and returns its result. */
	fun readValue(key: c4.d_2, timeoutMs: Long?): Any?
	{
		val action = KeyedSuspendBlock(this, key, timeoutMs, null, 0)
		// Blocks until the lookup returns; timeoutMs may be null.
		return z_2.x(i8.i_2.d, action)
	}
}
