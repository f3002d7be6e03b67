package li.yapp.sdk.features.ecconnect.domain.entity.components

/**
 * A search condition of the EC shop that becomes a query parameter.
 */
sealed class QueryParamInfo {
    /** One category; idBreadCrumb holds the ids from the root category down to this one. */
    data class SingleSelectionParam(
        val value: Value,
        val idBreadCrumb: List<String>?,
        val children: List<SingleSelectionParam>,
    ) : QueryParamInfo()

    /** An on/off condition, such as "on sale". */
    data class Toggle(val label: String, val value: Boolean) : QueryParamInfo()

    data class Value(val id: String)
}
