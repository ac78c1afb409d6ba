/*
 * Creates the Retrofit client for EOglasnaApi over an OkHttp client whose first interceptor adds
 * JSON, app-identity and optional bearer headers to each request, and whose second logs traffic;
 * responses are parsed with Gson.
 */
package hr.alronix.model

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    /** Builds the API client; every request carries [store]'s token when one is set. */
    fun create(store: SessionStore): EOglasnaApi {
        // The token is read from the store on each request, so a login or logout after create
        // takes effect without rebuilding; a null token sends no Authorization header.
        val headers = Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Accept", "application/json")
                    .header("User-Agent", "eOglasna-Android/${BuildConfig.VERSION_NAME}")
                    .header("X-Eoglasna-App", BuildConfig.APPLICATION_ID)
                    .apply { store.token?.let { header("Authorization", "Bearer $it") } }
                    .build()
            )
        }
        val logging = HttpLoggingInterceptor().apply { redactHeader("Authorization") }
        // Logging is added after the header interceptor, so any logged request already carries the
        // masked token.
        val client = OkHttpClient.Builder()
            .addInterceptor(headers)
            .addInterceptor(logging)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // A set eoglasna.api.base system property overrides the built-in base URL.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("eoglasna.api.base", BuildConfig.API_BASE_URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(EOglasnaApi::class.java)
    }
}
