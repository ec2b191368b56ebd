package unnamed;

/**
 * Listens to a WebMapLayer; the layer only stores it.
 */
public interface OverlayListener {
}
