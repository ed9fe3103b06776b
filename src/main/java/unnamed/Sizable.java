/*
 * Declares width and height getters and setters for resizable objects.
 */
package unnamed;

public interface Sizable {
    float getHeight();

    void setHeight(float height);

    void setSize(float width, float height);

    void setWidth(float width);

    float getWidth();
}
