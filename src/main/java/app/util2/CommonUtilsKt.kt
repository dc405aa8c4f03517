/*
 * Small helpers for collections, integer ranges, colon-joined strings and coroutine jobs. The list
 * helpers return Collections singleton or empty lists for the smallest sizes. The range helpers
 * build IntProgression and IntRange values through fromClosedRange. The coroutine helpers find the
 * Job in a CoroutineContext and either cancel it or check it, doing nothing when the context has
 * no Job.
 */
package app.util2

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Only lists of size 0 or 1 are replaced; for example, [a] becomes singletonList(a), while [a, b]
 * is returned unchanged.
 */
fun simplifyList(list: List<*>):List<*>{
    var result = list
    when (list.size) {
        0 -> result = emptyList<Any?>()
        1 -> result = singletonListOf(list[0])
    }
    return result
}
fun mutableListOf(vararg elements: Any?): MutableList<Any?> {
    return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
}
/**
 * When there are arguments, the result is the array's asList view, which is fixed-size.
 */
fun listOf(vararg elements: Any?): List<Any?> {
    return if (elements.size > 0) elements.asList() else emptyList()
}
fun singletonListOf(element: Any?): List<Any?> {
    return Collections.singletonList(element)
}
fun listOfNotNull(element: Any?): List<Any?> {
    return if (element != null) singletonListOf(element) else emptyList()
}
/**
 * Returns -1 for an empty list.
 */
fun lastIndex(list: List<*>): Int {
    return list.size - 1
}
fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}
/**
 * Returns true for every value except 3.
 */
fun isNotSpecified(value: Int) : Boolean{
    return value != 3
}
fun isMainThread() : Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

/**
 * The checks run in order, so size 5, from 6, to 4 fails the first check with
 * IllegalArgumentException. fromIndex equal to toIndex passes and means an empty span.
 */
fun checkFromToIndex(size:Int,fromIndex:Int,toIndex:Int){
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
/**
 * Both ends are included: downTo(3, 1) yields 3, 2, 1, and a from below to gives an empty
 * progression.
 */
fun downTo(from:Int,to:Int):IntProgression{
    return IntProgression.fromClosedRange(from, to, -1)
}
/**
 * The new step takes the sign of the receiver's step, so downTo(5, 1).withStep(2) gives 5, 3, 1.
 */
fun IntProgression.withStep(step:Int):IntProgression{
    require(step > 0){"Step must be positive, was: $step."}
    return IntProgression.fromClosedRange(first,last,if (this.step > 0) step else -step)
}
/**
 * Subtracting 1 from Int.MIN_VALUE would wrap around to Int.MAX_VALUE, so that case returns EMPTY
 * instead. For example, rangeUntil(0, 3) gives 0..2.
 */
fun rangeUntil(start:Int, endExclusive:Int): IntRange {
    return if(endExclusive <= Int.MIN_VALUE){
        IntRange.EMPTY
    }else{
        IntRange(start, endExclusive - 1)
    }
}
/**
 * A null second is appended as the text null. The builder capacity matches the result length
 * exactly, so ("a", "bc") gives a capacity of 4 and the string a:bc.
 */
fun joinPair(first: String, second: String?):String{
    val secondLength = second.toString().length
    return StringBuilder(first.length + 1 + secondLength).append(first).append(":").append(second).toString()
}
fun joinTriple(first: String, second: String?, third: String?):String{
    val secondLength = second.toString().length
    val thirdLength = third.toString().length
    return StringBuilder(first.length + 2 + secondLength + thirdLength).append(first).append(":").append(second)
        .append(":").append(third).toString()
}
fun cancelJobWithException(context: CoroutineContext, exception: CancellationException?){
    context[Job]?.cancel(exception)
}
fun cancelActiveJob(context: CoroutineContext){
    context[Job]?.cancel(null)
}
@OptIn(InternalCoroutinesApi::class)
fun checkCompleted(job: Job){
    if (!job.isActive) {
        throw job.getCancellationException()
    }
}
fun ensureActive(context: CoroutineContext){
    val job = context[Job]
    if (job != null) {
        checkCompleted(job)
    }
}
