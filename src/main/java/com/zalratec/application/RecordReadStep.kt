/*
 * Reads records from the channel into the CardData held as pipeline state, passing a second block
 * that advances the pipeline.
 */
package com.zalratec.application

import com.zalratec.card.CardData
import com.zalratec.pipeline.PipelineContext
import com.zalratec.pipeline.Step

class RecordReadStep : Step {

    private val prefix = ""

    override fun process(context: PipelineContext) {
        val card = context.state() as CardData
        context.execute({
            card.records = context.channel().readRecords(prefix)
        }, { context.next() })
    }

}
