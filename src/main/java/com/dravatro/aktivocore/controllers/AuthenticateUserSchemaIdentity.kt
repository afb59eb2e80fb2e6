/*
 * Returns the schema it receives, unchanged, wherever a mapping from UserSchema to UserSchema is
 * required.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.schemas.UserSchema

/** Identity mapping for a [UserSchema]. */
internal object AuthenticateUserSchemaIdentity : (UserSchema) -> UserSchema {
    override fun invoke(schema: UserSchema): UserSchema = schema
}
