// Stand-in for PatternLockViewListener of PatternLockView (com.andrognito.patternlockview, not
// served here); the view reports through the obfuscated form a, which this maps to these names.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.ArrayList;
import java.util.List;

public interface PatternLockViewListener extends a {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();

    @Override
    default void a(List<PatternLockView.Dot> progressPattern) {
        onProgress(progressPattern);
    }

    @Override
    default void b(ArrayList<PatternLockView.Dot> pattern) {
        onComplete(pattern);
    }

    @Override
    default void c() {
        onStarted();
    }

    @Override
    default void d() {
        onCleared();
    }
}
