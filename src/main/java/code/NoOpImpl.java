/*
 * Member-free NoOpMarker implementation, so instances differ only by identity.
 */
package code;

import code.utils.interfaces.NoOpMarker;

public final class NoOpImpl implements NoOpMarker {

}
