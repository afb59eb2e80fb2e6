package rootcheck

/**
 * What the start screen looks for to tell a rooted device: su binaries at their usual places,
 * the command that finds su on the PATH, and the packages of the common root managers.
 */
object RootCheckConstants {
    val suPaths: List<String> = listOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    /** Prints the path of su when it is on the PATH, nothing otherwise. */
    val suCommand: Array<String> = arrayOf("/system/xbin/which", "su")

    val rootPackages: Set<String> = setOf(
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk"
    )
}
