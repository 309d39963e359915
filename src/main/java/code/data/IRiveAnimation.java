package code.data;

import java.util.List;

public interface IRiveAnimation {
    String getName();

    List<RiveTextRunName> getReplaceableTexts();

    final class DefaultImpls {
        public static List<RiveTextRunName> getReplaceableTexts(IRiveAnimation riveAnimation) {
            // The default is null, so callers must handle a missing list.
            return null;
        }
    }
}
