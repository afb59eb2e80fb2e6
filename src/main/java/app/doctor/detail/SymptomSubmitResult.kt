package app.doctor.detail

import app.core.NavigationAction

/** What a symptom-gathering submit leads to: checkout, or the validation errors to show. */
sealed class SymptomSubmitResult : NavigationAction
