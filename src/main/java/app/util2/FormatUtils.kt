// Some helpers reach members that are not public in their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.graphics.Canvas
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.support.log.LogHelper
import app.sdk.proto.ProtoUtil
import app.sdk.remote.service.ServiceInterface
import lib.async.channel.ErrorListener
import com.umeng.commonsdk.debug.UMLogUtils
import java.lang.reflect.Type
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

/**
 * The Type is appended through its toString, so a Class gives "class " plus its name: ("x",
 * String::class.java) gives "xclass java.lang.String".
 */
fun concatWithType(name: String, type: Type) = name + type

/**
 * Mutates sb and returns its entire content, not just the appended part: with sb holding "x", (sb,
 * 3, "y") returns "x3y".
 */
fun appendIntAndString(sb: StringBuilder, position: Int, label: String): String {
    sb.append(position)
    sb.append(label)
    return sb.toString()
}

/**
 * A null errors is appended as "null"; the result is the whole builder text after the object and
 * delimiter.
 */
fun appendObjectAndChar(sb: StringBuilder, errors: Any?, delimiter: Char): String {
    sb.append(errors)
    sb.append(delimiter)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, first: String, second: String): String {
    sb.append(first)
    sb.append(second)
    return sb.toString()
}

/**
 * Appends in argument order and returns the full builder text, so earlier content stays in front.
 */
fun appendThreeStrings(sb: StringBuilder, first: String, second: String, third: String): String {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    return sb.toString()
}

fun appendFourStrings(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
    return sb.toString()
}

/**
 * initialCapacity only presizes the buffer and longer text still grows it; the builder itself is
 * returned so callers can keep appending.
 */
fun createMixedBuilder(initialCapacity: Int, first: String, number: Int, second: String, third: Int): StringBuilder {
    return StringBuilder(initialCapacity).append(first).append(number).append(second).append(third)
}

fun createLongBuilder(initialCapacity: Int, first: String, value: Long, second: String): StringBuilder {
    return StringBuilder(initialCapacity).append(first).append(value).append(second)
}

/**
 * Computes (a.hashCode() + b) * c in Int arithmetic that wraps on overflow; ("a", 3, 2) gives (97
 * + 3) * 2 = 200.
 */
fun hashCodeTimes(a: String, b: Int, c: Int) = a.hashCode().plus(b).times(c)

fun createFourStringBuilder(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
}

fun newBuilderOf(value: String): StringBuilder {
    return StringBuilder().append(value)
}

fun newBuilderOfStringInt(first: String, number: Int, second: String): StringBuilder {
    return StringBuilder().append(first).append(number).append(second)
}

