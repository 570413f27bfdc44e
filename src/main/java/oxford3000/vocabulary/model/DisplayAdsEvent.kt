/*
 * Holds a single mutable preLoadAds flag; as a data class it gets value equality and copy.
 */
package oxford3000.vocabulary.model

data class DisplayAdsEvent(var preLoadAds: Boolean)
