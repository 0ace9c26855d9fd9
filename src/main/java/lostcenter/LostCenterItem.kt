package lostcenter

// One lost-and-found centre: its operator's name, a summary of what it covers (may be empty) and
// the page it opens.
data class LostCenterItem(val title: String, val summary: String, val url: String)
