/*
 * Combines unrelated helpers in one class. It builds JVM internal names and constructor
 * descriptors and qualifies method signatures with them, and it keeps a CardView's rounded
 * background and compat padding in step. It also supplies a limit setting as an Int and fires
 * event targets. setCornerRadius writes the background's padding and flags, then calls
 * updatePadding, which reads them back through minRadius and maxRadius. The companion holds shared
 * instances and GLES20 helpers, where createProgram compiles and attaches both shaders before
 * linking and drains GL errors after each stage, so it needs a current GL context on the calling
 * thread.
 */
package app.component

import android.opengl.GLES20
import android.opengl.GLU
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import app.util3.ViewOwner
import cardview.CardDelegate
import cardview.RoundedBackground
import cardview.ShadowPadding
import flags.FlagDefaults
import flags.FlagSupplier
import settings.LimitSetting
import support.activity_key2
import support.apModel
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.ceil

class GlUtil : ComponentHelper, ItemHandler, FlagSupplier {

    /**
     * Wraps each parameter list as a void constructor descriptor, e.g. "I" becomes "<init>(I)V".
     */
    fun constructorDescriptors(vararg signatures: String): Array<String> =
        signatures.map { """<init>($it)V""" }.toTypedArray()

    fun toLangInternalName(simpleName: String) = "java/lang/$simpleName"
    fun toUtilInternalName(simpleName: String) = "java/util/$simpleName"
    fun toFunctionInternalName(simpleName: String) = "java/util/function/$simpleName"

    fun addJavaLangSignatures(type: String, vararg signatures: String): Set<String> =
        qualifySignatures(toLangInternalName(simpleName = type), *signatures)

    fun addJavaUtilSignatures(type: String, vararg signatures: String): Set<String> =
        qualifySignatures(toUtilInternalName(simpleName = type), *signatures)

    /**
     * Prefixes each signature with the internal name and a dot, e.g. ("java/lang/String",
     * "length()I") gives "java/lang/String.length()I"; the linked set keeps input order and drops
     * duplicates.
     */
    fun qualifySignatures(internalName: String, vararg signatures: String): Set<String> =
        linkedSetOf<String>().apply {
            signatures.forEach { add("$internalName.$it") }
        }

    /**
     * Returns the background's padding field, the value setCornerRadius stores.
     */
    fun minRadius(delegate: CardDelegate) = cardBackground(delegate).padding

    fun maxRadius(delegate: CardDelegate) = cardBackground(delegate).radius

    /**
     * The background is rewritten and redrawn only when the value or either flag differs from what
     * it holds, but padding is recomputed on every call.
     */
    fun setCornerRadius(delegate: CardDelegate, value: Float) {
        val cardBackground = cardBackground(delegate)
        val card = delegate as CardView.a
        // the card view that owns this delegate
        val useCompatPadding = card.`this$0`.useCompatPadding
        val preventCornerOverlap = card.a()
        if (value != cardBackground.padding ||
            cardBackground.useCompatPadding != useCompatPadding ||
            cardBackground.preventOverlap != preventCornerOverlap
        ) {
            cardBackground.padding = value
            cardBackground.useCompatPadding = useCompatPadding
            cardBackground.preventOverlap = preventCornerOverlap
            cardBackground.updateBounds(null)
            cardBackground.invalidateSelf()
        }
        updatePadding(delegate)
    }

    /**
     * Expects the delegate to be a CardView.a whose a is a RoundedBackground; anything else throws
     * ClassCastException.
     */
    fun cardBackground(delegate: CardDelegate) =
        (delegate as CardView.a).a as RoundedBackground

    /**
     * Without compat padding the card gets zero padding; otherwise the shadow offsets are rounded
     * up with ceil so the padding is never smaller than the shadow, e.g. 3.2 becomes 4 on both
     * opposite sides.
     */
    fun updatePadding(delegate: CardDelegate) {
        val card = delegate as CardView.a
        if (!card.`this$0`.useCompatPadding) {
            card.b(0, 0, 0, 0)
            return
        }
        val elevation = minRadius(delegate)
        val radius = maxRadius(delegate)

        val hOffsetActual = ShadowPadding.horizontal(elevation, radius, card.a())
        val vOffsetActual = ShadowPadding.vertical(elevation, radius, card.a())

        val hPadding = ceil(hOffsetActual).toInt()
        val vPadding = ceil(vOffsetActual).toInt()
        card.b(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * Supplies the limit setting's current number as an Int, dropping any fraction.
     */
    override fun get(): Any {
        val defaults = FlagDefaults.current
        return LimitSetting.INSTANCE.get().number().toInt()
    }

    override fun handle(item: Any?) {
        (item as EventTarget).fire()
    }

    /**
     * Each shared GlUtil below is a separate object, but GlUtil holds no fields, so they all
     * behave alike.
     */
    companion object {
        @JvmField
        val functionMapper = GlUtil()
        @JvmField
        val classMapper = GlUtil()
        @JvmField
        val signatureMapper = GlUtil()

        @JvmField
        val counter = activity_key2(0)
        @JvmField
        val holder = apModel()

        @JvmField
        val instance = GlUtil()

        @JvmStatic
        fun setViewTag(view: View, value: ViewOwner?) {
            view.setTag(2131362573, value)
        }

        @JvmStatic
        fun createProgram(vertexSource: String, fragmentSource: String): Int {
            val program: Int = GLES20.glCreateProgram()
            checkGlError()

            compileAndAttachShader(GLES20.GL_VERTEX_SHADER, vertexSource, program)
            compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource, program)

            GLES20.glLinkProgram(program)
            val linked = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
            // A link failure is only logged, and the program handle is still returned to the
            // caller.
            if (linked[0] != 1) {
                Log.e("GlUtil", "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program))
            }

            checkGlError()
            return program
        }

        @JvmStatic
        fun compileAndAttachShader(shaderType: Int, source: String, program: Int) {
            val shader: Int = GLES20.glCreateShader(shaderType)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)

            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
            if (compiled[0] != 1) {
                val errorMessage = GLES20.glGetShaderInfoLog(shader) + ", source: " + source
                Log.e("GlUtil", errorMessage)
            }

            GLES20.glAttachShader(program, shader)
            // GL only flags an attached shader for deletion and frees it once the program is
            // deleted, so the program keeps it for linking.
            GLES20.glDeleteShader(shader)

            checkGlError()
        }

        @JvmStatic
        fun createFloatBuffer(coords: FloatArray): FloatBuffer {
            // Each float takes four bytes, so three coordinates need 12; the buffer is direct and
            // in native order as GL requires for client arrays.
            val requiredCapacity = coords.size * Float.SIZE_BYTES
            return (ByteBuffer
                .allocateDirect(requiredCapacity)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(coords) as Buffer).flip() as FloatBuffer
        }

        @JvmStatic
        fun checkGlError() {
            // glGetError returns one recorded flag per call, so it loops, logging each one, until
            // GL_NO_ERROR shows all are cleared.
            while (true) {
                val errorCode = GLES20.glGetError()
                if (errorCode == GLES20.GL_NO_ERROR) {
                    return
                }
                val errorMsg = GLU.gluErrorString(errorCode)
                Log.e("GlUtil", "glError $errorMsg")
            }
        }
    }
}
