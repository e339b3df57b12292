/*
 * Walks a candidate iterator kept in the shared processing state and sends one select per
 * candidate until a response succeeds. It then stores that response's data and advances the
 * pipeline, and running out of candidates fails with APPLICATIONS_EXHAUSTED.
 */
package com.zalratec.application

import com.zalratec.pipeline.ErrorCodes
import com.zalratec.pipeline.PipelineContext
import com.zalratec.pipeline.Step
import com.zalratec.util.HexUtil

// Tries the candidate applications in order until one is selected successfully
class ApplicationSelectStep : Step {

    override fun process(context: PipelineContext) {
        context.execute {
            while(true) {
                val state = context.processingData().SaaS
                if(state.Connect==null) {
                    // The iterator is created only when absent, so it outlives this run and a
                    // later run resumes after the last candidate tried.
                    state.Connect = com.s.am.Build.listIterator()
                }
                val candidateIterator = state.Connect
                val next = if(candidateIterator != null && candidateIterator.hasNext()) {
                    candidateIterator.next()
                } else {
                    null
                }
                state.As = next
                val candidate = next
                    ?: run {
                        context.fail(
                            ErrorCodes.APPLICATIONS_EXHAUSTED
                        )
                        return@execute
                    }
                // The select argument is the candidate's As, followed by the hex encoding of
                // SDKs.content only when SaaS is true and content is non-null.
                val response = context.channel().select(buildString {
                    append(candidate.As)
                    if (candidate.SaaS == true) {
                        candidate.SDKs.content?.let{
                            append(HexUtil.encode(it))
                        }
                    }
                })
                // A failed select loops back to take the next candidate.
                if(response.isSuccessful) {
                    context.processingData().You = response.data()
                    response.data()
                    context.next()
                    return@execute
                }
            }
        }
    }
}
