/*
 * Mutable holder of layout settings: items, label, layout action, start and end tasks, and an
 * enabled flag.
 */
package unnamed;

public class LayoutOptions {
	public NamedIndex[] items;
	public String label;
	public NoArgAction layout;
	public ForecastTask startPoint;
	public ForecastTask endPoint;
	public boolean enabled;

	public LayoutOptions(boolean enabled) {
		this.enabled = enabled;
	}

	public LayoutOptions() {
	}
}
