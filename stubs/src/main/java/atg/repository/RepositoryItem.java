// Stand-in for the Dynamo repository API's RepositoryItem, written from its callers in this project.
package atg.repository;

/**
 * An item of a repository: an id and named property values.
 */
public interface RepositoryItem {

  /**
   * @return the id of this item in its repository
   */
  public String getRepositoryId ();

  /**
   * @param pPropertyName the name of the property
   * @return the value of the property, or null when it has none
   */
  public Object getPropertyValue (String pPropertyName);
}
