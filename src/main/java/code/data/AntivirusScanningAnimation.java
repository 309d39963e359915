/*
 * Seven antivirus scanning animation states. Each reports its constant name and the replaceable
 * texts given by the IRiveAnimation default helper.
 */
package code.data;

import androidx.room.p;

import java.util.List;

import kotlin.enums.EnumEntries;

public enum AntivirusScanningAnimation implements IRiveAnimation {
    Default,
    Start,
    Cycle,
    EndToDanger,
    EndToSafety,
    Danger,
    Safety;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<AntivirusScanningAnimation> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getName() {
        // Returns the exact constant name with its case, such as "EndToDanger", so renaming a
        // constant changes this string.
        return this.name();
    }

    @Override
    public List<RiveTextRunName> getReplaceableTexts() {
        return IRiveAnimation.DefaultImpls.getReplaceableTexts(this);
    }
}
