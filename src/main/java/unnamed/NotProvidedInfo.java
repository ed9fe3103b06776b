package unnamed;

/**
 * How the weather widgets treat a value that the provider does not give ("notProvided"): shown as
 * "?" when allowNotProvided is set, hidden otherwise.
 */
public final class NotProvidedInfo {
    public boolean allowNotProvided;
}
