/*
 * Holds two untyped slots, first and second, that the constructors fill with different pairs of
 * objects, and each method casts them back to the types its pairing needs. Which methods work
 * depends on the constructor: the query constructors serve sql and bindTo, the Processor pair
 * serves stopWork, and the other methods rely on the general pair constructor or on fields set
 * directly. The payment methods read terminal data from a map in first. selectAid runs one select
 * exchange over NFC, and resetWithOutcome ends a session by recording the outcome and clearing
 * both maps. A method called on a holder built for a different pairing fails with a
 * ClassCastException.
 */
package com.unionpay.kernel.session

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.Choreographer
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.impl.Processor
import androidx.work.impl.`Processor$$ExternalSyntheticLambda1`
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import coil.memory.MemoryCacheService
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.cache.DiskCacheWriteLocker.WriteLock
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.manager.LifecycleLifecycle
import com.bumptech.glide.manager.`LifecycleRequestManagerRetriever$1`
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.bumptech.glide.util.Executors
import com.unionpay.kernel.apdu.ApduCommand
import com.unionpay.kernel.codec.StringDecoder
import com.unionpay.kernel.common.KernelErrorCode
import com.unionpay.kernel.common.KernelStrings
import com.unionpay.kernel.exception.TransactionException
import com.unionpay.kernel.kernel.Outcome
import com.unionpay.kernel.kernel.UPContactlessResult
import com.unionpay.kernel.kernel.UPNfcTransceiver
import com.unionpay.kernel.model.SelectResponse
import io.ktor.events.EventDefinition
import io.opentelemetry.api.common.ArrayBackedAttributes
import io.opentelemetry.api.metrics.Meter
import io.opentelemetry.api.metrics.MeterBuilder
import java.util.ArrayDeque
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.slf4j.helpers.NOPLoggerFactory
import org.slf4j.helpers.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.DefaultCallAdapterFactory.ExecutorCallbackCall
import retrofit2.Response

/**
 * Holds two values whose meaning depends on the constructor used; the methods below
 * each read them as the types their caller set up.
 */
