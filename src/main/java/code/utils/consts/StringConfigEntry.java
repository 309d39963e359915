/*
 * Abstract ProductInfo subtype; its constructor just passes the string up.
 */
package code.utils.consts;

public abstract class StringConfigEntry extends ProductInfo {
    public StringConfigEntry(String str) {
        super(str);
    }
}
