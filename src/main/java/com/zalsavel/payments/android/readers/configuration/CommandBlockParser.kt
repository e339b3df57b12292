/*
 * Turns a named JSON command block into a CommandConfiguration that keeps the same name. Each
 * entry of the COMMANDS array is scanned one character at a time. Hex outside brackets becomes a
 * Literal part, and each "[name]" becomes a Parameter part whose byte length is read from
 * PARAMETERS. A missing COMMANDS or HEX, or an empty bracket pair, raises IOException.
 */
package com.zalsavel.payments.android.readers.configuration

import o5.CommandConfiguration
import o5.ConfigurationDescriptor
import o5.HexUtils
import o5.ReaderCommandBuilder

import java.io.IOException

import org.json.JSONObject

internal object CommandBlockParser : (Pair<String, JSONObject>) -> Pair<String, ConfigurationDescriptor> {

    override fun invoke(pair: Pair<String, JSONObject>): Pair<String, ConfigurationDescriptor> {
        val name = pair.first
        val block = pair.second

        if (!block.has("COMMANDS") || block.isNull("COMMANDS")) {
            throw IOException("Commands are missed in named command $name block")
        }

        val commands = block.getJSONArray("COMMANDS")
        val builders = (0 until commands.length())
            .map { commands.getJSONObject(it) }
            .map(::parseCommand)
            .toCollection(ArrayList())

        // The context is null when CONVERSATION_CONTEXT is absent.
        return name to CommandConfiguration(commands = builders, context = block.optString("CONVERSATION_CONTEXT", null))
    }

    private fun parseCommand(command: JSONObject): ReaderCommandBuilder {

        if (!command.has("HEX") || command.isNull("HEX")) {
            throw IOException("Mandatory field HEX does not exist in the command block")
        }

        val parts = mutableListOf<ReaderCommandBuilder.Part>()
        val hex = command.getString("HEX")
        val parameters = command.optJSONObject("PARAMETERS")
        // A missing HAS_CHECKSUM means no checksum.
        val hasChecksum = command.optBoolean("HAS_CHECKSUM", false)

        var pos = 0
        // 0: reading literal hex, 1: reading a parameter name between '[' and ']'
        var mode = 0
        // Index where the current literal or parameter name began.
        var tokenStart = 0

        while (pos < hex.length) {

            when (mode) {
                // For example, "AA[amt]BB" yields Literal over "AA", Parameter "amt" and Literal
                // over "BB".
                0 -> if (hex[pos] == '[') {
                    // Skips a zero-length literal, as with "[a][b]" or a leading bracket.
                    if (pos > tokenStart) {
                        parts += ReaderCommandBuilder.Literal(HexUtils.slice(tokenStart, pos - tokenStart, hex))
                    }
                    mode = 1
                    tokenStart = pos + 1
                }

                // A '[' met inside a name is kept as part of that name.
                1 -> if (hex[pos] == ']') {

                    // "[]" leaves tokenStart equal to pos and is rejected here.
                    if (tokenStart >= pos) {
                        throw IOException("Syntax error in parametrized command")
                    }

                    val parameterName = hex.substring(tokenStart, pos)
                    // A name with no PARAMETERS entry still yields a Parameter, with length 0.
                    val parameter = parameters?.optJSONObject(parameterName)

                    // Dynamic value parameter
                    parts += ReaderCommandBuilder.Parameter(
                        name = parameterName,
                        length = (parameter?.optInt("FIXED_LENGTH") ?: 0) / 2
                    )

                    tokenStart = pos + 1
                    mode = 0
                }
            }

            pos++
        }

        // Flushes trailing hex; if the string ends inside an unclosed bracket, mode stays 1 and
        // that text adds no part.
        if (mode == 0 && tokenStart < pos) {
            parts += ReaderCommandBuilder.Literal(HexUtils.slice(tokenStart, pos - tokenStart, hex))
        }

        return ReaderCommandBuilder(parts, hasChecksum)
    }
}
