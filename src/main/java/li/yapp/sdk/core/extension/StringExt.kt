package li.yapp.sdk.core.extension

/** This string followed by [suffix], or "" when this string is empty. */
fun String.appendIfNotEmpty(suffix: String): String = if (isEmpty()) "" else this + suffix
