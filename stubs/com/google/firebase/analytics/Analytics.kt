// Stand-in for the analytics extension of Firebase's Kotlin API (an outside service).
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE
