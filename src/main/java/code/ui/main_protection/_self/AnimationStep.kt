package code.ui.main_protection._self

/** The final state whose result animation ends the scanning animation. */
typealias AnimationStep = ProtectionType
