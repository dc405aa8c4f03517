package consent

/** Outcome of gathering consent; error is null when it was gathered. */
class ConsentResult(val error: String? = null)
