/*
 * Doctor profile with names per language code, a rating and a specialties list.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.doctor.Specialty

data class Doctor(
  val usid: String,
  val id: Int,
  val name: List<MultiLanguageName>,
  val profileImage: String,
  val rating: Double,
  val specialties: List<Specialty>
)
