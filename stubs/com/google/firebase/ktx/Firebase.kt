// Stand-in for the Firebase entry object of Firebase's older -ktx API (not served here).
package com.google.firebase.ktx

object Firebase
