package callbacks

/** Kept by NativeAdFactory once the ads SDK is set up. */
interface SdkEventListener
