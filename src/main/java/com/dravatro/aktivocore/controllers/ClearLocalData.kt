/*
 * Clears the local repository first, then suspends to delete all database data.
 */
package com.dravatro.aktivocore.controllers

suspend fun AktivoManagerController.clearLocalDataAndDatabase() {
    localRepository.clear()
    databaseController.deleteAllData()
}
