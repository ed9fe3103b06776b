/*
 * Three input modes; Default comes first and has ordinal 0.
 */
package unnamed;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput
}
