package li.yapp.sdk.features.scrollmenu.domain.entity

/** A scroll menu: pages side by side, each showing the screen its link opens. */
data class ScrollMenuData(val title: String, val id: String, val pages: List<Page>) {
    data class Page(val title: String, val id: String, val href: String)
}
