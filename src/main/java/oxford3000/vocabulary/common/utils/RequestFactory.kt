package oxford3000.vocabulary.common.utils

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import oxford3000.vocabulary.builder.R

class RequestFactory {
    companion object RequestFactoryCompanion {
        private val adKeywords = listOf("job", "cryptocurrency", "crypto", "exchange", "travel", "movie cinema", "make money", "airdrop")

        fun getAdKeywords(): List<String> {
            return adKeywords
        }

        fun createAdRequest(): AdRequest {
            val builder = AdRequest.Builder()
            // Only when the user has turned personalized ads off is the "npa" extra attached;
            // otherwise the request carries no network extras.
            if (!SharePreference.instance.isPersonalizedAds()) {
                val extras = Bundle()
                extras.putString("npa", "1")
                builder.addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                )
            }

            getAdKeywords().forEach { keyword ->
                builder.addKeyword(keyword)
            }

            // A request that gets no HTTP response within 5000 ms (5 s) times out.
            builder.setHttpTimeoutMillis(5000)
            return builder.build()
        }

        fun getFullAdText(context: Context): String {
            return context.getString(R.string.ads_full)
        }

        fun getOpenAppAdText(context: Context): String {
            return context.getString(R.string.ads_open_app)
        }
    }
}
