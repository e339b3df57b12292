/*
 * Decrypts a wrapped stream in fixed blocks by XORing each block with key words drawn from two
 * four-word state arrays. The arrays are seeded from the keys, flavor, block size and nonce.
 * refill reads one byte ahead, so it can tell when a block is the last one and trim that block's
 * padding. Reads, available and skip all go through refill, so the keystream advances strictly in
 * block order.
 */
package com.garvira.crypto;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
  private final int blockSize;
  private final int rekeyInterval;
  private final int rekeyPeriod;
  private byte[] buffer;
  private int position;
  private int limit;
  private short phase;
  private int blockCount = 1;
  private long stateA[];
  private long stateB[];
  private int lookahead = Integer.MAX_VALUE;

  public DecryptingInputStream(InputStream is, int keyA, int keyB, short minBlockSize, int nonceStart, int flavor) throws IOException {
    this(is, keyA, keyB, minBlockSize, nonceStart, flavor, 100, 100);
  }

  @Override
  public int read() throws IOException {
    refill();
    if (position >= limit) return -1;
    return buffer[position++] & 0xff;
  }

  public DecryptingInputStream(InputStream is, int keyA, int keyB, short minBlockSize, int nonceStart, int flavor, int rekeyInterval, int rekeyPeriod) throws IOException {
    super(new BufferedInputStream(is, 4096));

    // Clamps the block size to 4 through 8, because one long key word supplies at most 8 bytes.
    // For example, 2 becomes 4, 12 becomes 8 and 6 stays 6.
    blockSize = Math.min(Math.max(minBlockSize, 4), 8);
    buffer = new byte[blockSize];
    stateA = new long[4];
    stateB = new long[4];
    // Starting position at blockSize forces the first read to load a block.
    position = blockSize;
    limit = blockSize;

    stateA = SeedExpander.expandSeed(keyA ^ flavor, (blockSize ^ flavor));
    stateB = SeedExpander.expandSeed(keyB ^ flavor, nonceStart ^ flavor);

    this.rekeyInterval = rekeyInterval;
    this.rekeyPeriod = rekeyPeriod;
  }

  @Override
  public int read(byte[] buf, int off, int len) throws IOException {
    int end = off + len;
    for (int i = off; i < end; i++) {
      refill();
      // Returns the bytes copied, i - off. With off 0 and len 10, stopping at i = 3 gives 3. It
      // returns -1 only when nothing was copied.
      if (position >= limit) return i == off ? -1 : len - (end - i);
      buf[i] = buffer[position++];
    }
    return len;
  }

  // advances the keystream state and XORs the current key word into the buffered block
  private void mix() {
    int p = phase;
    // The written slot is (phase + 3) % 4, never phase itself, so the XOR below uses the word at
    // phase unchanged. Byte i of the block takes byte i of that word, least significant first.
    long next = (stateA[p % 4] * 2147483085L + stateB[(p + 2) % 4]) % 2147483647L;
    long carry = stateB[(p + 2) % 4];
    p = (p + 3) % 4;
    stateB[p] = (stateA[p] * 2147483085L + carry) / 2147483647L;
    stateA[p] = next;
    for (int i = 0; i < blockSize; i++) {
      buffer[i] ^= stateA[phase] >> (i << 3) & 0xff;
    }
    phase = (short) ((phase + 1) % 4);
  }

  private int refill() throws IOException {
    // MAX_VALUE means no byte has been peeked yet, and in.read only returns -1 through 255, so the
    // sentinel cannot collide.
    if (lookahead == Integer.MAX_VALUE) lookahead = in.read();
    if (position == blockSize) {
      buffer[0] = (byte) lookahead;
      if (lookahead < 0) throw new IllegalStateException("unexpected block size");
      int r = 1;
      do {
        // Loops because a single read may return fewer bytes than requested.
        int read = in.read(buffer, r, blockSize - r);
        if (read <= 0) break;
        r += read;
      } while (r < blockSize);
      if (r < blockSize) throw new IllegalStateException("unexpected block size");
      // With interval 2 and period 5, blocks 1 and 2 of each group of five are mixed and blocks 3
      // to 5 pass through unchanged. The counter then wraps to 1.
      if (rekeyInterval == rekeyPeriod) {
        mix();
      } else {
        if (blockCount <= rekeyInterval) {
          mix();
        }
        if (blockCount < rekeyPeriod) {
          blockCount++;
        } else {
          blockCount = 1;
        }
      }
      // A -1 here marks the block just read as the last one. For an 8-byte block ending in 3,
      // limit becomes 5.
      lookahead = in.read();
      position = 0;
      // the last block is padded; its final byte holds the padding length
      limit = lookahead < 0 ? blockSize - (buffer[blockSize - 1] & 0xff) : blockSize;
    }
    return limit;
  }

  @Override
  public int available() throws IOException {
    refill();
    // Reports only the bytes left in the current block.
    return limit - position;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public long skip(long n) throws IOException {
    long i = 0;
    while (i < n && read() != -1) i++;
    return i;
  }
}
