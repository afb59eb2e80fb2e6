package branch.sdk

/**
 * Log thresholds of [BranchLogger]: a message is written when its level is at most the configured one.
 */
enum class LogLevel(val level: Int) {
    ERROR(1),
    WARN(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5)
}
