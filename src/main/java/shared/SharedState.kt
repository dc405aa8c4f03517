package shared

/** Made once when AdPlaceholders loads. */
class SharedState
