package com.belreren.permissions_manager

/**
 * What an instruction animation is shown for (RiveAnimationSpec.getStateMachine); the permission
 * types are the ones in use.
 */
interface StateMachine
