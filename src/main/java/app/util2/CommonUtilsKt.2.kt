// Left out of the build: the parts of CommonUtilsKt.kt that it no longer holds (an ads SDK and Play services listener class, protobuf's escaper over its private ByteSequence, and kotlin-stdlib's internal ListBuilder, which no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 11-13 of the first commit's CommonUtilsKt.kt
import app.util2.i
import com.bumptech.glide.manager.j_2
import com.bumptech.glide.manager.k_2

// ---- lines 20-23 of the first commit's CommonUtilsKt.kt
import ld.x_2
import tb.aa_2
import tb.ba_2
import yb.w0_2

// ---- lines 25-51 of the first commit's CommonUtilsKt.kt
class CommonUtilsKt : j_2, x_2, w0_2 {
    fun onError(error: Any?) {
        error as Throwable?
        Objects.requireNonNull(hm.k_2.f.b())
    }

    override fun zza_2(): Any? {
        return (aa_2.B.A.zza() as ba_2).zza()
    }

    override fun a(value: Int): Int {
        return value
    }

    override fun c(listener: k_2) {
        listener.j()
    }

    override fun d(listener: k_2) {
    }

    companion object{
        var sharedInstance : CommonUtilsKt? = null
        val defaultListener: CommonUtilsKt = CommonUtilsKt()
        val noOpListener: CommonUtilsKt = CommonUtilsKt()
    }
}

// ---- lines 81-110 of the first commit's CommonUtilsKt.kt
// Escapes the bytes for a quoted literal; non-printable bytes become three-digit octal escapes.
fun escapeBytesToString(bytes: i):String{
    val builder = StringBuilder(bytes.size())
    for (index in 0 until bytes.size()) {
        val b = bytes.d(index).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> if (b >= 32 && b <= 126) {
                builder.append(b.toChar())
            } else {
                builder.append('\\')
                // The shifts and masks read only the low eight bits, as three octal digits. A
                // sign-extended byte still gives three digits: 0xC8 (200) becomes \310.
                builder.append(((b ushr 6 and 3) + 48).toChar())
                builder.append(((b ushr 3 and 7) + 48).toChar())
                builder.append(((b and 7) + 48).toChar())
            }
        }
    }
    return builder.toString()
}

// ---- lines 119-130 of the first commit's CommonUtilsKt.kt
}
// Marks the list builder as read-only and returns it.
fun toReadOnly(list: List<*>): List<*> {
    // Throws ClassCastException unless the list is an xh.a_2, and IllegalStateException when E is
    // set.
    val builder = list as xh.a_2<*>
    if (builder.E != null) {
        throw IllegalStateException()
    }
    builder.n()
    builder.D = true
    return builder
