package unnamed;

/**
 * The no-arg constructor passes false to the base and leaves id and text as the base sets them;
 * both constructors start s empty.
 */
public final class PropertyViewState extends ViewStateBase {
	public String s;

	public PropertyViewState(int i, String str) {
		super(true, str);
		this.id = i;
		this.s = "";
	}

	@Override
	public final String toString() {
		int n = this.id;
		String str = this.label;
		String str2 = this.s;
		return "PropertyViewState: id=" + n + ", text=" + str + ", s=" + str2;
	}

	public PropertyViewState() {
		super(false);
		this.s = "";
	}
}
