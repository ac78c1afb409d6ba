/*
 * Supplies saved state that merges the restored bundle kept in c with the non-empty bundles of
 * every handle held by the lazy o0_2. b() takes the restored state under a fixed key once, merges
 * it into c and forces d. saveState clears b, so the next b() call takes the restored state again.
 */
package androidx.lifecycle

import android.os.Bundle
import bundling.BundleFactory
import hr.alronix.model.MainActivity
import providers.BundleProvider
import stateregistry.StateProvider
import stateregistry.StateRegistry

class n0_2(
    savedStateRegistry: StateRegistry,
    activity: MainActivity,
) : StateProvider {

    var b = false
    var c: Bundle? = null
    val a_3: StateRegistry = savedStateRegistry
    /**
     * The lazy value is built by branch 0 of m0 from the activity and is read as o0_2.
     */
    val d: Lazy<Any?> = lazy(m0(0, activity))

    override fun saveState(): Bundle {
        val bundle = BundleFactory.create(*arrayOf<Pair<String, Any?>>())
        val c = this.c
        if (c != null) bundle.putAll(c)
        for ((realKey, handle) in (d.value as o0_2).a) {
            val key = realKey as String
            val state = (handle as i0_2).a
            val saved = (state.stateProvider as BundleProvider).saveState()
            // Handles whose bundle is empty are skipped; a handle's bundle replaces any entry in c
            // with the same key.
            if (!saved.isEmpty) bundle.putBundle(key, saved)
        }
        b = false
        return bundle
    }

    fun b() {
        if (!b) {
            val bundle =
                a_3.takeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val merged = BundleFactory.create(*arrayOf<Pair<String, Any?>>())
            val c = this.c
            if (c != null) merged.putAll(c)
            // Restored entries override entries already in c that have the same key.
            if (bundle != null) merged.putAll(bundle)
            this.c = merged
            b = true
            // creates the lazily held value right away
            d.value
        }
    }
}
