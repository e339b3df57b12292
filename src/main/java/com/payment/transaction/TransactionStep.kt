/*
 * Each TransactionStep is one node in a tree of steps that all share a transaction context, kernel
 * callbacks, an async requester and a UI outcome handler, and it forwards nearly every interface
 * call to one of those three delegates. A step's listener is told to start, resume or finish it.
 * When a child completes, it resumes its parent, which either completes in turn or lets its
 * listener continue. A step's data comes from its ValueSource and is computed only when data() is
 * first read. Failures from work started through runAsync go through ErrorCallback, which shows an
 * error outcome, asks to try again or hands the error to the caller.
 */
package com.payment.transaction

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.payment.cipher.CipherState
import com.payment.reflect.MethodLookup
import java.lang.reflect.Method
import java.util.concurrent.CancellationException

class TransactionStep<out Data>
/**
 * The parent stays null for a root step, and children receive it from startChild; the other six
 * arguments are passed unchanged from parent to child, so a whole tree shares one context and one
 * outcome handler.
 */
private constructor(
    private val valueSource: ValueSource<Data>,
    private val listener: com.payment.flow.StepHandler<in TransactionStep<Data>>,
    private val parent: TransactionStep<*>?,
    private val context: com.payment.context.TransactionContext,
    private val asyncRequester: com.s.dm.AsyncRequester,
    private val kernelCallbacks: com.payment.context.KernelCallbacks,
    private val outcomes: com.s.transaction.UiCallback
) : com.s.transaction.UiCallback by outcomes,
    com.payment.context.KernelCallbacks by kernelCallbacks,
    com.payment.context.TransactionContext by context {

    /**
     * Builds a root step with no parent and creates a new OutcomeHandler from the context and
     * kernelCallbacks; every child started below it reuses that same handler.
     */
    constructor(
        valueSource: ValueSource<Data>,
        listener: com.payment.flow.StepHandler<in TransactionStep<Data>>,
        context: com.payment.context.TransactionContext,
        asyncRequester: com.s.dm.AsyncRequester,
        kernelCallbacks: com.payment.context.KernelCallbacks
    ) : this(valueSource, listener, null, context, asyncRequester, kernelCallbacks, com.s.transaction.OutcomeHandler(context, kernelCallbacks))

    /**
     * Wrapping valueSource.get(this) in a lambda keeps it from running during construction, so the
     * source can read this step's delegated state once it is fully built.
     */
    private val lazyData = com.s.dv.LazyFactory.create { valueSource.get(this) }

    /**
     * The child is not kept in a field; it starts at once, and it is reached again only through
     * its listener and through its own complete() calling back into this step's resume().
     */
    fun <T> startChild(valueSource: ValueSource<T>, listener: com.payment.flow.StepHandler<in TransactionStep<T>>) {
        TransactionStep(valueSource, listener, this, context, asyncRequester, kernelCallbacks, outcomes)
            .start()
    }

    fun start() {
        // Once the context reports finished, neither start nor resume reaches the listener, so
        // steps started after that point stay silent.
        if (context.isFinished()) return
        listener.onStart(this)
    }

    fun resume() {
        if (context.isFinished())
            return

        // A parent resumed by a finished child either finishes too or lets its listener start more
        // work. For example, if root A starts child B and B completes, A.resume() runs; if A's
        // listener is done, A completes, and the chain stops because A has no parent.
        if (listener.isDone())
            complete()
        else
            listener.onResume(this)
    }

    fun data() = lazyData.value

    fun complete() {
        // onFinish runs before the parent is resumed, so the parent's isDone check sees this step
        // already finished.
        listener.onFinish()
        parent?.resume()
    }

    fun <R> runAsync(
        func: () -> R,
        onSuccess: ((R) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // onError is wrapped in an ErrorCallback even when it is null, so every failure goes
        // through the same outcome handling.
        asyncRequester.executor().execute(
            func = func,
            onSuccess = onSuccess,
            onError = ErrorCallback(onError)
        )
    }

    fun schedule(l: Long, function: () -> Unit): com.payment.async.PendingRequest<Unit> {
        // The function is passed as the second subscriber argument, with the shared no-op as the
        // first; the returned request is the timer itself.
        val result = asyncRequester.timer(l)
        result.subscribe(NoOp.INSTANCE, FunctionCallback(function))
        return result
    }

    override fun onTryAgain(type: TryAgainOutcomeType) {
        outcomes.onTryAgain(type)
    }

    override fun cancel() {
        context.cancel()
    }

    override fun handleCard(card: com.payment.emv.CardData): Boolean {
        return context.handleCard(card)
    }

    override fun currentTlv(): Tlv? {
        return context.currentTlv()
    }

    /**
     * Unlike runStep, this does not forward to the context: it starts a child of this step with
     * the builder as listener, so completing that child resumes this step.
     */
    override fun startStep(builder: StepBuilder<com.payment.context.TransactionContext>) {
        startChild(com.payment.transaction.ContextValueSource(), builder)
    }

    /**
     * This forwards to the context, so no parent link to this step is created here.
     */
    override fun runStep(builder: StepBuilder<com.payment.context.TransactionContext>, callbacks: com.s.session.TransactionCallbacks) {
        context.runStep(builder, callbacks)
    }

    override fun getProcessingData() = context.getProcessingData()

    override fun getEmvParameters() = context.getEmvParameters()

    override fun setTearingLog(log: com.s.ec.TearingRecoveryLog) {
        context.setTearingLog(log)
    }

    override fun finish() {
        context.finish()
    }

    override fun reset() {
        return context.reset()
    }

    override fun setReaderState(state: com.payment.reader.ReaderState) {
        return context.setReaderState(state)
    }

    override fun getCallbacks() = context.getCallbacks()

    override fun getApduSender(): com.payment.apdu.ApduCommandSender {
        return context.getApduSender()
    }

    override fun getReaderState(): com.payment.reader.ReaderState = context.getReaderState()

    /**
     * UI requests go to the kernel callbacks rather than the outcome handler, while the show*
     * methods below go to the outcome handler.
     */
    override fun onUiRequest(request: UiRequest) {
        kernelCallbacks.onUiRequest(request)
    }

    override fun currentState(): Int {
        return context.currentState()
    }

    override fun showOutcome(i: Int, identifier: UiRequest.MessageIdentifier?, z: Boolean) {
        outcomes.showOutcome(i, identifier, z)
    }

    override fun onOutcome(outcome: TransactionOutcome) {
        kernelCallbacks.onOutcome(outcome)
    }

    override fun getConfig() = context.getConfig()

    override fun getEmvSession() = context.getEmvSession()

    override fun abort() = context.abort()

    override fun release() = context.release()

    override fun clear() {
        context.clear()
    }

    override fun isFinished() = context.isFinished()

    override fun showProcessing() = outcomes.showProcessing()

    override fun showPresentCard() = outcomes.showPresentCard()

    override fun showRemoveCard() = outcomes.showRemoveCard()

    override fun showSeePhone() = outcomes.showSeePhone()

    override fun showCardRead() = outcomes.showCardRead()

    override fun showRetry() = outcomes.showRetry()

    override fun getTransactionData() = context.getTransactionData()

    override fun getCaPublicKey(rid: String, index: String) = kernelCallbacks.getCaPublicKey(rid, index)

    override fun getReaderTime() = context.getReaderTime()

    override fun getExecutionTime() = context.getExecutionTime()

    override fun isReady() = context.isReady()

    override fun showIdle() = outcomes.showIdle()

    override fun restart() = context.restart()

    override fun isRunning() = context.isRunning()

    /**
     * The private constructor and single INSTANCE mean every schedule call shares one empty
     * callback.
     */
    private class NoOp private constructor() : () -> Unit {
        override fun invoke() {}

        companion object {
            @JvmField
            val INSTANCE = NoOp()
        }
    }

    private class FunctionCallback(
        private val function: () -> Unit
    ) : () -> Unit {
        override fun invoke() = function.invoke()
    }

    // Error handler for work started by runAsync
    private inner class ErrorCallback(
        private val onError: ((Throwable) -> Unit)?
    ) : (Throwable) -> Unit {

        /**
         * Every method name here is built by decode at run time. Any exception from the lookup or
         * the call is unwrapped and rethrown, which ends this handler before the outcome handling
         * below.
         */
        override fun invoke(throwable: Throwable) {
            try {
                if (throwable is com.payment.errors.ExpectedException) {
                    val time = SystemClock.currentThreadTimeMillis()
                    val name = decode(
                        11 - (if (time < -1L) -1 else if (time == -1L) 0 else 1),
                        intArrayOf(937048726, -930392929, 480169738, 924794396, 84824618, 206954147)
                    )
                    Throwable::class.java.getMethod(name).invoke(throwable)
                } else {
                    val causeName = decode(
                        MotionEvent.axisFromString("") + 9,
                        intArrayOf(-1478767860, 245614103, -110794357, 879434521)
                    )
                    val cause = Throwable::class.java.getMethod(causeName).invoke(throwable)
                    // If the reflected call returns null, the throwable itself is used as the
                    // source.
                    val source = cause ?: throwable
                    val traceName = decode(
                        13 - View.combineMeasuredStates(0, 0),
                        intArrayOf(1447542136, 1663372515, 467461815, 1403501050, -582247825, 2029170572,
                            1632540847, -961816185)
                    )
                    val trace = Throwable::class.java.getMethod(traceName).invoke(source) as Array<*>
                    trace.joinToString("\n")
                }
            } catch (e: Throwable) {
                // Reflective invoke wraps exceptions thrown by the target, so the wrapped cause is
                // rethrown when there is one.
                throw e.cause ?: e
            }

            // A non-null onError always returns Unit, so the elvis falls through to
            // onTryAgain(REGULAR) only when no onError was given.
            when (throwable) {
                is com.payment.requests.RequestFailedException -> {
                    val cause = try {
                        val causeName = decode(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8,
                            intArrayOf(-1478767860, 245614103, -110794357, 879434521)
                        )
                        Throwable::class.java.getMethod(causeName).invoke(throwable)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A request that failed because of cancellation shows nothing.
                    if (cause is CancellationException)
                        return

                    // Qualified with this@TransactionStep so that the call goes through the outer
                    // step's outcome handler.
                    this@TransactionStep.showOutcome(OutcomeCode.ERROR)
                }
                else -> onError?.invoke(throwable) ?: onTryAgain(TryAgainOutcomeType.REGULAR)
            }
        }

    }

    /**
     * KEY has 18 entries to match decode's use of subkeys[0] to subkeys[15] in the rounds and
     * subkeys[16] and subkeys[17] after them.
     */
    private companion object {
        // Subkeys of the string cipher
        private val KEY = IntArray(18)

        // Decodes an obfuscated string of the given length
        private fun decode(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            // Each int in data yields two chars, so four ints give eight chars, and the result is
            // then cut to length.
            val chars = CharArray(data.size * 2)

            val firstPass = IntArray(KEY.size)
            for (i in KEY.indices) {
                firstPass[i] = try {
                    // The method is taken from MethodLookup's cache when present and loaded only
                    // on a miss; the result is invoked as a static method on each KEY entry.
                    val method = MethodLookup.cached(1914446198)
                        ?: MethodLookup.load(
                            47430 - ImageFormat.getBitsPerPixel(0),
                            (42364 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            20 - Color.alpha(0), 1222137363, false, "q",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, KEY[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val subkeys = IntArray(firstPass.size)
            val secondPass = IntArray(KEY.size)
            for (i in KEY.indices) {
                secondPass[i] = try {
                    val method = MethodLookup.cached(1914446198)
                        ?: MethodLookup.load(
                            47431 - View.MeasureSpec.getMode(0),
                            (42363 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            19 - android.os.Process.getGidForName(""), 1222137363, false, "q",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, KEY[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The subkeys used below are the second-pass values; firstPass.size equals KEY.size,
            // so the whole array is copied.
            System.arraycopy(secondPass, 0, subkeys, 0, firstPass.size)

            state.index = 0
            // No statement in this method changes state.index, so the loop relies on the reflected
            // calls that receive state to move it forward. Each pass reads data[index] and
            // data[index + 1].
            while (state.index < data.size) {
                val index = state.index
                val high = (data[index] shr 16).toChar()
                block[0] = high
                val low = data[index].toChar()
                block[1] = low
                val nextHigh = (data[index + 1] shr 16).toChar()
                block[2] = nextHigh
                val nextLow = data[index + 1].toChar()
                block[3] = nextLow
                // Two 16-bit chars are packed into each 32-bit half; for example, data[index] =
                // 0x00410042 gives high 0x41 and low 0x42, and left = (0x41 shl 16) + 0x42 =
                // 0x00410042.
                state.left = (high.code shl 16) + low.code
                state.right = (nextHigh.code shl 16) + nextLow.code
                // swapKeys is called just before and just after each block, so whatever it does to
                // subkeys is applied in pairs around the rounds.
                CipherState.swapKeys(subkeys)
                // Each of the 16 rounds XORs the left half with the round's subkey, feeds the
                // mixed value and state to a reflected static method, and then swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.mix(state.left)
                    val value = try {
                        val method = MethodLookup.cached(-160188952) ?: run {
                            val elapsed = android.os.Process.getElapsedCpuTime()
                            MethodLookup.load(
                                3069 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                (44903 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                TextUtils.indexOf("", '0', 0) + 77, -860372339, false, "t",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // This undoes the swap made in the last round, then XORs the halves with the two
                // remaining subkeys, 16 and 17.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = left xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.swapKeys(subkeys)
                val position = state.index
                // The four output chars go to chars[index * 2] through chars[index * 2 + 3], so
                // the index must stay below data.size for these writes to fit.
                chars[position * 2] = block[0]
                chars[position * 2 + 1] = block[1]
                chars[position * 2 + 2] = block[2]
                chars[position * 2 + 3] = block[3]
                try {
                    // The reflected call is passed state twice after each block, before the loop
                    // checks state.index again.
                    val method = MethodLookup.cached(-452306797)
                        ?: MethodLookup.load(
                            83972 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (-1 - android.os.Process.getGidForName("")).toChar(),
                            15 - ExpandableListView.getPackedPositionType(0L), -540135434, false, "p",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length larger than chars.size makes the String constructor throw
            // IndexOutOfBoundsException; a smaller one drops the trailing decoded chars.
            return String(chars, 0, length)
        }
    }
}
