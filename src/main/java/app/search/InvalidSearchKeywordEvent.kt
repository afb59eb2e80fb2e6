/*
 * Holds a keyword as an event value. Equality and the hash depend only on the keyword, so two
 * events for the same keyword compare equal.
 */
package app.search

class InvalidSearchKeywordEvent : SearchFilterBase {
    val keyword: String

    constructor(keyword: String) : super() {
        this.keyword = keyword
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InvalidSearchKeywordEvent) {
            return false
        }
        if (keyword != other.keyword) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return keyword.hashCode()
    }

    override fun toString(): String {
        return "DisplayInvalidSearchKeywordException(keyword=$keyword)"
    }
}
