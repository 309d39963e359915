package code.utils.interfaces;

/**
 * Listener contract combining [TypedDialogOwner] and [DialogOwner].
 *
 * @see TypedDialogOwner
 * @see DialogOwner
 */
public interface ViewContract extends TypedDialogOwner, DialogOwner {

}
