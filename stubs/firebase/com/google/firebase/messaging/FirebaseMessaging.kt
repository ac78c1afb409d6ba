// Stand-in for Firebase Cloud Messaging, whose service is out of reach here: it issues one push
// token for this installation and keeps the auto-init flag. Named in the README.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * New token per process; real ones persist.
     */
    private val issued = "push-" + UUID.randomUUID()

    var isAutoInitEnabled: Boolean = true

    fun getToken(): Task<String> = Tasks.forResult(issued)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
