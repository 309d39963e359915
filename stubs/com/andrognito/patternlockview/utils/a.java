// Stand-in for the obfuscated PatternLockUtils of PatternLockView (com.andrognito.patternlockview,
// not served here): a = patternToString.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class a {

    private a() {
    }

    public static String a(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        return PatternLockUtils.patternToString(patternLockView, pattern);
    }
}
