/*
 * Gathers static helpers for a camera flow on the legacy android.hardware.Camera API, next to an
 * abstract handler whose subclasses implement handle and may narrow accepts. Parameter helpers
 * route a key and value into a Bundle, a ParameterStore or both; getParameterType picks the
 * destination, and getParameterValue reads back with the store taking precedence. Geometry helpers
 * map a rectangle onto a preview and then into the -1000..1000 camera area space. The flash and
 * focus setters change a Camera.Parameters only to supported modes, and these edits apply once the
 * parameters are passed to Camera.setParameters.
 */
package app.camera

import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import calls.CallableCandidate
import cart.QuickCartContinuation
import app.codec.CharLookup
import crop.ChatFragmentViewModel
import crop.DialogArgs
import crop.FocusMode
import descriptors.ClassDescriptor
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import parameters.ParameterCategory
import parameters.ParameterStore
import parameters.ParameterType
import app.scope.MemberScope
import strings.StringWrapper
import types.FaceVerificationViewModel
import typeutils.asTypeProjection
import values.KClassValue
import values.ValueRef
import wrapped.WrappedValue

var enabled = false

abstract class CameraHelper() {
    constructor(camera: Int) : this()

    open fun accepts(candidate: CallableCandidate): Boolean = true

    abstract fun handle(value: String)

