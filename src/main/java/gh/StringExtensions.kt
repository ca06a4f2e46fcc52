package gh

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True for null or ""; false also tells the compiler the string isn't null. */
@OptIn(ExperimentalContracts::class)
fun String?.isNullOrEmptyString(): Boolean {
    contract { returns(false) implies (this@isNullOrEmptyString != null) }
    return isNullOrEmpty()
}
