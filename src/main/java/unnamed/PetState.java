/*
 * Names six pet states, declared from INIT through FINISH.
 */
package unnamed;

public enum PetState {
	INIT,
	START,
	FOOD_IDLE,
	FEED,
	IDLE,
	FINISH,
}
