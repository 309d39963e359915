// Stand-in for the obfuscated PatternLockViewListener of PatternLockView
// (com.andrognito.patternlockview, not served here): a = progress, b = complete, c = started,
// d = cleared.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.ArrayList;
import java.util.List;

public interface a {
    void a(List<PatternLockView.Dot> progressPattern);

    void b(ArrayList<PatternLockView.Dot> pattern);

    void c();

    void d();
}
