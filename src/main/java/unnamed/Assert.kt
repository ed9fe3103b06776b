/*
 * Assert collects throw helpers that return Nothing, so a caller can raise a built exception in
 * one expression, and its instances serve as small callbacks for several listener interfaces. Each
 * helper builds its message by joining its arguments and throws at once. The instance field mode
 * only affects renderLayer, which forwards a transition event to a Sink. The other callbacks
 * ignore mode: they count text length, apply window insets as margins, and clear the update flag
 * on failure.
 */
package unnamed

import android.text.Editable
import android.view.InflateException
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.appdistribution.FirebaseAppDistributionException
import com.google.firebase.appdistribution.OnProgressListener
import com.google.firebase.appdistribution.UpdateProgress
import com.google.firebase.components.DependencyException

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.NoSuchElementException

/**
 * mode is fixed at construction and is read only by renderLayer, so one instance always forwards
 * the same kind of transition event.
 */
class Assert(@JvmField val mode: Int) : DoubleTransform, OnApplyWindowInsetsListener, OnProgressListener, OnFailureListener, TextInputLayout.LengthCounter, LayerRenderer {
    companion object {
        @JvmStatic
        fun throwIllegalArgument(): Nothing = throw IllegalArgumentException()

        /**
         * key is appended first as a character and then as a number, so key 65 gives "A' with
         * value 65 at index …"; capacity only sizes the builder and never limits the message.
         */
        @JvmStatic
        fun throwIllegalArgumentWithValue(capacity: Int, name: Any, type: Any, key: Int, option: Int): Nothing =
            throw IllegalArgumentException(
                StringBuilder(capacity).append(name).append(key.toChar())
                    .append("' with value ").append(key).append(" at index ").append(option)
                    .append(" in '").append(type).append("'").toString()
            )

        @JvmStatic
        fun throwIllegalArgumentConcat(argument: Any, prefix: String, suffix: Any): Nothing =
            throw IllegalArgumentException(prefix + argument + suffix)

        @JvmStatic
        fun throwIllegalArgumentPair(value: Any, function: String, option: Any): Nothing =
            throw IllegalArgumentException(function + value + option)

        @JvmStatic
        fun throwIllegalState(error: Any): Nothing = throw IllegalStateException(error.toString())

        @JvmStatic
        fun throwIllegalStateWithMessage(argument: Any, prefix: String): Nothing =
            throw IllegalStateException(prefix + argument)

        @JvmStatic
        fun throwNoSuchElement(name: String): Nothing = throw NoSuchElementException(name)

        @JvmStatic
        fun throwEmptyNoSuchElement(): Nothing = throw NoSuchElementException()

        @JvmStatic
        fun throwError(name: String): Nothing = throw Error(name)

        /**
         * The char code becomes its character, so prefix 65 and type 3 give "Failed writing A at
         * index 3".
         */
        @JvmStatic
        fun throwIndexWriteError(prefix: Int, type: Int): Nothing =
            throw ArrayIndexOutOfBoundsException("Failed writing " + prefix.toChar() + " at index " + type)

        @JvmStatic
        fun throwIndexWriteErrorLong(prefix: Int, type: Long): Nothing =
            throw ArrayIndexOutOfBoundsException("Failed writing " + prefix.toChar() + " at index " + type)

        /**
         * The parts are joined with no added spaces, so the caller's separator and index strings
         * must carry any spacing.
         */
        @JvmStatic
        fun throwIndexOutOfBounds(start: String, end: Int, separator: Any, error: Int, index: Any): Nothing =
            throw IndexOutOfBoundsException(start + end + separator + error + index)

        /**
         * Builds the same message as throwIndexWriteError, using a string template instead.
         */
        @JvmStatic
        fun throwCharIndexError(prefix: Int, type: Int): Nothing =
            throw ArrayIndexOutOfBoundsException(
                "Failed writing ${prefix.toChar()} at index $type"
            )

        /**
         * String.format uses the default locale, so number formats in the message can differ by
         * device.
         */
        @JvmStatic
        fun throwFormattedIndexError(start: String, args: Array<Any>): Nothing =
            throw ArrayIndexOutOfBoundsException(String.format(start, *args))

        @JvmStatic
        fun throwDependencyError(end: Any, separator: String, options: Any): Nothing =
            throw DependencyException(separator + end + options)

        @JvmStatic
        fun throwAssertionError(): Nothing = throw AssertionError()

        @JvmStatic
        fun throwInflateError(argument: Any, prefix: Any, f: Throwable): Nothing =
            throw InflateException("Could not instantiate $argument class $prefix", f)

        @JvmStatic
        fun throwSecurityError(name: String): Nothing = throw GeneralSecurityException(name)

        @JvmStatic
        fun throwRuntimeError(argument: Any, prefix: String): Nothing =
            throw RuntimeException(prefix + argument)

        /**
         * Both lengths go into the message, so a prefix of 100 and a type of 80 reads
         * "Content-Length (100) and stream length (80) disagree".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun throwContentLengthMismatch(prefix: Long, type: Int): Nothing =
            throw IOException("Content-Length ($prefix) and stream length ($type) disagree")
    }

    /**
     * Identity transform: every input, NaN included, is returned unchanged.
     */
    override fun transform(d: Double): Double {
        return d
    }

    /**
     * Mode 15 calls start and 16 calls end, both passing z. Mode 17 cancels and 18 pauses. Any
     * other mode resumes, and z is dropped for these last three.
     */
    override fun renderLayer(listener: Sink, transition: Source, z: Boolean) {
        if (mode != 15) {
            if (mode != 16) {
                if (mode == 17) {
                    listener.onTransitionCancel(transition)
                } else if (mode == 18) {
                    listener.onTransitionPause(transition)
                } else {
                    listener.onTransitionResume(transition)
                }
            } else {
                listener.onTransitionEnd(transition, z)
            }
        } else {
            listener.onTransitionStart(transition, z)
        }
    }

    override fun countLength(editable: Editable?): Int {
        // A null editable counts as length 0.
        return editable?.length ?: 0
    }

    /**
     * Progress updates are ignored on purpose; only failures are acted on.
     */
    override fun onProgressUpdate(progress: UpdateProgress) {
    }

    override fun onFailure(e: Exception) {
        // The flag is cleared before the type check, so every failure resets it, whatever its
        // exception type.
        AuthorLandscapeState.updateInProgress = false
        if (e is FirebaseAppDistributionException) {
            val errorCode: FirebaseAppDistributionException.Status = e.getErrorCode()
            errorCode.ordinal
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets: Insets = windowInsets.getInsets(519)
        // The cast throws ClassCastException if the view's parent supplied layout params without
        // margins.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = insets.top
        layoutParams.leftMargin = insets.left
        layoutParams.bottomMargin = insets.bottom
        layoutParams.rightMargin = insets.right
        // Setting the params back makes the view take on the new margins.
        view.layoutParams = layoutParams
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
