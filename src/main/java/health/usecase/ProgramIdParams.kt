/*
 * Parameter holder carrying the program id for the program-id health use case.
 */
package health.usecase

data class ProgramIdParams(val programId: String)
