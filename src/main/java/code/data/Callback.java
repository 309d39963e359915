/*
 * Base callback with two click hooks that do nothing; a subclass overrides only those it needs.
 */
package code.data;

public abstract class Callback {

    public void clickSecond() {
    }

    public void clickOk() {
    }
}
