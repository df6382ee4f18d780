package api

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieManager
import java.util.concurrent.TimeUnit

/** Builds the Retrofit client for the activated server once per server, user and project, and keeps it. */
object RetrofitClient {
    private var retrofit: Retrofit? = null
    private var client: OkHttpClient? = null
    private var key = ""

    @Synchronized
    fun getInstance(baseUrl: String, userId: Int, projectId: Int): Retrofit {
        val newKey = "$baseUrl|$userId|$projectId"
        val current = retrofit
        if (current != null && newKey == key) return current
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(CookieManager()))
            .build()
        val created = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            // Callbacks on the main thread, as Retrofit does by itself on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
        client = httpClient
        retrofit = created
        key = newKey
        return created
    }

    /** Cancels every call under way. */
    fun cancelAll() {
        client?.dispatcher()?.cancelAll()
    }

    /** Drops the client, so that the next call is made against the server and user saved since. */
    @Synchronized
    fun reset() {
        retrofit = null
        client = null
        key = ""
    }
}
