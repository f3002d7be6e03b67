package li.yapp.sdk.features.atom.data.api.model

/**
 * A page's layout as the content server gives it: the page, its main space, the space's groups
 * and each group's block, each with its appearance. A block's texts, links and data address are
 * in the page's property ([AtomPropertyJSON]), under the block's id.
 */
class AtomLayoutJSON(
    val id: String?,
    val appearance: AtomAppearanceJSON?,
    val mainSpace: AtomSpaceJSON?,
)

class AtomSpaceJSON(val id: String?, val appearance: AtomAppearanceJSON?, val groups: List<AtomGroupJSON>?)

/** A group; "wrap" (one block in a box) is the only type. */
class AtomGroupJSON(val id: String?, val type: String?, val appearance: AtomAppearanceJSON?, val block: AtomBlockJSON?)

/**
 * A block: [type] is title, titleButton, button, grid, horizontalScroll, carousel, pointCard or
 * video; grid, horizontal scroll and carousel draw their data's entries as [itemType] items.
 */
class AtomBlockJSON(val id: String?, val type: String?, val itemType: String?, val appearance: AtomAppearanceJSON?)

/** A page's property: its title and, per block id, the block's contents. */
class AtomPropertyJSON(val title: String?, val blocks: Map<String, AtomBlockPropertyJSON>?)

class AtomBlockPropertyJSON(
    val text: String?,
    val buttonText: String?,
    val icon: String?,
    val action: AtomActionJSON?,
    val buttonAction: AtomActionJSON?,
    val dataUrl: String?,
    val videoUrl: String?,
    val placeholderUrl: String?,
)

/** A link to open on a tap, with the analytics event it sends. */
class AtomActionJSON(val url: String?, val event: AtomEventJSON?)

class AtomEventJSON(val category: String?, val action: String?, val label: String?)

/** A block's data: the entries its items show, or a point card's number. */
class AtomDataJSON(val items: List<AtomDataItemJSON>?, val cardNumber: String?)

class AtomDataItemJSON(
    val imageUrl: String?,
    val text1: String?,
    val text2: String?,
    val text3: String?,
    val videoUrl: String?,
    val action: AtomActionJSON?,
)
