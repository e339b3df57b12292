/*
 * Chain step that settles a candidate's kernel identifier from the directory entry, the configured
 * kernel id or a default kernel. It stores the encoded identifier as the context's display name
 * and passes the context on; when no identifier results, it finishes the chain instead.
 */
package com.s.ao;

import com.s.chain.Chain;
import com.s.chain.ChainStep;
import com.s.context.CandidateContext;
import com.s.util.ByteDecoder;
import com.s.util.ByteEncoder;

import kotlin.collections.ArraysKt;

public final class KernelIdResolver implements ChainStep {
    private final int maxLength = 8;
    private final byte firstByteMask = -128; // 0x80

    private final byte invertedMask = (byte) ~firstByteMask;

    private final int minLength = 3;
    private final int expectedLength = 2;
    private byte expectedFirstByte;

    /**
     * True when bit 7 is set, meaning bytes 0x80 to 0xFF; 0x7F gives false.
     */
    private boolean matchesMask(byte b) {
        byte masked = (byte) (b & firstByteMask);
        return masked == firstByteMask;
    }

    @Override
    public void handle(Chain chain, Object obj) {
        CandidateContext context = (CandidateContext) obj;
        byte[] kernelIdBytes = context.directoryEntry.kernelIdentifier.getContent();
        if (kernelIdBytes == null) {
            kernelIdBytes = new byte[0];
        }

        Byte firstKernelByte = ArraysKt.firstOrNull(kernelIdBytes);
        byte firstByteValue = (firstKernelByte != null) ? firstKernelByte : 0;

        byte[] kernelId;

        // Without a kernel identifier in the directory entry, the configured one is used.
        if (context.directoryEntry.kernelIdentifier.getContent() == null &&
                context.configuration.getKernelId().length() > 0) {
            String configuredKernelId = context.configuration.getKernelId();
            context.configuration.getApplicationIdentifier();
            kernelId = ByteDecoder.decode(configuredKernelId);
        } else if (kernelIdBytes.length == 0 ||
                (kernelIdBytes.length == expectedLength || kernelIdBytes.length > maxLength || ArraysKt.first(kernelIdBytes) == expectedFirstByte)) {
            // Reached when the identifier is empty, exactly two bytes long, longer than eight
            // bytes or starts with expectedFirstByte; for example {0x82, 0x01} takes this path by
            // length alone and gets the default kernel for the configured AID.
            kernelId = DefaultKernel.Companion.fromAid(context.configuration.getApplicationIdentifier()).id;
        } else if (!matchesMask(firstByteValue)) {
            String aid = context.getAdfName();

            byte maskedFirstByte = (byte) (ArraysKt.first(kernelIdBytes) & invertedMask);
            if (maskedFirstByte == expectedFirstByte) {
                kernelId = DefaultKernel.Companion.fromAid(aid).id;
            } else {
                kernelId = kernelIdBytes;
            }
        } else if (matchesMask(firstByteValue)) {
            // With bit 7 set, the low seven bits are compared with expectedFirstByte, and
            // identifiers shorter than three bytes are dropped either way; three bytes starting
            // 0x82 are kept only if 0x02 differs from expectedFirstByte.
            kernelId = (byte) (ArraysKt.first(kernelIdBytes) & invertedMask) == expectedFirstByte ? new byte[0] : kernelIdBytes;
            if (kernelIdBytes.length < minLength) kernelId = new byte[0];
        } else {
            kernelId = new byte[0];
        }

        // An empty kernelId from any branch ends the chain without setting displayName.
        if (!(kernelId.length != 0)) {
            chain.finish();
        } else {
            context.displayName = ByteEncoder.encode(kernelId);
            chain.proceed(context);
        }
    }
}
