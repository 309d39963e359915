// Stand-in for SessionFirelogPublisherImpl of Firebase sessions (an outside service): sessions are
// never logged here.
package com.google.firebase.sessions

class SessionFirelogPublisherImpl {

    companion object {
        /** The suspending shouldLogSession body, entered with its continuation. */
        @JvmStatic
        fun b(publisher: SessionFirelogPublisherImpl, continuation: z): Any? = false
    }
}
