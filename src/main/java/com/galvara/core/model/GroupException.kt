/*
 * Business error that carries a list of exceptions as one.
 */
package com.galvara.core.model

import java.util.ArrayList

data class GroupException(val exceptions: ArrayList<Exception>) : BusinessException()
