package li.yapp.sdk.features.ebook.data.api

/** A book's pages as the content server publishes them: direction "right" or "left". */
class YLBookPagesJSON(val direction: String?, val pages: List<String>?, val recommend: Recommend?) {
    class Recommend(val title: String?, val image: String?, val url: String?)
}