class TransactionState : SupportSQLiteQuery, DecodeCallbacks, ReadWriteProperty<Any?, Any?>, MeterBuilder,
    Callback<Any?> {

    /**
     * Exposed as a plain field to Java callers; its type is decided by the constructor or by
     * whoever writes it.
     */
    @JvmField
    var first: Any? = null

    /**
     * Same as first: the constructor or caller decides what it holds, so each method's cast must
     * match.
     */
    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Pairing read by sql and bindTo; a null args array is passed through to Util.bind unchanged.
     */
    constructor(query: String, args: Array<Any?>?) {
        this.first = query
        this.second = args
    }

    constructor(query: String) : this(query, null as Array<Any?>?)

    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        this.first = processor
        this.second = workTaskExecutor
    }

    /**
     * Variant 7 gives a HashMap plus a MemoryCacheService sized 25, variant 13 gives a concurrent
     * map with a counter starting at zero, and any other value captures the calling thread's
     * Choreographer and Looper, so that branch needs a thread that has a Looper.
     */
    constructor(variant: Int) {
        when (variant) {
            7 -> {
                first = HashMap<Any?, Any?>()
                second = MemoryCacheService(25)
            }
            13 -> {
                second = AtomicInteger(0)
                first = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
        }
    }

    constructor()

    /**
     * Writes the outcome and error before clearing, so the result stays on the holder even though
     * all terminal data in both maps is discarded.
     */
    fun resetWithOutcome(
        outcomeHolder: UPContactlessResult,
        newOutcome: Outcome,
        errorCode: KernelErrorCode
    ) {
        outcomeHolder.outcome = newOutcome
        outcomeHolder.errorCodeMsg = errorCode
        (first as HashMap<*, *>).clear()
        (second as HashMap<*, *>).clear()
    }

    fun selectAid(
        nfcTransceiver: UPNfcTransceiver,
        session: UPContactlessResult
    ) {
        // A missing or empty AID aborts the session instead of sending a command.
        val aid = (first as HashMap<*, *>)[KernelStrings.aidTag] as ByteArray?
        if (aid == null || aid.size < 1) {
            resetWithOutcome(session, Outcome.ABORTED, KernelErrorCode.AID_MISSING)
            return
        }
        // The command and the recorded copy are separate arrays, so a transceiver that changes its
        // input cannot alter lastAPDUCommand.
        val selectCmd = ApduCommand(0, 164, 4, aid, aid.size).data
        session.lastAPDUCommand = selectCmd.copyOf()
        val response = nfcTransceiver.transceive(selectCmd.copyOf())
        // Fewer than two bytes means there is no status word to read, so this is thrown as an
        // error rather than recorded as an outcome.
        if (response == null || response.size < 2) {
            throw TransactionException(KernelErrorCode.NO_RESPONSE)
        }
        session.lastAPDUResponse = response
        session.lastSW = byteArrayOf(
            (response[response.size - 2].toInt() and 0xff).toByte(),
            (response[response.size - 1].toInt() and 0xff).toByte()
        )
        // The last two bytes form the status word, for example trailing bytes 0x90 0x00 give
        // 0x9000, which is the only value that continues.
        val sw = ((response[response.size - 2].toInt() and 0xff) shl 8) or
            (response[response.size - 1].toInt() and 0xff)
        if (sw != 0x9000) {
            resetWithOutcome(session, Outcome.TRYNEXT, KernelErrorCode.AID_RESPONSE_ERROR)
            return
        }
        // A response that does not decode ends in AID_RESPONSE_ERROR.
        try {
            // The status word is stripped before decoding; the decoded value is thrown away and
            // only a failure or null result matters here.
            StringDecoder.decode(
                response.copyOf(response.size - 2),
                SelectResponse::class.java,
                HashSet<Any?>(),
                false
            ) ?: throw NullPointerException()
        } catch (e: Exception) {
            resetWithOutcome(session, Outcome.TRYNEXT, KernelErrorCode.AID_RESPONSE_ERROR)
        }
    }

    /**
     * Returns the first missing-data or limit error it meets, or null when all checks pass, and
     * edits the stored terminal property array in place.
     */
    fun validateTerminalData(): KernelErrorCode? {
        val df02Key = KernelStrings.df02Tag
        val data = first as HashMap<*, *>
        val df02 = data[df02Key] as ByteArray?
            ?: return KernelErrorCode.DF02_MISSING
        var amount = data[KernelStrings.amountTag] as ByteArray?
        if (amount == null) {
            // A missing amount is treated as zero, so it only exceeds DF02 or DF01 if
            // StringDecoder.exceeds says zero does.
            amount = byteArrayOf(0)
        }
        if (StringDecoder.exceeds(amount, df02)) {
            return KernelErrorCode.AMOUNT_EXCEEDS
        }
        val terminalProperty = data[KernelStrings.terminalPropertyTag] as ByteArray?
            ?: return KernelErrorCode.TERMINAL_PROPERTY_MISSING
        // Bit 0x80 of the second byte is set before DF01 is checked, so it stays set even when
        // DF01_MISSING is returned.
        terminalProperty[1] = (terminalProperty[1].toInt() or 0x80).toByte()
        val df01 = data[KernelStrings.df01Tag] as ByteArray?
            ?: return KernelErrorCode.DF01_MISSING
        // Sets or clears bit 0x40 by the DF01 comparison: a byte of 0x80 becomes 0xC0 when the
        // amount exceeds DF01 and stays 0x80 otherwise.
        terminalProperty[1] = (
            if (StringDecoder.exceeds(amount, df01)) terminalProperty[1].toInt() or 0x40
            else terminalProperty[1].toInt() and 0xbf
            ).toByte()
        return null
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        Util.bind(statement, second as Array<Any?>?)
    }

    /**
     * Looks the meter up by the name in second, always with empty attributes.
     */
    override fun build(): Meter {
        val attributes = ArrayBackedAttributes.EMPTY
        val name = second as String
        return (first as MetadataRepo).get(name, attributes) as Meter
    }

    /**
     * Keeps one RequestManager per Lifecycle in the map in first, so later calls with the same
     * lifecycle return the cached manager without starting it again.
     */
    fun getOrCreate(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        manager: FragmentManager,
        shouldStart: Boolean
    ): RequestManager {
        com.bumptech.glide.util.Util.assertMainThread()
        com.bumptech.glide.util.Util.assertMainThread()
        @Suppress("UNCHECKED_CAST")
        val managers = first as HashMap<Any?, Any?>
        var item = managers[lifecycle] as RequestManager?
        if (item == null) {
            val glideLifecycle = LifecycleLifecycle(lifecycle)
            val factory = NOPLoggerFactory(this, manager)
            (second as EventDefinition).javaClass
            item = RequestManager(glide, glideLifecycle, factory, context)
            managers[lifecycle] = item
            // The listener is added only when a manager is first created, which keeps each
            // lifecycle from getting more than one listener.
            glideLifecycle.addListener(`LifecycleRequestManagerRetriever$1`(this, lifecycle))
            if (shouldStart) {
                item.onStart()
            }
        }
        return item
    }

    override val sql: String
        get() = first as String

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = second

    /**
     * Runs after decoding: if the stream recorded an exception, the decoded bitmap goes back to
     * the pool before the exception is rethrown, so it is not lost.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool?) {
        val exception = (second as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool!!.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Failures and responses both go to the callback executor, and each passes its own selector
     * value together with the callback in first.
     */
    override fun onFailure(e: Throwable) {
        (second as ExecutorCallbackCall<*>).callbackExecutor
            .execute(`Processor$$ExternalSyntheticLambda1`(this, 16, first as Callback<*>, e))
    }

    override fun onObtainBounds() {
        val stream = first as RecyclableBufferedInputStream
        // Holds the stream's monitor so the mark limit and buffer size are read and written
        // together.
        synchronized(stream) {
            stream.marklimit = stream.buf.size
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (second as ExecutorCallbackCall<*>).callbackExecutor
            .execute(`Processor$$ExternalSyntheticLambda1`(this, 15, first as Callback<*>, response))
    }

    /**
     * Reference counting: with interestedThreads at 2 a release leaves 1 and keeps the entry,
     * while going from 1 to 0 removes it and offers it to a reuse queue that holds at most 10
     * locks.
     */
    fun release(safeKey: String) {
        val lock = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val locks = first as HashMap<Any?, Any?>
            val entry = locks[safeKey]
            Executors.checkNotNull(entry, "Argument must not be null")
            val existing = entry as WriteLock
            val interest = existing.interestedThreads
            if (interest < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + existing.interestedThreads
                )
            }
            existing.interestedThreads = interest - 1
            if (existing.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as WriteLock
                if (!removed.equals(existing)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + existing
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val service = second as MemoryCacheService
                @Suppress("UNCHECKED_CAST")
                val deque = service.imageLoader as ArrayDeque<Any?>
                synchronized(deque) {
                    if (deque.size < 10) {
                        deque.offer(removed)
                    }
                }
            }
            existing
        }
        // Unlocks only after leaving synchronized(this), so the map is already updated when the
        // next waiter acquires the lock.
        lock.lock.unlock()
    }

    /**
     * Assigning an equal value changes nothing and skips the callback; a different value is stored
     * first, and then the function in first is invoked.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (second != value) {
            second = value
            (first as Function0<*>).invoke()
        }
    }

    /**
     * Builds a StopWorkRunnable with its flag set to false and the given reason, and runs it on
     * the task executor's thread instead of the caller's.
     */
    fun stopWork(workSpecId: StartStopToken, reason: Int) {
        val runnable = StopWorkRunnable(first as Processor, workSpecId, false, reason)
        (second as TaskExecutor).executeOnTaskThread(runnable)
    }
}
