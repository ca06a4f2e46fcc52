package strings

object StringUtils2 {

    /** Null-safe: two nulls are equal, a null and a string are not. */
    fun isEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
