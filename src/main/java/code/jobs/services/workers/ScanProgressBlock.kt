package code.jobs.services.workers

import kotlin.jvm.internal.Ref

/**
 * Convert a sub-pass completion fraction into a position within the overall
 * progress, given that this sub-pass's chunk starts at [offset] and occupies
 * [scale] of it.
 */
class ScanProgressBlock(
    private val onProgress: suspend (Float) -> Unit,
    private val offset: Ref.FloatRef,
    private val scale: Float
) {
    suspend operator fun invoke(fraction: Float) {
        // The offset is read on each call, so the caller can move it between sub-passes. Example:
        // 0.25 + 0.5 × 0.5 = 0.5.
        val result = offset.element + scale * fraction
        onProgress(result)
    }
}
