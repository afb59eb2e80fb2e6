/*
 * Distinguishes three agreement kinds: terms, privacy policy and NSHO terms.
 */
package com.galvara.core.model.tnc

enum class AgreementType { TERM_AND_CONDITION, PRIVACY_POLICY, NSHO_TERM_AND_CONDITION }
