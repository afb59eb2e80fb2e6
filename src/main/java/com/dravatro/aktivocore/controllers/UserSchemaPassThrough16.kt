/*
 * Identity mapping that returns the user schema unchanged, passing null through as well.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.schemas.UserSchema

internal object UserSchemaPassThrough16 : (UserSchema?) -> UserSchema? {
    override fun invoke(schema: UserSchema?): UserSchema? = schema
}
