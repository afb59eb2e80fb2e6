package viewbinding

/** Where the user picks a chat image from. */
enum class ImageSource {
    SRC_CAMERA,
    SRC_GALLERY
}
