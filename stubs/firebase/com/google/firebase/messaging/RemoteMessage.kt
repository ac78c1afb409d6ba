// Stand-in for Firebase Cloud Messaging's message: the data pairs a push message carries. Named in
// the README.
package com.google.firebase.messaging

/**
 * Data only, unlike real messages with notification parts.
 */
class RemoteMessage(val data: Map<String, String>)
