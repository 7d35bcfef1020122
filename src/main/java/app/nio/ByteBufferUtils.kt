/*
 * Copies `length` bytes between two buffers at absolute offsets. It uses a direct array copy when
 * both buffers are array-backed and writable. Otherwise it uses `ByteBuffer` views, so the
 * callers' positions and limits are left unchanged.
 */
package app.nio

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferUtils {

    companion object{
        val EMPTY_BUFFER  = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)
        fun copyBytes(
            byteBuffer1: ByteBuffer,
            byteBuffer2: ByteBuffer,
            sourceOffset: Int,
            length: Int,
            destOffset: Int
        ) {
            if (byteBuffer1.hasArray() && byteBuffer2.hasArray() && !byteBuffer1.isReadOnly && !byteBuffer2.isReadOnly) {
                // Offsets are added to `arrayOffset()` because a buffer's index 0 need not be
                // array index 0; out-of-range values throw `IndexOutOfBoundsException`.
                System.arraycopy(
                    byteBuffer1.array(),
                    byteBuffer1.arrayOffset() + sourceOffset,
                    byteBuffer2.array(),
                    byteBuffer2.arrayOffset() + destOffset,
                    length
                )
                return
            }
            // Duplicates share content but have their own position and limit. For example, offset
            // 4 and length 3 read bytes 4 to 6.
            val duplicate: ByteBuffer = byteBuffer1.duplicate()
            duplicate.position(sourceOffset)
            duplicate.limit(sourceOffset + length)
            val destination: ByteBuffer = byteBuffer2.duplicate()
            destination.position(destOffset)
            // Throws if the destination has fewer than `length` bytes left after `destOffset`.
            destination.put(duplicate)
        }
    }

}
