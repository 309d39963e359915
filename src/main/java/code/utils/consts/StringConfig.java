/*
 * Abstract ProductInfo subtype whose constructor only forwards its string upward.
 */
package code.utils.consts;

public abstract class StringConfig extends ProductInfo {
    public StringConfig(String str) {
        super(str);
    }
}
