// Left out of the build: the parts of DownloadHelpers.kt that it no longer holds (MAC, hashing, coroutine, reflection and Bundle helpers of other libraries merged into it, whose obfuscated classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 6-7 of the first commit's DownloadHelpers.kt
import android.os.Build
import android.os.Bundle

// ---- lines 9-10 of the first commit's DownloadHelpers.kt
import android.os.IBinder
import android.os.Parcelable

// ---- lines 14-15 of the first commit's DownloadHelpers.kt
import android.util.Size
import android.util.SizeF

// ---- lines 17-22 of the first commit's DownloadHelpers.kt
import androidx.lifecycle.v_2
import app.bundle.BundleKt
import app.bundle.SizeBundleKt
import classfinder.BinaryClass
import classfinder.ClassFinder
import classnames.ClassId

// ---- lines 24-33 of the first commit's DownloadHelpers.kt
import com.bumptech.glide.manager.i
import com.clevertap.android.sdk.o1_2
import component.ConfigHolder
import component.ObjectBuilder
import component.Releasable
import app.dao.HistoryDao2
import documents.ContentRoot
import documents.RootFile
import documents.TreeRoot
import app.tracker.Scope2

// ---- lines 35-61 of the first commit's DownloadHelpers.kt
import holder.Holder
import http.HttpResponse
import http.TabListener
import jobs.Failure
import jobs.GlobalCoroutineScope
import jobs.Job
import jobs.JobImpl
import jobs.TaskScope
import jobstate.JobStates
import launcher.CoroutineLauncher
import listeners.ReleaseListener
import reflectnames.TypeNames
import scopes.ContextWrapper
import scopes.MainDispatcherSource
import scopes.Marker
import scopes.ScopeNode
import script.Args
import script.Environment as ScriptEnvironment
import script.Function
import script.Member
import script.Value
import typecheck.TypeCheckerState
import typesystem.DefaultTypeSystemContext
import typesystem.KotlinTypePreparator
import typesystem.KotlinTypeRefiner
import typesystem.TypeSystemContext
import java.io.Closeable

// ---- lines 64-65 of the first commit's DownloadHelpers.kt
import java.io.Serializable
import java.lang.reflect.Method

