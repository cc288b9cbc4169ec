// Stand-in for the Dynamo user directory's repository-backed User, written from its callers in this project.
package atg.userdirectory.repository;

import atg.repository.RepositoryItem;
import atg.userdirectory.User;

/**
 * A user held in a repository item.
 */
public class UserImpl implements User {

  RepositoryItem mRepositoryItem;

  /**
   * @param pRepositoryItem the repository item that holds the user
   */
  public UserImpl (RepositoryItem pRepositoryItem) {
    mRepositoryItem = pRepositoryItem;
  }

  /**
   * @return the repository item that holds the user
   */
  public RepositoryItem getRepositoryItem () {
    return mRepositoryItem;
  }
}
