/*
 * Adapts a permission and its Rive animation settings to RiveAnimationSpec. The permission serves
 * as the state machine, the resource id as the state machine id, and the name as the artboard
 * name.
 */
package com.belreren.permissions_manager.ui.animation

import android.content.Context
import app.rive.runtime.kotlin.core.FileAssetLoader
import com.belreren.permissions_manager.PermissionType

data class PermissionInstructionAnimation(
    val permission: PermissionType,
    val animationResId: Int,
    val animationName: String,
    private val replaceableTexts: Map<String, (context: Context) -> String>?,
    private val assetLoader: FileAssetLoader? = null,
) : RiveAnimationSpec {
    /**
     * Copies layoutId, animationName and textReplacements from an AnimationConfig. Because of
     * erasure, the cast checks only that the value is a Map, so a wrong value type fails only when
     * a value is used.
     */
    constructor(
        permission: PermissionType,
        animation: AnimationConfig,
        assetLoader: FileAssetLoader? = null
    ) : this(
        permission = permission,
        animationResId = animation.layoutId,
        animationName = animation.animationName,
        replaceableTexts = animation.textReplacements as Map<String, (context: Context) -> String>?,
        assetLoader = assetLoader
    )

    override fun getStateMachine(): PermissionType {
        return permission
    }

    override fun getStateMachineId(): Int = animationResId

    override fun getArtboardName(): String = animationName

    override fun getReplaceableTexts(): Map<String, (context: Context) -> String>? = replaceableTexts

    override fun getAssetLoader(): FileAssetLoader? = assetLoader
}
