package li.yapp.sdk.features.atom.domain.entity

/**
 * Every part of a page (the page, its spaces, groups and blocks) is an atom object; the view
 * model picks the mapper of each by its class.
 */
interface AtomObject
