/*
 * Converts finished async tasks into response bundles, reads a flag value as configuration, and
 * hands out a fixed set of three interceptors. The companion object also builds location
 * providers, reads unsigned and fixed-point numbers from byte buffers, and compares formulas
 * structurally. Location providers are gated first by LocationSupport and then by one of three
 * flags chosen from the requested type. The byte readers consume 4 or 8 bytes per call and advance
 * the buffer. areNodesEqual and areTypesEqual call each other, so a comparison descends through
 * nested terms until it hits a mismatch or identical references.
 */
package app.rpc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.component.ActiveLocationProvider
import app.component.Backoff
import app.component.DefaultInterceptor
import app.component.FallbackInterceptor
import app.component.InterceptorFactory
import app.component.InterceptorRegistry
import app.component.LocationFlags
import app.component.LocationProvider
import app.component.LocationSupport
import app.component.LocationUtil
import app.component.NoOpLocationProvider
import app.component.RetryPolicy
import app.component.ServiceInterceptor
import app.component.ServiceRegistry
import app.component.StandardInterceptor
import config.ProviderSettings
import flags.FlagSupplier
import logic.Formula
import logic.FormulaOps
import logic.Term
import provider.ConfigDefaults
import provider.ConfigRegistry
import provider.ConfigSupplier
import task.AsyncResult
import task.TaskMapper
import java.io.IOException
import java.nio.ByteBuffer

class ServiceHelper : InterceptorFactory, TaskMapper, ConfigSupplier {
    /**
     * Returns the task result cast to Bundle on success. Otherwise it logs the error at debug
     * level (3 is Log.DEBUG) when the "Rpc" tag allows it, then throws. A null task throws
     * NullPointerException from the !! operator.
     */
    @Throws(IOException::class)
    override fun getResponseBundle(i1: AsyncResult?): Any? {
        if (i1!!.isSuccessful()) {
            return i1.result() as Bundle?
        }
        if (Log.isLoggable("Rpc", 3)) {
            val s = "${i1.error()}"
            // The builder capacity is the error text length plus 22, which is the exact length of
            // the "Error making request: " prefix, so the builder never grows.
            val length = s.length
            Log.d(
                "Rpc",
                StringBuilder(length + 22).append("Error making request: ").append(s).toString()
            )
        }
        // The task error is passed as the cause, so callers keep its stack trace behind the fixed
        // SERVICE_NOT_AVAILABLE message.
        throw IOException("SERVICE_NOT_AVAILABLE", i1.error())
    }

    /**
     * The returned value comes only from FlagSupplier's singleton, read fresh on each call.
     */
    override fun getConfig(): Any? {
        val b: ConfigDefaults = ConfigRegistry.defaults
        return FlagSupplier.INSTANCE.get().value()
    }

    /**
     * Each call builds a new array holding three non-null interceptors, in the order default,
     * standard, fallback.
     */
    fun getSupportedServices(): Array<ServiceInterceptor?> {
        val i1 = ServiceRegistry.count
        return arrayOf<ServiceInterceptor?>(DefaultInterceptor(), StandardInterceptor(), FallbackInterceptor())
    }

    /**
     * Both the URI and the map are ignored, so every request gets the same three interceptors as
     * getSupportedServices.
     */
    override fun getInterceptors(
        uri: Uri?,
        map: Map<*, *>?
    ): Array<ServiceInterceptor?> {
        val a1 = InterceptorRegistry.count
        return getSupportedServices()
    }

