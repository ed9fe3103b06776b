package unnamed;

/**
 * The no-arg constructor passes false to the base and leaves id and text as the base sets them;
 * both constructors start extra empty.
 */
public final class PropertyViewState extends ViewStateBase {
	/** The row's second text (the weather source or station name); empty until set. */
	public String extra;

	public PropertyViewState(int i, String str) {
		super(true, str);
		this.id = i;
		this.extra = "";
	}

	@Override
	public final String toString() {
		int n = this.id;
		String str = this.label;
		String str2 = this.extra;
		return "PropertyViewState: id=" + n + ", text=" + str + ", s=" + str2;
	}

	public PropertyViewState() {
		super(false);
		this.extra = "";
	}
}
