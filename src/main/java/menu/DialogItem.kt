package menu

/** One choice of a grid dialog: its text and icon (0 for none). */
class DialogItem(val text: String, val icon: Int)
