package appupdate

/** Told which update the version check found. */
fun interface UpdateResultListener {
    fun onResult(type: UpdateType)
}
