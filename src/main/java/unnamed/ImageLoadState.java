/*
 * Stages of loading an image, from none to low- then high-resolution.
 */
package unnamed;

public enum ImageLoadState {
	DEFAULT,
	LOADING,
	ERROR,
	LOADED_LOW_RES,
	LOADED_HIGH_RES
}
