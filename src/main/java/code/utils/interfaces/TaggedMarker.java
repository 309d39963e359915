package code.utils.interfaces;

/**
 * Marker interface for implementors of [Tagged].
 */
public interface TaggedMarker extends Tagged {}