    companion object {
        // Writes into the containers that are passed in, according to the category. Unlike
        // buildParameters, it never creates a Bundle or store, so both must already exist.
        fun putParameter(
            typeOfParameter: ParameterType,
            key: String,
            value: String,
            bundle: Bundle,
            store: ParameterStore,
        ) {
            when (getParameterType(typeOfParameter, key)) {
                ParameterCategory.CustomData -> bundle.putCharSequence(key, value)
                ParameterCategory.OperationalData -> store.add(typeOfParameter, key, value)
                ParameterCategory.CustomAndOperationalData -> {
                    store.add(typeOfParameter, key, value)
                    bundle.putCharSequence(key, value)
                }
                else -> Unit
            }
        }

        // Uses the same routing as putParameter, but creates a missing Bundle or store only when
        // the category needs it, and returns both with the untouched one as given. For example, an
        // OperationalData key with both inputs null returns (null, a new store holding the value).
        fun buildParameters(
            typeOfParameter: ParameterType,
            key: String,
            value: String?,
            bundle: Bundle?,
            store: ParameterStore?,
        ): Pair<Bundle?, ParameterStore?> {
            var bundle = bundle
            var store = store
            when (getParameterType(typeOfParameter, key)) {
                ParameterCategory.CustomData -> {
                    if (bundle == null) bundle = Bundle()
                    bundle.putCharSequence(key, value)
                }
                ParameterCategory.OperationalData -> {
                    if (store == null) store = ParameterStore()
                    store.add(typeOfParameter, key, value)
                }
                ParameterCategory.CustomAndOperationalData -> {
                    if (store == null) store = ParameterStore()
                    if (bundle == null) bundle = Bundle()
                    store.add(typeOfParameter, key, value)
                    bundle.putCharSequence(key, value)
                }
                else -> Unit
            }
            return Pair(bundle, store)
        }

        // An empty list is rejected with NoSuchElementException before the entries are checked.
        // Any zero-length entry is then rejected with IllegalArgumentException, which guarantees
        // that getByte(item, 0) is valid in the first fill pass.
        fun <T> buildCharTree(
            from: List<T>,
            getByte: (T, Int) -> Char,
            getByteCount: (T) -> Int,
        ): QuickCartContinuation {
            val byteCount = getByteCount(from.maxByOrNull { getByteCount(it) } ?: run {
                throw NoSuchElementException("Unable to build char tree from an empty list")
            })
            require(from.all { getByteCount(it) != 0 }) { "There should be no empty entries" }
            // The root node is built but not returned.
            CharLookup(0.toChar(), emptyList<T>(),
                ArrayList<CharLookup>().also { t ->
                    fillCharTree(t, from, 0, getByteCount, getByte)
                    t.trimToSize()
                }
            )
            return QuickCartContinuation(12)
        }

        // Builds one tree level. Items are grouped by their character at currentIndex in
        // first-seen order, and each group becomes a node holding the items that end right after
        // that character. Only longer items recurse, so getByte is never asked past an item's
        // length. With "ab", "ac" and "a" at index 0, node 'a' holds "a" and has children 'b'
        // holding "ab" and 'c' holding "ac".
        private fun <T> fillCharTree(
            mainList: ArrayList<CharLookup>,
            items: List<T>,
            currentIndex: Int,
            getByteCount: (T) -> Int,
            getByte: (T, Int) -> Char,
        ) {
            val groups = linkedMapOf<Char, MutableList<T>>()
            items.forEach { item -> groups.getOrPut(getByte(item, currentIndex)) { mutableListOf() } += item }

            groups.forEach { (c, group) ->
                val byteIndex = currentIndex + 1
                val appendList = ArrayList<CharLookup>()
                fillCharTree(appendList, group.filter { getByteCount(it) > byteIndex }, byteIndex, getByteCount, getByte)
                appendList.trimToSize()
                mainList += CharLookup(c, group.filter { getByteCount(it) == byteIndex }, appendList)
            }
        }


        // Shifts the rectangle by half the size difference between source and preview, scales it
        // by target/source on each axis, rounds, and clamps it to 0..targetW and 0..targetH. With
        // source 1000x800, preview 800x800 and target 500x400, the offsets are 100 and 0 and both
        // ratios are 0.5, so left 50 maps to round(150 * 0.5) = 75.
        fun mapRectToPreview(
            targetW: Int,
            targetH: Int,
            rect: DialogArgs,
            sourceSize: ChatFragmentViewModel,
            previewSize: ChatFragmentViewModel,
        ): DialogArgs {

            val horizontalOffset = (sourceSize.width - previewSize.width) / 2
            val verticalOffset = (sourceSize.height - previewSize.height) / 2

            val ratioX = targetW.toFloat() / sourceSize.width
            val ratioY = targetH.toFloat() / sourceSize.height


            return DialogArgs(
                max(Math.round((rect.left + horizontalOffset) * ratioX), 0),
                max(Math.round((rect.top + verticalOffset) * ratioY), 0),
                min(Math.round((rect.right + horizontalOffset) * ratioX), targetW),
                min(Math.round((rect.bottom + verticalOffset) * ratioY), targetH)
            )
        }

        fun setFocusAndMeteringAreas(
            cameraParameters: Camera.Parameters,
            rect: DialogArgs,
            cameraWidth: Int,
            cameraHeight: Int,
            displayRotation: Int,
        ) {
            val areas = ArrayList<Camera.Area>(1)
            // Convert to camera space
            val matrix = Matrix()

            // Apply reverse of camera rotation to convert from display space to sensor space
            matrix.postRotate(-displayRotation.toFloat(), cameraWidth / 2f, cameraHeight / 2f)

            val touchRotated =
                floatArrayOf(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
            // Only two opposite corners are rotated, and after the rotation they can come out in
            // reversed order. The swaps below restore left <= right and top <= bottom.
            matrix.mapPoints(touchRotated)
            var left = touchRotated[0].toInt()
            var top = touchRotated[1].toInt()
            var right = touchRotated[2].toInt()
            var bottom = touchRotated[3].toInt()
            if (left > right) {
                val temp = right
                right = left
                left = temp
            }
            if (top > bottom) {
                val temp = bottom
                bottom = top
                top = temp
            }
            var rotatedRect =
                DialogArgs(
                    left,
                    top,
                    right,
                    bottom
                )
            // Clamping happens only when an edge lies outside 0..cameraWidth by 0..cameraHeight,
            // which keeps the area inside the range the conversion below expects.
            if ((left < 0 || top < 0 || right > cameraWidth || bottom > cameraHeight)) {
                rotatedRect =
                    DialogArgs(
                        max(left, 0),
                        max(top, 0),
                        min(right, cameraWidth),
                        min(bottom, cameraHeight)
                    )
            }

            // Maps camera pixels to the -1000..1000 area space, multiplying before dividing so
            // integer division keeps precision; with cameraWidth 1000, left 250 gives 250 * 2000 /
            // 1000 - 1000 = -500. The weight is 1000, and the same single-area list serves both
            // focus and metering.
            areas.add(
                Camera.Area(
                    Rect(
                        rotatedRect.left * 2000 / cameraWidth - 1000,
                        rotatedRect.top * 2000 / cameraHeight - 1000,
                        rotatedRect.right * 2000 / cameraWidth - 1000,
                        rotatedRect.bottom * 2000 / cameraHeight - 1000
                    ), 1000
                )
            )
            if (cameraParameters.maxNumFocusAreas > 0) {
                cameraParameters.focusAreas = areas
            }
            if (cameraParameters.maxNumMeteringAreas > 0) {
                cameraParameters.meteringAreas = areas
            }
        }

        // Leaves the parameters untouched, with no error, when the mode is already set, when the
        // device reports no flash modes (null), or when the mode is unsupported.
        fun setFlashMode(parameters: Camera.Parameters, mode: String) {
            if (mode == parameters.flashMode) {
                return
            }
            val supportedFlashModes = parameters.supportedFlashModes
            if (supportedFlashModes != null && supportedFlashModes.contains(mode)) {
                parameters.flashMode = mode
            }
        }

        // Any focusMode other than CONTINUOUS ends in the auto-focus fallback, and so does
        // CONTINUOUS when continuous-picture is unsupported. A null or empty list of supported
        // modes changes nothing.
        fun setFocusMode(cameraParameters: Camera.Parameters, focusMode: FocusMode) {
            val supportedFocusModes = cameraParameters.supportedFocusModes
            if (supportedFocusModes.isNullOrEmpty()) {
                return
            }
            if (focusMode == FocusMode.CONTINUOUS) {
                if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE == cameraParameters.focusMode) {
                    // Continuous focus already set
                    return
                }
                // Try setting continuous focus first
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    cameraParameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    return
                }
            }
            // if we are here, still need to set a focus mode
            // Fall back to auto focus when it is supported and not already set
            if (Camera.Parameters.FOCUS_MODE_AUTO != cameraParameters.focusMode &&
                supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)
            ) {
                cameraParameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
        }

