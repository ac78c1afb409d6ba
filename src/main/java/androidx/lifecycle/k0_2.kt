/*
 * Creates a fresh o0_2 for every request, ignoring the requested class and extras.
 */
package androidx.lifecycle

class k0_2 : u0_2 {
    override fun b(modelClass: kotlin.jvm.internal.e_2, extras: i4.c_2): r0_2 {
        return o0_2()
    }
}
