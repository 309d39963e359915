/*
 * Closes whatever input stream and then output stream the two shared references hold, skipping
 * null references; the result is null when no output stream is set.
 */
package code.jobs.tasks.manager

import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref

class CopyDocumentStreamsCloser(
    private val inputStreamRef: Ref.ObjectRef<InputStream?>,
    private val outputStreamRef: Ref.ObjectRef<OutputStream?>
) {

    operator fun invoke(): Unit? {
        inputStreamRef.element?.close()
        return outputStreamRef.element?.close()
    }
}
