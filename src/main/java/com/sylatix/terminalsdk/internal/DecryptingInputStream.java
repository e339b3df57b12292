package com.sylatix.terminalsdk.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream which decrypts content read from the source stream.
 */
public class DecryptingInputStream extends FilterInputStream {

    /**
     * The cipher used for decryption.
     */
    private KeySchedule cipher;

    /**
     * The IV vector such as used for CBC.
     */
    private byte iv[];

    /**
     * Holds the vector such as used for CBC in the next loop.
     */
    private byte oldIv[];

    /**
     * The last byte read from the source stream.
     */
    private int nextByte = Integer.MAX_VALUE;

    /**
     * The block size of the cipher
     */
    private final int BLOCKSIZE = 8;

    /**
     * The maximum number of Feistel rounds
     */
    private final int MAX_ROUNDS = 16;

    /**
     * The number of Feistel rounds (clamped to 3..16)
     */
    final private int rounds;

    /**
     * The current block content.
     */
    private byte buff[];

    /**
     * Current position in the block content.
     */
    private int idx;

    /**
     * The number secure content bytes in the current block (shall be equal to
     * the block size except in the last block for some cipher modes).
     */
    private int max;

    /**
     * The temporary result when calling blockCipher.processBlock.
     */
    private int[] res;

    /**
     * The mode of the current block cipher (2 = CBC).
     */
    private int mode;

    /**
     * Constructs a new DecryptingInputStream on an existing InputStream.
     *
     * @param in   The underlying stream.
     * @param keys The keys of the cipher.
     * @param iv   The initialization vector of the cipher (only CBC).
     * @param rounds The number of rounds for the Feistel network
     * @param littleEndian true for little endian, false for big endian
     * @param mode The mode to use for the block cipher
     */
    public DecryptingInputStream(
            InputStream in,
            int[] keys,
            byte[] iv,
            int rounds,
            boolean littleEndian,
            int mode)
            throws IOException {
        super(in);
        this.rounds = Math.min(Math.max(rounds, 3), MAX_ROUNDS);
        buff = new byte[this.BLOCKSIZE];
        this.iv = new byte[this.BLOCKSIZE];
        this.oldIv = new byte[this.BLOCKSIZE];
        res = new int[2];
        idx = this.BLOCKSIZE;
        max = this.BLOCKSIZE;
        this.mode = mode;
        if (mode == 2) {
            System.arraycopy(iv, 0, this.iv, 0, this.BLOCKSIZE);
        }
        cipher = new KeySchedule(keys, this.rounds, true, littleEndian);
    }


    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBuffer();
            if (idx >= max) {
                if (i == off) {
                    return -1;
                }
                return len - (end - i);
            }
            b[i] = buff[idx++];
        }
        return len;
    }


    @Override
    public int read() throws IOException {
        fillBuffer();
        if (idx >= max) {
            return -1;
        }

        return buff[idx++] & 0xff;
    }


    @Override
    public long skip(long n) throws IOException {
        long k = 0;
        while (k < n) {
            if (read() == -1) {
                return k;
            }
            k++;
        }
        return k;
    }


    @Override
    public int available() throws IOException {
        fillBuffer();

        return max - idx;
    }


    @Override
    public boolean markSupported() {
        return false;
    }


    /**
     * Fill the temporary buffer with the next set of bytes decrypted when
     * required.
     * <p>
     * When called the content of the temporary buffer may be completely consumed.
     * This is indicated by the index <em>idx</em> being equal to the block size.
     * In that case a new block of data is read from the underlying inputstream
     * and decrypted.
     *
     * @return The number of valid bytes in the temporary buffer.
     * @throws IOException For any exception issued by the underlying stream.
     */
    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            // read the next byte from the underlying stream if it was not
            // already read to determine if it is the final block or not
            nextByte = in.read();
        }
        if (idx == this.BLOCKSIZE) {
            // the new block starts with the byte read ahead
            buff[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int readLen = 1;

            // read the new block from the underlying stream
            do {
                int read = in.read(buff, readLen, this.BLOCKSIZE - readLen);

                if (read <= 0) {
                    break;
                }
                readLen += read;
            }
            while (readLen < this.BLOCKSIZE);

            if (readLen < this.BLOCKSIZE) {
                throw new IllegalStateException("unexpected block size");
            }

            // decrypt the block
            decryptBlock();
            // read the following byte from the underlying stream to determine if
            // this is the final block or not
            nextByte = in.read();

            // start reading the temporary buffer from its beginning
            idx = 0;

            // check if we read past the end of the stream
            if (nextByte < 0) {
                // indicates the number of actual data bytes in the final
                // decrypted block
                max = this.BLOCKSIZE - (buff[this.BLOCKSIZE - 1] & 0xff);
            } else {
                // a full block of data bytes
                max = this.BLOCKSIZE;
            }
        }
        return max;
    }

    /**
     * Xor the block with the iv (CBC).
     */
    private void xorIv() {
        for (int i = 0; i < this.BLOCKSIZE; i++) {
            buff[i] ^= iv[i];
        }
    }

    /**
     * Decrypt the current content of the temporary buffer.
     * <p>
     * Use the cipher to decrypt the data before reading.
     */
    private void decryptBlock() {
        // keep the current iv for the next CBC cycle
        if (mode == 2) {
            System.arraycopy(buff, 0, oldIv, 0, buff.length);
        }

        // convert byte array to 2 int's
        final int l =
                ((buff[0] << 8 * 3) & 0xff000000)
                        + ((buff[1] << 8 * 2) & 0xff0000)
                        + ((buff[2] << 8 * 1) & 0xff00)
                        + ((buff[3]) & 0xff);
        final int r =
                ((buff[4] << 8 * 3) & 0xff000000)
                        + ((buff[5] << 8 * 2) & 0xff0000)
                        + ((buff[6] << 8 * 1) & 0xff00)
                        + ((buff[7]) & 0xff);
        // decrypt the convereted values
        BlockCipherCore.processBlock(l, r, false, rounds, cipher.keys, cipher.sBoxes, res);

        // write the result back into the block byte array in order to return
        // it
        buff[0] = (byte) (res[0] >> 8 * 3);
        buff[1] = (byte) (res[0] >> 8 * 2);
        buff[2] = (byte) (res[0] >> 8 * 1);
        buff[3] = (byte) (res[0] >> 8 * 0);
        buff[4] = (byte) (res[1] >> 8 * 3);
        buff[5] = (byte) (res[1] >> 8 * 2);
        buff[6] = (byte) (res[1] >> 8 * 1);
        buff[7] = (byte) (res[1] >> 8 * 0);
        if (mode == 2) {
            xorIv();

            // prepare for next loop the IV
            System.arraycopy(oldIv, 0, iv, 0, oldIv.length);
        }
    }
}
