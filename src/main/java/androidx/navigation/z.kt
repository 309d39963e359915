package androidx.navigation

typealias z = NavDirections
