package app

/** A configuration model that can write itself back as JSON. */
interface AgreementsRepository {
    fun toJSON(): String
}
