// Stand-in for the Dynamo user directory's UserDirectory, written from its callers in this project.
package atg.userdirectory;

/**
 * A directory of users.
 */
public interface UserDirectory {

  /**
   * @param pPrimaryKey the primary key of the user
   * @return the user, or null when none has that key
   */
  public User findUserByPrimaryKey (Object pPrimaryKey);
}
