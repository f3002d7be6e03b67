package li.yapp.sdk.exception

/**
 * The server answered, but without the data the screen needs.
 */
class YLDataNotFoundException : Exception()
