package de

/**
 * Base of a home list model: the list's code and type, used to open the whole list ("view all").
 */
open class BaseListEntity(val code: String?, val type: String?)
