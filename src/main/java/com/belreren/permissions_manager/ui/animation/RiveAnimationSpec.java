/*
 * Describes a Rive animation: its artboard, its state machine and that machine's id, an asset
 * loader, and texts whose replacements are computed from a Context.
 */
package com.belreren.permissions_manager.ui.animation;

import android.content.Context;

import app.rive.runtime.kotlin.core.FileAssetLoader;

import com.belreren.permissions_manager.StateMachine;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface RiveAnimationSpec {
    String getArtboardName();

    Map<String, Function1<Context, String>> getReplaceableTexts();

    StateMachine getStateMachine();

    int getStateMachineId();

    FileAssetLoader getAssetLoader();
}
