/*
 * Holds the image URL string that SaveQrImageUseCase loads through Glide.
 */
package app.payment2

data class ImageUrlParams(val imageUrlString: String) {
    override fun toString(): String = "Params(imageUrlString=$imageUrlString)"
}
