/*
 * Passes each PersonalizeSchema through unchanged as a function object usable where a schema
 * mapping is required.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema

internal object IdentityPersonalizeSchemaMapper : (PersonalizeSchema) -> PersonalizeSchema {
    override fun invoke(personalizeSchema: PersonalizeSchema): PersonalizeSchema {
        return personalizeSchema
    }
}
