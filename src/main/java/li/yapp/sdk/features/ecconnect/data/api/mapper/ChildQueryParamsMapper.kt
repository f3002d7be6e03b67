/*
 * A class with no constructor parameters or members; YLEcConnectSearchRepository takes one.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper

class ChildQueryParamsMapper
