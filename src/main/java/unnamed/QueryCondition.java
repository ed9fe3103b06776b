package unnamed;

import java.util.ArrayList;

/**
 * Class representing a query condition
 */
abstract public class QueryCondition {
    /****************
     * FIELDS
     */
    public ArrayList children;

    /****************
     * ABSTRACT
     */

    /**
     * Do the input feature props match the condition?
     *
     * @param props input feature's props
     * @return boolean result
     */
    abstract public boolean matches(LocationHolder2 props);


    /**
     * Do the input feature props exclude the condition?
     *
     * @param props input feature's props
     * @return boolean result
     */
    abstract public boolean excludes(LocationHolder2 props);

    /****************
     * FUNCTIONS
     */
    abstract public QueryCondition negate();
}
