/*
 * Implements the item adapter interface without adding any members.
 */
package unnamed;

public final class EmptyAdapter implements ItemAdapter {
}
