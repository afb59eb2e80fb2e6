/*
 * Parameter holder carrying the program id for the program health use case.
 */
package health.usecase

data class ProgramParams(val programId: String)
