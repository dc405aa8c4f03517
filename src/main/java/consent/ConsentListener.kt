package consent

/** Told when the user's ad consent has been gathered. */
fun interface ConsentListener {
    fun onConsentGathered(it: ConsentResult)
}
