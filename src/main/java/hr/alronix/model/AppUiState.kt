/*
 * Holds one immutable snapshot of the app's screen state: boot and loading flags, error and
 * message texts, user, search filters with a paged notice list, detail, favorites, triggers, hits
 * and notification settings; being all vals, it changes only through a new instance, such as via
 * copy.
 */
package hr.alronix.model

import com.google.gson.JsonObject

/**
 * With no arguments this gives booting true, page 1, empty lists and null optionals; office stays
 * raw Gson JSON rather than a typed model.
 */
data class AppUiState(
    val booting: Boolean = true,
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val error: String? = null,
    val message: String? = null,
    val config: AppConfig? = null,
    val user: User? = null,
    val filters: SearchFilters = SearchFilters(),
    val notices: List<NoticeCard> = emptyList(),
    val page: Int = 1,
    val hasMore: Boolean = false,
    val detail: NoticeDetail? = null,
    val favorites: List<NoticeCard> = emptyList(),
    val triggers: List<Trigger> = emptyList(),
    val hits: List<Hit> = emptyList(),
    val office: JsonObject? = null,
    val notificationSettings: NotificationSettings = NotificationSettings(),
    val loginError: String? = null,
    val notificationReady: Boolean = false,
    val pushConsent: Boolean = false
)
