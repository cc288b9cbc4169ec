// Stand-in for the Dynamo repository API's Repository, written from its callers in this project.
package atg.repository;

/**
 * A store of repository items, each of an item descriptor.
 */
public interface Repository {

  /**
   * @param pId the id of the item
   * @param pDescriptorName the item descriptor of the item
   * @return the item, or null when no item of that descriptor has that id
   */
  public RepositoryItem getItem (String pId, String pDescriptorName)
    throws RepositoryException;
}
