package b;

/**
 * Told each state change of a Download, with the state's details.
 */
public interface TransferListener {
    void notifyState(Download download, int state, String details);
}
