/*
 * Holds a single immutable Int named image and nothing else.
 */
package com.galvara.core.model.tutorials

class PrivilegeForTutorials(val image: Int)