        // Yields the map's value only when it is a non-blank String; missing keys, other types and
        // blank text all give null.
        private fun getStringValue(
            parameter: String,
            map: Map<String, Any?>,
        ): String? = (map[parameter] as? String)?.takeUnless { it.isBlank() }

        // Operational membership is checked first, so a name in both collections counts as
        // OperationalData. A type with no entry in categories makes every name CustomData.
        fun getParameterType(typeOfParameter: ParameterType, parameter: String): ParameterCategory {
            val (operationalData, operationalJointData) = ParameterStore.categories[typeOfParameter].let { it?.first to it?.second }
            return when {
                operationalData?.contains(parameter) == true -> ParameterCategory.OperationalData
                operationalJointData?.contains(parameter) == true -> ParameterCategory.CustomAndOperationalData
                else -> ParameterCategory.CustomData
            }
        }

        // A store value for this type and key wins. The Bundle is only a fallback and yields a
        // CharSequence, so the result's type depends on where the value was found.
        fun getParameterValue(typeOfParameter: ParameterType, key: String, bundle: Bundle?, parameterStore: ParameterStore?): Any? {
            val parameterStoreData = parameterStore?.data?.takeIf { parameterStore.data.containsKey(typeOfParameter) }?.get(typeOfParameter)?.get(key)
            val bundleData = bundle?.getCharSequence(key)
            return parameterStoreData ?: bundleData
        }

        fun String.toStringWrapper(): StringWrapper = StringWrapper(this)

        // Follows WrappedValue layers recursively down to a KClassValue and returns its class; any
        // other ValueRef gives null.
        fun ValueRef.unwrapDescriptor(): KClass<*>? = when (this) {
            is KClassValue -> value
            is WrappedValue -> value.unwrapDescriptor()
            else -> null
        }

        // Unions the variable names of all scopes. If any scope returns null, the whole result is
        // null, and an empty iterable gives an empty set.
        fun Iterable<MemberScope>.collectMemberSets(): HashSet<Any?>? {
            val result = hashSetOf<Any?>()
            for (scope in this) {
                val names = scope.getVariableNames() ?: return null
                result.addAll(names)
            }
            return result
        }

        fun createTypeSubstitutor(from: ClassDescriptor, to: ClassDescriptor): FaceVerificationViewModel {
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size
            // Pairs the two classes' type parameters by position, mapping each source type
            // constructor to the target parameter's default type as a projection. zip drops the
            // extras when the counts differ.
            val constructors = from.declaredTypeParameters.map { it.typeConstructor }
            val projections = to.declaredTypeParameters.map { it.defaultType.asTypeProjection() }
            return FaceVerificationViewModel(constructors.zip(projections).toMap(), 1)
        }

    }
}
