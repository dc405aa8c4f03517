package menu

/** One entry of a grid dialog: its label and icon (0: none). */
class DialogItem(@JvmField val title: String, @JvmField val icon: Int)
