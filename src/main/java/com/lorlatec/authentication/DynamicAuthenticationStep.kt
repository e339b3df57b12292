/*
 * Verifies a card's dynamic signature by running the session's AuthenticationData through a chain
 * of checks built fresh on each process call. The checks are added in this order: signed data
 * length against the modulus, a pass-through handler, recovered format, accepted type, reference,
 * recovered hash and static data hash. Each failing check runs the same action, which marks
 * authentication failed in the verification results and fails the session. After all checks, a
 * final handler stores the outcome and the authenticated objects, then advances the session with
 * next().
 */
package com.lorlatec.authentication

import android.os.Process
import android.os.SystemClock
import com.lorlatec.chain.Chain
import com.lorlatec.chain.ChainBuilder
import com.lorlatec.chain.Handler
import com.lorlatec.flow.Session
import com.s.transaction.StripeCallback
import com.lorlatec.rules.Rule
import com.lorlatec.state.TransactionState

class DynamicAuthenticationStep : StripeCallback {

    override fun process(session: Session) {
        // The state must be a TransactionState; any other state type makes this cast throw
        // ClassCastException.
        val authenticationData = (session.state() as TransactionState).authenticationData.value
        // The failure is recorded in the verification results before fail() is called on the
        // session.
        val onFailure = { _: AuthenticationData ->
            session.processingData().verificationResults().markAuthenticationFailed()
            session.fail()
        }
        // The first rule needs a non-empty signedData of exactly the modulus length, for example
        // 128 bytes for a 128-byte modulus. The isNotEmpty test rejects the case where both arrays
        // are empty and the sizes would match at 0.
        ChainBuilder<AuthenticationData>()
            .then(Rule({ data: AuthenticationData ->
                data.signedData.isNotEmpty() && data.signedData.size == data.modulus.size
            }, { _: AuthenticationData -> }, { data: AuthenticationData -> onFailure(data) }))
            .then(object : Handler<AuthenticationData> {
                // Makes no check and forwards the value unchanged to the next link.
                override fun handle(chain: Chain<AuthenticationData>, value: AuthenticationData) {
                    chain.proceed(value)
                }
            })
            .then(Rule({ data: AuthenticationData ->
                data.validator.isValid(data.recovered())
            }, { _: AuthenticationData -> }, onFailure))
            .then(Rule({ data: AuthenticationData ->
                with(data.recovered().dynamicDetails) {
                    // The recovered type must be one of the accepted types carried in the same
                    // dynamic details.
                    acceptedTypes.contains(type)
                }
            }, { _: AuthenticationData -> }, { data: AuthenticationData -> onFailure(data) }))
            .then(Rule({ data: AuthenticationData ->
                with(data.details()) {
                    // details() reads the same recovered dynamic details; expectedReference is
                    // empty when the reference TLV had no content, so only an empty recovered
                    // reference matches it.
                    reference.contentEquals(data.expectedReference)
                }
            }, { _: AuthenticationData -> }, { data: AuthenticationData -> onFailure(data) }))
            .then(Rule({ data: AuthenticationData ->
                data.recoveredHash.value.contentEquals(data.recovered().hash)
            }, { _: AuthenticationData -> }, { data: AuthenticationData -> onFailure(data) }))
            .then(Rule({ data: AuthenticationData ->
                data.staticDataHash.value.contentEquals(data.recovered().dynamicDetails.dataHash)
            }, { _: AuthenticationData -> }, { data: AuthenticationData -> onFailure(data) }))
            .then({ data: AuthenticationData ->
                session.processingData().authenticationOutcome = data.recovered().dynamicDetails.outcome
                // Both the outcome and the authenticated objects are set before next() is called.
                with(session.state() as TransactionState) {
                    // dataObjects from the recovered details become the state's
                    // authenticatedObjects.
                    authenticatedObjects = data.details().dataObjects
                }
                session.next()
            })
            .build()
            .start(authenticationData)
    }

    /**
     * Process-wide JvmField caches with call counters, following the same scheme as
     * AuthenticationData's companion.
     */
    companion object {
        @JvmField
        var pid = 0
        @JvmField
        var pidCalls = 0
        @JvmField
        var elapsedRealtime = 0
        @JvmField
        var elapsedRealtimeCalls = 0

        // Re-reads the process id once every 7533354 calls
        @JvmStatic
        fun cachedPid(): Int {
            // Counter value 0 reads Process.myPid, values 1 to 7533353 return the cached pid, and
            // the read repeats when the counter reaches 7533354.
            val calls = pidCalls
            val remainder = calls % 7533354
            pidCalls = calls + 1
            if (remainder != 0) {
                return pid
            }
            pid = Process.myPid()
            return pid
        }

        // Re-reads the elapsed realtime once every 6498774 calls
        @JvmStatic
        fun cachedElapsedRealtime(): Int {
            val calls = elapsedRealtimeCalls
            val remainder = calls % 6498774
            elapsedRealtimeCalls = calls + 1
            if (remainder != 0) {
                return elapsedRealtime
            }
            // SystemClock.elapsedRealtime is a Long of milliseconds since boot; toInt narrows it
            // here to its low 32 bits.
            elapsedRealtime = SystemClock.elapsedRealtime().toInt()
            return elapsedRealtime
        }
    }
}
