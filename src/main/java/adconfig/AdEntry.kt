package adconfig

/** One ad placement of the ad config and its unit ids, tried in order. */
class AdEntry(val placement: String, val ids: List<String>)