// ---- lines 68-76 of the first commit's DownloadHelpers.kt
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object DownloadHelpers :
    HistoryDao2,
    i,
    ReleaseListener,
    ObjectBuilder<Any> {

// ---- lines 79-79 of the first commit's DownloadHelpers.kt
     * Java compat

// ---- lines 81-101 of the first commit's DownloadHelpers.kt
    @JvmStatic
    fun getCompat(): DownloadHelpers = this

    override fun clear() {
    }

    /**
     * key must be Releasable; any other type throws ClassCastException.
     */
    override fun release(key: Any?) {
        (key as Releasable).close()
    }

    @Volatile
    @JvmField
    var cachedConfig = ConfigHolder(null)

    @JvmField
    var activeHandler: NativeAdFactory? = null

    override fun build(): Any = Holder()

// ---- lines 105-106 of the first commit's DownloadHelpers.kt
        response: HttpResponse,
        root: RootFile,

// ---- lines 122-332 of the first commit's DownloadHelpers.kt

    @JvmStatic
    fun closeWithSuppressed(resource: Closeable?, txCause: Throwable?) {
        if (resource == null) return
        // Without a pending failure, an exception from close propagates. With one, the close
        // failure is attached as suppressed so the original cause is not masked.
        if (txCause == null) {
            resource.close()
        } else {
            try {
                resource.close()
            } catch (ce: Throwable) {
                txCause.addSuppressed(ce)
            }
        }
    }

    @JvmStatic
    fun padToBlock(x: ByteArray): ByteArray {
        val xl = x.size
        // The input must leave room for the marker byte. For example, 5 bytes become those bytes,
        // then 0x80, then ten zeros. An empty input gives 0x80 followed by zeros.
        require(xl < BLOCK_SIZE) { "x must be smaller than a block." }
        val p = x.copyOf(BLOCK_SIZE)
        p[xl] = 0x80.toByte()
        return p
    }

    @JvmStatic
    fun doubleBlock(value: ByteArray): ByteArray {
        require(value.size == BLOCK_SIZE) { "value must be a block." }
        val tweak = ByteArray(BLOCK_SIZE)
        for (i in 0 until BLOCK_SIZE) {
            // The Int sum is the byte shifted left by one, and 0xff keeps its low 8 bits. For
            // example, 0xC1 becomes 0x82.
            tweak[i] = ((value[i] + value[i]) and 0xff).toByte()
            if (i < BLOCK_SIZE - 1) {
                // This carries the top bit of the next byte into bit 0 of this one. The next byte
                // sign-extends to -1 when that bit is set, so the 0x01 mask leaves exactly one
                // bit.
                tweak[i] = (tweak[i].toInt() or ((value[i + 1].toInt() shr 7) and 0x01)).toByte()
            }
        }
        tweak[BLOCK_SIZE - 1] =
            (tweak[BLOCK_SIZE - 1].toInt() xor ((value.first().toInt() shr 7) and 0x87)).toByte()
        return tweak
    }

    /**
     * Computes a 16-byte one-time MAC over [data] with a 32-byte [key],
     * using 26-bit limbs.
     */
    @JvmStatic
    fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
        // The first 16 key bytes form the multiplier in five 26-bit limbs. The extra masks clear
        // fixed bits of it. The last 16 key bytes are only added at the end.
        val r0 = (readIntLE(key, 0) shr 0) and LIMB_MASK
        val r1 = ((readIntLE(key, 3) shr 2) and LIMB_MASK) and 0x3ffff03L
        val r2 = ((readIntLE(key, 6) shr 4) and LIMB_MASK) and 0x3ffc0ffL
        val r3 = ((readIntLE(key, 9) shr 6) and LIMB_MASK) and 0x3f03fffL
        val r4 = ((readIntLE(key, 12) shr 8) and LIMB_MASK) and 0xfffffL
        // Reduction is modulo 2^130 - 5, where 2^130 equals 5. Products that land above limb 4
        // therefore wrap back multiplied by 5, which is why these are precomputed.
        val s1 = r1 * 5L
        val s2 = r2 * 5L
        val s3 = r3 * 5L
        val s4 = r4 * 5L
        // This has one byte more than a block. A full 16-byte block gets its appended 1 at index
        // 16, and that byte becomes bit 128 through the shl 24 into limb 4.
        val block = ByteArray(BLOCK_SIZE + 1)
        var h0 = 0L
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L
        var i = 0
        // With empty data the loop never runs, h stays 0, and the MAC equals key bytes 16..31.
        while (i < data.size) {
            val len = minOf(BLOCK_SIZE, data.size - i)
            System.arraycopy(data, i, block, 0, len)
            // A 1 byte is appended right after the data, so a short block differs from the same
            // bytes padded with zeros.
            block[len] = 1
            if (len != BLOCK_SIZE) {
                // Bytes left over from the previous block must be cleared. Otherwise a short final
                // block would pick up stale data, and byte 16 would stay 1.
                block.fill(0, len + 1, BLOCK_SIZE + 1)
            }
            val t0 = h0 + ((readIntLE(block, 0) shr 0) and LIMB_MASK)
            val t1 = h1 + ((readIntLE(block, 3) shr 2) and LIMB_MASK)
            val t2 = h2 + ((readIntLE(block, 6) shr 4) and LIMB_MASK)
            val t3 = h3 + ((readIntLE(block, 9) shr 6) and LIMB_MASK)
            val t4 = h4 + (((readIntLE(block, 12) shr 8) and LIMB_MASK) or (block[BLOCK_SIZE].toLong() shl 24))
            val d0 = t4 * s1 + t3 * s2 + t2 * s3 + t1 * s4 + t0 * r0
            val d1 = t4 * s2 + t3 * s3 + t2 * s4 + t1 * r0 + t0 * r1 + (d0 shr 26)
            val d2 = t4 * s3 + t3 * s4 + t2 * r0 + t1 * r1 + t0 * r2 + (d1 shr 26)
            val d3 = t4 * s4 + t3 * r0 + t2 * r1 + t1 * r2 + t0 * r3 + (d2 shr 26)
            val d4 = t4 * r0 + t3 * r1 + t2 * r2 + t1 * r3 + t0 * r4 + (d3 shr 26)
            // The carry out of limb 4 is worth 2^130, so it re-enters limb 0 multiplied by 5.
            val carry = (d4 shr 26) * 5L + (d0 and LIMB_MASK)
            h0 = carry and LIMB_MASK
            i += 16
            h4 = d4 and LIMB_MASK
            h3 = d3 and LIMB_MASK
            h2 = d2 and LIMB_MASK
            h1 = (d1 and LIMB_MASK) + (carry shr 26)
        }
        // Final carry propagation
        val c2 = h2 + (h1 shr 26)
        val f2 = c2 and LIMB_MASK
        val c3 = h3 + (c2 shr 26)
        val f3 = c3 and LIMB_MASK
        val c4 = h4 + (c3 shr 26)
        val f4 = c4 and LIMB_MASK
        val c0 = (c4 shr 26) * 5L + h0
        val f0 = c0 and LIMB_MASK
        val f1 = (h1 and LIMB_MASK) + (c0 shr 26)
        // Compute h + 5 - 2^130 and select it when it is not negative
        val g0 = f0 + 5L
        val g1 = (g0 shr 26) + f1
        val g2 = f2 + (g1 shr 26)
        val g3 = f3 + (g2 shr 26)
        // Adding -2^26 to limb 4 subtracts 2^130, so g is h - (2^130 - 5).
        val g4 = f4 + (g3 shr 26) + -67108864L
        // The sign bit spreads to all ones when g is negative. Then h is already below the modulus
        // and is kept; otherwise g is selected. No branch depends on the value.
        val selectH = g4 shr 63
        val selectG = selectH.inv()
        val m1 = ((g1 and LIMB_MASK) and selectG) or (f1 and selectH)
        val m2 = (f2 and selectH) or ((g2 and LIMB_MASK) and selectG)
        val m3 = (f3 and selectH) or ((g3 and LIMB_MASK) and selectG)
        // These steps repack the five 26-bit limbs into four 32-bit words and add key words
        // 16..31. The carry of each word passes on through shr 32, and the overflow of the last
        // word is dropped.
        val w0 = readIntLE(key, 16) +
                (((f0 and selectH) or ((g0 and LIMB_MASK) and selectG) or (m1 shl 26)) and 0xffffffffL)
        val w1 = readIntLE(key, 20) + (((m1 shr 6) or (m2 shl 20)) and 0xffffffffL) + (w0 shr 32)
        val w2 = readIntLE(key, 24) + (((m3 shl 14) or (m2 shr 12)) and 0xffffffffL) + (w1 shr 32)
        val k3 = readIntLE(key, 28)
        val mac = ByteArray(BLOCK_SIZE)
        writeIntLE(mac, w0 and 0xffffffffL, 0)
        writeIntLE(mac, w1 and 0xffffffffL, 4)
        writeIntLE(mac, w2 and 0xffffffffL, 8)
        writeIntLE(
            mac,
            ((((m3 shr 18) or (((f4 and selectH) or (g4 and selectG)) shl 8)) and 0xffffffffL) + k3 + (w2 shr 32)) and 0xffffffffL,
            12
        )
        return mac
    }

    @JvmStatic
    fun murmurMix(value: Int): Int {
        return (value * -862048943).rotateLeft(15) * 461845907
    }

    @JvmStatic
    fun smearedHash(o: Any?): Int = murmurMix(o?.hashCode() ?: 0)

    @JvmStatic
    fun runWithDefaultDispatcher(block: suspend TaskScope.() -> Unit): Job =
        CoroutineLauncher.launch(GlobalCoroutineScope, MainDispatcherSource.dispatcher, 1, block)

    /**
     * Creates a scope for [context], adding a job when the context has none.
     */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): TaskScope =
        ContextWrapper(if (context[Job.Key] == null) context + JobImpl(null) else context)

    @JvmStatic
    fun productConfigLabel(entry: o1_2?): String = StringBuilder()
            .append(if (entry != null) entry.A else "")
            .append("[Product Config]")
            .toString()

    @JvmField
    val NULL_MARKER = Marker("NULL")

    /**
     * Runs [block] directly in [scope] and returns its result,
     * or [COROUTINE_SUSPENDED] when it has not completed yet.
     */
    @JvmStatic
    fun <T, R> executeInScope(scope: ScopeNode<T>, receiver: R, block: suspend R.() -> T): Any? {
        // A synchronous throw is wrapped so that the scope completes exceptionally before the
        // exception is rethrown below.
        val result: Any? = try {
            @Suppress("UNCHECKED_CAST")
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, scope)
        } catch (ex: Throwable) {
            Failure(ex)
        }
        // The lambda is invoked with the scope as its continuation. When it suspends, the scope
        // itself is resumed later, so nothing is completed here.
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.makeCompletingOnce(result)
        // The result is held until the children finish, so the caller sees this as suspended.
        if (state === JobStates.WAITING_FOR_CHILDREN) return COROUTINE_SUSPENDED
        if (state is Failure) throw state.cause
        return JobStates.unwrap(state)
    }

    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0);

    @JvmField
    val EMPTY_LONGS: LongArray = LongArray(0);

    @JvmField
    val EMPTY_OBJECTS: Array<Any> = arrayOf();

