/*
 * Shared string constants, implicitly public static final: a file-provider authority suffix, name
 * and version keys, a media folder, file extensions, a title prefix, media type names and a worker
 * name.
 */
package com.dravatro.aktivocore.utils.contants;

public interface StringConstants {


    String AUTHORITY_SUFFIX = ".com.dravatro.aktivocore.fileprovider";
    String APP_NAME = "AppName";
    String APP_VERSION = "AppVersion";
    String API_NAME = "ApiName";

    String FOLDER_NAME_IMAGES = "images";
    String MEDIA_FILE_EXTENSION_JPEG = ".jpeg";
    /**
     * Holds ".mp4", the same value as VIDEO_FILE_EXTENSION.
     */
    String VIDEO_FILE_EXTENSION_JPEG = ".mp4";
    String VIDEO_FILE_EXTENSION = ".mp4";

    String MEDIA_FILE_TITLE = "Title_";
    String ANDROID = "Android";
    String SYNC_CURRENT_DATA_WORKER_NAME = "SYNC_CURRENT_DATA_WORKER";
    String PACKAGE = "package";

    String MEDIA_TYPE_IMAGE = "image";
    String MEDIA_TYPE_VIDEO = "video";

}
