package hr.alronix.model

import java.net.URI

/** Trusted-URL helpers. */
object AppLinks {
    /**
     * Whether [url] is an accepted update download: HTTPS on the app's host at the
     * default port, without user info, with a path under `/downloads/` ending in `.apk`.
     * Unparseable URLs are rejected.
     */
    fun trustedUpdate(url: String?): Boolean = runCatching {
        // A null URL becomes an empty URI with no scheme, so it fails the checks below.
        val uri = URI(url ?: "")
        // A port of -1 means none was written, so explicit ports are rejected.
        uri.scheme == "https" &&
            uri.host == "board.example" &&
            uri.userInfo == null &&
            uri.port == -1 &&
            uri.path.startsWith("/downloads/") &&
            uri.path.endsWith(".apk")
    }.getOrDefault(false)
}
