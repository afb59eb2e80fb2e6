package com.galvara.search.model

//
// How a [Keyword] was entered.
//
enum class Source {
    /**
     * The keyword was typed into the search input.
     */
    TYPING,
    /**
     * Used for keywords taken from the launch intent rather than typed.
     */
    PRE_DEFINED,
}
