package hr.alronix.model

import android.app.Application

/** Holds the session and the API client that every screen and [PushSupport] share. */
class EOglasnaApplication : Application() {
    val session by lazy { SessionStore(this) }
    val api by lazy { ApiFactory.create(session) }

    override fun onCreate() {
        super.onCreate()
        PushSupport.createChannel(this)
    }
}