// ---- lines 381-381 of the first commit's DownloadHelpers.kt
    fun addCookie(builder: TabListener.Builder, cookie: String?): TabListener.Builder {

// ---- lines 395-395 of the first commit's DownloadHelpers.kt
    fun mimeType(response: HttpResponse): String {

// ---- lines 420-431 of the first commit's DownloadHelpers.kt
    fun hashCodeOfSet(set: Set<*>): Int {
        var result = 0
        for (element in set) {
            // The sum is order-independent and a null element counts as 0, which matches the Set
            // hashCode contract.
            result += element?.hashCode() ?: 0
        }
        return result
    }

    @JvmStatic
    fun addReferer(builder: TabListener.Builder, referer: String?): TabListener.Builder {

// ---- lines 443-443 of the first commit's DownloadHelpers.kt
    fun contentLength(response: HttpResponse): Long {

// ---- lines 456-456 of the first commit's DownloadHelpers.kt
    fun acceptsByteRanges(response: HttpResponse): Boolean {

// ---- lines 462-462 of the first commit's DownloadHelpers.kt
        root: RootFile,

// ---- lines 615-657 of the first commit's DownloadHelpers.kt
    private const val BLOCK_SIZE = 16

    private const val LIMB_MASK = 0x3ffffffL

    /**
     * Reads an unsigned little-endian 16-bit value.
     */
    @JvmStatic
    fun readUnsignedShortLE(buffer: ByteArray, offset: Int): Int =
        (((buffer[0 + offset].toUcInt() shl 0) and 0xFF)
                or ((buffer[1 + offset].toUcInt() shl 8) and 0xFFFF))

    /**
     * Reads an unsigned little-endian 32-bit value.
     */
    @JvmStatic
    fun readIntLE(buffer: ByteArray, offset: Int): Long =
        ((buffer[0 + offset].toUcInt()
                or (buffer[1 + offset].toUcInt() shl 8)
                or (buffer[2 + offset].toUcInt() shl 16)
                or (buffer[3 + offset].toUcInt() shl 24)).toLong() and 0xFFFFFFFFL)

    /**
     * Reads an unsigned little-endian 32-bit value from two 16-bit halves.
     */
    @JvmStatic
    fun readUnsignedIntLE(buffer: ByteArray, offset: Int): Long =
        ((readUnsignedShortLE(buffer, offset + 0) shl 0)
            or (readUnsignedShortLE(buffer, offset + 2) shl 16)).toLong() and 0xFFFFFFFF

    /**
     * Writes the low 32 bits of [value] little-endian at [offset].
     */
    @JvmStatic
    fun writeIntLE(buffer: ByteArray, value: Long, offset: Int) {
        var x = value
        for (i in 0..3) {
            // Only the low 32 bits of value are written, least significant byte first.
            buffer[offset + i] = (x and 0xFF).toByte()
            x = x shr 8
        }
    }


// ---- lines 660-660 of the first commit's DownloadHelpers.kt
        builder: TabListener.Builder,

// ---- lines 663-663 of the first commit's DownloadHelpers.kt
    ): TabListener.Builder {

// ---- lines 674-674 of the first commit's DownloadHelpers.kt
    fun setUserAgent(builder: TabListener.Builder, userAgent: String?): TabListener.Builder {

// ---- lines 691-692 of the first commit's DownloadHelpers.kt
        dataRef: v_2<Array<String>>,
        target: RootFile

// ---- lines 694-694 of the first commit's DownloadHelpers.kt
        val skipLine = dataRef.a

// ---- lines 704-704 of the first commit's DownloadHelpers.kt
            resolver.openOutputStream(target.toUri())?.use { fos ->

// ---- lines 726-879 of the first commit's DownloadHelpers.kt
    internal inline fun Byte.toUcInt() = toInt().and(0xFF)

    @JvmStatic
    fun binarySearch(array: IntArray, size: Int, value: Int): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            // ushr keeps the midpoint correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // A miss returns -(insertion point) - 1. For example, searching 4 in [1, 3, 5] returns -3.
        // Only the first size elements are searched, and they must be ascending.
        return low.inv()
    }

    @JvmStatic
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun createTypeCheckerState(
        errorTypeMatchesAnything: Boolean,
        stubTypeMatchesAnything: Boolean = true,
        typeSystemContext: TypeSystemContext = DefaultTypeSystemContext,
        kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
        kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
    ): TypeCheckerState = TypeCheckerState(
        errorTypeMatchesAnything,
        stubTypeMatchesAnything,
        typeSystemContext,
        kotlinTypePreparator,
        kotlinTypeRefiner
    )

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

    @JvmStatic
    fun findBinaryClass(finder: ClassFinder, classId: ClassId): BinaryClass? =
        finder.findClassOrContent(classId)?.toBinaryClass()

    // Smallest (2^n - 12) / 4 that fits expectedSize
    @JvmStatic
    fun computeCapacity4(expectedSize: Int): Int {
        // For example, expectedSize 10 gives 40. The first fit, 2^6 - 12 = 52, gives 13. When
        // nothing fits, the desired value is kept, which returns expectedSize.
        val desiredCapacity = expectedSize * 4
        var capacity = desiredCapacity
        for (i in 4..31) {
            val poweredCap: Int = (1 shl i) - 12
            if (desiredCapacity <= poweredCap) {
                capacity = poweredCap
                break
            }
        }
        return (capacity / 4).toInt()
    }

    // Smallest (2^n - 12) / 8 that fits expectedSize
    @JvmStatic
    fun computeCapacity8(expectedSize: Int): Int {
        // For example, expectedSize 10 gives 80. The first fit, 2^7 - 12 = 116, gives 14 after
        // integer division.
        val desiredCapacity = expectedSize * 8
        var capacity = desiredCapacity
        for (i in 4..31) {
            val poweredCap: Int = (1 shl i) - 12
            if (desiredCapacity <= poweredCap) {
                capacity = poweredCap
                break
            }
        }
        return (capacity / 8).toInt()
    }

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored as a null String, keeping the key present.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    val componentType = value.javaClass.componentType!!
                    @Suppress("UNCHECKED_CAST")
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                        bundle.putSerializable(key, value)
                    } else {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> BundleKt.putBinder(bundle, key, value)
                is Size -> SizeBundleKt.putSize(bundle, key, value)
                is SizeF -> SizeBundleKt.putSizeF(bundle, key, value)
                else -> {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
        return bundle
    }


// ---- lines 883-892 of the first commit's DownloadHelpers.kt
    fun resolveFileSource(url: Uri, context: Context): RootFile {
        // This fixed URI maps to the download folder. On Q and later it uses the path "/Downloads"
        // rather than the public directory.
        if (url.toString() == "yuzu://download") return RootFile.of(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File("/Downloads")
            } else {
                Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }

// ---- lines 910-910 of the first commit's DownloadHelpers.kt
                    return TreeRoot(null, context, uri)

// ---- lines 912-912 of the first commit's DownloadHelpers.kt
                    return ContentRoot(context, url)

// ---- lines 917-917 of the first commit's DownloadHelpers.kt
                return RootFile.of(File(url.path!!))

// ---- lines 926-944 of the first commit's DownloadHelpers.kt
    fun methodSignature(method: Method): String {
        // The result is the method name, then the parameter descriptors inside parentheses, then
        // the return descriptor, with no separators.
        val paramString = method.parameterTypes.joinToString(
            separator = "",
            prefix = "(",
            postfix = ")",
            transform = { TypeNames.descriptor(it) }
        )
        val returnString = TypeNames.descriptor(method.returnType)
        return method.name + paramString + returnString
    }

    // Maps an ordinal to its value 1..3, defaulting to 1
    @JvmStatic
    fun lookupBucket(v: Int): Int {
        for (value in intArrayOf(1, 2, 3)) {
            if (value - 1 == v) {
                return value

// ---- lines 947-983 of the first commit's DownloadHelpers.kt
        return 1
    }

    @JvmStatic
    fun callObjectFunction(
        env: ScriptEnvironment,
        objectExpression: Value,
        scope: Scope2,
        argumentExpressions: List<Value>
    ): Value {
        val member = objectExpression as Member
        // A name defined in the environment takes precedence over the built-in hasOwnProperty.
        if (env.has(member.name)) {
            val fun_value: Value? = env.get(member.name)
            if (fun_value !is Function) {
                throw IllegalArgumentException(
                    String.format(
                        "%s is not a function", member.name
                    )
                )
            }

            return fun_value.call(scope, argumentExpressions)
        } else if ("hasOwnProperty" == member.name) {
            Args.checkArity("hasOwnProperty", 1, argumentExpressions)
            // The argument list must be an ArrayList, or this cast throws.
            val name = scope.resolve((argumentExpressions as ArrayList<*>)[0] as Value).asString()

            return when (env.has(name)) {
                true -> Value.TRUE
                else -> Value.FALSE
            }
        }

        throw IllegalArgumentException(String.format("Object has no function %s", member.name))
    }
}
