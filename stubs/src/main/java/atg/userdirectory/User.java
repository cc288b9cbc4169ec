// Stand-in for the Dynamo user directory's User; none of its members is called here.
package atg.userdirectory;

/**
 * A user of a user directory.
 */
public interface User {
}
