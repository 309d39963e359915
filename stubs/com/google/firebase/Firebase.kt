// Stand-in for the Firebase entry object of Firebase's Kotlin API (an outside service).
package com.google.firebase

object Firebase