    companion object {
        @JvmField
        val sRetryPolicy: RetryPolicy? = RetryPolicy(1)
        @JvmField
        val sBackoff: Backoff? = Backoff(0)
        @JvmField
        val ATTR_IDS: IntArray? = intArrayOf(
            android.R.attr.name, 2130968578, 2130968920, 2130968921, 2130969700
        )
        @JvmField
        val ATTR_IDS_EXTRA: IntArray? = intArrayOf(2130969410)
        @JvmField
        val ATTR_IDS_FLAGS: IntArray? = intArrayOf(2130969093)

        /**
         * ServiceHelper has no instance fields, so these three instances all behave the same.
         */
        @JvmField
        val INSTANCE: ServiceHelper? = ServiceHelper()
        @JvmField
        val SHARED: ServiceHelper? = ServiceHelper()
        @JvmField
        val DEFAULT: ServiceHelper? = ServiceHelper()

        /**
         * Returns a no-op provider when location support is unavailable. Otherwise it picks a flag
         * from i1 - 2 and returns an active provider only if that flag reads true. For example, i1
         * = 7 gives 5, so the secondary flag decides. i1 = 4, 5 or 8 to 10 use the primary flag,
         * and every other value uses the default flag.
         */
        @JvmStatic
        fun createLocationProvider(
            context: Context?,
            i1: Int
        ): LocationProvider? {
            val b: Boolean
            return if (LocationSupport.isAvailable()) {
                when (i1 - 2) {
                    // read() must yield a non-null Boolean here, or the cast throws.
                    2, 3 -> b = LocationFlags.primaryFlag.read() as Boolean
                    5 -> b = LocationFlags.secondaryFlag.read() as Boolean
                    6, 7, 8 -> b = LocationFlags.primaryFlag.read() as Boolean
                    else -> b = LocationFlags.defaultFlag.read() as Boolean
                }
                if (b) {
                    ActiveLocationProvider(context, i1)
                } else {
                    NoOpLocationProvider()
                }
            } else {
                NoOpLocationProvider()
            }
        }

        /**
         * The base provider is always requested with type 7, so only the secondary flag gates it.
         * The caller's i1 is applied afterwards through setType. A no-op provider is returned
         * untouched.
         */
        @JvmStatic
        fun createLocationProviderWithSettings(
            context: Context?,
            i1: Int,
            settings: ProviderSettings
        ): LocationProvider? {
            val locationProvider: LocationProvider? = createLocationProvider(context, 7)
            if (locationProvider !is ActiveLocationProvider) {
                return locationProvider
            }
            locationProvider.reset()
            locationProvider.setType(i1)
            // The label is set only when LocationUtil.isValid accepts it; either way the same
            // provider is returned.
            if (LocationUtil.isValid(settings.label)) {
                locationProvider.setLabel(settings.label)
                return locationProvider
            }
            return locationProvider
        }

        /**
         * Consumes 8 bytes: the first 32-bit word is the high half, shifted left 32, and the
         * second word is added. A high word of 0x80000000 or more makes the shift negative, and
         * that case throws instead of returning a wrong value.
         */
        @JvmStatic
        fun readUInt64(byteBuffer: ByteBuffer?): Long {
            val j = readUInt32(byteBuffer!!) shl 32
            if (j < 0) {
                throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
            }
            // The addition cannot overflow: the largest allowed high part, 0x7FFFFFFF00000000,
            // plus the largest low word, 0xFFFFFFFF, is exactly Long.MAX_VALUE.
            return j + readUInt32(byteBuffer)
        }

        @JvmStatic
        fun readUInt32(byteBuffer: ByteBuffer?): Long {
            // getInt reads 4 bytes in the buffer's byte order as a signed int.
            val value = byteBuffer!!.getInt().toLong()
            if (value >= 0) {
                return value
            }
            // Negative values are shifted into the unsigned range by adding 2^32, so -1 becomes
            // 4294967295.
            return value + 4294967296L
        }

        /**
         * Assembles 4 bytes big-endian by hand, so the buffer's byte order does not matter. The
         * result is a signed int divided by 2^30, giving 2.30 fixed point: 0x40000000 gives 1.0
         * and 0xC0000000 gives -1.0.
         */
        @JvmStatic
        fun readFixed32Double(byteBuffer: ByteBuffer?): Double {
            val bArr = ByteArray(4)
            byteBuffer!!.get(bArr)
            return (((bArr[0].toInt() and 0xff shl 24 and 0xffffff.inv() or (bArr[1].toInt() and 0xff shl 16 and 16711680) or (bArr[2].toInt() and 0xff shl 8 and 65280) or (bArr[3].toInt() and 255)).toDouble()) / 1.073741824E9)
        }

        /**
         * Uses the same big-endian signed assembly, but divides by 65536 for 16.16 fixed point:
         * 0x00018000 (98304) gives 1.5.
         */
        @JvmStatic
        fun readFixed16Double(byteBuffer: ByteBuffer?): Double {
            val bArr = ByteArray(4)
            byteBuffer!!.get(bArr)
            return (((bArr[0].toInt() and 0xff shl 24 and 0xffffff.inv() or (bArr[1].toInt() and 0xff shl 16 and 16711680) or (bArr[2].toInt() and 0xff shl 8 and 65280) or (bArr[3].toInt() and 255)).toDouble()) / 65536.0)
        }

        /**
         * The cheap header checks come first: equal size, equal mark, an attachment on both or on
         * neither, and equal atoms. Identical formulas then match at once. Otherwise literals are
         * compared pairwise by index and must have the same sign. Only non-positive literals are
         * checked further, by literal count and by recursive term equality.
         */
        @JvmStatic
        fun areNodesEqual(
            ops: FormulaOps?,
            left: Formula?,
            right: Formula?
        ): Boolean {
            if (ops!!.size(left) == ops.size(right) && ops.isMarked(left) == ops.isMarked(right) && (ops.attachment(
                    left
                ) == null) == (ops.attachment(right) == null) && ops.isAtomEqual(
                    ops.formulaToAtom(
                        left
                    ), ops.formulaToAtom(right)
                )
            ) {
                if (ops.isIdentical(left, right)) {
                    return true
                }
                val countLiterals = ops.size(left)
                for (i in 0..<countLiterals) {
                    val left3 = ops.literalAt(left, i)
                    val right2 = ops.literalAt(right, i)
                    if (ops.isLiteralPositive(left3) != ops.isLiteralPositive(
                            right2
                        )
                    ) {
                        return false
                    }
                    if (!ops.isLiteralPositive(left3) && ops.countLiterals(left3) != ops.countLiterals(
                            right2
                        )
                    ) {
                        return false
                    }
                    if (!ops.isLiteralPositive(left3) && !areTypesEqual(
                            ops,
                            ops.literalToTerm(left3),
                            ops.literalToTerm(right2)
                        )
                    ) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Reference-equal terms match at once. If both terms wrap to formulas, those formulas are
         * compared. Otherwise both terms must convert to clauses, and both their negations and
         * their formula forms must compare equal. A null clause on either side gives false.
         */
        @JvmStatic
        fun areTypesEqual(
            ops: FormulaOps?,
            typeA: Term?,
            typeB: Term?
        ): Boolean {
            if (typeA === typeB) {
                return true
            }
            val wrapFormula = ops!!.wrapFormula(typeA)
            val wrapFormula2 = ops.wrapFormula(typeB)
            if (wrapFormula != null && wrapFormula2 != null) {
                return areNodesEqual(ops, wrapFormula, wrapFormula2)
            }
            val termToClause = ops.termToClause(typeA)
            val termToClause2 = ops.termToClause(typeB)
            return (termToClause != null && termToClause2 != null && areNodesEqual(
                ops,
                ops.clauseNegation(termToClause),
                ops.clauseNegation(termToClause2)
            ) && areNodesEqual(
                ops,
                ops.clauseToFormula(termToClause),
                ops.clauseToFormula(termToClause2)
            ))
        }

        /**
         * The same reference, including both null, gives true. A null first argument with a
         * non-null second gives false. Any other pair defers to the first object's equals.
         */
        @JvmStatic
        fun equalsNullable(obj: Any?, obj2: Any?): Boolean {
            return if (obj === obj2) {
                true
            } else if (obj == null) {
                false
            } else obj == obj2
        }
    }
}
