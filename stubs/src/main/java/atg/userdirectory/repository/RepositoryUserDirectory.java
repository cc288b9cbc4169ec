// Stand-in for the Dynamo profile user directory: users are the items of one descriptor of a repository.
package atg.userdirectory.repository;

import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.userdirectory.User;
import atg.userdirectory.UserDirectory;

/**
 * A user directory over the items of one item descriptor of a repository.
 */
public class RepositoryUserDirectory implements UserDirectory {

  Repository mRepository;

  String mDescriptorName;

  /**
   * @param pRepository the repository that holds the users
   * @param pDescriptorName the item descriptor of the users
   */
  public RepositoryUserDirectory (Repository pRepository, String pDescriptorName) {
    mRepository = pRepository;
    mDescriptorName = pDescriptorName;
  }

  public User findUserByPrimaryKey (Object pPrimaryKey) {
    try {
      RepositoryItem lItem = mRepository.getItem (String.valueOf (pPrimaryKey), mDescriptorName);
      return lItem == null ? null : new UserImpl (lItem);
    } catch (RepositoryException exc) {
      throw new IllegalArgumentException (exc.toString ());
    }
  }
}
