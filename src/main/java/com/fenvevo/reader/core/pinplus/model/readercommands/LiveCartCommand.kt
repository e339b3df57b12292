/*
 * Builds the byte payload that makes a PIN Plus reader draw a live cart: either one empty-cart
 * message, or an identifier and amount line pair per row followed by a separator and the total
 * label. The content is a tree of Tag objects, in which ParentTag nodes write their tag, a length
 * and then their children, and leaf tags write fixed-format fields. Every value is a hex string
 * with two characters per byte, so byte counts are string length divided by two. generatePayload
 * renders the tree, wraps it in an outer length and header, and then converts the hex to bytes.
 */
package com.fenvevo.reader.core.pinplus.model.readercommands

import com.fenvevo.reader.core.Devices.PinPlusReaderCallback
import com.fenvevo.reader.core.model.ReaderCommandType
import com.fenvevo.reader.core.pinplus.LiveCartRow

/**
 * Renders a Live Cart to be displayed on the reader.
 */
internal class LiveCartCommand(
    private val emptyCartLabel: String,
    private val totalLabel: String,
    private val cartRepresentation: List<LiveCartRow>,
    callback: PinPlusReaderCallback,
) : BaseReaderCommand(ReaderCommandType.LiveCart, callback) {

    /**
     * The root TLV is rendered with renderChildren, so its empty tag and its own length never
     * appear in the output; the outer header written below takes their place.
     */
    override fun generatePayload(): ByteArray {
        val renderedItems = when (cartRepresentation.isEmpty()) {
            // If Live Cart is empty, display empty message.
            true -> emptyCart().renderChildren()
            // If Cart is not empty, display all items and totals.
            false -> contentCart().renderChildren()
        }

        // Adds 4 to the rendered byte count; for example, 20 hex characters of items are 10 bytes,
        // which gives a body length of 14.
        val tlvBodyLength = renderedItems.length / 2 + 4 // Length of the TLV in Bytes, it is string / 2
        // The header is the fixed "000117" prefix followed by the item byte count, encoded through
        // intToBinaryBs with a width argument of 2.
        val header = "000117" + bsToString(intToBinaryBs(renderedItems.length / 2, 2, 0, true)) // TLV Tag + length in Bytes.
        // The final order is body length, then header, then items; stringToBytes turns this hex
        // text into raw bytes.
        val payload = "${bsToString(intToBinaryBs(tlvBodyLength, 2, 0, true))}$header$renderedItems"
        return stringToBytes(payload)
    }

    /**
     * Both layouts open with the same C0 and C1 fields, and each of these renders as its tag
     * followed by a one-byte zero value.
     */
    private fun emptyCart(): TLV = TLV("").apply {
        children.add(Abort("C0", 1))
        children.add(Abort("C1", 0))

        children.add(TextBlocks("E0").apply {
            singleTextBlock {
                children.add(Text(emptyCartLabel))
            }
        })
    }

    /**
     * Each cart row yields two E1 blocks inside E0: the identifier aligned START and the amount
     * aligned END. Each block sets its alignment for both the class 1 (C5) and class 2 (C7)
     * attributes.
     */
    private fun contentCart(): TLV = TLV("").apply {
        children.add(Abort("C0", 1))
        children.add(Abort("C1", 0))

        children.add(TextBlocks("E0").apply {
            cartRepresentation.forEachIndexed { _, row ->
                // Text on the left (when align is 0)
                singleTextBlock {
                    children.add(Text(row.identifier))
                    children.add(Text(Alignment.START, 1))
                    children.add(Text(Alignment.START, 2))
                }
                // Amount text
                singleTextBlock {
                    children.add(Text(row.amount))
                    children.add(Text(Alignment.END, 1))
                    children.add(Text(Alignment.END, 2))
                }
            }
            // Only the separator and the total label are placed at fixed heights, through C6
            // fields at 208 and 240; the row blocks carry no y coordinate.
            singleTextBlock {
                children.add(Text("____________________________________"))
                children.add(Text(Alignment.START, 1))
                children.add(Text(Alignment.START, 2))
                children.add(YCoord(208))
            }
            singleTextBlock {
                children.add(Text(totalLabel))
                children.add(Text(Alignment.START, 1))
                children.add(Text(Alignment.START, 2))
                children.add(YCoord(240))
            }
        })
    }

    /**
     * Each tag appends its own hex encoding to a shared builder, so a whole tree renders in one
     * depth-first pass.
     */
    sealed class Tag(val tag: String) {
        abstract fun render(builder: StringBuilder)
    }

    // Base class for all tags that parent other tags.
    sealed class ParentTag(tag: String) : Tag(tag) {
        val children = mutableListOf<Tag>()

        override fun render(builder: StringBuilder) {
            val renderedChildren = renderChildren()
            // The length is the children's byte count passed through serializeLength, so the
            // children must be fully rendered before the tag is appended.
            val size = bsToString((renderedChildren.length / 2).serializeLength())
            builder.append(tag)
            builder.append(size)
            builder.append(renderedChildren)
        }

        /**
         * Renders the children in insertion order without this tag's own header; generatePayload
         * relies on this for the root.
         */
        fun renderChildren(): String {
            val builder = StringBuilder()
            children.forEach { it.render(builder) }
            return builder.toString()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            render(builder)
            return builder.toString()
        }
    }

    /**
     * Text tags.
     */
    class Text : Tag {
        private val classId: Int
        private val text: Any

        /**
         * Plain text is stored with classId 0 under tag C0; the alignment constructor picks C7
         * when classId is 2 and C5 for any other classId.
         */
        constructor(text: String) : super("C0") {
            this.classId = 0
            this.text = text
        }

        constructor(alignment: Alignment, classId: Int) : super(if (classId == 2) "C7" else "C5") {
            this.classId = classId
            this.text = alignment
        }

        override fun render(builder: StringBuilder) {
            // classId 0 renders UTF-8 text with a computed length; any other classId renders a
            // one-byte alignment code, such as "02" for END.
            when (classId) {
                0 -> {
                    val text = stringToHexUTF8(this.text as String)
                    val textLength = bsToString(intToBinaryBs(text.length / 2, 0, 0, true))
                    builder.append(tag)
                    builder.append(textLength)
                    builder.append(text)
                }
                else -> {
                    builder.append(tag)
                    builder.append("01") // 1 byte length
                    builder.append((this.text as Alignment).value)
                }
            }
        }
    }

    // Render with no extra attributes
    class Abort(tag: String, val classId: Int) : Tag(tag) {
        /**
         * classId plays no part here; the output is always the tag, then "01", then "00".
         */
        override fun render(builder: StringBuilder) {
            builder.append(tag)
            builder.append("01")
            builder.append("00")
        }
    }

    // Y-coordinate tag.
    class YCoord(private val pixels: Int) : Tag("C6") {
        /**
         * Writes C6, a fixed one-byte length, and then the pixel value through intToBinaryBs.
         */
        override fun render(builder: StringBuilder) {
            builder.append(tag)
            builder.append("01") // Length 1 byte
            builder.append(bsToString(intToBinaryBs(pixels, 0, 0, true)))
        }
    }

    // Render children TLV's in a sequence.
    class TLV(tag: String) : ParentTag(tag)

    // Render children TLV's in a sequence.
    class TextBlocks(tag: String) : ParentTag(tag) {
        /**
         * Wraps init in a new E1 block and appends it, so blocks render in the order they are
         * declared.
         */
        fun singleTextBlock(init: SingleTextBlock.() -> Unit) {
            children.add(SingleTextBlock("E1").apply(init))
        }
    }

    // Renders a single text block.
    class SingleTextBlock(tag: String) : ParentTag(tag)

    // TYPES ALIGNMENT: left, center or right aligned
    enum class Alignment(val value: String) {
        START("00"),
        CENTER("01"),
        END("02")
    }
}
