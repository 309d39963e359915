/*
 * Abstract ProductInfo subtype forwarding its only constructor argument to ProductInfo.
 */
package code.utils.consts;

public abstract class StringConfigItem extends ProductInfo {
    public StringConfigItem(String str) {
        super(str);
    }
}
