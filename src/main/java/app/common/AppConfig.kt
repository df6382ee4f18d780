package app.common

/** What the app holds for the session it is in: the screens the user may open and the server's links. */
object AppConfig {
    /** The type of a vehicle among the items of a map cluster. */
    val defaultClusterItemType = 1

    var privacyPolicyUrl = ""

    /** The ids of the screens the login grants. */
    val screenIds = ArrayList<String>()

    fun loadScreenInfo(screenInfo: List<String>) {
        screenIds.clear()
        screenIds.addAll(screenInfo)
    }
}
