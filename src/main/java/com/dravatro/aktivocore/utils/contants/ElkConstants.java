/*
 * Fixed strings for log records: a document type, the app identity and version, an environment
 * name, and the three level names debug, info and error.
 */
package com.dravatro.aktivocore.utils.contants;

public interface ElkConstants {

    String ELK_TYPE = "_doc";

    String ELK_APP_NAME = "com.dravatro.aktivocore";

    String ELK_APP_VERSION = "8.2.2";

    String ELK_ENVIRONMENT = "release";

    String ELK_LOG_LEVEL_DEBUG = "debug";

    String ELK_LOG_LEVEL_INFO = "info";

    String ELK_LOG_LEVEL_ERROR = "error";
}
