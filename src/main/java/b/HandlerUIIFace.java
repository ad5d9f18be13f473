/*
 * Declares the launch and flag-loading calls that Browser implements.
 */
package b;

public interface HandlerUIIFace {
	void launch();
    void loadFlags();
}
