/*
 * Abstract view-model base that adds no members to AndroidX ViewModel.
 */
package unnamed;

public abstract class BaseModel extends androidx.lifecycle.ViewModel {}
