/*
 * Returns the given user schema unchanged, null included, as a Function1 instance.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.schemas.UserSchema

internal object IdentitySchemaFunction: Function1<UserSchema?,UserSchema?> {


    override fun invoke(schema: UserSchema?): UserSchema? {
        return schema
    }
}
