/*
 * Abstract ProductInfo subtype that hands its constructor string to ProductInfo.
 */
package code.utils.consts;

public abstract class StringConfigGroup extends ProductInfo {
    public StringConfigGroup(String str) {
        super(str);
    }
}
