/*
 * Lays out the bytes of a smart-card command APDU: four header bytes, then, when data is present,
 * an Lc length field, the data and a zero Le field. Short or extended encoding is chosen by data
 * length, and dataOffset records where the data starts in the array.
 */
package com.unionpay.kernel.apdu;

public final class ApduCommand {
    public final byte[] data;
    public final transient int dataOffset;

    public ApduCommand(int cla, int ins, int p1, byte[] dataField, int dataLength) {
        if (dataLength > 65535) {
            throw new IllegalArgumentException("dataLength is too large");
        } else if (dataLength == 0) {
            this.data = new byte[4];
            setHeader(cla, ins, p1);
            this.dataOffset = 0;
        } else if (dataLength <= 255) {
            // Short length: one Lc byte, data, trailing Le byte
            this.data = new byte[(dataLength + 6)];
            setHeader(cla, ins, p1);
            this.data[4] = (byte) dataLength;
            this.dataOffset = 5;
            // dataField must hold at least dataLength bytes, or arraycopy throws.
            System.arraycopy(dataField, 0, this.data, 5, dataLength);
            this.data[this.data.length - 1] = 0;
        } else {
            // Extended length: 0x00 marker plus two Lc bytes, data, two trailing Le bytes
            this.data = new byte[(dataLength + 9)];
            setHeader(cla, ins, p1);
            this.data[4] = 0;
            this.data[5] = (byte) (dataLength >> 8);
            this.data[6] = (byte) dataLength;
            this.dataOffset = 7;
            System.arraycopy(dataField, 0, this.data, 7, dataLength);
            this.data[this.data.length - 1] = 0;
        }
    }

    public final void setHeader(int cla, int ins, int p1) {
        this.data[0] = (byte) cla;
        this.data[1] = (byte) ins;
        this.data[2] = (byte) p1;
        // P2 is always written as zero.
        this.data[3] = 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (byte b : this.data) {
            builder.append(String.format("%02X", b));
        }
        builder.append(" [");
        builder.append("dataOffset: ");
        builder.append(this.dataOffset);
        builder.append("]");
        return "APDUCommand: " + builder.toString();
    }
}
