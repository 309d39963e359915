/*
 * DEFAULT_VALUE is 0, and reading AppConstants.requestCodes in the static block makes AppConstants
 * initialize first.
 */
package code.utils.tools;

import code.utils.consts.AppConstants;

public final class ToolsConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int[] requestCodes = AppConstants.requestCodes;
    }
}
