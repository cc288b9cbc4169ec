// Stand-in for the Dynamo repository API's MutableRepository, written from its callers in this project.
package atg.repository;

/**
 * A repository whose items can be created, added, updated and removed.
 */
public interface MutableRepository extends Repository {

  /**
   * @param pDescriptorName the item descriptor of the new item
   * @return a new item, with its id, not yet stored
   */
  public MutableRepositoryItem createItem (String pDescriptorName)
    throws RepositoryException;

  /**
   * @param pItem the item to store
   * @return the stored item
   */
  public RepositoryItem addItem (MutableRepositoryItem pItem)
    throws RepositoryException;

  /**
   * @param pItem the item whose values are stored over the stored ones
   */
  public void updateItem (MutableRepositoryItem pItem)
    throws RepositoryException;

  /**
   * @param pId the id of the item to remove
   */
  public void removeItem (String pId)
    throws RepositoryException;
}