fun newBuilderOfTwo(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun newBuilderOfThree(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

/**
 * Replaces any list already stored under key and returns the new empty list, the same object the
 * map holds, so filling it fills the entry; re-putting an existing key keeps its original place in
 * the LinkedHashMap order.
 */
fun <K, V> newListIn(map: LinkedHashMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map[key] = list
    return list
}

/**
 * Same as newListIn for any mutable map, so ordering follows the map's own type.
 */
fun <K, V> newListInMap(map: MutableMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map[key] = list
    return list
}

/**
 * getOrThrow rethrows the failure of a failed result; a successful value is discarded and a fresh
 * IntRef is returned.
 */
fun newIntRef(result: Result<*>): Ref.IntRef {
    result.getOrThrow()
    return Ref.IntRef()
}

/**
 * Same failure check as newIntRef, returning a fresh ObjectRef.
 */
fun <T> newObjectRef(result: Result<*>): Ref.ObjectRef<T> {
    result.getOrThrow()
    return Ref.ObjectRef<T>()
}

// A null value counts as the text "null"
fun lengthPlus(value: String?, number: Int) = value.toString().length.plus(number)

/**
 * capacity only presizes the builder: (8, "n=", 5) returns "n=5".
 */
fun buildIntString(capacity: Int, first: String, number: Int): String {
    return StringBuilder(capacity).append(first).append(number).toString()
}

/**
 * Parts are joined with no separators: (16, "a", 1, "b", 2) returns "a1b2".
 */
fun buildMixedString(capacity: Int, first: String, number: Int, second: String, third: Int): String {
    return StringBuilder(capacity).append(first).append(number).append(second).append(third).toString()
}

fun buildLongString(capacity: Int, first: String, value: Long, second: String): String {
    return StringBuilder(capacity).append(first).append(value).append(second).toString()
}

fun buildThreeStrings(capacity: Int, first: String, second: String, third: String): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

/**
 * Int addition wraps on overflow, so Int.MAX_VALUE, 1, 0, 0 gives Int.MIN_VALUE.
 */
fun sumFour(a: Int, b: Int, c: Int, d: Int) = a.plus(b).plus(c).plus(d)

fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String {
    sb.append(view.exceptionLabel())
    return sb.toString()
}

/**
 * The simple name is written twice, once before prefix and once before suffix: String::class.java
 * with "(" and ")" appends "String(String)".
 */
fun appendSimpleNames(clz: Class<*>, sb: StringBuilder, prefix: String, suffix: String): String {
    sb.append(clz.simpleName)
    sb.append(prefix)
    sb.append(clz.simpleName)
    sb.append(suffix)
    return sb.toString()
}

fun concatStringInt(name: String, position: Int) = name.plus(position)

/**
 * The Int is rendered in decimal with no separators: ("item", 2, "!") gives "item2!".
 */
fun concatStringIntString(name: String, position: Int, suffix: String) = name.plus(position).plus(suffix)

fun concatMixedFour(first: String, position: Int, second: String, number: Int) = first.plus(position).plus(second).plus(number)

fun concatLong(result: String, value: Long) = result.plus(value)

fun concatUri(result: String, value: Uri) = result.plus(value)

fun concatFragment(first: String, fragment: Fragment, second: String) = first.plus(fragment).plus(second)

/**
 * A null errors becomes the text "null".
 */
fun concatObject(name: String, errors: Any?) = name.plus(errors)

fun concatStrings(first: String, second: String) = first.plus(second)

fun concatThreeStrings(first: String, second: String, third: String) = first.plus(second).plus(third)

/**
 * Appends whatever UMLogUtils.makeUrl returns for url and returns the whole builder text.
 */
fun appendUrl(url: String, sb: StringBuilder): String {
    sb.append(UMLogUtils.makeUrl(url))
    return sb.toString()
}



/**
 * Each value precedes its key: key1 gets value1, up to key4 with value4. A repeated key keeps the
 * later value.
 */
fun putIntEntries(value1: Int,
                  map: HashMap<String, Int>,
                  key1: String,
                  value2: Int,
                  key2: String,
                  value3: Int,
                  key3: String, value4: Int, key4: String) {
    fun put(key: String, value: Int) {
        map[key] = value
    }
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
}


/**
 * Pops the canvas's saved states until its save count equals count, so count should come from an
 * earlier save call on the same canvas.
 */
fun restoreCanvasCount(
        key1: Int,
        canvas: Canvas,
        count: Int,
        key: Int
) {
    canvas.restoreToCount(count)
}



/**
 * message and number are joined with no separator: ("size=", 3, tag) logs "size=3" at debug level.
 */
fun logDebug(message: String, number: Int, tag: String) {
    Log.d(tag, message + number)
}


/**
 * The exception enters the text through its toString, class name plus message; no throwable is
 * handed to Log.e, so no stack trace is logged.
 */
fun logException(message: String, error: Exception, tag: String) {
    Log.e(tag, message + error)
}

fun logWarning(capacity: Int, message: String, number: Int, tag: String) {
    Log.w(tag, StringBuilder(capacity).append(message).append(number).toString())
}

fun logThrowable(message: String, error: Throwable, tag: String) {
    Log.e(tag, message + error)
}

/**
 * The error may be null and reaches the listener unchanged.
 */
fun reportError(markerStart: Int, listener: ErrorListener, error: Throwable?, markerEnd: Int) {
    listener.onError(error)
}

/**
 * Shifts value by minimum, multiplies by scale, then formats with currentFmt: value 12, minimum 2,
 * scale 0.5 formats 5.0.
 */
fun formatScaled(
        value: Double, minimum: Double, scale: Double, currentFmt: NumberFormat, decimalString: String): String {
    val result = currentFmt.format((value - minimum) * scale)
    return result
}

/**
 * value 12, minimum 2, scale 0.5, offset 1 gives (12 - 2) * 0.5 + 1 = 6.0.
 */
fun scaleAndOffset(
    value: Double, minimum: Double, scale: Double, offset: Double): Double {
    return (value - minimum) * scale + offset
}

/**
 * Writes into builder and returns nothing, so callers read the text from builder.
 */
fun appendStringLongString(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
}



/**
 * Float version of scaleAndOffset, computed at float precision.
 */
fun scaleAndOffsetFloat(
        value: Float, minimum: Float, scale: Float, offset: Float): Float {
    return (value - minimum) * scale + offset
}


fun appendFourStringsVoid(sb: StringBuilder, first: String, second: String, third: String, fourth: String) {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
}

/**
 * Reads the char at index and passes it to block; an index outside the sequence's range fails
 * before block runs.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun <V> CharSequence.mapCharAt(index: Int, block: (Char) -> (V)): V {
    val element = this[index]
    return block(element)
}

/**
 * Adds capacity to deque's head, then wraps the sum with array's positiveMod, so the wrap follows
 * array's storage, not deque's.
 */
fun <T, S> wrapHeadIndex(
        deque: ArrayDeque<T>,
        capacity: Int,
        array: ArrayDeque<S>
): Int {
    return array.positiveMod(deque.head.plus(capacity))
}



/**
 * Same index-then-map pattern as mapCharAt, for unsigned bytes.
 */
@Suppress("NOTHING_TO_INLINE")
@ExperimentalUnsignedTypes
public inline fun <T> UByteArray.mapUByteAt(index: Int, block: (UByte) -> (T)): T {
    val element = this[index]
    return block(element)
}




/**
 * Shares the platform exception's name so call sites read like a constructor; it logs url and e
 * through LogHelper before returning a new RemoteException.
 */
inline fun RemoteException(
        url: String,
        e: Throwable
): RemoteException {
    LogHelper.logError(url, e)
    return RemoteException()
}


/**
 * Each call builds a fresh builder with configId already set.
 */
@Suppress("NOTHING_TO_INLINE") inline fun ProtoBuilder(
        configId: Int
): ProtoUtil.ProtoBuilder {
    val builder = ProtoUtil.ProtoBuilder()
    builder.setConfigId(configId)
    return builder
}

/**
 * Reads a strong binder, wraps it as a ServiceInterface, then recycles the parcel, so the caller
 * must not use the parcel afterwards.
 */
inline fun Parcel.readBinderInterface(): ServiceInterface? {
    val service: ServiceInterface? = ServiceInterface.Stub.asInterface(readStrongBinder())
    recycle()
    return service
}


/**
 * Same index-then-map pattern, for unsigned ints.
 */
@Suppress("NOTHING_TO_INLINE")
@ExperimentalUnsignedTypes
public inline fun <T> UIntArray.mapUIntAt(index: Int, block: (UInt) -> (T)): T {
    val element = this[index]
    return block(element)
}


/**
 * toUInt keeps the bits and UInt addition wraps modulo 2^32, so 5u.addUnsigned(-1) gives 4u.
 */
inline fun UInt.addUnsigned(value: Int): UInt {
    return plus(
            value.toUInt()
    )
}


/**
 * Same index-then-map pattern, for unsigned longs.
 */
@Suppress("NOTHING_TO_INLINE")
@ExperimentalUnsignedTypes
public inline fun <T> ULongArray.mapULongAt(index: Int, block: (ULong) -> (T)): T {
    val element = this[index]
    return block(element)
}




/**
 * Same index-then-map pattern, for unsigned shorts.
 */
@Suppress("NOTHING_TO_INLINE")
@ExperimentalUnsignedTypes
public inline fun <T> UShortArray.mapUShortAt(index: Int, block: (UShort) -> (T)): T {
    val element = this[index]
    return block(element)
}
