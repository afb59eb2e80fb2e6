/*
 * Callback that passes the stored descriptor and its argument to target.accept.
 */
package app.descriptors

import nb.d

class DescriptorPairAction(
    val target: EditProfileViewModel,
    val descriptor: d
) : Function1<d, Unit> {

    override fun invoke(second: d) {
        target.accept(descriptor, second)
    }

}
