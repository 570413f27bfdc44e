package oxford3000.vocabulary.common.helper

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Translates [text] from [source] into [target] through the translation server at [serverUrl]:
 * `GET {serverUrl}/translate?sl=<source>&tl=<target>&q=<url-encoded text>`, answered with the
 * translated text as a UTF-8 plain-text body.
 *
 * The request runs on a background thread; the callback is always called on the main looper.
 * A non-200 answer or an error (a timeout among them) ends in [TranslateCallback.onFailure].
 */
class TranslateHelper(
    private val source: String,
    private val target: String,
    private val text: String
) {

    interface TranslateCallback {
        fun onSuccess(translatedText: String)
        fun onFailure(errorText: String)
    }

    fun translate(callback: TranslateCallback) {
        val mainHandler = Handler(Looper.getMainLooper())
        val requestUrl = buildRequestUrl()
        val worker = Thread({
            val result = fetch(requestUrl)
            mainHandler.post {
                result.fold(
                    { translated -> callback.onSuccess(translated) },
                    { error -> callback.onFailure(error.message ?: "Translation failed") }
                )
            }
        }, "TranslateHelper")
        worker.isDaemon = true
        worker.start()
    }

    private fun buildRequestUrl(): String {
        fun enc(value: String) = URLEncoder.encode(value, StandardCharsets.UTF_8.name())
        return serverUrl.trimEnd('/') +
            "/translate?sl=" + enc(source) + "&tl=" + enc(target) + "&q=" + enc(text)
    }

    private fun fetch(requestUrl: String): Result<String> {
        var connection: HttpURLConnection? = null
        return try {
            connection = URI(requestUrl).toURL().openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            val status = connection.responseCode
            if (status == HttpURLConnection.HTTP_OK) {
                Result.success(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
            } else {
                Result.failure(IOException("Translation failed (HTTP $status)"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        /** Base address of the translation server; tests and local runs point it at their own. */
        @JvmStatic
        @Volatile
        var serverUrl: String = "http://127.0.0.1:8790"

        private const val TIMEOUT_MILLIS = 5000
    }
}
