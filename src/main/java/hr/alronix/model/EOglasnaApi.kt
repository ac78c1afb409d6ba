package hr.alronix.model

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The board server's API. */
interface EOglasnaApi {
    @GET("api/config") suspend fun config(): Response<AppConfig>

    @GET("api/search") suspend fun search(
        @Query("q") query: String?,
        @Query("oib") oib: String?,
        @Query("case_number") caseNumber: String?,
        @Query("type") type: String?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("sort") sort: String,
        @Query("page") page: Int,
    ): Response<SearchResponse>

    @GET("api/notices/{uuid}") suspend fun notice(@Path("uuid") uuid: String): Response<NoticeDetail>

    @POST("api/login") suspend fun login(@Body body: LoginBody): Response<LoginResponse>

    @POST("api/logout") suspend fun logout(@Body body: DeviceTokenBody): Response<ApiMessage>

    @GET("api/me") suspend fun me(): Response<MeResponse>

    @GET("api/office") suspend fun office(): Response<OfficeResponse>

    @POST("api/password/forgot") suspend fun forgot(@Body body: EmailBody): Response<ApiMessage>

    @POST("api/password/change") suspend fun changePassword(@Body body: PasswordBody): Response<ApiMessage>

    @GET("api/notifications") suspend fun notificationSettings(): Response<NotificationResponse>

    @POST("api/notifications") suspend fun saveNotificationSettings(@Body body: NotificationSettings): Response<NotificationResponse>

    @POST("api/devices/register") suspend fun registerDevice(@Body body: DeviceTokenBody): Response<ApiMessage>

    @POST("api/devices/unregister") suspend fun unregisterDevice(@Body body: DeviceTokenBody): Response<ApiMessage>

    @GET("api/favorites") suspend fun favorites(): Response<NoticeListResponse>

    @POST("api/favorites/toggle") suspend fun toggleFavorite(@Body body: UuidBody): Response<FavoriteResponse>

    @GET("api/triggers") suspend fun triggers(): Response<TriggerListResponse>

    @GET("api/hits") suspend fun hits(): Response<HitListResponse>

    @POST("api/triggers/save") suspend fun saveTrigger(@Body body: TriggerBody): Response<ApiMessage>

    @POST("api/triggers/toggle") suspend fun toggleTrigger(@Body body: IdBody): Response<ApiMessage>

    @POST("api/triggers/delete") suspend fun deleteTrigger(@Body body: IdBody): Response<ApiMessage>

    @POST("api/triggers/preview") suspend fun triggerPreview(@Body body: TriggerBody): Response<NoticeListResponse>
}
