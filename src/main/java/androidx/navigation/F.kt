package androidx.navigation

typealias F = NavOptions
